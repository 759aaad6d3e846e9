/*
 * Implements a chart axis whose values are plain doubles, mapping them one-to-one to and from the
 * double values the base axis works with. The constructors seed weak defaults for label
 * formatting, cursor formatting and minor ticks, and install numeric tick, label and
 * range-calculation helpers. The scientific-notation setting is kept in its own property, built
 * with the base class's invalidateElement so that changes to it are routed there.
 */
package com.ixvevio.charting.visuals.axes;

import android.content.Context;

import com.ixvevio.charting.numerics.labelProviders.NumericLabelProvider;
import com.ixvevio.charting.numerics.tickProviders.NumericTickProvider;
import com.ixvevio.charting.visuals.axes.rangeCalculators.NumericRangeCalculationHelper;
import com.ixvevio.core.framework.SmartProperty;
import com.ixvevio.core.utility.ComparableUtil;
import com.ixvevio.data.model.DoubleRange;
import com.ixvevio.data.model.IRange;

/**
 * Numeric axis for plotting values of type double.
 */
public class NumericAxis extends AxisBase<Double> implements INumericAxis {

    /**
     * Default pattern for axis labels, applied in the constructor as a weak value.
     */
    public static final String DEFAULT_TEXT_FORMATTING = "0.###";

    /**
     * Text specified by this formatting parameter is shown by a cursor tooltip.
     */
    public static final String DEFAULT_CURSOR_TEXT_FORMATTING = "0.##";

    // fields
    protected final SmartProperty<ScientificNotation> scientificNotationProperty
            = new SmartProperty<>(invalidateElement, ScientificNotation.None);

    // constructors
    protected NumericAxis(IAxisModifierSurface axisModifierSurface) {
        // Falls back to a default non-zero range of 0 to 10.
        this(new DoubleRange(0d, 10d), axisModifierSurface);
    }

    protected NumericAxis(IRange<Double> defaultNonZeroRange, IAxisModifierSurface axisModifierSurface) {
        super(defaultNonZeroRange, axisModifierSurface);

        // Defaults are stored as weak values, whereas setScientificNotation stores a strong value.
        this.textFormattingProperty.setWeakValue(DEFAULT_TEXT_FORMATTING);
        this.cursorTextFormattingProperty.setWeakValue(DEFAULT_CURSOR_TEXT_FORMATTING);
        this.minorsPerMajorProperty.setWeakValue(5);
        // The tick, label and range helpers are created per axis, so each numeric axis gets its
        // own instances.
        this.setTickProvider(new NumericTickProvider());
        this.setLabelProvider(new NumericLabelProvider());
        this.setRangeCalculationHelper(new NumericRangeCalculationHelper());
    }

    /**
     * Public entry point that wraps the Android context in a new AxisModifierSurface.
     */
    public NumericAxis(Context context) {
        this(new AxisModifierSurface(context));
    }

    // override methods, properties
    @Override
    protected Class<? extends IRange<Double>> getVisibleRangeType() {
        return DoubleRange.class;
    }

    @Override
    protected final Class<Double> getType() {
        return Double.class;
    }

    /**
     * Doubles need no conversion, so the value is returned as is, boxed to Double.
     */
    @Override
    protected final Double fromDouble(double value) {
        return value;
    }

    /**
     * Converts through ComparableUtil rather than casting, since the argument is typed only as
     * Comparable.
     */
    @Override
    protected final double toDouble(Comparable value) {
        return ComparableUtil.toDouble(value);
    }

    @Override
    public final void setScientificNotation(ScientificNotation notation) {
        scientificNotationProperty.setStrongValue(notation);
    }

    @Override
    public final ScientificNotation getScientificNotation() {
        return scientificNotationProperty.getValue();
    }
}
