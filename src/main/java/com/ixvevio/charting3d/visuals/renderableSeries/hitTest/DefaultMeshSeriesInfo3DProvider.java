/*
 * Resolves hit-test data and tooltips for contour mesh series. The base provider calls
 * getSeriesInfoInternal to wrap the bound series in a MeshSeriesInfo3D, then passes that info to
 * getSeriesTooltipInternal, which builds a MeshSeriesTooltip3D.
 */
package com.ixvevio.charting3d.visuals.renderableSeries.hitTest;

import android.content.Context;

import com.ixvevio.charting3d.visuals.renderableSeries.ContourMeshRenderableSeries3DBase;
import com.ixvevio.charting3d.visuals.renderableSeries.tooltips.ISeriesTooltip3D;
import com.ixvevio.charting3d.visuals.renderableSeries.tooltips.MeshSeriesTooltip3D;

public class DefaultMeshSeriesInfo3DProvider extends
		Seriesinfo3DProviderBase<ContourMeshRenderableSeries3DBase, MeshSeriesInfo3D<? extends ContourMeshRenderableSeries3DBase>> {

	public DefaultMeshSeriesInfo3DProvider() {
		super(ContourMeshRenderableSeries3DBase.class);
	}

	@Override
	protected MeshSeriesInfo3D<? extends ContourMeshRenderableSeries3DBase> getSeriesInfoInternal() {
		// A new info object is created on each call, so separate hit tests never share one
		// instance.
		return new MeshSeriesInfo3D<>(renderableSeries);
	}

	@Override
	protected ISeriesTooltip3D getSeriesTooltipInternal(Context context,
			MeshSeriesInfo3D<? extends ContourMeshRenderableSeries3DBase> seriesInfo,
			Class<?> touchModifierClassType) {
		// The touch modifier type is ignored, so every modifier gets the same mesh tooltip.
		return new MeshSeriesTooltip3D(context, seriesInfo);
	}
}
