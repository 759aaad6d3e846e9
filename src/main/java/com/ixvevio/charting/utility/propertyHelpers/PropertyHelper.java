/*
 * Swaps a single-valued property on a holder: with updates suspended, the old value is detached,
 * the new one attached and the holder invalidated, and then the chart listener service is told of
 * propertyId.
 */
package com.ixvevio.charting.utility.propertyHelpers;

import com.ixvevio.charting.visuals.changeListener.IChartListenerService;
import com.ixvevio.core.IServiceContainer;
import com.ixvevio.core.framework.IUpdateSuspender;

public abstract class PropertyHelper<E> {
	
	protected final IPropertyHolder propertyHolder;
	private final int propertyId;

	public PropertyHelper(final IPropertyHolder propertyHolder, final int propertyId) {
		this.propertyHolder = propertyHolder;
		this.propertyId = propertyId;
	}
	
	/**
	 * Final, so every subclass keeps this order; a null old or new value skips only its own step,
	 * so setting from or to null still invalidates and notifies.
	 */
	public final void onPropertyChanged(final E oldProperty, final E newProperty) {

		final IServiceContainer services = propertyHolder.getServices();
		final IChartListenerService chartListenerService = services.getService(IChartListenerService.class);
		
		final IUpdateSuspender updateSuspender = propertyHolder.suspendUpdates();
		try {
			if (oldProperty != null) {
				detach(oldProperty);
			}
			
			if (newProperty != null) {
				attach(newProperty);
			}
			
			invalidatePropertyHolder();
		} finally {
			updateSuspender.dispose();
			if (chartListenerService != null) {
				chartListenerService.onPropertyChanged(propertyId);
			}
		}
	}
	
	protected void invalidatePropertyHolder() {
		propertyHolder.invalidateElement();
	}
	
	protected abstract void attach(final E newProperty);

	protected abstract void detach(final E oldProperty);
}
