package com.ixvevio.charting.numerics.labelProviders;

import com.ixvevio.charting.numerics.IAxisProviderBase;

import java.util.List;

/**
 * Base interface for axis label formatters and calculators
 */
public interface ILabelProvider extends IAxisProviderBase {
  /**
   * Returns the formatted tick label strings based on the tick positions calculated by the axis' tick provider
   */
  List<CharSequence> getFormattedTickLabels();

  /**
   * Formats the value on the X or Y axis into a presentable label string
   */
  CharSequence formatLabel(Comparable dataValue);

  /**
   * Formats the value on the X or Y axis into a presentable label string with the axis cursor
   */
  CharSequence formatCursorLabel(Comparable dataValue);
}
