/*
 * Date-axis label provider whose formatting is done by the given label formatter, or by a
 * DateLabelFormatter when none is given.
 */
package com.ixvevio.charting.numerics.labelProviders;

import com.ixvevio.charting.visuals.axes.IDateAxis;

/**
 * Provides axis labels formatted to a DateTime string.
 */
public class DateLabelProvider extends FormatterLabelProviderBase<IDateAxis> {

  public DateLabelProvider() {
    this(new DateLabelFormatter());
  }

  public DateLabelProvider(ILabelFormatter<IDateAxis> labelFormatter) {
    super(IDateAxis.class, labelFormatter);
  }
}
