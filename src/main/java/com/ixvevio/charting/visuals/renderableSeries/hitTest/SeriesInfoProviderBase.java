package com.ixvevio.charting.visuals.renderableSeries.hitTest;

import android.content.Context;

import com.ixvevio.charting.modifiers.TooltipModifier;
import com.ixvevio.charting.visuals.renderableSeries.IRenderableSeries;
import com.ixvevio.charting.visuals.renderableSeries.RenderableSeriesProviderBase;
import com.ixvevio.charting.visuals.renderableSeries.tooltips.ISeriesTooltip;
import com.ixvevio.core.utility.Guard;

/**
 * Used internally to retrieve the {@link SeriesInfo} from some common {@link
 * com.ixvevio.charting.visuals.renderableSeries.IRenderableSeries} types in IxveVio, via the {@link
 * #getSeriesInfo()} method.
 *
 * @param <TRenderableSeries> The Type of {@link com.ixvevio.charting.visuals.renderableSeries.IRenderableSeries}
 */
public abstract class SeriesInfoProviderBase<TRenderableSeries extends IRenderableSeries, TSeriesInfo extends SeriesInfo<? extends TRenderableSeries>>
        extends RenderableSeriesProviderBase<TRenderableSeries> implements ISeriesInfoProvider {
    /**
     * Initializes a new instance of the {@link SeriesInfoProviderBase} class
     *
     * @param renderableSeriesType The Type of {@link com.ixvevio.charting.visuals.renderableSeries.IRenderableSeries}
     */
    protected SeriesInfoProviderBase(Class<TRenderableSeries> renderableSeriesType) {
        super(renderableSeriesType);
    }

    /**
     * Returns the derived SeriesInfo for the RenderableSeries assigned to this provider
     */
    @Override
    public final SeriesInfo getSeriesInfo() {
        return getSeriesInfoInternal();
    }

    /**
     * Throws if the series has no context. The series info is built before the check, so a failure
     * here still creates one.
     */
    @Override
    public final ISeriesTooltip getSeriesTooltip(Class<?> modifierType) {
        final Context context = renderableSeries.getContext();

        final TSeriesInfo seriesInfo = getSeriesInfoInternal();

        Guard.notNull(context, "context");

        return getSeriesTooltipInternal(context, seriesInfo, modifierType);
    }

    @Override
    public final ISeriesTooltip getSeriesTooltip() {
        return getSeriesTooltip(TooltipModifier.class);
    }


    protected abstract TSeriesInfo getSeriesInfoInternal();

    protected abstract ISeriesTooltip getSeriesTooltipInternal(Context context, TSeriesInfo seriesInfo, Class<?> modifierType);
}
