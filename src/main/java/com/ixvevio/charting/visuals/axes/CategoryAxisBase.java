/*
 * Base class for axes whose values are category positions held as Double. It installs the category
 * range helper and the category coordinate calculator. It converts values between double and
 * Comparable by boxing and by unboxing any Number.
 */
package com.ixvevio.charting.visuals.axes;

import com.ixvevio.charting.numerics.coordinateCalculators.CoordinateCalculatorFactory;
import com.ixvevio.charting.numerics.coordinateCalculators.ICoordinateCalculator;
import com.ixvevio.charting.visuals.axes.rangeCalculators.CategoryRangeCalculationHelper;
import com.ixvevio.data.model.DoubleRange;
import com.ixvevio.data.model.IRange;

/**
 * Defines an axis whose elements are the categories. Allows to add to each point its category.
 */
public abstract class CategoryAxisBase extends AxisBase<Double> {
    protected CategoryAxisBase(final IRange<Double> defaultNonZeroRange,
                               final IAxisModifierSurface axisModifierSurface) {
        super(defaultNonZeroRange, axisModifierSurface);
        // Category-specific range calculation is installed at construction.
        setRangeCalculationHelper(new CategoryRangeCalculationHelper());
    }

    @Override
    public boolean isCategoryAxis() {
        return true;
    }

    @Override
    protected Class<? extends IRange<Double>> getVisibleRangeType() {
        return DoubleRange.class;
    }

    @Override
    protected Class<Double> getType() {
        return Double.class;
    }

    @Override
    protected final Comparable fromDouble(double value) {
        // Returns the double boxed as a Double, which matches getType.
        return value;
    }

    @Override
    protected double toDouble(Comparable x) {
        // Accepts any Number; a value that is not a Number throws ClassCastException.
        return ((Number) x).doubleValue();
    }

    @Override
    protected ICoordinateCalculator createCoordinateCalculator(AxisParams axisParams, double min, double max) {
        // The calculator comes from the category factory and covers min to max.
        return CoordinateCalculatorFactory.createCategoryCalculator(axisParams, min, max);
    }
}
