/*
 * Base for 3D chart modifiers. It registers itself in its own service container under
 * IChartModifier3D. On attachTo it looks up the 3D surface in the given container, keeps it in
 * parentSurface, and applies the theme provider for the surface's theme when one exists. detach
 * clears the surface before the core detach runs. The axis and camera accessors return null while
 * no surface is held, and the axis, render and resize callbacks do nothing unless a subclass
 * overrides them.
 */
package com.ixvevio.charting3d.modifiers;

import android.content.Context;
import android.graphics.PointF;

import com.ixvevio.charting.modifiers.ChartModifierCore;
import com.ixvevio.charting.themes.IThemeProvider;
import com.ixvevio.charting.themes.ThemeManager;
import com.ixvevio.charting.utility.ResizedMessage;
import com.ixvevio.charting.visuals.IChartModifierSurface;
import com.ixvevio.charting3d.visuals.IIxveVioSurface3D;
import com.ixvevio.charting3d.visuals.axes.IAxis3D;
import com.ixvevio.charting3d.visuals.camera.ICameraController;
import com.ixvevio.core.IServiceContainer;
import com.ixvevio.core.framework.IHitTestable;

public abstract class ChartModifierBase3D extends ChartModifierCore implements IChartModifier3D {

    private IIxveVioSurface3D parentSurface;

    public ChartModifierBase3D() {
        // Registers this instance under IChartModifier3D in the services container inherited from
        // ChartModifierCore.
        super();

        services.registerService(IChartModifier3D.class, this);
    }

    @Override
    public final IIxveVioSurface3D getParentSurface() {
        return parentSurface;
    }

    @Override
    public void attachTo(IServiceContainer services) {
        // super.attachTo runs first. The given container must hold an IIxveVioSurface3D, because
        // parentSurface.getTheme() is called without a null check.
        super.attachTo(services);

        parentSurface = services.getService(IIxveVioSurface3D.class);

        IThemeProvider themeProvider = ThemeManager.getThemeProvider(parentSurface.getTheme());

        if (themeProvider != null) {
            applyThemeProvider(themeProvider);
        }
    }

    @Override
    public void detach() {
        parentSurface = null;

        super.detach();
    }

    @Override
    public final IChartModifierSurface getModifierSurface() {
        // Tests the container's attached flag rather than parentSurface.
        return services.isAttached() ? parentSurface.getModifierSurface() : null;
    }

    @Override
    public final Context getContext() {
        return services.isAttached() ? parentSurface.getContext() : null;
    }

    @Override
    public final IAxis3D getXAxis() {
        // Copies the field into a local so that the null check and the call use the same
        // reference.
        final IIxveVioSurface3D surface = parentSurface;
        return surface != null ? surface.getXAxis() : null;
    }

    @Override
    public final IAxis3D getYAxis() {
        final IIxveVioSurface3D surface = parentSurface;
        return surface != null ? surface.getYAxis() : null;
    }

    @Override
    public final IAxis3D getZAxis() {
        final IIxveVioSurface3D surface = parentSurface;
        return surface != null ? surface.getZAxis() : null;
    }

    @Override
    public void onXAxisChanged() {

    }

    @Override
    public void onYAxisChanged() {

    }

    @Override
    public void onZAxisChanged() {

    }

    @Override
    public void onChartRendered() {

    }

    @Override
    public void onParentSurfaceResized(ResizedMessage message) {
    }

    protected final ICameraController getCamera(){
        final IIxveVioSurface3D surface = parentSurface;
        return surface != null ? surface.getCamera() : null;
    }

    public final boolean getPointRelativeTo(PointF modifierSurfacePoint, IHitTestable hitTestable) {
        // Works only while attached, because parentSurface is dereferenced without a check. The
        // result is whatever translatePoint reports.
        return parentSurface.translatePoint(modifierSurfacePoint, hitTestable);
    }
}
