/*
 * Keeps the formatted tick labels for an axis and rebuilds them on each update from the major
 * ticks of the axis's tick provider. getFormattedTickLabels returns the same list object that
 * update clears and refills. Callers therefore see the new labels without fetching the list again.
 */
package com.ixvevio.charting.numerics.labelProviders;

import com.ixvevio.charting.numerics.AxisProviderBase;
import com.ixvevio.charting.visuals.axes.IAxisCore;
import com.ixvevio.core.model.DoubleValues;

import java.util.ArrayList;
import java.util.List;

/**
 * A base class for axis label curators
 */
public abstract class LabelProviderBase<T extends IAxisCore> extends AxisProviderBase<T> implements ILabelProvider {
  private final ArrayList<CharSequence> formattedTickLabels = new ArrayList<>();

  protected LabelProviderBase(Class<T> clazz) {
    super(clazz);
  }

  public final List<CharSequence> getFormattedTickLabels() {
    return formattedTickLabels;
  }

  public void update() {
    // Cleared before the check, so an axis with no major ticks or with label drawing off ends up
    // with an empty list.
    formattedTickLabels.clear();
    DoubleValues majorTicks = axis.getTickProvider().getTicks().getMajorTicks();
    if (shouldUpdateTickLabels(majorTicks)) {
      updateTickLabels(formattedTickLabels, majorTicks);
    }
  }

  protected boolean shouldUpdateTickLabels(DoubleValues ticks) {
    return ticks.size() > 0 && axis.getDrawLabels();
  }

  /**
   * Adds one label per tick, in tick order, after any labels already in the list.
   */
  protected void updateTickLabels(List<CharSequence> formattedTickLabels, DoubleValues currentTicks) {
    final int count = currentTicks.size();
    final double[] ticks = currentTicks.getItemsArray();

    for (int i = 0; i < count; i++) {
      formattedTickLabels.add(formatLabel(ticks[i]));
    }
  }
}
