package com.ixvevio.charting.visuals.axes;

import com.ixvevio.charting.ClipMode;
import com.ixvevio.charting.numerics.coordinateCalculators.ICoordinateCalculator;
import com.ixvevio.data.model.IRange;

/**
 * Moves range ends by pixels through the axis's coordinate calculator, so a drag moves the data
 * with the finger on any axis kind. Zooming by fractions works on the values.
 */
public class DefaultAxisInteractivityHelper<T extends Comparable<T>> implements IAxisInteractivityHelper {
    protected final ICoordinateCalculator coordinateCalculator;

    public DefaultAxisInteractivityHelper(ICoordinateCalculator coordinateCalculator) {
        this.coordinateCalculator = coordinateCalculator;
    }

    /**
     * The value that is moved to the coordinate of value when the data is dragged by pixels.
     */
    private double shift(double value, float pixels) {
        // Example: value at coordinate 100, 20 pixels, gives the value at 80, so the data follows
        // a drag to the right.
        return coordinateCalculator.getDataValue(coordinateCalculator.getCoordinate(value) - pixels);
    }

    @Override
    public void scroll(IRange range, float pixels) {
        range.setMinMaxDouble(shift(range.getMinAsDouble(), pixels), shift(range.getMaxAsDouble(), pixels));
    }

    @Override
    public void scrollInMinDirection(IRange range, float pixels) {
        range.setMinMaxDouble(shift(range.getMinAsDouble(), pixels), range.getMaxAsDouble());
    }

    @Override
    public void scrollInMaxDirection(IRange range, float pixels) {
        range.setMinMaxDouble(range.getMinAsDouble(), shift(range.getMaxAsDouble(), pixels));
    }

    @Override
    public void zoom(IRange range, float fromCoord, float toCoord) {
        // The two coordinates may come in either order; min and max are sorted below.
        final double from = coordinateCalculator.getDataValue(fromCoord);
        final double to = coordinateCalculator.getDataValue(toCoord);
        range.setMinMaxDouble(Math.min(from, to), Math.max(from, to));
    }

    /**
     * Widens the range by the fractions of its span at each end; negative fractions narrow it.
     */
    @Override
    public void zoomBy(IRange range, double minFraction, double maxFraction) {
        range.growBy(minFraction, maxFraction);
    }

    @Override
    public void clipRange(IRange range, IRange maximumRange, ClipMode clipMode) {
        final double min = range.getMinAsDouble();
        final double max = range.getMaxAsDouble();
        final double limitMin = maximumRange.getMinAsDouble();
        final double limitMax = maximumRange.getMaxAsDouble();

        switch (clipMode) {
            case StretchAtExtents:
                // Example: range [-5, 120], limit [0, 100], gives [0, 100]; the span may shrink.
                range.setMinMaxDouble(Math.max(min, limitMin), Math.min(max, limitMax));
                break;
            case ClipAtMin:
                // Shifts without resizing: [-5, 15] with limit min 0 becomes [0, 20].
                if (min < limitMin) range.setMinMaxDouble(limitMin, max + limitMin - min);
                break;
            case ClipAtMax:
                // Shifts without resizing: [90, 110] with limit max 100 becomes [80, 100].
                if (max > limitMax) range.setMinMaxDouble(min + limitMax - max, limitMax);
                break;
            case ClipAtExtents:
                // A range at least as wide as the limit cannot fit, so it becomes the limit
                // itself.
                if (max - min >= limitMax - limitMin) {
                    range.setMinMaxDouble(limitMin, limitMax);
                } else if (min < limitMin) {
                    range.setMinMaxDouble(limitMin, max + limitMin - min);
                } else if (max > limitMax) {
                    range.setMinMaxDouble(min + limitMax - max, limitMax);
                }
                break;
            default:
                break;
        }
    }
}
