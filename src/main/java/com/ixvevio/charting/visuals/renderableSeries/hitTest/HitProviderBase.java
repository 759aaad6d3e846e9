/*
 * Base for hit providers. attachTo takes the series from the service container together with its
 * current render pass data, checked against the type given at construction, and detach drops both.
 * Subclasses read currentRenderPassData, so they need attachTo first. isAttached decides by the
 * series alone.
 */
package com.ixvevio.charting.visuals.renderableSeries.hitTest;

import com.ixvevio.charting.visuals.renderableSeries.IRenderableSeries;
import com.ixvevio.charting.visuals.renderableSeries.data.ISeriesRenderPassData;
import com.ixvevio.core.IServiceContainer;
import com.ixvevio.core.utility.Guard;

/**
 * Holds the series and its render pass data of the expected type while attached.
 */
public abstract class HitProviderBase<T extends ISeriesRenderPassData> implements IHitProvider {
    private final Class<T> renderPassDataType;
    protected IRenderableSeries renderableSeries;
    protected T currentRenderPassData;

    protected HitProviderBase(Class<T> renderPassDataType) {
        this.renderPassDataType = renderPassDataType;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void attachTo(IServiceContainer services) {
        renderableSeries = services.getService(IRenderableSeries.class);
        // The container must hold an IRenderableSeries, because getCurrentRenderPassData is called
        // on it. Guard.instanceOf checks the data against renderPassDataType, so the unchecked
        // cast holds for whatever gets through.
        currentRenderPassData = (T) Guard.instanceOf(renderableSeries.getCurrentRenderPassData(), renderPassDataType);
    }

    @Override
    public void detach() {
        renderableSeries = null;
        currentRenderPassData = null;
    }

    @Override
    public final boolean isAttached() {
        return renderableSeries != null;
    }
}
