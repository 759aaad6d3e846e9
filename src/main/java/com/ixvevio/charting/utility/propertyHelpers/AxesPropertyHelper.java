/*
 * Keeps a chart surface's axis collections wired into its layout manager instead of attaching axes
 * to services directly. Each change handler fetches the surface's current layout manager, lets the
 * base class walk the removed and added axes, and then clears the field again.
 */
package com.ixvevio.charting.utility.propertyHelpers;

import com.ixvevio.charting.layoutManagers.ILayoutManager;
import com.ixvevio.charting.visuals.IIxveVioSurface;
import com.ixvevio.charting.visuals.IIxveVioSurfaceBase;
import com.ixvevio.charting.visuals.axes.IAxis;
import com.ixvevio.core.IServiceContainer;
import com.ixvevio.core.observable.CollectionChangedEventArgs;
import com.ixvevio.core.observable.ObservableCollection;

public class AxesPropertyHelper extends AttachableCollectionPropertyHelper<IAxis> {

	private final boolean isXAxisProperty;
	// Set only while a collection change is being handled
	private ILayoutManager layoutManager;

	public AxesPropertyHelper(final IIxveVioSurfaceBase chartSurface, final int propertyId, final boolean isXAxisProperty) {
		super(chartSurface, propertyId);
		this.isXAxisProperty = isXAxisProperty;
	}

	@Override
	public void onCollectionDrasticallyChanged(final ObservableCollection<IAxis> oldCollection, final ObservableCollection<IAxis> newCollection) {
		// The holder must be an IIxveVioSurface here even though the constructor accepts the base
		// interface; a plain base surface fails this cast.
		layoutManager = ((IIxveVioSurface) propertyHolder).getLayoutManager();
		super.onCollectionDrasticallyChanged(oldCollection, newCollection);
		layoutManager = null;
	}

	@Override
	public void onCollectionChanged(final ObservableCollection<IAxis> collection, final CollectionChangedEventArgs<IAxis> args) throws Exception {
		layoutManager = ((IIxveVioSurface) propertyHolder).getLayoutManager();
		super.onCollectionChanged(collection, args);
		layoutManager = null;
	}
	
	@Override
	protected void detach(final IAxis element) {
		// Usable only while one of the two handlers above is running; outside them layoutManager
		// is null.
		layoutManager.detachAxis(element);
	}

	@Override
	protected void attachTo(final IAxis element, final IServiceContainer services) {
		layoutManager.attachAxis(element, isXAxisProperty);
	}

}
