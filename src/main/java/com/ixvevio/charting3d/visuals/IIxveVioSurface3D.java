/*
 * The 3D chart surface: its world size, viewport, scene root, three axes, camera, series and
 * modifier collections, and bitmap export.
 */
package com.ixvevio.charting3d.visuals;

import android.graphics.Bitmap;
import com.ixvevio.charting.visuals.IIxveVioSurfaceBase;
import com.ixvevio.charting3d.common.math.Vector3;
import com.ixvevio.charting3d.model.ChartModifier3DCollection;
import com.ixvevio.charting3d.model.RenderableSeries3DCollection;
import com.ixvevio.charting3d.viewportManagers.IViewportManager3D;
import com.ixvevio.charting3d.visuals.axes.IAxis3D;
import com.ixvevio.charting3d.visuals.camera.ICameraController;
import com.ixvevio.charting3d.visuals.rendering.IViewport3D;

/**
 * The 3D chart surface.
 */
public interface IIxveVioSurface3D extends IIxveVioSurfaceBase, IIxveVioController3D {
    Vector3 getWorldDimensions();

    IViewport3D getViewport3D();

    IRootSceneEntity getRootSceneEntity();

    IAxis3D getXAxis();

    IAxis3D getYAxis();

    IAxis3D getZAxis();

    IViewportManager3D getViewportManager();

    ICameraController getCamera();

    RenderableSeries3DCollection getRenderableSeries();

    /**
     * Uses the same collection type as getRenderableSeries, so selected series are held as a
     * separate collection.
     */
    RenderableSeries3DCollection getSelectedRenderableSeries();

    ChartModifier3DCollection getChartModifiers();

    Bitmap exportToBitmap();

    /**
     * Already declared in IIxveVioController3D; repeating it here changes nothing.
     */
    void zoomExtentsZ();

    void animateZoomExtentsZ(long durationMilliseconds);

    /**
     * The surface-side hook after a frame is drawn; the matching modifier hook is
     * IChartModifier3D.onChartRendered.
     */
    void onChartRendered();
}
