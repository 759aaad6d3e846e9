/*
 * Label provider for numeric axes, using a NumericLabelFormatter unless another formatter is
 * given.
 */
package com.ixvevio.charting.numerics.labelProviders;

import com.ixvevio.charting.visuals.axes.INumericAxis;

public class NumericLabelProvider extends FormatterLabelProviderBase<INumericAxis> {
    public NumericLabelProvider() {
        this(new NumericLabelFormatter());
    }

    public NumericLabelProvider(ILabelFormatter<INumericAxis> labelFormatter) {
        super(INumericAxis.class, labelFormatter);
    }
}
