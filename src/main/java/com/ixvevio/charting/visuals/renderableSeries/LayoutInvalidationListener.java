/*
 * Forwards any change of a float or object property to the pie series it was made for, which then
 * lays itself out again. Both listener interfaces end in the same invalidateLayout call.
 */
package com.ixvevio.charting.visuals.renderableSeries;

import com.ixvevio.core.framework.SmartProperty;
import com.ixvevio.core.framework.SmartPropertyFloat;

/**
 * Lays a pie or donut series out again when a property that sizes it changes.
 */
public class LayoutInvalidationListener implements SmartPropertyFloat.IPropertyChangeListener, SmartProperty.IPropertyChangeListener {
    /**
     * The series whose layout each change invalidates; it is fixed at construction.
     */
    private final IPieRenderableSeries renderableSeries;

    public LayoutInvalidationListener(IPieRenderableSeries renderableSeries) {
        this.renderableSeries = renderableSeries;
    }

    @Override
    public void onPropertyChanged(float oldValue, float newValue) {
        renderableSeries.invalidateLayout();
    }

    @Override
    public void onPropertyChanged(Object oldValue, Object newValue) {
        renderableSeries.invalidateLayout();
    }
}
