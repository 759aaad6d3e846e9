/*
 * Binds a 3D axis to its property holder. On attach it joins the holder's services and gets this
 * helper's fixed axis direction; on detach it is detached.
 */
package com.ixvevio.charting3d.utility.propertyHelpers;

import com.ixvevio.charting.utility.propertyHelpers.IPropertyHolder;
import com.ixvevio.charting.utility.propertyHelpers.PropertyHelper;
import com.ixvevio.charting3d.visuals.axes.AxisDirection3D;
import com.ixvevio.charting3d.visuals.axes.IAxis3D;

public class AxisPropertyHelper extends PropertyHelper<IAxis3D> {
    private final AxisDirection3D axisDirection;

    public AxisPropertyHelper(final IPropertyHolder propertyHolder, final int propertyId, final AxisDirection3D axisDirection) {
        super(propertyHolder, propertyId);

        this.axisDirection = axisDirection;
    }

    @Override
    protected void detach(final IAxis3D axis) {
        axis.detach();
    }

    @Override
    protected void attach(final IAxis3D axis) {
        axis.attachTo(propertyHolder.getServices());
        // The direction is reapplied after every attach, so each axis placed in this property gets
        // the direction given at construction.
        axis.setAxisDirection3D(axisDirection);
    }
}
