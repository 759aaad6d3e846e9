/*
 * Builds a SwitchableModifierGroup with a pan modifier under "pan" and a non-animated rubber-band
 * zoom under "zoom", and puts it on a TestChart whose X range is 0..10. The group starts by
 * passing touches to the pan group. Two two-finger taps switch it to the zoom group. After that,
 * the same kind of drag zooms the X range to the band instead of panning it.
 */
package com.ixvevio.charting.modifiers;

import static com.ixvevio.charting.TestChart.max;
import static com.ixvevio.charting.TestChart.min;
import static org.junit.Assert.assertEquals;

import com.ixvevio.charting.TestChart;
import com.ixvevio.drawing.canvas.RenderSurfaceLicenceTest;

import org.junit.Test;
import org.junit.runner.RunWith;

/**
 * A switchable group passes touches only to the modifiers of its active group; a two-finger double
 * tap makes the next group active.
 */
@RunWith(RenderSurfaceLicenceTest.SharedNativeLibraryRunner.class)
public class ModifierGroupTest {
    @Test
    public void twoFingerDoubleTapSwitchesFromPanningToRubberBandZoom() {
        final SwitchableModifierGroup group = new SwitchableModifierGroup();
        group.addModifierWithGroup(new ZoomPanModifier(), "pan");
        final RubberBandXyZoomModifier rubberBand = new RubberBandXyZoomModifier();
        // With animation off, the zoomed range is final as soon as the drag returns.
        rubberBand.setIsAnimated(false);
        group.addModifierWithGroup(rubberBand, "zoom");
        final TestChart chart = new TestChart(group);
        final double xPerPixel = 10d / chart.xAxis.getLayoutWidth();

        // Dragging 50 pixels left shifts the whole range right by 50 pixels' worth of X.
        chart.drag(200, 100, 150, 100);
        assertEquals(50 * xPerPixel, min(chart.xAxis.getVisibleRange()), 1e-6);
        assertEquals(10 + 50 * xPerPixel, max(chart.xAxis.getVisibleRange()), 1e-6);

        // The span stays at 100, so each pinch is a two-finger tap rather than a zoom; the wait
        // lets the gesture timeouts run out before the next drag.
        chart.pinch(200, 150, 100, 100);
        chart.pinch(200, 150, 100, 100);
        chart.wait(500);

        // Now the band zooms; nothing pans.
        chart.drag(100, 50, 200, 150);
        // The band's left edge at pixel 100 lies over what was pixel 150 of the original 0..10
        // scale, because of the earlier 50-pixel pan.
        assertEquals(150 * xPerPixel, min(chart.xAxis.getVisibleRange()), 1e-6);
        assertEquals(249 * xPerPixel, max(chart.xAxis.getVisibleRange()), 1e-6);
    }
}
