/*
 * Shared attach and detach handling for nearest-point providers. attachTo takes the renderable
 * series from the service container and keeps its current render pass data, checked against the
 * type given to the constructor. Subclasses read both fields. Their lookups therefore need
 * attachTo first and must not run after detach, which sets the fields to null.
 */
package com.ixvevio.charting.visuals.renderableSeries.hitTest;

import com.ixvevio.charting.visuals.renderableSeries.IRenderableSeries;
import com.ixvevio.charting.visuals.renderableSeries.data.ISeriesRenderPassData;
import com.ixvevio.core.IServiceContainer;
import com.ixvevio.core.utility.Guard;

public abstract class NearestPointProviderBase<T extends ISeriesRenderPassData> implements INearestPointProvider {
	protected IRenderableSeries renderableSeries;
	protected T currentRenderPassData;
	private boolean attachedFlag;
	private final Class<T> renderPassDataType;

	protected NearestPointProviderBase(Class<T> renderPassDataType) {
		this.renderPassDataType = renderPassDataType;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void attachTo(IServiceContainer services) {
		renderableSeries = services.getService(IRenderableSeries.class);
		// The reference is read once here, so the field holds the render pass data present at
		// attach time.
		currentRenderPassData = (T) Guard.instanceOf(renderableSeries.getCurrentRenderPassData(), renderPassDataType);
		attachedFlag = true;
	}

	@Override
	public void detach() {
		renderableSeries = null;
		currentRenderPassData = null;
		attachedFlag = false;
	}

	@Override
	public final boolean isAttached() {
		return attachedFlag;
	}
}
