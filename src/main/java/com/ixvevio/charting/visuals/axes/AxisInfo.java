package com.ixvevio.charting.visuals.axes;

/**
 * A data value on an axis with its label and cursor label texts.
 */
public class AxisInfo {
    private final IAxis axis;

    public Comparable dataValue;
    public CharSequence formattedDataValue;
    public CharSequence cursorFormattedDataValue;

    public AxisInfo(IAxis axis) {
        this.axis = axis;
    }

    /**
     * Info for the value at a pixel coordinate of the axis, made by the axis's info provider.
     */
    public static AxisInfo obtain(IAxis axis, Comparable screenCoordinate) {
        // A provider may hand out its own info object; it is updated in place.
        final IAxisInfoProvider infoProvider = axis.getAxisInfoProvider();
        final AxisInfo axisInfo = infoProvider != null ? infoProvider.getAxisInfo() : new AxisInfo(axis);
        // screenCoordinate must be a Number, or the cast throws.
        axisInfo.update(axis.getDataValue(((Number) screenCoordinate).floatValue()));
        return axisInfo;
    }

    public final IAxis getAxis() {
        return axis;
    }

    /**
     * Refills the value and both texts together, so they always match.
     */
    public void update(Comparable dataValue) {
        this.dataValue = dataValue;
        formattedDataValue = axis.formatText(dataValue);
        cursorFormattedDataValue = axis.formatCursorText(dataValue);
    }

    public void clear() {
        dataValue = null;
        formattedDataValue = null;
        cursorFormattedDataValue = null;
    }
}
