/*
 * Extends the base surface contract with what a 2D chart needs: separate X and Y axis collections,
 * the series and their selection, and the annotation underlay and overlay surfaces. It adds the
 * adorner layer and the layout and viewport managers that place and range the axes. It also takes
 * the zoom-to-extents calls of IIxveVioController.
 */
package com.ixvevio.charting.visuals;

import com.ixvevio.charting.layoutManagers.ILayoutManager;
import com.ixvevio.charting.model.AnnotationCollection;
import com.ixvevio.charting.model.AxisCollection;
import com.ixvevio.charting.model.RenderableSeriesCollection;
import com.ixvevio.charting.viewportManagers.IViewportManager;
import com.ixvevio.charting.visuals.annotations.IAdornerLayer;
import com.ixvevio.charting.visuals.annotations.IAnnotationSurface;
import com.ixvevio.charting.visuals.axes.IAxisModifierSurface;

/**
 * A 2D chart surface: its axes, series, annotations and the layers they are drawn in.
 */
public interface IIxveVioSurface extends IIxveVioSurfaceBase, IIxveVioController {
    AxisCollection getXAxes();

    AxisCollection getYAxes();

    RenderableSeriesCollection getSelectedRenderableSeries();

    int getWidth();

    int getHeight();

    RenderableSeriesCollection getRenderableSeries();

    AnnotationCollection getAnnotations();

    ILayoutManager getLayoutManager();

    IViewportManager getViewportManager();

    IRenderableSeriesArea getRenderableSeriesArea();

    IAnnotationSurface getAnnotationUnderlaySurface();

    IAnnotationSurface getAnnotationOverlaySurface();

    IAdornerLayer getAdornerLayer();

    /**
     * IxveVioSurface casts the argument to an Android View and adds it as a child, so an
     * implementation passed here has to be a View.
     */
    void addAxisModifierSurface(IAxisModifierSurface axisModifierSurface);

    void removeAxisModifierSurface(IAxisModifierSurface axisModifierSurface);
}
