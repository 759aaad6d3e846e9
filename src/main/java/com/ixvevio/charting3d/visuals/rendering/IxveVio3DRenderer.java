package com.ixvevio.charting3d.visuals.rendering;

import com.ixvevio.charting.visuals.axes.AutoRange;
import com.ixvevio.charting3d.visuals.IxveVioSurface3D;
import com.ixvevio.charting3d.visuals.axes.IAxis3D;
import com.ixvevio.charting3d.visuals.camera.ICameraController;
import com.ixvevio.charting3d.visuals.renderableSeries.IRenderableSeries3D;
import com.ixvevio.core.utility.IxveVioDebugLogger;

/**
 * Drives the frames of a 3D surface: sizes the viewport, then for each frame brings the axes'
 * ranges and ticks, the series' render pass data and the camera up to date and has the engine
 * draw the world (which updates and renders the scene entities).
 */
public class IxveVio3DRenderer {
    /**
     * This tag is used for the errors logged after each frame.
     */
    private static final String TAG = "IxveVio3DRenderer";

    private final IxveVioSurface3D surface;
    /**
     * One state object is reused for every frame and cleared at the start of each, so no frame
     * allocates a new one.
     */
    private final RenderPassState3D renderPassState = new RenderPassState3D();

    public IxveVio3DRenderer(IxveVioSurface3D surface) {
        this.surface = surface;
    }

    /**
     * The viewport must be a NativeViewport3D, or the cast throws ClassCastException. After it is
     * sized, a redraw is requested so the next frame uses the new size.
     */
    public void onSurfaceChanged(int width, int height) {
        ((NativeViewport3D) surface.getViewport3D()).initialize(width, height);
        surface.invalidateElement();
    }

    public void onDrawFrame() {
        final IViewport3D viewport = surface.getViewport3D();
        final RenderPassState3D state = renderPassState;
        // Only the errors are reset. The size and capability fields are overwritten just below.
        state.clear();
        state.viewportWidth = viewport.getViewportWidth();
        state.viewportHeight = viewport.getViewportHeight();
        state.isVertexTexturesSupported = viewport.isVertexTexturesSupported();

        final IAxis3D xAxis = surface.getXAxis(), yAxis = surface.getYAxis(), zAxis = surface.getZAxis();
        // Without all three axes, no axis or series is updated, but the camera still updates and
        // the world is still drawn. The error is logged after the draw.
        if (xAxis == null || yAxis == null || zAxis == null) {
            state.addError("IxveVioSurface3D didn't render: set its XAxis, YAxis and ZAxis");
        } else {
            // The axes must be updated before any series, because each series builds its render
            // data from the axes' current ranges.
            for (IAxis3D axis : new IAxis3D[]{xAxis, yAxis, zAxis}) {
                updateAxis(axis, state);
            }
            for (IRenderableSeries3D series : surface.getRenderableSeries()) {
                // The render pass data is prepared before the series update that uses it.
                series.updateRenderPassData(xAxis, yAxis, zAxis, state);
                series.update(state);
            }
        }

        final ICameraController camera = surface.getCamera();
        // With no camera set, the frame is drawn with the camera state left as it was.
        if (camera != null) {
            camera.update(state);
        }

        // Drawing comes after all updates so the engine sees this frame's axes, series and camera.
        viewport.drawFrame(state);
        // Errors from every step of the frame, including the draw, are logged together once the
        // frame is drawn.
        for (String error : state.getErrors()) {
            IxveVioDebugLogger.instance().logError(TAG, "%s", error);
        }
        // The surface is told that a frame finished even when it had errors.
        surface.onChartRendered();
    }

    /**
     * Applies the axis' auto range (once while its range is the default one, or always), which
     * also sizes its coordinate calculator to the world, then its ticks and labels.
     */
    private static void updateAxis(IAxis3D axis, RenderPassState3D state) {
        final AutoRange autoRange = axis.getAutoRange();
        if (autoRange == AutoRange.Always || (autoRange == AutoRange.Once && axis.hasDefaultVisibleRange())) {
            axis.setVisibleRange(axis.getMaximumRange());
        }
        // updateCore must run after the range is set, and update only after updateCore.
        axis.updateCore();
        axis.update(state);
    }
}
