/*
 * Base for providers that turn a bound 3D series into hit-test info and tooltips. Subclasses
 * supply getSeriesInfoInternal and getSeriesTooltipInternal, and the final public methods route
 * through them. The no-argument tooltip call defaults the modifier type to TooltipModifier3D, and
 * each tooltip request builds a fresh series info and reads the series' context.
 */
package com.ixvevio.charting3d.visuals.renderableSeries.hitTest;

import android.content.Context;

import com.ixvevio.charting.visuals.renderableSeries.RenderableSeriesProviderBase;
import com.ixvevio.charting3d.modifiers.TooltipModifier3D;
import com.ixvevio.charting3d.visuals.renderableSeries.IRenderableSeries3D;
import com.ixvevio.charting3d.visuals.renderableSeries.tooltips.ISeriesTooltip3D;
import com.ixvevio.core.utility.Guard;

/**
 * TSeriesInfo3D is bounded to infos over a subtype of the provider's series type, so a provider's
 * info matches the series it is bound to.
 */
public abstract class Seriesinfo3DProviderBase<TRenderableSeries3D extends IRenderableSeries3D, TSeriesInfo3D extends SeriesInfo3D<? extends TRenderableSeries3D>>
		extends RenderableSeriesProviderBase<TRenderableSeries3D> implements ISeriesInfo3DProvider {

	protected Seriesinfo3DProviderBase(Class<TRenderableSeries3D> renderableSeriesType) {
		super(renderableSeriesType);
	}

	@Override
	public final SeriesInfo3D getSeriesInfo() {
		return getSeriesInfoInternal();
	}

	protected abstract TSeriesInfo3D getSeriesInfoInternal();

	@Override
	public final ISeriesTooltip3D getSeriesTooltip() {
		return getSeriesTooltip(TooltipModifier3D.class);
	}

	@Override
	public final ISeriesTooltip3D getSeriesTooltip(Class<?> touchModifierClassType) {
		final Context context = renderableSeries.getContext();
		final TSeriesInfo3D seriesInfo = getSeriesInfoInternal();
		Guard.notNull(context, "context");
		return getSeriesTooltipInternal(context, seriesInfo, touchModifierClassType);
	}

	protected abstract ISeriesTooltip3D getSeriesTooltipInternal(Context context, TSeriesInfo3D seriesInfo,
			Class<?> touchModifierClassType);
}
