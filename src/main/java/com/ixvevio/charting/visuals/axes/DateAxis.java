/*
 * An axis over java.util.Date values. The constructor sets date and sub-day text patterns, five
 * minors per major, and date-specific tick, label and range helpers. Values convert between double
 * and Date through ComparableUtil. Zoom constraints are typed Long and compared with the visible
 * range's span.
 */
package com.ixvevio.charting.visuals.axes;

import android.content.Context;

import com.ixvevio.charting.numerics.labelProviders.DateLabelProvider;
import com.ixvevio.charting.numerics.tickProviders.DateTickProvider;
import com.ixvevio.charting.visuals.axes.rangeCalculators.DateRangeCalculationHelper;
import com.ixvevio.core.framework.SmartProperty;
import com.ixvevio.core.utility.ComparableUtil;
import com.ixvevio.core.utility.DateIntervalUtil;
import com.ixvevio.data.model.DateRange;
import com.ixvevio.data.model.IRange;

import java.util.Date;

/**
 * An Axis type used to display date values.
 */

public class DateAxis extends AxisBase<Date> implements IDateAxis {
	public static final String DEFAULT_TEXT_FORMATTING = "dd MMM yyyy";
	public static final String DEFAULT_SUB_DAY_TEXT_FORMATTING = "HH:mm:ss";

	/**
	 * Sub-day pattern property; a change invalidates the element, and its weak default is
	 * HH:mm:ss.
	 */
	protected final SmartProperty<String> subDayTextFormattingProperty = new SmartProperty<String>(invalidateElement);
	
	protected DateAxis(IRange<Date> defaultNonZeroRange, IAxisModifierSurface axisModifierSurface) {
		super(defaultNonZeroRange, axisModifierSurface);

		textFormattingProperty.setWeakValue(DEFAULT_TEXT_FORMATTING);
		subDayTextFormattingProperty.setWeakValue(DEFAULT_SUB_DAY_TEXT_FORMATTING);
		minorsPerMajorProperty.setWeakValue(5);

		setTickProvider(new DateTickProvider());
		setLabelProvider(new DateLabelProvider());
        setRangeCalculationHelper(new DateRangeCalculationHelper());
	}

    public DateAxis(final Context context) {
        this(createDefaultRange(), new AxisModifierSurface(context));
    }

    /**
     * A range passes when its span from getDiff().getTime() is at least the minimal constraint and
     * at most the maximum; a null constraint leaves that side open. Example: a minimal constraint
     * of 60000 rejects a span of 30000.
     */
    @Override
    protected boolean isZoomConstrainSatisfied(IRange<Date> range){
        Comparable minZoomConstrain = getMinimalZoomConstrain();
        Comparable maxZoomConstrain = getMaximumZoomConstrain();

        return (minZoomConstrain == null || toDouble(range.getDiff().getTime()) >= toDouble(minZoomConstrain)) &&
                (maxZoomConstrain == null || toDouble(range.getDiff().getTime()) <= toDouble(maxZoomConstrain));
    }

    @Override
    protected Class<? extends IRange<Date>> getVisibleRangeType() {
		return DateRange.class;
	}

	@Override
	protected Class<Date> getType() {
		return Date.class;
	}
    @Override
    protected final Comparable fromDouble(double value) {
        // Conversions in both directions go through ComparableUtil, so doubles and Dates map to
        // each other.
        return ComparableUtil.toDate(value);
    }
    @Override
    protected final double toDouble( Comparable x) {
        return ComparableUtil.toDouble(x);
    }

	@Override
    protected Class<? extends Comparable> getZoomConstrainType(){
        return Long.class;
    }

	/**
	 * The range reaches one day on either side of the moment it is built, so it is two days wide
	 * and moves with the clock.
	 */
	private static DateRange createDefaultRange(){
		final Date nowDate = new Date();
		Date minDate = new Date(nowDate.getTime() - DateIntervalUtil.fromDays(1));
		Date maxDate = new Date(nowDate.getTime() + DateIntervalUtil.fromDays(1));
		return new DateRange(minDate, maxDate);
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
