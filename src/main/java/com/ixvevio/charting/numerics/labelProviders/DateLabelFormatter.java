/*
 * Formats date-axis values, choosing the pattern on each update from the width of the visible
 * range. It holds two DateLabelFormat objects, one for tick labels and one for cursor labels, and
 * update replaces the pattern of both. Each format call converts the double to a Date and formats
 * it with the matching object. The patterns given at construction apply only until the first
 * update, because update always sets new ones.
 */
package com.ixvevio.charting.numerics.labelProviders;

import com.ixvevio.charting.visuals.axes.IDateAxis;
import com.ixvevio.core.utility.ComparableUtil;
import com.ixvevio.core.utility.DateIntervalUtil;
import com.ixvevio.core.utility.StringUtil;
import com.ixvevio.data.model.IRange;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

public class DateLabelFormatter implements ILabelFormatter<IDateAxis> {
    /**
     * Threshold compared directly with the width of the visible range, so it has to be in the same
     * units as the axis values.
     */
    private static final double oneDayInterval = DateIntervalUtil.fromDays(1);

    private final DateLabelFormat labelFormatter;
    private final DateLabelFormat cursorLabelFormatter;

    public DateLabelFormatter() {
        this(new SimpleDateFormat("dd MMM yyyy", Locale.getDefault()),
                new SimpleDateFormat("dd MMM yyyy", Locale.getDefault()));
    }

    public DateLabelFormatter(Locale locale, TimeZone timeZone) {
        this(DateFormatFactory.createDateFormat("dd MMM yyyy", locale, timeZone),
                DateFormatFactory.createDateFormat("dd MMM yyyy", locale, timeZone));
    }

    public DateLabelFormatter(SimpleDateFormat labelFormat, SimpleDateFormat cursorLabelFormat) {
        labelFormatter = new DateLabelFormat(labelFormat);
        cursorLabelFormatter = new DateLabelFormat(cursorLabelFormat);
    }


    @Override
    public void update(IDateAxis axis) {
        final IRange visibleRange = axis.getVisibleRange();
        final double min = visibleRange.getMinAsDouble();
        final double max = visibleRange.getMaxAsDouble();

        String dateFormat;
        // A range wider than one day uses a date pattern, falling back to "dd MMM yyyy". A range
        // of exactly one day or less uses a time pattern, falling back to "HH:mm:ss".
        if ((max - min) > oneDayInterval) {
            dateFormat = axis.getTextFormatting();
            if (StringUtil.isNullOrEmpty(dateFormat))
                dateFormat = "dd MMM yyyy";
        } else {
            dateFormat = axis.getSubDayTextFormatting();
            if (StringUtil.isNullOrEmpty(dateFormat))
                dateFormat = "HH:mm:ss";
        }

        // Without its own cursor pattern, the cursor uses whatever pattern was just chosen for the
        // ticks, including the day or sub-day choice.
        String cursorDateFormat = axis.getCursorTextFormatting();
        if (StringUtil.isNullOrEmpty(cursorDateFormat)) {
            cursorDateFormat = dateFormat;
        }

        labelFormatter.setFormat(dateFormat);
        cursorLabelFormatter.setFormat(cursorDateFormat);
    }

    @Override
    public CharSequence formatLabel(double dataValue) {
        return labelFormatter.format(ComparableUtil.toDate(dataValue));
    }

    @Override
    public CharSequence formatCursorLabel(double dataValue) {
        return cursorLabelFormatter.format(ComparableUtil.toDate(dataValue));
    }
}
