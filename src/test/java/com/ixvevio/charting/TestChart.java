package com.ixvevio.charting;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixvevio.charting.model.dataSeries.UniformHeatmapDataSeries;
import com.ixvevio.charting.modifiers.IChartModifier;
import com.ixvevio.charting.visuals.IxveVioSurface;
import com.ixvevio.charting.visuals.axes.NumericAxis;
import com.ixvevio.charting.visuals.renderableSeries.FastUniformHeatmapRenderableSeries;
import com.ixvevio.data.model.DoubleRange;
import com.ixvevio.data.model.IRange;

import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * A 2D surface shown in an activity, 400 x 300, with a numeric X axis over 0..10 and a numeric Y
 * axis over 0..100, and touches sent to it as a finger would.
 */
public final class TestChart {
    /**
     * A fresh activity for each chart, taken by Robolectric to its resumed state.
     */
    public final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    public final IxveVioSurface surface = new IxveVioSurface(activity);
    public final NumericAxis xAxis = new NumericAxis(activity);
    public final NumericAxis yAxis = new NumericAxis(activity);
    private long downTime;

    public TestChart(IChartModifier... modifiers) {
        xAxis.setVisibleRange(new DoubleRange(0d, 10d));
        yAxis.setVisibleRange(new DoubleRange(0d, 100d));
        surface.getXAxes().add(xAxis);
        surface.getYAxes().add(yAxis);
        for (IChartModifier modifier : modifiers) {
            surface.getChartModifiers().add(modifier);
        }
        // The surface is laid out at 400 x 300, so touch coordinates are pixels of that area.
        activity.setContentView(surface, new ViewGroup.LayoutParams(400, 300));
        // Lets layout and posted work run before a test reads axes or sends touches.
        wait(10);
    }

    /**
     * A 10 x 10 heatmap over the axes' ranges (X 0..10 step 1, Y 0..100 step 10), cell (x, y)
     * holding 10 * y + x; drawn once so its cells are built.
     */
    public FastUniformHeatmapRenderableSeries addHeatmap() {
        // 10 columns by 10 rows.
        final UniformHeatmapDataSeries<Double, Double, Double> data = new UniformHeatmapDataSeries<>(Double.class, Double.class, Double.class, 10, 10);
        data.setStartX(0d);
        data.setStepX(1d);
        data.setStartY(0d);
        data.setStepY(10d);
        final Double[] z = new Double[100];
        // Row-major order, so cell (3, 2) holds z[23] = 23.
        for (int i = 0; i < z.length; i++) z[i] = (double) i;
        data.updateZValues(z);
        final FastUniformHeatmapRenderableSeries series = new FastUniformHeatmapRenderableSeries();
        // 99 is the highest z, so the colour scale spans every value.
        series.setMaximum(99);
        series.setDataSeries(data);
        surface.getRenderableSeries().add(series);
        draw();
        return series;
    }

    /**
     * One frame of the surface (its render pass; the licence keeps it from drawing).
     */
    public void draw() {
        // The bitmap is the same size as the surface's layout.
        surface.draw(new Canvas(Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888)));
    }

    /**
     * The texts shown on a layer of the surface: tooltips on the modifier layer, axis labels on an
     * axis's layer.
     */
    public static List<String> shownTexts(View layer) {
        final List<String> texts = new ArrayList<>();
        collectTexts(layer, texts);
        return texts;
    }

    private static void collectTexts(View view, List<String> texts) {
        // A hidden or gone view is skipped along with everything under it. Texts are listed
        // depth-first in child order.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collectTexts(((ViewGroup) view).getChildAt(i), texts);
        }
    }

    public static double min(IRange range) {
        return range.getMinAsDouble();
    }

    public static double max(IRange range) {
        return range.getMaxAsDouble();
    }

    /**
     * A one-finger touch at a point of the surface; a DOWN starts a new gesture.
     */
    public void touch(int action, float x, float y) {
        final long now = SystemClock.uptimeMillis();
        // MOVE and UP reuse the last DOWN's time, so they belong to that gesture. Before any DOWN
        // the time is 0.
        if (action == MotionEvent.ACTION_DOWN) downTime = now;
        final MotionEvent e = MotionEvent.obtain(downTime, now, action, x, y, 0);
        surface.dispatchTouchEvent(e);
        // The event is recycled straight after dispatch, so the surface must not keep it.
        e.recycle();
        // Each event moves the clock 10 ms on, so a drag of six events takes 60 ms.
        wait(10);
    }

    public void drag(float x1, float y1, float x2, float y2) {
        touch(MotionEvent.ACTION_DOWN, x1, y1);
        for (int i = 1; i <= 4; i++) {
            // Four even steps ending on the target: a drag from x 100 to 200 moves through 125,
            // 150, 175 and 200, so UP adds no movement.
            touch(MotionEvent.ACTION_MOVE, x1 + (x2 - x1) * i / 4, y1 + (y2 - y1) * i / 4);
        }
        touch(MotionEvent.ACTION_UP, x2, y2);
    }

    public void tap(float x, float y) {
        touch(MotionEvent.ACTION_DOWN, x, y);
        touch(MotionEvent.ACTION_UP, x, y);
    }

    /**
     * Two fingers on a horizontal line through (x, y), moved from one distance apart to another.
     */
    public void pinch(float x, float y, float fromSpan, float toSpan) {
        // The first finger goes down at the left end of the starting span.
        touch(MotionEvent.ACTION_DOWN, x - fromSpan / 2, y);
        // Pointer index 1 in the action's index bits marks the second finger as the one going down
        // or up.
        twoFingers(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), x, y, fromSpan);
        for (int i = 1; i <= 4; i++) {
            twoFingers(MotionEvent.ACTION_MOVE, x, y, fromSpan + (toSpan - fromSpan) * i / 4);
        }
        twoFingers(MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), x, y, toSpan);
        // The first finger lifts where it ended, half the final span left of x.
        touch(MotionEvent.ACTION_UP, x - toSpan / 2, y);
    }

    private void twoFingers(int action, float x, float y, float span) {
        final MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[2];
        final MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[2];
        for (int i = 0; i < 2; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            // Finger 0 sits at x - span / 2 and finger 1 at x + span / 2. With x 200 and span 100
            // they are at 150 and 250.
            coords[i].x = x + (i == 0 ? -span : span) / 2;
            coords[i].y = y;
        }
        // Two pointers share the first finger's down time, with precision 1 and zero for every
        // state, device, edge, source and flag value.
        final MotionEvent e = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, 2, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
        surface.dispatchTouchEvent(e);
        e.recycle();
        wait(10);
    }

    /**
     * Lets the clock and the main looper run, as the gesture timeouts need.
     */
    public void wait(int milliseconds) {
        // Moves the main looper's clock on by this much and runs every task due in that time.
        // SystemClock follows that clock, so event times step with it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(milliseconds));
    }
}
