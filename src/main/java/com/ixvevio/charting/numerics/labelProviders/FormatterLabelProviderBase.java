/*
 * Label provider that hands all text formatting to an ILabelFormatter and guards that formatter
 * with a read-write lock. update reconfigures the formatter under the write lock and then rebuilds
 * the tick labels. Every formatting call here holds the read lock, so no formatting overlaps a
 * reconfiguration.
 */
package com.ixvevio.charting.numerics.labelProviders;

import com.ixvevio.charting.visuals.axes.IAxisCore;
import com.ixvevio.core.model.DoubleValues;
import com.ixvevio.core.utility.ComparableUtil;

import java.util.List;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class FormatterLabelProviderBase<T extends IAxisCore> extends LabelProviderBase<T> {
  private final ILabelFormatter<T> labelFormatter;
  /**
   * Write lock held while the formatter changes its patterns. The read lock is held around every
   * use of the formatter.
   */
  private final ReadWriteLock lock = new ReentrantReadWriteLock();

  protected FormatterLabelProviderBase(Class<T> axisType, ILabelFormatter<T> labelFormatter) {
    super(axisType);
    this.labelFormatter = labelFormatter;
  }

  @Override
  public void update() {
    lock.writeLock().lock();
    try {
      labelFormatter.update(axis);
    } finally {
      lock.writeLock().unlock();
    }
    // Runs after the write lock is released, so the tick labels are built with the freshly updated
    // formatter.
    super.update();
  }

  @Override
  protected void updateTickLabels(List<CharSequence> formattedTickLabels, DoubleValues currentTicks) {
    final int count = currentTicks.size();
    final double[] ticks = currentTicks.getItemsArray();

    // One read lock covers the whole loop, so every tick is formatted with the same formatter
    // state. The nested formatLabel calls take the read lock again, which the reentrant lock
    // allows.
    lock.readLock().lock();
    try {
      for (int i = 0; i < count; i++) {
        formattedTickLabels.add(formatLabel(ticks[i]));
      }
    } finally {
      lock.readLock().unlock();
    }
  }

  @Override
  public final CharSequence formatLabel(Comparable dataValue) {
    // Converts the value to a double and formats it through the overridable double overload.
    return formatLabel(ComparableUtil.toDouble(dataValue));
  }

  public CharSequence formatLabel(double dataValue) {
    lock.readLock().lock();
    try {
      return labelFormatter.formatLabel(dataValue);
    } finally {
      lock.readLock().unlock();
    }
  }

  @Override
  public final CharSequence formatCursorLabel(Comparable dataValue) {
    return formatCursorLabel(ComparableUtil.toDouble(dataValue));
  }

  public CharSequence formatCursorLabel(double dataValue) {
    lock.readLock().lock();
    try {
      return labelFormatter.formatCursorLabel(dataValue);
    } finally {
      lock.readLock().unlock();
    }
  }
}
