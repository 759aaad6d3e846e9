/*
 * Maps between bar indices and date values on a CategoryDateAxis, and extends the base mapping
 * past the last data point by a fixed bar time frame. updateBarTimeFrame picks that frame, either
 * from the axis setting or, when the setting is negative, from the average spacing of the x
 * values. The index and value transforms then use getBarTimeFrame to extrapolate.
 */
package com.ixvevio.charting.numerics.labelProviders;

import com.ixvevio.charting.visuals.axes.CategoryDateAxis;
import com.ixvevio.core.utility.ComparableUtil;
import com.ixvevio.core.utility.DateIntervalUtil;
import com.ixvevio.core.utility.ListUtil;
import com.ixvevio.data.model.ISmartList;
import com.ixvevio.data.numerics.SearchMode;
import com.ixvevio.data.numerics.math.IMath;

import java.util.Date;

public class TradeChartAxisLabelProvider extends CategoryLabelProviderBase<CategoryDateAxis> {

    public TradeChartAxisLabelProvider() {
        this(new TradeChartAxisLabelFormatter());
    }

    public TradeChartAxisLabelProvider(ILabelFormatter<CategoryDateAxis> labelFormatter) {
        super(CategoryDateAxis.class, labelFormatter);
    }

    @Override
    protected <TValue extends Comparable<TValue>> double updateBarTimeFrame(CategoryDateAxis axis, ISmartList<TValue> baseXValues, IMath<TValue> baseXMath) {
        double barTimeFrame = axis.getBarTimeFrame();
        double frame = DateIntervalUtil.fromSeconds(barTimeFrame);

        // A negative axis setting means the frame is estimated from the data: with values at 0,
        // 100, 200 and 300 the frame is (300 - 0) / 3 = 100. With fewer than three values, the
        // converted setting is kept.
        if (barTimeFrame < 0) {
            if (baseXValues != null) {
                final int count = baseXValues.size();
                if (count > 2) {
                    frame = (ComparableUtil.toDouble(baseXValues.get(count - 1)) - ComparableUtil.toDouble(baseXValues.get(0))) / (count - 1);
                }
            }

            // Written as !(frame > 0) so that a NaN, zero or negative estimate also falls back to
            // sixty seconds.
            if (!(frame > 0)) {
                frame = DateIntervalUtil.fromSeconds(60);
            }
        }

        return frame;
    }

    @Override
    protected <T extends Comparable<T>> double transformIndexToDataInternal(int index, ISmartList<T> xValues, IMath<T> xMath) {
        double value;
        if (!ListUtil.isNullOrEmpty(xValues)) {
            final int count = xValues.size();
            if (index >= 0 && index < count) {
                value = super.transformIndexToDataInternal(index, xValues, xMath);
            } else {
                final double lastX = super.transformIndexToDataInternal(count - 1, xValues, xMath);
                final double offset = (index - count + 1) * getBarTimeFrame();
                value = ComparableUtil.toDate(lastX).getTime() + offset;
            }
        } else {
            // With no data, a fixed constant is returned instead of a mapped value.
            value = 3.15555177599999E14;
        }
        return value;
    }

    @Override
    protected <T extends Comparable<T>> int transformDataToIndexInternal(double dateTicks, SearchMode searchMode, ISmartList<T> xValues, IMath<T> xMath) {
        int result = super.transformDataToIndexInternal(dateTicks, searchMode, xValues, xMath);
        if (!ListUtil.isNullOrEmpty(xValues)) {
            final int count = xValues.size();
            final Date lastDate = ComparableUtil.toDate(xValues.get(count - 1));
            Date valueDate = new Date((long) dateTicks);

            // Dates at or before the last point keep the base result. For example, with 10 values
            // and a date 2.5 frames past the last one, the index is 2.5 + 9 = 11.5, which the cast
            // truncates to 11.
            if (valueDate.getTime() > lastDate.getTime()) {
                // extrapolate an index past the last data point using the bar time frame
                result = (int) ((valueDate.getTime() - lastDate.getTime()) / getBarTimeFrame() + count - 1.00);
            }
        }
        return result;
    }
}
