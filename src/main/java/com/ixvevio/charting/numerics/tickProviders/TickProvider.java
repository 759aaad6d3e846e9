/*
 * Owns one AxisTicks that is refilled on each update. update runs updateInternal when
 * shouldUpdateTicks allows it and otherwise empties the ticks. updateInternal clears the lists,
 * has the subclass fill them, and then derives culling priorities and the even flag from the new
 * major ticks, so those last two steps must come after the fill.
 */
package com.ixvevio.charting.numerics.tickProviders;

import com.ixvevio.charting.numerics.AxisProviderBase;
import com.ixvevio.charting.visuals.axes.IAxisCore;
import com.ixvevio.core.model.DoubleValues;
import com.ixvevio.core.model.IntegerValues;

import java.util.Arrays;

public abstract class TickProvider extends AxisProviderBase<IAxisCore> implements ITickProvider {

    private final AxisTicks ticks;

    public TickProvider() {
        super(IAxisCore.class);
        ticks = new AxisTicks();
    }

    @Override
    public final AxisTicks getTicks() {
        return ticks;
    }

    @Override
    public final void update() {
        if (shouldUpdateTicks()) {
            updateInternal();
        } else {
            ticks.clear();
        }
    }

    protected boolean shouldUpdateTicks() {
        return axis.getDrawMajorTicks() || axis.getDrawMinorTicks()
                || axis.getDrawMajorBands() || axis.getDrawMajorGridLines()
                || axis.getDrawMinorGridLines() || axis.getDrawLabels();
    }

    protected void updateInternal() {
        final DoubleValues majorTicks = ticks.getMajorTicks();
        final DoubleValues minorTicks = ticks.getMinorTicks();
        majorTicks.clear();
        minorTicks.clear();
        updateTicks(minorTicks, majorTicks);
        final IntegerValues cullingPriorities = ticks.getCullingPriorities();
        cullingPriorities.clear();
        updateCullingPriorities(cullingPriorities, majorTicks);
        boolean evenMajorTick = isFirstMajorTickEven(majorTicks);
        ticks.setIsFirstMajorTickEven(evenMajorTick);
    }

    protected abstract void updateTicks(DoubleValues minorTicks, DoubleValues majorTicks);

    protected void updateCullingPriorities(IntegerValues cullingPriorities, DoubleValues majorTicks) {
        int count = majorTicks.size();
        // By default every major tick gets priority -1. Only the first count slots are filled,
        // since the backing array can be longer than the list.
        cullingPriorities.setSize(count);
        Arrays.fill(cullingPriorities.getItemsArray(), 0, count, -1);
    }

    protected boolean isFirstMajorTickEven(DoubleValues majorTicks) {
        // By default the first major tick is treated as even.
        return true;
    }
}
