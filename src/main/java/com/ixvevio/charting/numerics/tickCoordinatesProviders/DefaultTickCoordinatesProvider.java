/*
 * Refreshes one reused TickCoordinates on each update. It clears both lists, then, when the axis
 * has a current coordinate calculator, converts the tick provider's major and minor tick values
 * through it. getTickCoordinates returns the same instance each time, so a caller holding it sees
 * the next update's values.
 */
package com.ixvevio.charting.numerics.tickCoordinatesProviders;

import com.ixvevio.charting.numerics.AxisProviderBase;
import com.ixvevio.charting.numerics.coordinateCalculators.ICoordinateCalculator;
import com.ixvevio.charting.numerics.tickProviders.AxisTicks;
import com.ixvevio.charting.visuals.axes.IAxisCore;
import com.ixvevio.core.model.DoubleValues;
import com.ixvevio.core.model.FloatValues;

/**
 * Converts the axis's ticks through its current coordinate calculator; with no calculator yet the
 * coordinates are empty.
 */
public class DefaultTickCoordinatesProvider extends AxisProviderBase<IAxisCore> implements ITickCoordinatesProvider {
    private final TickCoordinates tickCoordinates = new TickCoordinates();

    public DefaultTickCoordinatesProvider() {
        super(IAxisCore.class);
    }

    @Override
    public final TickCoordinates getTickCoordinates() {
        return tickCoordinates;
    }

    @Override
    public void update() {
        // Cleared first, so without a calculator the lists are empty instead of keeping the
        // previous pass's coordinates.
        tickCoordinates.clear();

        final ICoordinateCalculator calculator = axis.getCurrentCoordinateCalculator();
        if (calculator != null) {
            final AxisTicks ticks = axis.getTickProvider().getTicks();
            toCoordinates(calculator, ticks.getMajorTicks(), tickCoordinates.getMajorTickCoordinates());
            toCoordinates(calculator, ticks.getMinorTicks(), tickCoordinates.getMinorTickCoordinates());
        }
    }

    private static void toCoordinates(ICoordinateCalculator calculator, DoubleValues ticks, FloatValues coordinates) {
        final int count = ticks.size();
        // The size is set to the tick count before the calculator writes into the backing array,
        // so the list reports exactly count coordinates; zero ticks leave it empty.
        coordinates.setSize(count);
        calculator.getCoordinates(ticks.getItemsArray(), coordinates.getItemsArray(), count);
    }
}
