/*
 * Formats labels for a category axis, whose values are positions in a data series' x-values rather
 * than the x-values themselves. On each update it looks up a renderable series on the parent
 * surface whose x-axis id equals this axis's id. It keeps that series' x-values and their math,
 * asks the subclass for the bar time frame, and then lets the base class rebuild the tick labels.
 * Formatting turns a value into an index and reads the x-value at that index, while date lookups
 * search the same stored list.
 */
package com.ixvevio.charting.numerics.labelProviders;

import com.ixvevio.charting.model.dataSeries.IXDataSeriesValues;
import com.ixvevio.charting.visuals.IIxveVioSurface;
import com.ixvevio.charting.visuals.axes.CategoryAxisBase;
import com.ixvevio.charting.visuals.renderableSeries.IRenderableSeries;
import com.ixvevio.core.common.Predicate;
import com.ixvevio.core.utility.ListUtil;
import com.ixvevio.core.utility.NumberUtil;
import com.ixvevio.data.model.ISmartList;
import com.ixvevio.data.numerics.SearchMode;
import com.ixvevio.data.numerics.math.IMath;

import java.util.Date;
import java.util.Objects;

public abstract class CategoryLabelProviderBase<T extends CategoryAxisBase> extends FormatterLabelProviderBase<T> implements ICategoryLabelProvider {
  /**
   * Set only when a matching series with a data series is found, so a later failed lookup keeps
   * the previous values.
   */
  private IMath xMath;
  private ISmartList xValues;
  private double barTimeFrame;


  protected CategoryLabelProviderBase(Class<T> type, ILabelFormatter<T> labelFormatter) {
    super(type, labelFormatter);
  }

  public final double getBarTimeFrame() {
    return barTimeFrame;
  }

  @Override
  public void update() {
    // The x-values must be refreshed before the bar time frame is computed from them. Both must be
    // current before super.update, which reconfigures the formatter and formats the tick labels.
    updateFromSeries(axis);
    barTimeFrame = updateBarTimeFrame(axis, xValues, xMath);
    super.update();
  }

  private void updateFromSeries(T axis) {
    final IIxveVioSurface surface = axis.getParentSurface();
    if (surface != null && surface.getRenderableSeries() != null) {
      final String axisId = axis.getAxisId();
      IRenderableSeries series = ListUtil.firstOrDefault(surface.getRenderableSeries(), new Predicate() {
        @Override
        public boolean select(Object o) {
          return matchesXAxisId((IRenderableSeries)o);
        }

        public boolean matchesXAxisId(IRenderableSeries r) {
          return (Objects.equals(r.getXAxisId(), axisId) );
        }
      });

      if (series != null && series.hasDataSeries()) {
        IXDataSeriesValues xyDataSeries = (IXDataSeriesValues) series.getDataSeries();
        xValues = xyDataSeries.getXValues();
        xMath = xyDataSeries.getXMath();
      }
    }
  }

  @Override
  public CharSequence formatLabel(double value) {
    // The value is a bar position: 4.6 rounds to index 5, and the x-value stored there is what
    // gets formatted.
    return super.formatLabel(transformIndexToDouble((int) Math.round(value)));
  }

  @Override
  public CharSequence formatCursorLabel(double value) {
    return super.formatCursorLabel(transformIndexToDouble((int) Math.round(value)));
  }

  @Override
  public final int transformDataToIndex(Date dataValue) {
    // The date's millisecond time is passed as a double and turned back into the list's value type
    // by the x math.
    return transformDataToIndexInternal(dataValue.getTime(), SearchMode.Nearest, xValues, xMath);
  }

  protected <TDataValue extends Comparable<TDataValue>> int transformDataToIndexInternal(double dataValue, SearchMode searchMode, ISmartList<TDataValue> xValues, IMath<TDataValue> xMath) {
    return xValues.findIndex(xMath.fromDouble(dataValue), searchMode);
  }

  @Override
  public final int transformDataToIndex(Date dataValue, SearchMode searchMode) {
    return transformDataToIndexInternal(dataValue.getTime(), searchMode, xValues, xMath);
  }

  @Override
  public final Date transformIndexToData(int index) {
    final double data = transformIndexToDouble(index);
    // The long cast drops any fractional part of the stored value.
    return new Date((long) data);
  }

  private double transformIndexToDouble(int index) {
    return transformIndexToDataInternal(index, xValues, xMath);
  }

  protected <TDataValue extends Comparable<TDataValue>> double transformIndexToDataInternal(int index, ISmartList<TDataValue> xValues, IMath<TDataValue> xMath) {
    // Clamps out-of-range positions to the ends of the list: with five x-values, index -3 reads
    // item 0 and index 10 reads item 4.
    index = NumberUtil.constrain(index, 0, xValues.size() - 1);
    final TDataValue value = xValues.get(index);
    return xMath.toDouble(value);
  }

  /**
   * Called during update with the freshly read x-values and math. The result is what
   * getBarTimeFrame returns until the next update.
   */
  protected abstract <TValue extends Comparable<TValue>> double updateBarTimeFrame(T axis, ISmartList<TValue> xValues, IMath<TValue> xMath);
}
