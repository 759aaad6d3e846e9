/*
 * Base for pie label formatters: attaching takes the pie series registered in the given service
 * container and keeps it in renderableSeries, and detach clears both that reference and the
 * attached flag.
 */
package com.ixvevio.charting.visuals.renderableSeries;

import com.ixvevio.core.IServiceContainer;

public abstract class PieSegmentLabelFormatterBase implements IPieSegmentLabelFormatter {

    protected IPieRenderableSeries renderableSeries;

    private boolean attached;

    @Override
    public void attachTo(final IServiceContainer services) {
        renderableSeries = services.getService(IPieRenderableSeries.class);
        attached = true;
    }

    @Override
    public void detach() {
        attached = false;
        renderableSeries = null;
    }

    @Override
    public final boolean isAttached() {
        return attached;
    }

}
