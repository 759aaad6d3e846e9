package com.ixvevio.charting.visuals.annotations;

import com.ixvevio.charting.visuals.axes.AxisAlignment;
import com.ixvevio.charting.visuals.axes.IAxis;

/**
 * A chart annotation placed against an X and a Y axis.
 */
public interface IAnnotation {
    boolean isAttached();

    boolean getIsEditable();

    boolean isSelected();

    void setSelected(boolean selected);

    String getXAxisId();

    String getYAxisId();

    void onAxisAlignmentChanged(IAxis axis, AxisAlignment oldAlignment, AxisAlignment newAlignment);
}
