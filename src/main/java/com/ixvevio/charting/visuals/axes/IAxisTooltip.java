/*
 * Themeable tooltip tied to an AxisInfo and updatable from it; updateTooltip runs an action on its
 * view.
 */
package com.ixvevio.charting.visuals.axes;

import android.view.View;

import com.ixvevio.charting.themes.IThemeable;
import com.ixvevio.charting.visuals.ITooltip;
import com.ixvevio.core.common.Action1;

public interface IAxisTooltip extends IThemeable, ITooltip, IAxisInfoUpdatable {
    AxisInfo getAxisInfo();
    void updateTooltip(Action1<View> updateAction);
}
