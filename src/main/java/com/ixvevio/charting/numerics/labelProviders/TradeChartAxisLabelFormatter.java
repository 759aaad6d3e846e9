/*
 * Formats date labels for a category date axis, choosing how coarse they are from the time span on
 * screen. update maps the visible index range to dates through the axis's category label provider
 * and sets dateLevel. It also records any cursor pattern set on the axis. Formatting then uses
 * dateLevel to index the tick or cursor pattern arrays, and -1 is resolved to the month or day
 * pattern for each date.
 */
package com.ixvevio.charting.numerics.labelProviders;

import com.ixvevio.charting.visuals.axes.CategoryDateAxis;
import com.ixvevio.core.utility.ComparableUtil;
import com.ixvevio.core.utility.DateIntervalUtil;
import com.ixvevio.core.utility.Guard;
import com.ixvevio.core.utility.NumberUtil;
import com.ixvevio.core.utility.StringUtil;
import com.ixvevio.data.model.DateRange;
import com.ixvevio.data.model.DoubleRange;

import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class TradeChartAxisLabelFormatter implements ILabelFormatter<CategoryDateAxis> {
    /**
     * Indexed by the same levels as LABEL_FORMATS: 0 year, 1 month, 2 day, 3 time of day.
     */
    private static final String[] CURSOR_LABEL_FORMATS = new String[]{
            "MMM yyy", "yyy MMM", "dd MMM yyyy", "dd MMM HH:mm"};

    private static final String[] LABEL_FORMATS = new String[]{
            "yyyy", "MMM", "dd MMM", "HH:mm"};

    private final DateLabelFormat cursorFormatter;
    private final DateLabelFormat[] cursorFormatters;
    private final DateLabelFormat[] labelFormatters;

    private int dateLevel;
    private boolean hasCursorFormat;

    public TradeChartAxisLabelFormatter() {
        this(Locale.getDefault(), TimeZone.getDefault());
    }

    public TradeChartAxisLabelFormatter(Locale locale, TimeZone timeZone) {
        cursorFormatter = DateFormatFactory.createFormat("dd MMM yyyy", locale, timeZone);
        cursorFormatters = DateFormatFactory.createFormats(CURSOR_LABEL_FORMATS, locale, timeZone);
        labelFormatters = DateFormatFactory.createFormats(LABEL_FORMATS, locale, timeZone);
    }

    @Override
    public void update(CategoryDateAxis axis) {
        // Reset on every update, so level 3 (time of day) stays when the dates are undefined or
        // the span is short with bars under a day.
        dateLevel = 3;

        ICategoryLabelProvider labelProvider = Guard.instanceOfAndNotNull(
                axis.getLabelProvider(),
                ICategoryLabelProvider.class);
        DoubleRange range = Guard.instanceOfAndNotNull(
                axis.getVisibleRange(),
                DoubleRange.class);

        // The visible range is in bar indices. The min is floored and the max ceiled, both clamped
        // to 0 to Integer.MAX_VALUE: -2.3 to 49.2 becomes indices 0 and 50. transformIndexToData
        // then clamps them into the x-values.
        final DateRange dateRange = new DateRange(
                labelProvider.transformIndexToData(
                        (int) NumberUtil.constrain(
                                Math.floor(range.getMin().doubleValue()),
                                0.0, (double) Integer.MAX_VALUE)),
                labelProvider.transformIndexToData(
                        (int) NumberUtil.constrain(
                                Math.ceil(range.getMax().doubleValue()),
                                0.0, (double) Integer.MAX_VALUE)));
        if (dateRange.getIsDefined()) {
            final long diff = dateRange.getDiff().getTime();
            // Spans over two years use level 0 (years). Spans over 14 days, and shorter spans
            // whose bars last a day or more, use level -1 (month or day).
            if (diff > DateIntervalUtil.fromYears(2))
                dateLevel = 0;
            else if (diff > DateIntervalUtil.fromDays(14)) {
                dateLevel = -1;
            } else {
                double barFrame = labelProvider.getBarTimeFrame();
                if (barFrame >= DateIntervalUtil.fromDays(1))
                    dateLevel = -1;
            }
        }

        final String format = axis.getCursorTextFormatting();
        // When set, this pattern is used for every cursor label and the level-based cursor
        // patterns are skipped.
        hasCursorFormat = !StringUtil.isNullOrEmpty(format);
        if (hasCursorFormat)
            cursorFormatter.setFormat(format);
    }

    @Override
    public CharSequence formatLabel(double dataValue) {
        Date date = ComparableUtil.toDate(dataValue);
        int i = selectFormatIndex(date, false);
        return labelFormatters[i].format(date);
    }

    @Override
    public CharSequence formatCursorLabel(double dataValue) {
        Date date = ComparableUtil.toDate(dataValue);
        if (hasCursorFormat) {
            return cursorFormatter.format(date);
        }
        int i = selectFormatIndex(date, true);
        DateLabelFormat format = cursorFormatters[i];
        return format.format(date);
    }

    private int selectFormatIndex(Date date, boolean isCursor) {
        // Levels 0 and 3 index the arrays directly; only -1 needs a per-date choice.
        int i = dateLevel;
        if (i < 0) {
            // At level -1, a tick label on the first day of a month uses the month format. Every
            // other tick label, and every cursor label, uses the day format.
            if (date.getDate() == 1 && !isCursor) {
                i = 1;
            } else {
                i = 2;
            }
        }
        return i;
    }

}
