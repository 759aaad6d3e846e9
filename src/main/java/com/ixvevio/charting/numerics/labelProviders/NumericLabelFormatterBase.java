/*
 * Wraps one concrete formatter chosen by the axis's scientific-notation setting and passes update
 * and formatting calls through to it. The wrapped formatter is replaced only when update sees a
 * different setting on the axis.
 */
package com.ixvevio.charting.numerics.labelProviders;

import com.ixvevio.charting.visuals.axes.INumericAxis;
import com.ixvevio.charting.visuals.axes.ScientificNotation;

public abstract class NumericLabelFormatterBase<T extends INumericAxis> implements ILabelFormatter<T> {

    private ScientificNotation scientificNotation = ScientificNotation.None;
    /**
     * This initializer calls the abstract factory during base-class construction, before subclass
     * fields are set. An override therefore must not depend on its own instance state.
     */
    private ILabelFormatter<T> labelFormatter = createLabelFormatterFor(this.scientificNotation);

    protected NumericLabelFormatterBase() {}

    protected abstract ILabelFormatter<T> createLabelFormatterFor(ScientificNotation scientificNotation);

    @Override
    public void update(T axis) {
        final ScientificNotation currentScientificNotation = axis.getScientificNotation();

        // A newly created formatter is updated straight away below, so it never formats with its
        // initial patterns.
        if (this.scientificNotation != currentScientificNotation) {
            this.labelFormatter = createLabelFormatterFor(currentScientificNotation);
            this.scientificNotation = currentScientificNotation;
        }

        labelFormatter.update(axis);
    }

    @Override
    public CharSequence formatLabel(double dataValue) {
        return labelFormatter.formatLabel(dataValue);
    }

    @Override
    public CharSequence formatCursorLabel(double value) {
        return labelFormatter.formatCursorLabel(value);
    }
}
