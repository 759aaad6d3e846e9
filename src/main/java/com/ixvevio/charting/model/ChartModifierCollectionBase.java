/*
 * Adds chart change listening to the modifier collection. Attach registers the collection with the
 * chart listener service after the base attach. Detach removes it before the base detach,
 * mirroring that order.
 */
package com.ixvevio.charting.model;

import com.ixvevio.charting.modifiers.IChartModifierCore;
import com.ixvevio.charting.visuals.changeListener.IChartListener;
import com.ixvevio.charting.visuals.changeListener.IChartListenerService;
import com.ixvevio.core.IServiceContainer;

import java.util.Collection;

public abstract class ChartModifierCollectionBase<T extends IChartModifierCore> extends ChartModifierCollectionCore<T> implements IChartListener {

    protected IChartListenerService changeService;

    protected ChartModifierCollectionBase() {
    }

    protected ChartModifierCollectionBase(Collection<T> items) {
        super(items);
    }

    @Override
    public void attachTo(IServiceContainer services, boolean subscribeToEvents) {
        super.attachTo(services, subscribeToEvents);
        changeService = services.getService(IChartListenerService.class);
        // Registers this collection as an IChartListener, so the service can call its listener
        // methods.
        changeService.addListener(this);
    }

    @Override
    public void detach() {
        changeService.removeListener(this);
        // Clearing the reference leaves a detached collection holding no service.
        changeService = null;
        super.detach();
    }
}
