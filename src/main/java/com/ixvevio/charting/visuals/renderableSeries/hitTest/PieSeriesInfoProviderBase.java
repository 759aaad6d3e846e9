/*
 * Base for providers that build series info and tooltips for a pie series. attachTo fetches the
 * series from the service container, and the subclass's isOfValidType decides whether it is
 * accepted. Attachment is tracked only by renderableSeries being non-null. To build a tooltip, it
 * takes the context from the series and creates series info through the subclass. It then passes
 * both, with the modifier type, to the subclass. PieChartTooltipModifier is the default modifier
 * type.
 */
package com.ixvevio.charting.visuals.renderableSeries.hitTest;

import android.content.Context;

import com.ixvevio.charting.modifiers.PieChartTooltipModifier;
import com.ixvevio.charting.visuals.renderableSeries.IPieRenderableSeries;
import com.ixvevio.charting.visuals.renderableSeries.tooltips.IPieSeriesTooltip;
import com.ixvevio.core.IServiceContainer;
import com.ixvevio.core.utility.Guard;

/**
 * The base class for providers of {@link PieSeriesInfo} and tooltips for {@link IPieRenderableSeries}.
 *
 * @param <TRenderableSeries> Generic type parameter
 */
public abstract class PieSeriesInfoProviderBase<TRenderableSeries extends IPieRenderableSeries, TSeriesInfo extends PieSeriesInfo<? extends TRenderableSeries>>
        implements IPieSeriesInfoProvider {
    /**
     * The only attachment state; null means detached.
     */
    protected TRenderableSeries renderableSeries;

    /**
     * May receive null, since attachTo passes the service lookup result straight through
     * castSeries.
     */
    protected abstract boolean isOfValidType(IPieRenderableSeries series);

    protected abstract TSeriesInfo getSeriesInfoInternal();

    protected abstract IPieSeriesTooltip getSeriesTooltipInternal(Context context, TSeriesInfo seriesInfo, Class<?> modifierType);

    @Override
    public void attachTo(IServiceContainer services) {
        renderableSeries = castSeries(services.<IPieRenderableSeries>getService(IPieRenderableSeries.class));
    }

    @SuppressWarnings("unchecked")
    private TRenderableSeries castSeries(IPieRenderableSeries rawSeries) {
        // Three outcomes: an accepted series is cast and kept; a rejected non-null series throws,
        // naming both simple class names; a rejected null yields null and leaves the provider
        // detached.
        if(isOfValidType(rawSeries))
            return (TRenderableSeries) rawSeries;
        else if (rawSeries != null)
            throw new UnsupportedOperationException(String.format("%s is not supported by %s type", rawSeries.getClass().getSimpleName(), getClass().getSimpleName()));
        else
            return null;
    }

    @Override
    public void detach() {
        renderableSeries = null;
    }

    @Override
    public final boolean isAttached() {
        return renderableSeries != null;
    }

    @Override
    public final PieSeriesInfo getSeriesInfo() {
        return getSeriesInfoInternal();
    }

    @Override
    public final IPieSeriesTooltip getSeriesTooltip(Class<?> modifierType) {
        // Requires an attached provider, because renderableSeries is dereferenced here.
        final Context context = renderableSeries.getContext();

        final TSeriesInfo seriesInfo = getSeriesInfoInternal();

        // The check runs after getSeriesInfoInternal, so series info is built even when the
        // context turns out null.
        Guard.notNull(context, "context");

        return getSeriesTooltipInternal(context, seriesInfo, modifierType);
    }

    @Override
    public final IPieSeriesTooltip getSeriesTooltip() {
        // Uses PieChartTooltipModifier as the modifier type when the caller gives none.
        return getSeriesTooltip(PieChartTooltipModifier.class);
    }
}
