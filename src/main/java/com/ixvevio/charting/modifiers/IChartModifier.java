/*
 * Adds, for a 2D surface, read access to its series and axes, with single X and Y axis getters
 * beside the lists. It also adds callbacks for renders and for changes to the axes and
 * annotations. The Drastically callbacks take no arguments, while the CollectionChanged callbacks
 * receive the change args.
 */
package com.ixvevio.charting.modifiers;

import com.ixvevio.charting.visuals.annotations.IAnnotation;
import com.ixvevio.charting.visuals.axes.IAxis;
import com.ixvevio.charting.visuals.renderableSeries.IRenderableSeries;
import com.ixvevio.charting.visuals.rendering.RenderedMessage;
import com.ixvevio.core.observable.CollectionChangedEventArgs;

import java.util.List;

/**
 * A modifier of a 2D chart surface: also hears of its axes, annotations, renders and resizes.
 */
public interface IChartModifier extends IChartModifierCore {
    List<IRenderableSeries> getRenderableSeries();

    List<IAxis> getXAxes();

    List<IAxis> getYAxes();

    IAxis getXAxis();

    IAxis getYAxis();

    void onRenderSurfaceRendered(RenderedMessage message);

    void onXAxesDrasticallyChanged();

    void onYAxesDrasticallyChanged();

    void onAnnotationsDrasticallyChanged();

    void onXAxesCollectionChanged(CollectionChangedEventArgs<IAxis> args);

    void onYAxesCollectionChanged(CollectionChangedEventArgs<IAxis> args);

    void onAnnotationsCollectionChanged(CollectionChangedEventArgs<IAnnotation> args);
}
