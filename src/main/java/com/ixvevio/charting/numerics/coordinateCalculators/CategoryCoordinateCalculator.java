package com.ixvevio.charting.numerics.coordinateCalculators;

/**
 * Maps category indices onto an X axis, the first index at the first pixel.
 */
public class CategoryCoordinateCalculator extends FlippedDoubleCoordinateCalculator {
    public CategoryCoordinateCalculator(int viewportDimension, double min, double max, boolean isHorizontalAxis, int offset) {
        // Always the flipped form, so the first index sits at the first pixel.
        super(viewportDimension, min, max, true, isHorizontalAxis, false, offset);
    }

    /**
     * Final, so every subclass stays a category calculator.
     */
    @Override
    public final boolean isCategoryAxisCalculator() {
        return true;
    }
}
