package com.ixvevio.charting.visuals.axes;

import static com.ixvevio.charting.Fakes.of;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * An axis tooltip shows the cursor label of a value and sits in the axis's modifier surface while
 * shown.
 */
@RunWith(RobolectricTestRunner.class)
public class AxisTooltipTest {
    @Test
    public void tooltipShowsTheCursorLabelInTheAxisSurface() {
        final Context context = RuntimeEnvironment.getApplication();
        // The tooltip text at 28 must read "5.00" and the axis info at 29 must read "5", so the
        // two formatted strings on the axis are deliberately different.
        final IAxis axis = of(IAxis.class, "formatText", "5", "formatCursorText", "5.00", "getDataValue", 5d);
        final AxisTooltip tooltip = new AxisTooltip(context, new AxisInfo(axis));

        tooltip.update(5d);
        assertEquals("5.00", tooltip.getText().toString());
        assertEquals("5", tooltip.getAxisInfo().formattedDataValue);
        assertSame(axis, tooltip.getAxis());

        // The info for a pixel of the axis reads the value there.
        assertEquals(5d, AxisInfo.obtain(axis, 120f).dataValue);

        final AxisModifierSurface surface = new AxisModifierSurface(context);
        surface.init(axis);
        // Width is right minus left: 310 - 10 = 300, the value checked once the tooltip is placed.
        surface.layoutArea(10, 200, 310, 240);
        tooltip.placeInto(surface);
        assertSame(tooltip, surface.getChildAt(0));
        assertEquals(300, surface.getWidth());
        tooltip.removeFrom(surface);
        assertEquals(0, surface.getChildCount());

        // Clearing drops the cursor text, so the info keeps no stale label for the next value.
        tooltip.clear();
        assertEquals(null, tooltip.getAxisInfo().cursorFormattedDataValue);
    }
}
