/*
 * Label provider for logarithmic numeric axes, using a LogarithmicNumericLabelFormatter unless
 * another formatter is given.
 */
package com.ixvevio.charting.numerics.labelProviders;

import com.ixvevio.charting.visuals.axes.ILogarithmicNumericAxis;

public class LogarithmicNumericLabelProvider extends FormatterLabelProviderBase<ILogarithmicNumericAxis> {

    public LogarithmicNumericLabelProvider() {
        this(new LogarithmicNumericLabelFormatter());
    }

    public LogarithmicNumericLabelProvider(ILabelFormatter<ILogarithmicNumericAxis> labelFormatter) {
        super(ILogarithmicNumericAxis.class, labelFormatter);
    }

}
