/*
 * Picks the formatter for a logarithmic axis from its scientific-notation setting. LogarithmicBase
 * gets the base-and-exponent form, while Normalized and E get superscript scientific formatting.
 * Any other value gets plain number formatting.
 */
package com.ixvevio.charting.numerics.labelProviders;

import com.ixvevio.charting.visuals.axes.ILogarithmicNumericAxis;
import com.ixvevio.charting.visuals.axes.ScientificNotation;

public class LogarithmicNumericLabelFormatter extends NumericLabelFormatterBase<ILogarithmicNumericAxis> {

    @Override
    protected ILabelFormatter<ILogarithmicNumericAxis> createLabelFormatterFor(ScientificNotation scientificNotation) {
        switch (scientificNotation) {
            case LogarithmicBase:
                return new LogBaseNumericLabelFormatter();
            case Normalized:
                // Normalized shows the exponent letter as "x10"; E keeps the letter itself.
                return new ScientificNumericLabelFormatter<>(true);
            case E:
                return new ScientificNumericLabelFormatter<>(false);
            default:
                return new SimpleNumericLabelFormatter<>();
        }
    }
}
