/*
 * Keeps the elements of an observable collection property attached to a property holder. A
 * whole-collection swap detaches every old element, moves this observer from the old collection to
 * the new one, and attaches every new element. An incremental change detaches only the removed
 * items and attaches only the added ones. Both paths run under the holder's update suspension,
 * invalidate the holder, and then report to the chart listener service under propertyId;
 * subclasses decide what attach and detach mean.
 */
package com.ixvevio.charting.utility.propertyHelpers;

import com.ixvevio.charting.visuals.changeListener.IChartListenerService;
import com.ixvevio.core.IServiceContainer;
import com.ixvevio.core.framework.IUpdateSuspender;
import com.ixvevio.core.observable.CollectionChangedEventArgs;
import com.ixvevio.core.observable.ICollectionObserver;
import com.ixvevio.core.observable.ObservableCollection;

import java.util.List;

public abstract class CollectionPropertyHelper<E> implements ICollectionObserver<E> {

	protected final IPropertyHolder propertyHolder;
	private final int propertyId;

	public CollectionPropertyHelper(final IPropertyHolder propertyHolder, final int propertyId) {
		this.propertyHolder = propertyHolder;
		this.propertyId = propertyId;
	}

	public void onCollectionDrasticallyChanged(final ObservableCollection<E> oldCollection, final ObservableCollection<E> newCollection) {
		final IServiceContainer services = propertyHolder.getServices();
		final IChartListenerService chartListenerService = services.getService(IChartListenerService.class);

		final IUpdateSuspender updateSuspender = propertyHolder.suspendUpdates();
		try {
			// A null old or new collection skips only its half of the swap.
			if (oldCollection != null) {
				for (int i = 0; i < oldCollection.size(); i++) {
					detach(oldCollection.get(i));
				}
				oldCollection.removeObserver(this);
			}
			if (newCollection != null) {
				newCollection.addObserver(this);

				for (int i = 0; i < newCollection.size(); i++) {
					attachTo(newCollection.get(i), services);
				}
			}

			invalidatePropertyHolder();
		} finally {
			// Suspension ends before the listener hears of the change, and both still run if an
			// attach or detach throws.
			updateSuspender.dispose();
			if (chartListenerService != null) {
				chartListenerService.onPropertyChanged(propertyId);
			}
		}
	}

	@Override
	public void onCollectionChanged(final ObservableCollection<E> collection, final CollectionChangedEventArgs<E> args) throws Exception {
		final List<E> oldCollection = args.getOldItems();
		final List<E> newCollection = args.getNewItems();
		final IServiceContainer services = propertyHolder.getServices();
		final IChartListenerService chartListenerService = services.getService(IChartListenerService.class);

		// Try-with-resources closes the suspender before the finally block runs, giving the same
		// order as the swap path. Both item lists must be non-null; an empty one just skips its
		// loop.
		try (IUpdateSuspender updateSuspender = propertyHolder.suspendUpdates()) {
			for (int i = 0; i < oldCollection.size(); i++) {
				detach(oldCollection.get(i));
			}

			for (int i = 0; i < newCollection.size(); i++) {
				attachTo(newCollection.get(i), services);
			}

			propertyHolder.invalidateElement();
		} finally {
			if (chartListenerService != null) {
				chartListenerService.onCollectionChanged(propertyId, args);
			}
		}
	}

	protected void invalidatePropertyHolder() {
		propertyHolder.invalidateElement();
	}
	
	protected abstract void detach(final E element);

	protected abstract void attachTo(final E element, final IServiceContainer services);
}
