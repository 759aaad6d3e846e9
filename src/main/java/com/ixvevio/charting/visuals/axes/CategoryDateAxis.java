/*
 * A category axis for dates. Its constructor sets weak defaults for the date pattern and three
 * minors per major, and installs a category tick provider and a trade-chart label provider.
 * barTimeFrame is held in a smart property that invalidates the element when changed.
 */
package com.ixvevio.charting.visuals.axes;

import android.content.Context;

import com.ixvevio.charting.numerics.labelProviders.TradeChartAxisLabelProvider;
import com.ixvevio.charting.numerics.tickProviders.CategoryTickProvider;
import com.ixvevio.core.framework.SmartPropertyDouble;
import com.ixvevio.data.model.DoubleRange;
import com.ixvevio.data.model.IRange;

/**
 * An Axis type used to display date values on a space-separated category axis.
 */

public class CategoryDateAxis extends CategoryAxisBase implements ICategoryDateAxis {
    public static final String DEFAULT_TEXT_FORMATTING = "dd MMM yyyy";

    /**
     * Starts at -1 until setBarTimeFrame stores a value.
     */
    protected final SmartPropertyDouble barTimeFrameProperty = new SmartPropertyDouble(invalidateElement, -1);

    protected CategoryDateAxis(final IRange<Double> defaultNonZeroRange,
                               final IAxisModifierSurface axisModifierSurface) {
        super(defaultNonZeroRange, axisModifierSurface);

        // Weak values are used, so explicit settings can replace these defaults.
        textFormattingProperty.setWeakValue(DEFAULT_TEXT_FORMATTING);
        minorsPerMajorProperty.setWeakValue(3);

        setTickProvider(new CategoryTickProvider());
        setLabelProvider(new TradeChartAxisLabelProvider());
    }


    public CategoryDateAxis(final Context context) {
        // Uses a default range of 0 to 10 and a new modifier surface for the context.
        this(new DoubleRange(0d, 10d), new AxisModifierSurface(context));
    }


    @Override
    public double getBarTimeFrame() {
        return barTimeFrameProperty.getValue();
    }

    public void setBarTimeFrame(final double barTimeFrame) {
        barTimeFrameProperty.setStrongValue(barTimeFrame);
    }

}
