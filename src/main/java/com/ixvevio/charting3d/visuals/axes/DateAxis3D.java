/*
 * Configures a 3D axis for Date values. It supplies date tick, label and range calculation
 * helpers, converts dates to and from doubles for the base axis, and keeps a second format string
 * for sub-day labels beside the normal one. The default visible range is built once at
 * construction and reaches one day on each side of the current time.
 */
package com.ixvevio.charting3d.visuals.axes;

import com.ixvevio.charting.numerics.labelProviders.DateLabelProvider;
import com.ixvevio.charting.numerics.tickProviders.DateTickProvider;
import com.ixvevio.charting.visuals.axes.IDateAxis;
import com.ixvevio.charting3d.visuals.axes.rangeCalculators.DateRangeCalculationHelper3D;
import com.ixvevio.core.framework.SmartProperty;
import com.ixvevio.core.utility.ComparableUtil;
import com.ixvevio.core.utility.DateIntervalUtil;
import com.ixvevio.data.model.DateRange;
import com.ixvevio.data.model.IRange;

import java.util.Date;

public class DateAxis3D extends AxisBase3D<Date> implements IDateAxis {
    /**
     * Format for labels below one day; each change invalidates the element so it is redrawn.
     */
    protected final SmartProperty<String> subDayTextFormattingProperty = new SmartProperty<>(invalidateElement);

    public DateAxis3D() {
        super(createDefaultRange());
        // Defaults go in as weak values, while setSubDayTextFormatting stores a strong value.
        textFormattingProperty.setWeakValue("dd MMM yyyy");
        subDayTextFormattingProperty.setWeakValue("HH:mm:ss");
        setTickProvider(new DateTickProvider());
        setLabelProvider(new DateLabelProvider());
        setRangeCalculationHelper(new DateRangeCalculationHelper3D());
    }

    @Override
    protected final Class<? extends IRange<Date>> getVisibleRangeType() {
        return DateRange.class;
    }

    @Override
    protected final Class<Date> getType() {
        return Date.class;
    }

    @Override
    protected final Comparable fromDouble(double doubleValue) {
        return ComparableUtil.toDate(doubleValue);
    }

    @Override
    protected final double toDouble(Comparable dataValue) {
        return ComparableUtil.toDouble(dataValue);
    }

    @Override
    protected Class<? extends Comparable> getZoomConstrainType() {
        return Long.class;
    }

    private static DateRange createDefaultRange() {
        final Date now = new Date();
        // Now minus one day to now plus one day, so the default range covers two days around
        // construction time.
        Date past = new Date(now.getTime() - DateIntervalUtil.fromDays(1.0));
        Date future = new Date(now.getTime() + DateIntervalUtil.fromDays(1.0));
        return new DateRange(past, future);
    }

    @Override
    public void setSubDayTextFormatting(final String subDayTextFormatting) {
        subDayTextFormattingProperty.setStrongValue(subDayTextFormatting);
    }

    @Override
    public String getSubDayTextFormatting() {
        return subDayTextFormattingProperty.getValue();
    }
}
