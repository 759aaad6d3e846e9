/*
 * Configures a 3D axis for double values with numeric tick, label and range calculation helpers,
 * default formats, and a scientific notation setting that redraws the axis when changed. The
 * protected constructor lets subclasses supply their own default range, while the public one uses
 * 0 to 10.
 */
package com.ixvevio.charting3d.visuals.axes;

import com.ixvevio.charting.numerics.labelProviders.NumericLabelProvider;
import com.ixvevio.charting.numerics.tickProviders.NumericTickProvider;
import com.ixvevio.charting.visuals.axes.INumericAxis;
import com.ixvevio.charting.visuals.axes.ScientificNotation;
import com.ixvevio.charting3d.visuals.axes.rangeCalculators.NumericRangeCalculationHelper3D;
import com.ixvevio.core.framework.SmartProperty;
import com.ixvevio.data.model.DoubleRange;
import com.ixvevio.data.model.IRange;

public class NumericAxis3D extends AxisBase3D<Double> implements INumericAxis {
    /**
     * Starts as ScientificNotation.None; each change invalidates the element.
     */
    protected final SmartProperty<ScientificNotation> scientificNotationProperty =
            new SmartProperty<>(invalidateElement, ScientificNotation.None);

    protected NumericAxis3D(IRange<Double> defaultNonZeroRange) {
        super(defaultNonZeroRange);
        // Weak defaults that a subclass constructor can replace, as the logarithmic axis does with
        // its own formats.
        textFormattingProperty.setWeakValue("0.###");
        cursorTextFormattingProperty.setWeakValue("0.##");
        setTickProvider(new NumericTickProvider());
        setLabelProvider(new NumericLabelProvider());
        setRangeCalculationHelper(new NumericRangeCalculationHelper3D());
    }

    public NumericAxis3D() {
        this(new DoubleRange(0.0, 10.0));
    }

    @Override
    protected final Class<? extends IRange<Double>> getVisibleRangeType() {
        return DoubleRange.class;
    }

    @Override
    protected final Class<Double> getType() {
        return Double.class;
    }

    @Override
    protected final Comparable fromDouble(double doubleValue) {
        // The double is autoboxed to Double, keeping values in the axis's own type.
        return doubleValue;
    }

    @Override
    protected final double toDouble(Comparable dataValue) {
        // Accepts any Number, so Integer or Long values convert too; a value that is not a Number
        // throws ClassCastException.
        return ((Number) dataValue).doubleValue();
    }

    @Override
    public final void setScientificNotation(ScientificNotation scientificNotation) {
        scientificNotationProperty.setStrongValue(scientificNotation);
    }

    @Override
    public final ScientificNotation getScientificNotation() {
        return scientificNotationProperty.getValue();
    }
}
