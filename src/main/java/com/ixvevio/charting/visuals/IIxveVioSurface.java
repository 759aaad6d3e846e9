package com.ixvevio.charting.visuals;

import android.content.Context;

import com.ixvevio.charting.layoutManagers.ILayoutManager;
import com.ixvevio.charting.model.AnnotationCollection;
import com.ixvevio.charting.model.AxisCollection;
import com.ixvevio.charting.model.RenderableSeriesCollection;
import com.ixvevio.charting.viewportManagers.IViewportManager;
import com.ixvevio.charting.visuals.annotations.IAnnotationSurface;
import com.ixvevio.charting.visuals.axes.IAxisModifierSurface;
import com.ixvevio.core.framework.IInvalidatableElement;
import com.ixvevio.core.framework.IUpdateSuspender;

/**
 * A 2D chart surface: its axes, series, annotations and the layers they are drawn in.
 */
public interface IIxveVioSurface extends IInvalidatableElement {
    Context getContext();

    IUpdateSuspender suspendUpdates();

    int getTheme();

    AxisCollection getXAxes();

    RenderableSeriesCollection getRenderableSeries();

    AnnotationCollection getAnnotations();

    ILayoutManager getLayoutManager();

    IViewportManager getViewportManager();

    IRenderableSeriesArea getRenderableSeriesArea();

    IAnnotationSurface getAnnotationUnderlaySurface();

    IAnnotationSurface getAnnotationOverlaySurface();

    IChartModifierSurface getModifierSurface();

    void addAxisModifierSurface(IAxisModifierSurface axisModifierSurface);

    void removeAxisModifierSurface(IAxisModifierSurface axisModifierSurface);
}
