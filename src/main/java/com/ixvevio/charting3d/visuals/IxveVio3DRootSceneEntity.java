/*
 * Builds the root of a 3D surface's scene graph, owning the axis cube, XYZ gizmo and FPS presenter
 * as child entities. Each frame, update first refreshes the axis cube from the surface's three
 * axes and then updates the children; render draws through a SurfaceRenderHelper before the
 * children. Both steps run only when the licence check, done once at the end of construction,
 * found a valid licence with the 3D feature. Other entities are added and removed as children
 * through the same internal child list.
 */
package com.ixvevio.charting3d.visuals;

import android.content.Context;

import com.ixvevio.charting3d.interop.SCRTSceneEntity;
import com.ixvevio.charting3d.visuals.annotations.FpsPresenter;
import com.ixvevio.charting3d.visuals.annotations.XyzGizmo;
import com.ixvevio.charting3d.visuals.axes.AxisCubeEntity;
import com.ixvevio.charting3d.visuals.primitives.BaseSceneEntity;
import com.ixvevio.charting3d.visuals.primitives.IBaseSceneEntity;
import com.ixvevio.core.licensing.Credentials;
import com.ixvevio.core.licensing.ILicenseProvider;

public final class IxveVio3DRootSceneEntity extends BaseSceneEntity implements IRootSceneEntity
{
    private final IxveVioSurface3D surface;
    public final FpsPresenter fpsPresenter;
    public final AxisCubeEntity axisCube;
    public final XyzGizmo xyzGizmo;
    private final SurfaceRenderHelper surfaceHelper;

    /**
     * Starts false and is set once by RootSceneLicenseValidator at the end of the constructor.
     * While it is false, update and render return before touching any child, so nothing in the
     * scene is updated or drawn.
     */
    private boolean licensed3D;

    public IxveVio3DRootSceneEntity(IxveVioSurface3D surface)
    {
        this.surface = surface;
        surfaceHelper = new SurfaceRenderHelper(surface);

        // The axis cube is built with a scale taken from the display's horizontal DPI.
        float dpiScale = getDpiScale(surface.getContext());
        axisCube = new AxisCubeEntity(dpiScale);
        xyzGizmo = new XyzGizmo();
        fpsPresenter = new FpsPresenter();

        addChildEntityInternal(axisCube);
        addChildEntityInternal(xyzGizmo);
        addChildEntityInternal(fpsPresenter);

        // Runs last, after all children have been added, and its only effect is to set licensed3D
        // on this instance.
        new RootSceneLicenseValidator().validate(this);
    }

    @Override
    public final void update(float _fDeltaTime)
    {
        if (!licensed3D)
            return;

        // The cube is refreshed from the surface's current axes before the children update. Any of
        // those axes may still be null if the surface has not been given them yet.
        axisCube.update(surface.getXAxis(), surface.getYAxis(), surface.getZAxis());

        super.update(_fDeltaTime);
    }

    @Override
    public final void render()
    {
        if (!licensed3D)
            return;

        // The surface helper draws first, then the children, so children render on top of what the
        // helper produced.
        surfaceHelper.render();
        super.render();
    }

    @Override
    public final void addEntity(IBaseSceneEntity entity)
    {
        // The cast means any entity that is not an SCRTSceneEntity fails with a
        // ClassCastException.
        addChildEntityInternal((SCRTSceneEntity) entity);
    }

    @Override
    public final void removeEntity(IBaseSceneEntity entity)
    {
        removeChildEntityInternal((SCRTSceneEntity) entity);
    }

    private static float getDpiScale(Context context)
    {
        // For example, a display with an xdpi of 192 gives a scale of 2.0.
        return context.getResources().getDisplayMetrics().xdpi / 96f;
    }

    /**
     * This validator reads licence state from Credentials and writes the result into the entity it
     * is given; it ignores any other object type.
     */
    private static final class RootSceneLicenseValidator extends Credentials implements ILicenseProvider
    {
        @Override
        public void validate(Object o)
        {
            if (o instanceof IxveVio3DRootSceneEntity)
            {
                ((IxveVio3DRootSceneEntity) o).licensed3D = isLicenseValid() && hasFeature(FEATURE_3D);
            }
        }
    }
}
