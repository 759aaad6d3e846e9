/*
 * A numeric axis on a logarithmic scale. The constructor replaces the numeric defaults with
 * log-specific text formatting, range helper, range animator, tick provider and label provider. It
 * also builds log-specific coordinate calculators and interactivity helpers. A calculator is built
 * with the base current at that moment, so changing logarithmicBaseProperty fires a callback that
 * rebuilds the calculator and invalidates the element.
 */
package com.ixvevio.charting.visuals.axes;

import android.content.Context;

import com.ixvevio.charting.numerics.coordinateCalculators.CoordinateCalculatorFactory;
import com.ixvevio.charting.numerics.coordinateCalculators.ICoordinateCalculator;
import com.ixvevio.charting.numerics.coordinateCalculators.ILogarithmicCoordinateCalculator;
import com.ixvevio.charting.numerics.labelProviders.LogarithmicNumericLabelProvider;
import com.ixvevio.charting.numerics.tickProviders.LogarithmicNumericTickProvider;
import com.ixvevio.charting.visuals.axes.rangeAnimators.LogarithmicVisibleRangeAnimator;
import com.ixvevio.charting.visuals.axes.rangeCalculators.LogarithmicRangeCalculationHelper;
import com.ixvevio.core.framework.SmartPropertyDouble;
import com.ixvevio.data.model.DoubleRange;
import com.ixvevio.data.model.IRange;

/**
 * An Axis type used to display logarithmic values.
 */

public class LogarithmicNumericAxis extends NumericAxis implements ILogarithmicNumericAxis {

	/**
	 * The same pattern is used for axis labels and for the cursor text.
	 */
	public static final String DEFAULT_LOGARITHMIC_TEXT_FORMATTING = "0.##E+0";

	private final LogarithmicBaseChangedInvalidateCallback logarithmicBaseChangedCallback = new LogarithmicBaseChangedInvalidateCallback();

	/**
	 * The base defaults to 10, and each change runs logarithmicBaseChangedCallback.
	 */
	protected final SmartPropertyDouble logarithmicBaseProperty = new SmartPropertyDouble(logarithmicBaseChangedCallback, 10d);

	protected LogarithmicNumericAxis(final IAxisModifierSurface axisModifierSurface) {
		// The default range of 0.1 to 100 has both ends positive, so it passes the same-sign check
		// in isValidRange.
		this(new DoubleRange(0.1d, 100d), axisModifierSurface);
	}

	protected LogarithmicNumericAxis(final IRange<Double> defaultNonZeroRange,
                                     final IAxisModifierSurface axisModifierSurface) {
		super(defaultNonZeroRange, axisModifierSurface);

		setTextFormatting(DEFAULT_LOGARITHMIC_TEXT_FORMATTING);
		setCursorTextFormatting(DEFAULT_LOGARITHMIC_TEXT_FORMATTING);

		setRangeCalculationHelper(new LogarithmicRangeCalculationHelper());
        setVisibleRangeAnimator(new LogarithmicVisibleRangeAnimator());

		setTickProvider(new LogarithmicNumericTickProvider());
		setLabelProvider(new LogarithmicNumericLabelProvider());
	}

	public LogarithmicNumericAxis(final Context context) {
		this(new AxisModifierSurface(context));
	}

	@Override
	public final double getLogarithmicBase() {
		return logarithmicBaseProperty.getValue();
	}

	@Override
	public final void setLogarithmicBase(final double logBase) {
		logarithmicBaseProperty.setStrongValue(logBase);
	}

	@Override
	protected IAxisInteractivityHelper createInteractivityHelper(ICoordinateCalculator currentCoordinateCalculator){
		// Casts the calculator from createCoordinateCalculator; a calculator that is not
		// logarithmic throws ClassCastException.
		return new LogarithmicInteractivityHelper((ILogarithmicCoordinateCalculator)currentCoordinateCalculator);
	}

	@Override
	protected ICoordinateCalculator createCoordinateCalculator(AxisParams axisParams, double min, double max){
		// The base is read only here, when the calculator is created, so a new base needs a
		// rebuilt calculator.
		return CoordinateCalculatorFactory.createLogarithmicCalculator(axisParams, min, max, getLogarithmicBase());
	}

	@Override
	public boolean isValidRange(IRange range) {
		// Both ends must have the same Math.signum. For example, 0.1 to 100 and -100 to -1 pass,
		// while -1 to 10 fails, and so does 0 to 10 because signum(0) is 0.
		return super.isValidRange(range)
				&& Math.signum(range.getMinAsDouble()) == Math.signum(range.getMaxAsDouble());
	}

    protected final class LogarithmicBaseChangedInvalidateCallback implements SmartPropertyDouble.IPropertyChangeListener {
		@Override
		public void onPropertyChanged(double oldValue, double newValue) {
			// The calculator is rebuilt before invalidating, so the redraw uses the new base.
			recreateCalculator();
			invalidateElement();
		}
	}
}
