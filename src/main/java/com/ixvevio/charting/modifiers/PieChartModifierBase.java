/*
 * Base for pie chart modifiers. It registers itself as an IPieChartModifier in its own service
 * container and looks up the pie surface from the services it is attached to. Through that surface
 * it exposes the series, the modifier surface and the context, falling back to an empty list or
 * null while the services are not attached. The change callbacks are empty defaults for subclasses
 * to override.
 */
package com.ixvevio.charting.modifiers;

import android.content.Context;
import android.graphics.PointF;

import com.ixvevio.charting.utility.ResizedMessage;
import com.ixvevio.charting.visuals.IChartModifierSurface;
import com.ixvevio.charting.visuals.ISciPieChartSurface;
import com.ixvevio.charting.visuals.ISciPieChartSurfaceProvider;
import com.ixvevio.charting.visuals.PieChartRenderedMessage;
import com.ixvevio.charting.visuals.renderableSeries.IPieRenderableSeries;
import com.ixvevio.charting.visuals.renderableSeries.IPieSegment;
import com.ixvevio.charting.visuals.renderableSeries.IRenderableSeriesCore;
import com.ixvevio.core.IServiceContainer;
import com.ixvevio.core.framework.IHitTestable;
import com.ixvevio.core.observable.CollectionChangedEventArgs;

import java.util.Collections;
import java.util.List;

public abstract class PieChartModifierBase extends ChartModifierCore implements IPieChartModifier, ISciPieChartSurfaceProvider {
    private ISciPieChartSurface parentSurface;

    public PieChartModifierBase() {
        services.registerService(IPieChartModifier.class, this);
    }

    @Override
    public ISciPieChartSurface getParentSurface() {
        return parentSurface;
    }

    @Override
    public void attachTo(IServiceContainer services) {
        super.attachTo(services);
        // The surface is looked up after super.attachTo, from the container being attached to.
        parentSurface = services.getService(ISciPieChartSurface.class);
    }

    @Override
    public void detach() {
        // The surface reference is dropped before the core detach runs.
        parentSurface = null;
        super.detach();
    }

    public final List<IPieRenderableSeries> getRenderableSeries() {
        // Returns an immutable empty list while the services are not attached, without touching
        // the surface reference.
        return services.isAttached() ? parentSurface.getRenderableSeries() : Collections.<IPieRenderableSeries>emptyList();
    }

    public final IChartModifierSurface getModifierSurface() {
        return services.isAttached() ? parentSurface.getModifierSurface() : null;
    }

    public final Context getContext() {
        return services.isAttached() ? parentSurface.getContext() : null;
    }

    /**
     * Must only be called while attached. It goes straight to the surface to translate the point
     * in place, without the attachment check the accessors above use.
     */
    public final boolean getPointRelativeTo(final PointF pointF, final IHitTestable relativeTo) {
        return parentSurface.translatePoint(pointF, relativeTo);
    }

    /**
     * Default no-op callbacks; subclasses override only the ones they react to.
     */
    @Override
    public void onParentSurfaceResized(ResizedMessage arg) {

    }

    @Override
    public void onPieRenderSurfaceRendered(PieChartRenderedMessage arg) {

    }

    @Override
    public void onRenderableSeriesDrasticallyChanged() {

    }

    @Override
    public void onRenderableSeriesCollectionChanged(CollectionChangedEventArgs<? extends IRenderableSeriesCore> args) {

    }

    @Override
    public void onSelectedSeriesCollectionChanged(CollectionChangedEventArgs<? extends IRenderableSeriesCore> args) {

    }

    @Override
    public void onSegmentCollectionDrasticallyChanged() {

    }

    @Override
    public void onSegmentsCollectionChanged(CollectionChangedEventArgs<IPieSegment> args) {

    }

    @Override
    public void onSelectedSegmentsCollectionChanged(CollectionChangedEventArgs<IPieSegment> args) {

    }
}
