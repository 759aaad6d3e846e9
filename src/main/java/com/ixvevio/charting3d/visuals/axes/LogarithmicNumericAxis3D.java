/*
 * Specializes the numeric 3D axis for a logarithmic scale. The constructor swaps in logarithmic
 * range calculation, animation, ticks and labels, and an exponent-style format, and the coordinate
 * calculator is built with the current base. Changing the base rebuilds that calculator and
 * invalidates the element, so mapping and drawing follow the new base. A range is accepted only if
 * the numeric axis accepts it and both ends have the same sign.
 */
package com.ixvevio.charting3d.visuals.axes;

import com.ixvevio.charting.numerics.coordinateCalculators.CoordinateCalculatorFactory;
import com.ixvevio.charting.numerics.coordinateCalculators.ICoordinateCalculator;
import com.ixvevio.charting.numerics.labelProviders.LogarithmicNumericLabelProvider;
import com.ixvevio.charting.numerics.tickProviders.LogarithmicNumericTickProvider;
import com.ixvevio.charting.visuals.axes.AxisParams;
import com.ixvevio.charting.visuals.axes.ILogarithmicNumericAxis;
import com.ixvevio.charting.visuals.axes.rangeAnimators.LogarithmicVisibleRangeAnimator;
import com.ixvevio.charting3d.visuals.axes.rangeCalculators.LogarithmicRangeCalculationHelper3D;
import com.ixvevio.core.framework.SmartPropertyDouble;
import com.ixvevio.data.model.DoubleRange;
import com.ixvevio.data.model.IRange;

public class LogarithmicNumericAxis3D extends NumericAxis3D implements ILogarithmicNumericAxis {
    /**
     * Defaults to base 10; each change rebuilds the coordinate calculator and then invalidates the
     * element.
     */
    protected final SmartPropertyDouble logarithmicBaseProperty = new SmartPropertyDouble(
            new SmartPropertyDouble.IPropertyChangeListener() {
                @Override
                public void onPropertyChanged(double oldValue, double newValue) {
                    recreateCalculator();
                    invalidateElement();
                }
            }, 10.0);

    public static final String DEFAULT_LOGARITHMIC_TEXT_FORMATTING = "0.##E+0";

    protected LogarithmicNumericAxis3D(IRange<Double> defaultNonZeroRange) {
        super(defaultNonZeroRange);
        // Set after the superclass constructor has run, so these replace the plain numeric formats
        // it installed as weak values.
        setTextFormatting(DEFAULT_LOGARITHMIC_TEXT_FORMATTING);
        setCursorTextFormatting(DEFAULT_LOGARITHMIC_TEXT_FORMATTING);
        setRangeCalculationHelper(new LogarithmicRangeCalculationHelper3D());
        setVisibleRangeAnimator(new LogarithmicVisibleRangeAnimator());
        setTickProvider(new LogarithmicNumericTickProvider());
        setLabelProvider(new LogarithmicNumericLabelProvider());
    }

    public LogarithmicNumericAxis3D() {
        this(new DoubleRange(0.1, 100.0));
    }

    @Override
    public final double getLogarithmicBase() {
        return logarithmicBaseProperty.getValue();
    }

    @Override
    public final void setLogarithmicBase(double logBase) {
        logarithmicBaseProperty.setStrongValue(logBase);
    }

    @Override
    protected ICoordinateCalculator createCoordinateCalculator(AxisParams axisParams, double visibleRangeMin, double visibleRangeMax) {
        return CoordinateCalculatorFactory.createLogarithmicCalculator(axisParams, visibleRangeMin, visibleRangeMax, getLogarithmicBase());
    }

    @Override
    public boolean isValidRange(IRange range) {
        // Math.signum must match at both ends: 0.1 to 100 gives 1 and 1 and passes, while -1 to 10
        // gives -1 and 1 and fails.
        return super.isValidRange(range) && (Math.signum(range.getMinAsDouble()) == Math.signum(range.getMaxAsDouble()));
    }
}
