/*
 * Picks the formatter for a numeric axis from its scientific-notation setting: Normalized and E
 * get superscript scientific formatting. Every other value, LogarithmicBase included, gets plain
 * number formatting.
 */
package com.ixvevio.charting.numerics.labelProviders;

import com.ixvevio.charting.visuals.axes.INumericAxis;
import com.ixvevio.charting.visuals.axes.ScientificNotation;

public class NumericLabelFormatter extends NumericLabelFormatterBase<INumericAxis> {

    @Override
    protected ILabelFormatter<INumericAxis> createLabelFormatterFor(ScientificNotation scientificNotation) {
        switch (scientificNotation) {
            case Normalized:
                return new ScientificNumericLabelFormatter<>(true);
            case E:
                return new ScientificNumericLabelFormatter<>(false);
            default:
                return new SimpleNumericLabelFormatter<>();
        }
    }
}
