/*
 * Every field is fixed at construction, so one instance stands for one axis size, offset and
 * range. Subclasses change only toLinear and fromLinear, which are the identity here, and the
 * category flag. getCoordinate and getDataValue use the same linear fraction and undo each other.
 */
package com.ixvevio.charting.numerics.coordinateCalculators;

/**
 * Maps a visible range linearly onto the axis's pixels, after toLinear has mapped the values. With
 * minAtStart the minimum lies at the first pixel (left or top), else at the last, which suits a
 * vertical axis whose values grow upwards.
 */
abstract class CoordinateCalculatorBase implements ICoordinateCalculator {
    private final int viewportDimension;
    private final int offset;
    private final double min;
    private final double max;
    private final boolean isHorizontalAxis;
    private final boolean isMinAtStart;

    CoordinateCalculatorBase(int viewportDimension, double min, double max, boolean isHorizontalAxis, int offset, boolean isMinAtStart) {
        this.viewportDimension = viewportDimension;
        this.min = min;
        this.max = max;
        this.isHorizontalAxis = isHorizontalAxis;
        this.offset = offset;
        this.isMinAtStart = isMinAtStart;
    }

    protected double toLinear(double value) {
        return value;
    }

    protected double fromLinear(double value) {
        return value;
    }

    @Override
    public final float getCoordinate(double dataValue) {
        // Example: min 0, max 100, viewport 200, offset 10. The value 25 gives fraction 0.25 and
        // pixel 50, so the result is 60 with minAtStart and 10 + 150 = 160 without it.
        final double linearMin = toLinear(min);
        // When max equals min the denominator is 0, so the fraction is infinite or NaN.
        final double fraction = (toLinear(dataValue) - linearMin) / (toLinear(max) - linearMin);
        final double pixel = fraction * viewportDimension;
        return (float) (offset + (isMinAtStart ? pixel : viewportDimension - pixel));
    }

    @Override
    public final void getCoordinates(double[] dataValues, float[] coordinates, int count) {
        // Only the first count entries are converted; both arrays must hold at least count
        // entries.
        for (int i = 0; i < count; i++) {
            coordinates[i] = getCoordinate(dataValues[i]);
        }
    }

    @Override
    public final double getDataValue(float pixelCoordinate) {
        final double pixel = pixelCoordinate - offset;
        // Reverse of the example above: the coordinate 160 gives pixel 150; without minAtStart,
        // 200 - 150 = 50, so the fraction is 0.25. A zero viewport gives an infinite or NaN
        // fraction.
        final double fraction = (isMinAtStart ? pixel : viewportDimension - pixel) / viewportDimension;
        final double linearMin = toLinear(min);
        // Interpolation happens in linear space and fromLinear maps the result back, so a
        // subclass's mapping round-trips.
        return fromLinear(linearMin + fraction * (toLinear(max) - linearMin));
    }

    @Override
    public final double getMinAsDouble() {
        // The range as given to the constructor, not passed through toLinear.
        return min;
    }

    @Override
    public final double getMaxAsDouble() {
        return max;
    }

    @Override
    public final int getViewportDimension() {
        return viewportDimension;
    }

    @Override
    public final int getCoordinatesOffset() {
        return offset;
    }

    @Override
    public boolean isCategoryAxisCalculator() {
        return false;
    }

    @Override
    public final boolean isHorizontalAxisCalculator() {
        return isHorizontalAxis;
    }
}
