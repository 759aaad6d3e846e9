/*
 * Checks how axes of one side are stacked, using fake axes whose only answer is a prepared layout
 * state. Each axis needs its size plus its two extra margins. The strategy places it in a slot of
 * that height or width, shrunk by the margins, and moves outwards for the next axis. After each
 * layout call the fake's last recorded call is read back as a "layoutArea[left, top, right,
 * bottom]" string.
 */
package com.ixvevio.charting.layoutManagers;

import static com.ixvevio.charting.Fakes.fake;
import static com.ixvevio.charting.Fakes.of;
import static org.junit.Assert.assertEquals;

import com.ixvevio.charting.visuals.axes.AxisLayoutState;
import com.ixvevio.charting.visuals.axes.IAxis;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

/**
 * Axes of one side stacked outwards from the chart, each in its slot less its extra margins.
 */
@RunWith(RobolectricTestRunner.class)
public class AxisLayoutStrategyTest {
    /**
     * additionalBefore and additionalAfter go to the top and bottom margins of a horizontal axis,
     * or to the left and right margins of a vertical one.
     */
    private static IAxis axis(int size, int additionalBefore, int additionalAfter, boolean horizontal) {
        final AxisLayoutState state = new AxisLayoutState();
        state.axisSize = size;
        if (horizontal) {
            state.additionalTopSize = additionalBefore;
            state.additionalBottomSize = additionalAfter;
        } else {
            state.additionalLeftSize = additionalBefore;
            state.additionalRightSize = additionalAfter;
        }
        return of(IAxis.class, "getAxisLayoutState", state);
    }

    /**
     * Reads the fake's most recent call, which after a layout pass is the layoutArea call.
     */
    private static String area(IAxis axis) {
        final List<String> calls = fake(axis).calls;
        return calls.get(calls.size() - 1);
    }

    @Test
    public void horizontalAxesStackDownwardsOrUpwards() {
        final List<IAxis> axes = Arrays.asList(axis(30, 4, 6, true), axis(20, 0, 0, true));
        // 30 + 4 + 6 = 40.
        assertEquals(40, HorizontalAxisLayoutStrategy.getRequiredAxisSize(axes.get(0).getAxisLayoutState()));

        // From y = 100 downwards: the first slot is 100..140, and its 4 top and 6 bottom margins
        // leave 104..134; the second axis has no margins and fills 140..160.
        HorizontalAxisLayoutStrategy.layoutFromTopToBottom(0, 100, 800, axes);
        assertEquals("layoutArea[0, 104, 800, 134]", area(axes.get(0)));
        assertEquals("layoutArea[0, 140, 800, 160]", area(axes.get(1)));

        // From y = 500 upwards: the first slot is 460..500, trimmed to 464..494 by its margins;
        // the second takes 440..460.
        HorizontalAxisLayoutStrategy.layoutFromBottomToTop(0, 500, 800, axes);
        assertEquals("layoutArea[0, 464, 800, 494]", area(axes.get(0)));
        assertEquals("layoutArea[0, 440, 800, 460]", area(axes.get(1)));
    }

    @Test
    public void verticalAxesStackRightwardsOrLeftwards() {
        final List<IAxis> axes = Arrays.asList(axis(50, 2, 8, false), axis(40, 0, 0, false));
        // 50 + 2 + 8 = 60.
        assertEquals(60, VerticalAxisLayoutStrategy.getRequiredAxisSize(axes.get(0).getAxisLayoutState()));

        // From x = 0 rightwards: the slot 0..60 less the 2 left and 8 right margins gives 2..52;
        // the next axis takes 60..100.
        VerticalAxisLayoutStrategy.layoutFromLeftToRight(0, 0, 600, axes);
        assertEquals("layoutArea[2, 0, 52, 600]", area(axes.get(0)));
        assertEquals("layoutArea[60, 0, 100, 600]", area(axes.get(1)));

        // From x = 800 leftwards: the slot 740..800 trimmed to 742..792, then 700..740.
        VerticalAxisLayoutStrategy.layoutFromRightToLeft(800, 0, 600, axes);
        assertEquals("layoutArea[742, 0, 792, 600]", area(axes.get(0)));
        assertEquals("layoutArea[700, 0, 740, 600]", area(axes.get(1)));
    }
}
