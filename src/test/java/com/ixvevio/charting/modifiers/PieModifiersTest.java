/*
 * Each test builds one pie chart with segments 75 and 25 and one modifier, then calls show().
 * show() lays the chart out at 300 x 300, idles the looper and draws one frame, so the segments
 * have geometry before any touch arrives. touch() sends a single-finger event with a down time
 * chosen by the caller and then advances the looper 10 ms. The tests check that a tap selects and
 * a second tap deselects the segment under the finger, that the tooltip modifier shows the touched
 * segment's title and value only while the finger is down, and that the legend modifier lists one
 * entry per segment.
 */
package com.ixvevio.charting.modifiers;

import static com.ixvevio.charting.TestChart.shownTexts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.ixvevio.charting.visuals.SciPieChartSurface;
import com.ixvevio.charting.visuals.legend.IxveVioLegend;
import com.ixvevio.charting.visuals.renderableSeries.IPieSegment;
import com.ixvevio.charting.visuals.renderableSeries.PieRenderableSeries;
import com.ixvevio.charting.visuals.renderableSeries.PieSegment;
import com.ixvevio.drawing.canvas.RenderSurfaceLicenceTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * A 300 x 300 pie chart of two segments (75 and 25) drawn once: a tap selects the segment under
 * the finger, the tooltip modifier shows it, the legend modifier lists the segments.
 */
@RunWith(RenderSurfaceLicenceTest.SharedNativeLibraryRunner.class)
public class PieModifiersTest {
    /**
     * JUnit makes a new instance of the class for each test, so each test gets its own activity,
     * chart and series.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final SciPieChartSurface pieChart = new SciPieChartSurface(activity);
    private final PieRenderableSeries series = new PieRenderableSeries();

    /**
     * Segments are added to the series in call order, and that order fixes where each one sits
     * around the circle.
     */
    private PieSegment segment(double value, String title) {
        final PieSegment segment = new PieSegment();
        segment.setValue(value);
        segment.setTitle(title);
        series.getSegmentsCollection().add(segment);
        return segment;
    }

    /**
     * The series is added here, after the tests have added its segments. The content view is set
     * before the looper is idled, so the chart is laid out before the one-frame draw.
     */
    private void show() {
        pieChart.getRenderableSeries().add(series);
        activity.setContentView(pieChart, new ViewGroup.LayoutParams(300, 300));
        shadowOf(Looper.getMainLooper()).idle();
        pieChart.draw(new Canvas(Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888)));
    }

    /**
     * The caller passes the down time so the DOWN, MOVE and UP of one gesture share it, while each
     * event's own time is the current clock.
     */
    private void touch(int action, long downTime, float x, float y) {
        final MotionEvent e = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, x, y, 0);
        pieChart.dispatchTouchEvent(e);
        e.recycle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
    }

    @Test
    public void tapSelectsTheSegmentUnderTheFinger() {
        final IPieSegment big = segment(75, "big");
        final IPieSegment small = segment(25, "small");
        pieChart.getChartModifiers().add(new PieSegmentSelectionModifier());
        show();

        final long t = SystemClock.uptimeMillis();
        // (150, 250) is 100 pixels straight below the centre of the 300 x 300 chart.
        touch(MotionEvent.ACTION_DOWN, t, 150, 250);
        touch(MotionEvent.ACTION_UP, t, 150, 250);
        // Lets any delayed tap handling run before selection is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));

        // 75 of 100 is three quarters of the circle; the bottom middle lies in it.
        assertTrue(big.getIsSelected());
        assertFalse(small.getIsSelected());
        // Exactly one segment is selected.
        assertEquals(1, series.getSelectedSegmentsCollection().size());

        // A later down time starts a new gesture; tapping the selected segment again is expected
        // to deselect it.
        touch(MotionEvent.ACTION_DOWN, t + 500, 150, 250);
        touch(MotionEvent.ACTION_UP, t + 500, 150, 250);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertFalse(big.getIsSelected());
    }

    @Test
    public void tooltipShowsTheSegmentUnderTheFinger() {
        segment(75, "big");
        segment(25, "small");
        pieChart.getChartModifiers().add(new PieChartTooltipModifier());
        show();

        final long t = SystemClock.uptimeMillis();
        touch(MotionEvent.ACTION_DOWN, t, 150, 250);
        // A one-pixel move while the finger is down is expected to show a single tooltip with the
        // segment's title and value on two lines.
        touch(MotionEvent.ACTION_MOVE, t, 151, 250);
        assertEquals(Collections.singletonList("big\n75.0"), shownTexts(pieChart.getModifierSurface().getView()));

        // Lifting the finger is expected to remove every visible text from the modifier layer.
        touch(MotionEvent.ACTION_UP, t, 151, 250);
        assertTrue(shownTexts(pieChart.getModifierSurface().getView()).isEmpty());
    }

    @Test
    public void legendListsTheSegments() {
        segment(75, "big");
        segment(25, "small");
        final IxveVioLegend legend = new IxveVioLegend(activity);
        final PieChartLegendModifier modifier = new PieChartLegendModifier(legend, true);
        modifier.setSourceSeries(series);
        pieChart.getChartModifiers().add(modifier);
        show();
        // One legend child for each segment.
        assertEquals(2, legend.getChildCount());
        final List<String> names = new ArrayList<>(shownTexts(legend));
        // Only the non-empty texts are compared with the segment titles.
        names.removeIf(String::isEmpty);
        assertEquals(Arrays.asList("big", "small"), names);

        // Taking the legend off leaves the pie its segments.
        pieChart.getChartModifiers().remove(modifier);
        assertEquals(2, series.getSegmentsCollection().size());
    }
}
