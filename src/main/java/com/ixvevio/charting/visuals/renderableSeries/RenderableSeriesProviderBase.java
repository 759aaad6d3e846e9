/*
 * Base for helpers bound to one renderable series. Attaching looks up the series under
 * IRenderableSeriesCore in the container and checks it against the type given to the constructor.
 */
package com.ixvevio.charting.visuals.renderableSeries;

import com.ixvevio.core.IServiceContainer;
import com.ixvevio.core.framework.IAttachable;
import com.ixvevio.core.utility.Guard;

public class RenderableSeriesProviderBase<TRenderableSeries extends IRenderableSeriesCore> implements IAttachable {

    private final Class<TRenderableSeries> renderableSeriesType;
    protected TRenderableSeries renderableSeries;
    private boolean attached;

    protected RenderableSeriesProviderBase(final Class<TRenderableSeries> renderableSeriesType) {
        this.renderableSeriesType = renderableSeriesType;
    }

    @Override
    public void attachTo(final IServiceContainer services) {
        IRenderableSeriesCore renderableSeries = services.getService(IRenderableSeriesCore.class);
        // Attaching again to the series already held is a no-op.
        if (this.renderableSeries == renderableSeries) {
            return;
        }
        // The attached flag is set only after Guard.instanceOf has returned.
        this.renderableSeries = Guard.instanceOf(renderableSeries, renderableSeriesType);
        attached = true;
    }

    @Override
    public void detach() {
        renderableSeries = null;
        attached = false;
    }

    @Override
    public final boolean isAttached() {
        return attached;
    }
}
