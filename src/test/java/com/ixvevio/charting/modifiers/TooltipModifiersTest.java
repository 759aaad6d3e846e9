package com.ixvevio.charting.modifiers;

import static com.ixvevio.charting.TestChart.shownTexts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import com.ixvevio.charting.TestChart;
import com.ixvevio.drawing.canvas.RenderSurfaceLicenceTest;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.Arrays;
import java.util.Collections;

/**
 * The rollover and cursor modifiers label the axes with the values under the finger, while it is
 * down.
 */
@RunWith(RenderSurfaceLicenceTest.SharedNativeLibraryRunner.class)
public class TooltipModifiersTest {
    @Test
    public void rolloverLabelsTheXAxisAtTheFinger() {
        final TestChart chart = new TestChart(new RolloverModifier());
        chart.addHeatmap();

        chart.touch(MotionEvent.ACTION_DOWN, 100, 100);
        chart.touch(MotionEvent.ACTION_MOVE, 110, 100);

        // 110 of 381 pixels over 0..10
        assertEquals(Collections.singletonList("2.89"), shownTexts(chart.xAxis.getAxisModifierSurface().getView()));
        assertTrue(shownTexts(chart.yAxis.getAxisModifierSurface().getView()).isEmpty());
    }

    @Test
    public void cursorLabelsBothAxesAndGoesWithTheFinger() {
        final TestChart chart = new TestChart(new CursorModifier());
        chart.addHeatmap();

        chart.touch(MotionEvent.ACTION_DOWN, 100, 100);
        chart.touch(MotionEvent.ACTION_MOVE, 110, 100);
        assertEquals(Arrays.asList("2.89"), shownTexts(chart.xAxis.getAxisModifierSurface().getView()));
        // 100 pixels down from the top of 259 over 0..100
        assertEquals(Arrays.asList("61.39"), shownTexts(chart.yAxis.getAxisModifierSurface().getView()));

        chart.touch(MotionEvent.ACTION_UP, 110, 100);
        assertTrue(shownTexts(chart.xAxis.getAxisModifierSurface().getView()).isEmpty());
    }
}
