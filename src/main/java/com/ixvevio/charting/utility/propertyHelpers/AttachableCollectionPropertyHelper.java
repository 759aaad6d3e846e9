/*
 * Collection helper for elements that manage their own lifecycle: each added element is attached
 * to the holder's services, and each removed one detaches itself.
 */
package com.ixvevio.charting.utility.propertyHelpers;

import com.ixvevio.core.IServiceContainer;
import com.ixvevio.core.framework.IAttachable;

public class AttachableCollectionPropertyHelper<E extends IAttachable> extends CollectionPropertyHelper<E> {

	public AttachableCollectionPropertyHelper(final IPropertyHolder propertyHolder, final int propertyId) {
		super(propertyHolder, propertyId);
	}

	@Override
	protected void detach(final E element) {
		element.detach();
	}

	@Override
	protected void attachTo(final E element, final IServiceContainer services) {
		element.attachTo(services);
	}

}
