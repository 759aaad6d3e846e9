/*
 * Base for nodes of a natively backed 3D scene graph. Each entity owns an observable children
 * collection, and its observer forwards removals and additions to the native entity, removals
 * first. Factory methods create line, point and solid meshes. beginPoints chooses the point mesh
 * class from the marker's type. A static block tries to load the native charting library before
 * the class is used.
 */
package com.ixvevio.charting3d.visuals.primitives;

import com.ixvevio.charting3d.interop.SCRTSceneEntity;
import com.ixvevio.charting3d.model.SceneEntitiesCollection;
import com.ixvevio.charting3d.visuals.pointMarkers.BasePointMarker3D;
import com.ixvevio.charting3d.visuals.primitives.mesh.ILinesMesh;
import com.ixvevio.charting3d.visuals.primitives.mesh.IPointsMesh;
import com.ixvevio.charting3d.visuals.primitives.mesh.ISolidMesh;
import com.ixvevio.charting3d.visuals.primitives.mesh.LinesMesh;
import com.ixvevio.charting3d.visuals.primitives.mesh.PointsInstancesMesh;
import com.ixvevio.charting3d.visuals.primitives.mesh.PointsMesh;
import com.ixvevio.charting3d.visuals.primitives.mesh.PointsPixelsMesh;
import com.ixvevio.charting3d.visuals.primitives.mesh.SolidMesh;
import com.ixvevio.core.observable.CollectionChangedEventArgs;
import com.ixvevio.core.observable.ICollectionObserver;
import com.ixvevio.core.observable.ObservableCollection;
import com.ixvevio.core.utility.Guard;
import com.ixvevio.core.utility.NativeLibraryHelper;

import java.util.List;

public abstract class BaseSceneEntity extends SCRTSceneEntity implements IBaseSceneEntity {
    static {
        // Runs once at class initialisation, so the native library load is attempted before any
        // entity is constructed.
        NativeLibraryHelper.tryLoadCharting3DLibrary();
    }

    private final SceneEntitiesCollection children = new SceneEntitiesCollection();

    private final ICollectionObserver<IBaseSceneEntity> childrenObserver = new ICollectionObserver<IBaseSceneEntity>() {
        @Override
        public void onCollectionChanged(ObservableCollection<IBaseSceneEntity> sender, CollectionChangedEventArgs<IBaseSceneEntity> args) throws Exception {
            final List<IBaseSceneEntity> oldItems = args.getOldItems();
            final List<IBaseSceneEntity> newItems = args.getNewItems();

            // Old items are detached before new ones are attached, so an entity that appears in
            // both lists ends up attached.
            final int oldItemsCount = oldItems.size();
            for (int i = 0; i < oldItemsCount; i++) {
                // Every child must be a BaseSceneEntity; other IBaseSceneEntity implementations
                // fail this cast inside the observer.
                final BaseSceneEntity child = (BaseSceneEntity) oldItems.get(i);
                detachChild(child);
            }

            final int newItemsCount = newItems.size();
            for (int i = 0; i < newItemsCount; i++) {
                final BaseSceneEntity child = (BaseSceneEntity) newItems.get(i);
                attachChild(child);
            }
        }
    };

    protected BaseSceneEntity() {
        // The observer is registered in the constructor, so every child added after construction
        // reaches the native scene.
        children.addObserver(childrenObserver);
    }

    @Override
    public final SceneEntitiesCollection getChildren() {
        return children;
    }

    @Override
    public final void close() throws Exception {
        // Lets an entity be used in try-with-resources; the base dispose does nothing.
        dispose();
    }

    @Override
    public void dispose() {
    }

    /**
     * Overridable hook called once for each removed child; the base version only removes it from
     * the native entity.
     */
    protected void detachChild(BaseSceneEntity value) {
        removeChildEntityInternal(value);
    }

    protected void attachChild(BaseSceneEntity value) {
        addChildEntityInternal(value);
    }

    public final ILinesMesh beginLines(float strokeThickness, boolean isLineStrips, boolean isAntialiased) {
        return new LinesMesh(strokeThickness, isLineStrips, isAntialiased);
    }

    public final IPointsMesh beginPoints(float pointSize, BasePointMarker3D pointMarker) {
        // A null marker fails here, before its type is read.
        Guard.notNull(pointMarker, "pointMarker");
        // For example, a TexturedQuad marker gets a PointsMesh, which casts it to
        // BaseTexturePointMarker3D. A Pixel marker gets a PointsPixelsMesh that ignores both
        // pointSize and the marker.
        switch (pointMarker.markerType) {
            case Pixel:
                return new PointsPixelsMesh();
            case TexturedQuad:
                return new PointsMesh(pointSize, pointMarker);
            case InstancedMesh:
                return new PointsInstancesMesh(pointSize, pointMarker);
            default:
                // Any marker type not listed above is rejected.
                throw new UnsupportedOperationException("Unsupported marker type");
        }
    }

    public final ISolidMesh beginSolidMesh(boolean isTriangleStripes) {
        return new SolidMesh(isTriangleStripes);
    }
}
