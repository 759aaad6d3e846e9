package com.ixvevio.charting.utility.propertyHelpers;

import com.ixvevio.core.IServiceProvider;
import com.ixvevio.core.framework.IInvalidatableElement;
import com.ixvevio.core.framework.IUpdateSuspender;

/**
 * Owner of the properties that the property helpers change: redrawn after a change, suspended
 * while several change.
 */
public interface IPropertyHolder extends IServiceProvider, IInvalidatableElement {
    /**
     * Dispose the returned suspender when done, in a finally block as the surface does.
     */
    IUpdateSuspender suspendUpdates();
}
