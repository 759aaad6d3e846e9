/*
 * Provides hit-test info and tooltips for XYZ point series. The base class asks
 * getSeriesInfoInternal for a new XyzSeriesInfo3D over the bound series, then passes it to
 * getSeriesTooltipInternal to get an XyzSeriesTooltip3D.
 */
package com.ixvevio.charting3d.visuals.renderableSeries.hitTest;

import android.content.Context;

import com.ixvevio.charting3d.visuals.renderableSeries.XyzRenderableSeries3DBase;
import com.ixvevio.charting3d.visuals.renderableSeries.tooltips.ISeriesTooltip3D;
import com.ixvevio.charting3d.visuals.renderableSeries.tooltips.XyzSeriesTooltip3D;

public class DefaultXyzSeriesInfo3DProvider extends
		Seriesinfo3DProviderBase<XyzRenderableSeries3DBase, XyzSeriesInfo3D<? extends XyzRenderableSeries3DBase>> {

	public DefaultXyzSeriesInfo3DProvider() {
		super(XyzRenderableSeries3DBase.class);
	}

	@Override
	protected XyzSeriesInfo3D<? extends XyzRenderableSeries3DBase> getSeriesInfoInternal() {
		return new XyzSeriesInfo3D<>(renderableSeries);
	}

	@Override
	protected ISeriesTooltip3D getSeriesTooltipInternal(Context context,
			XyzSeriesInfo3D<? extends XyzRenderableSeries3DBase> seriesInfo, Class<?> touchModifierClassType) {
		// touchModifierClassType is ignored, so the tooltip depends only on the context and the
		// series info.
		return new XyzSeriesTooltip3D(context, seriesInfo);
	}
}
