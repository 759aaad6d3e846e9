/*
 * Attachable source of axis info and tooltips, with an overload that takes a modifier type.
 */
package com.ixvevio.charting.visuals.axes;

import com.ixvevio.core.framework.IAttachable;

public interface IAxisInfoProvider extends IAttachable {
    AxisInfo getAxisInfo();
    IAxisTooltip getAxisTooltip();
    IAxisTooltip getAxisTooltip(Class<?> tooltipModifierType);
}
