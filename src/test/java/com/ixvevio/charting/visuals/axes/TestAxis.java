/*
 * A minimal concrete axis over AxisCore, holding either Double or Date values, that also keeps its
 * logarithmic, scientific and sub-day settings in plain package fields. The numeric and date
 * factories fix the value type, the range type and the kind. layout writes the axis parameters,
 * rebuilds the coordinate calculator from the visible range, and then updates the tick, tick
 * coordinate and label providers in that order. The maximum and data ranges are both the visible
 * range, and invalidateElement does nothing, so no surface or series is needed.
 */
package com.ixvevio.charting.visuals.axes;

import com.ixvevio.charting.numerics.coordinateCalculators.CoordinateCalculatorFactory;
import com.ixvevio.charting.numerics.coordinateCalculators.ICoordinateCalculator;
import com.ixvevio.core.ServiceContainer;
import com.ixvevio.core.utility.ComparableUtil;
import com.ixvevio.data.model.DateRange;
import com.ixvevio.data.model.DoubleRange;
import com.ixvevio.data.model.IRange;

import java.util.Date;

/**
 * The concrete axes wait for the modifiers part, so the tests drive AxisCore through this axis,
 * which builds its calculator the way AxisBase does and updates its providers in render order.
 */
public class TestAxis<T extends Comparable<T>> extends AxisCore<T> implements ILogarithmicNumericAxis, IDateAxis {
    /**
     * Kind only selects which calculator recreateCalculator builds; formatting and tick providers
     * are chosen by the tests themselves.
     */
    enum Kind { Linear, Logarithmic, Category }

    private final Class<T> type;
    private final Class<? extends IRange<T>> rangeType;
    final Kind kind;
    /**
     * Returned by getScientificNotation; tests may assign the field directly, and the change is
     * picked up at the next layout.
     */
    ScientificNotation scientificNotation = ScientificNotation.None;
    /**
     * Passed to the logarithmic calculator each time it is rebuilt, so a new base takes effect
     * only after recreateCalculator or layout.
     */
    double logarithmicBase = 10;
    String subDayTextFormatting = DEFAULT_SUB_DAY;
    /**
     * Null until the first recreateCalculator call; getCurrentCoordinateCalculator returns it as
     * it is, even while it is null.
     */
    private ICoordinateCalculator calculator;

    static final String DEFAULT_SUB_DAY = "HH:mm:ss";

    private TestAxis(IRange<T> range, Class<T> type, Class<? extends IRange<T>> rangeType, Kind kind) {
        super(range);
        this.type = type;
        this.rangeType = rangeType;
        this.kind = kind;
        // Each axis gets its own empty container, so no services are shared between test axes.
        attachTo(new ServiceContainer());
    }

    static TestAxis<Double> numeric(Kind kind, double min, double max) {
        return new TestAxis<>(new DoubleRange(min, max), Double.class, DoubleRange.class, kind);
    }

    static TestAxis<Date> date(long min, long max) {
        // A date axis is always Kind.Linear, so its calculator comes from the plain create path.
        return new TestAxis<>(new DateRange(new Date(min), new Date(max)), Date.class, DateRange.class, Kind.Linear);
    }

    /**
     * Lays the axis out along size pixels and updates ticks, tick coordinates and labels.
     */
    TestAxis<T> layout(boolean isXAxis, int size) {
        // Horizontal orientation always follows isXAxis, so an X axis here is always horizontal
        // and a Y axis always vertical.
        axisParams.isXAxis = isXAxis;
        axisParams.isHorizontalAxis = isXAxis;
        axisParams.viewportDimension = size;
        // The calculator is rebuilt before the providers update, so they work with the current
        // range, pixel size and base.
        recreateCalculator();
        getTickProvider().update();
        getTickCoordinatesProvider().update();
        getLabelProvider().update();
        return this;
    }

    @Override
    protected void recreateCalculator() {
        // The flip setting is copied into the parameters before every rebuild, so a changed flip
        // takes effect at the next layout.
        axisParams.flipCoordinates = getFlipCoordinates();
        final double min = getVisibleRange().getMinAsDouble();
        final double max = getVisibleRange().getMaxAsDouble();
        switch (kind) {
            case Logarithmic:
                calculator = CoordinateCalculatorFactory.createLogarithmicCalculator(axisParams, min, max, logarithmicBase);
                break;
            case Category:
                calculator = CoordinateCalculatorFactory.createCategoryCalculator(axisParams, min, max);
                break;
            default:
                calculator = CoordinateCalculatorFactory.create(axisParams, min, max);
        }
    }

    @Override
    public ICoordinateCalculator getCurrentCoordinateCalculator() {
        return calculator;
    }

    @Override
    protected Comparable fromDouble(double value) {
        // For Date axes the double is turned back into a Date through ComparableUtil; any other
        // type is returned as the boxed Double.
        return type == Date.class ? ComparableUtil.toDate(value) : (Comparable) value;
    }

    @Override
    protected double toDouble(Comparable value) {
        return ComparableUtil.toDouble(value);
    }

    @Override
    public IRange<T> getMaximumRange(boolean currentRangesOnly) {
        // There are no series, so currentRangesOnly is ignored and the visible range stands in for
        // the maximum range, as it does for the data range below.
        return getVisibleRange();
    }

    @Override
    public IRange<T> getDataRange(boolean currentRangesOnly) {
        return getVisibleRange();
    }

    @Override
    protected Class<T> getType() {
        return type;
    }

    @Override
    protected Class<? extends IRange<T>> getVisibleRangeType() {
        return rangeType;
    }

    /**
     * Left empty, so any invalidation AxisCore requests during the tests has no effect.
     */
    @Override
    public void invalidateElement(boolean measure) {
    }

    @Override
    public ScientificNotation getScientificNotation() {
        return scientificNotation;
    }

    @Override
    public void setScientificNotation(ScientificNotation notation) {
        scientificNotation = notation;
    }

    @Override
    public double getLogarithmicBase() {
        return logarithmicBase;
    }

    @Override
    public void setLogarithmicBase(double logBase) {
        logarithmicBase = logBase;
    }

    @Override
    public String getSubDayTextFormatting() {
        return subDayTextFormatting;
    }

    @Override
    public void setSubDayTextFormatting(String subDayTextFormatting) {
        this.subDayTextFormatting = subDayTextFormatting;
    }
}
