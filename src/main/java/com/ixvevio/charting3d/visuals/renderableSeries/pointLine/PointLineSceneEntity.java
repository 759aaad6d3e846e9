/*
 * Bridges point-line render-pass data to a native SCRTPointLine3DSceneEntity, which holds a line
 * entity and a point entity. The wrapper is created once in the constructor and registered as a
 * child, and entity id, material and visibility changes are forwarded to it. On a scene update,
 * updateNativeMeshes first pushes the series' thickness, antialiasing and strip settings, then the
 * coordinate, colour and size buffers. updateNativeEntity sets the point marker kind, texture,
 * mesh and size from the series' current marker.
 */
package com.ixvevio.charting3d.visuals.renderableSeries.pointLine;

import com.ixvevio.charting3d.interop.SCRTPointLine3DSceneEntity;
import com.ixvevio.charting3d.interop.TSRMaterial;
import com.ixvevio.charting3d.visuals.pointMarkers.BaseMeshPointMarker3D;
import com.ixvevio.charting3d.visuals.pointMarkers.BasePointMarker3D;
import com.ixvevio.charting3d.visuals.pointMarkers.BaseTexturePointMarker3D;
import com.ixvevio.charting3d.visuals.renderableSeries.BaseRenderableSeriesSceneEntity3D;
import com.ixvevio.core.model.FloatValues;
import com.ixvevio.core.model.IntegerValues;

public class PointLineSceneEntity extends BaseRenderableSeriesSceneEntity3D<PointLineRenderPassData3D> {

    /**
     * Created once and never replaced, so every setting below changes the same native object.
     */
    private final SCRTPointLine3DSceneEntity nativeLineSceneEntity;

    public PointLineSceneEntity() {
        super(PointLineRenderPassData3D.class);
        nativeLineSceneEntity = new SCRTPointLine3DSceneEntity();

        addChildEntityInternal(nativeLineSceneEntity);
    }

    @Override
    public void setEntityId(int entityId) {
        super.setEntityId(entityId);

        nativeLineSceneEntity.setEntityId(entityId);
        // The line and point sub-entities receive the same id as the wrapper, so all three carry
        // this series' id.
        nativeLineSceneEntity.getLineEntity().setEntityId(entityId);
        nativeLineSceneEntity.getPointEntity().setEntityId(entityId);
    }

    @Override
    protected void updateScene(PointLineRenderPassData3D currentRenderPassData) {
        // A series of fewer than two points skips the whole scene update and keeps the meshes it had
        // before.
        if (currentRenderPassData.getPointsCount() >= 2)
            super.updateScene(currentRenderPassData);
    }

    @Override
    protected void updateNativeMeshes(PointLineRenderPassData3D currentRenderPassData) {
        // The cast assumes this entity is attached to a PointLineRenderableSeries3D; any other
        // series type throws ClassCastException here.
        PointLineRenderableSeries3D renderableSeries = (PointLineRenderableSeries3D)this.renderableSeries;

        nativeLineSceneEntity.setLineStrokeThickness(renderableSeries.getStrokeThickness());
        nativeLineSceneEntity.setIsLineAntialiased(renderableSeries.getIsAntialiased());
        nativeLineSceneEntity.setIsLineStrips(renderableSeries.getIsLineStrips());

        int pointsCount = currentRenderPassData.getPointsCount();
        FloatValues xCoords = currentRenderPassData.xCoords;
        FloatValues yCoords = currentRenderPassData.yCoords;
        FloatValues zCoords = currentRenderPassData.zCoords;
        IntegerValues pointColors = currentRenderPassData.pointColors;
        FloatValues pointSizes = currentRenderPassData.pointSizes;
        IntegerValues lineColors = currentRenderPassData.lineColors;

        // The buffer order is point colours, line colours, then point sizes, which differs from
        // the order the locals are declared in. Swapping two arguments of the same type would
        // still compile but would mismatch the buffers.
        nativeLineSceneEntity.updateMeshes(xCoords.getItemsArray(), yCoords.getItemsArray(), zCoords.getItemsArray(), pointColors.getItemsArray(), lineColors.getItemsArray(), pointSizes.getItemsArray(), pointsCount);
    }

    @Override
    protected void updateNativeEntity(PointLineRenderPassData3D currentRenderPassData) {
        BasePointMarker3D pointMarker = ((PointLineRenderableSeries3D)renderableSeries).getPointMarker();
        // With no point marker, the native marker settings from the previous update are left as
        // they were.
        if (pointMarker != null) {
            // Marker kinds map to native codes 0 for Pixel, 1 for TexturedQuad and 2 for
            // InstancedMesh. Each branch clears the resource it does not use, so a texture or mesh
            // from an earlier marker cannot linger. The casts rely on markerType matching the
            // marker's subclass.
            switch (pointMarker.markerType) {
                case Pixel:
                    nativeLineSceneEntity.setPointMarkerType(0);
                    nativeLineSceneEntity.setPointMarkerTexture(null);
                    nativeLineSceneEntity.setPointMarkerMesh(null);
                    // Pixel markers take a size of 0 rather than the marker's own size.
                    nativeLineSceneEntity.setPointSize(0);
                    break;
                case InstancedMesh:
                    nativeLineSceneEntity.setPointMarkerType(2);
                    nativeLineSceneEntity.setPointMarkerTexture(null);
                    nativeLineSceneEntity.setPointMarkerMesh(((BaseMeshPointMarker3D)pointMarker).getPointsMesh());
                    nativeLineSceneEntity.setPointSize(pointMarker.getSize());
                    break;
                case TexturedQuad:
                    nativeLineSceneEntity.setPointMarkerType(1);
                    nativeLineSceneEntity.setPointMarkerTexture(((BaseTexturePointMarker3D)pointMarker).getPointTexture().tsrTexture);
                    nativeLineSceneEntity.setPointMarkerMesh(null);
                    nativeLineSceneEntity.setPointSize(pointMarker.getSize());
                    break;
                default:
                    // Any marker type other than the three handled kinds is rejected.
                    throw new UnsupportedOperationException();
            }
        }
    }

    @Override
    public void setMaterial(TSRMaterial _material) {
        super.setMaterial(_material);
        nativeLineSceneEntity.setMaterial(_material);
    }

    @Override
    protected void onVisibilityChanged(boolean isVisible) {
        super.onVisibilityChanged(isVisible);
        nativeLineSceneEntity.setVisible(isVisible);
    }
}
