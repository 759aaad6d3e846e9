/*
 * Lays out an IxveVioSurface that holds fake axes built by Fakes.of, then checks where each axis
 * was placed, using the calls each fake records. It also checks which rectangle the series area,
 * the modifier surface and the annotation overlay receive. All rectangles are in surface pixels,
 * because the layout helper measures with exact specs and lays the view out at the origin. The
 * last test feeds touch events straight to the surface and counts what a registered dispatcher
 * sees.
 */
package com.ixvevio.charting.visuals;

import static com.ixvevio.charting.Fakes.fake;
import static com.ixvevio.charting.Fakes.of;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.ixvevio.charting.visuals.axes.AxisAlignment;
import com.ixvevio.charting.visuals.axes.AxisLayoutState;
import com.ixvevio.charting.visuals.axes.IAxis;
import com.ixvevio.core.utility.touch.IMotionEventDispatcher;
import com.ixvevio.drawing.canvas.RenderSurfaceLicenceTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * The 2D surface places its axes around the series area and hands the middle to its layers; its
 * touches reach the registered dispatchers.
 */
@RunWith(RenderSurfaceLicenceTest.SharedNativeLibraryRunner.class)
public class IxveVioSurfaceTest {
    /**
     * The fake answers only its alignment and a layout state. That state's axisSize is the
     * thickness the surface reserves for the axis: height for a top or bottom axis, width for a
     * left or right one, as the expected rectangles below show.
     */
    static IAxis axis(AxisAlignment alignment, int size) {
        final AxisLayoutState state = new AxisLayoutState();
        state.axisSize = size;
        return of(IAxis.class, "getAxisAlignment", alignment, "getAxisLayoutState", state);
    }

    /**
     * Returns the last recorded call whose text starts with prefix, or null if there is none, so
     * only the final placement counts when a fake was laid out more than once.
     */
    static String lastCall(Object fake, String prefix) {
        String last = null;
        for (String call : fake(fake).calls) {
            if (call.startsWith(prefix)) last = call;
        }
        return last;
    }

    /**
     * Both measure specs are EXACTLY, so the surface ends up exactly width by height.
     */
    static void layout(View view, int width, int height) {
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, width, height);
    }

    @Test
    public void axesAroundTheSeriesAreaAndLayersInTheMiddle() {
        final IxveVioSurface surface = new IxveVioSurface(RuntimeEnvironment.getApplication());
        final IAxis xAxis = axis(AxisAlignment.Bottom, 30);
        final IAxis leftAxis = axis(AxisAlignment.Left, 50);
        final IAxis rightAxis = axis(AxisAlignment.Right, 40);
        surface.getXAxes().add(xAxis);
        surface.getYAxes().add(leftAxis);
        surface.getYAxes().add(rightAxis);

        layout(surface, 400, 300);

        // The surface tells each fake whether it is an X axis.
        assertTrue(fake(xAxis).calls.contains("setIsXAxis[true]"));
        assertTrue(fake(leftAxis).calls.contains("setIsXAxis[false]"));
        // Rectangles read left, top, right, bottom. The bottom axis spans only the series width,
        // 50 to 400 - 40 = 360, and the 30 pixels below 300 - 30 = 270.
        assertEquals("layoutArea[50, 270, 360, 300]", lastCall(xAxis, "layoutArea"));
        assertEquals("layoutArea[0, 0, 50, 270]", lastCall(leftAxis, "layoutArea"));
        assertEquals("layoutArea[360, 0, 400, 270]", lastCall(rightAxis, "layoutArea"));
        final Rect center = new Rect(50, 0, 360, 270);
        assertEquals(center, surface.getRenderableSeriesArea().getLayoutRect());
        assertEquals(center, surface.getModifierSurface().getLayoutRect());
        assertEquals(center, surface.getAnnotationOverlaySurface().getLayoutRect());

        // With the right axis gone and the height one pixel taller, the series area reaches the
        // right edge and grows to 301 - 30 = 271, and the removed fake receives detach.
        surface.getYAxes().remove(rightAxis);
        layout(surface, 400, 301);
        assertEquals(new Rect(50, 0, 400, 271), surface.getRenderableSeriesArea().getLayoutRect());
        assertTrue(fake(rightAxis).calls.contains("detach"));
    }

    @Test
    public void autoAlignedAxesGoBottomAndRightAndSidesStackOutwards() {
        final IxveVioSurface surface = new IxveVioSurface(RuntimeEnvironment.getApplication());
        final IAxis xAxis = axis(AxisAlignment.Auto, 30);
        final IAxis topAxis = axis(AxisAlignment.Top, 20);
        final IAxis yAxis = axis(AxisAlignment.Auto, 40);
        final IAxis secondYAxis = axis(AxisAlignment.Right, 50);
        surface.getXAxes().add(xAxis);
        surface.getXAxes().add(topAxis);
        surface.getYAxes().add(yAxis);
        surface.getYAxes().add(secondYAxis);
        // The Auto X axis fake answers true to isXAxis for this layout.
        fake(xAxis).answers.put("isXAxis", true);

        layout(surface, 400, 300);

        // The Auto X axis goes to the bottom, under a series width of 400 - 40 - 50 = 310. The Top
        // axis takes the top 20 pixels over the same width.
        assertEquals("layoutArea[0, 270, 310, 300]", lastCall(xAxis, "layoutArea"));
        assertEquals("layoutArea[0, 0, 310, 20]", lastCall(topAxis, "layoutArea"));
        // the first axis of a side is nearest the series area
        assertEquals("layoutArea[310, 20, 350, 270]", lastCall(yAxis, "layoutArea"));
        assertEquals("layoutArea[350, 20, 400, 270]", lastCall(secondYAxis, "layoutArea"));
        // The series area runs from 20, below the top axis, to 270, above the bottom one, and from
        // 0 to 310, left of both right-side axes.
        assertEquals(new Rect(0, 20, 310, 270), surface.getRenderableSeriesArea().getLayoutRect());
    }

    @Test
    public void touchesReachEveryDispatcher() {
        final IxveVioSurface surface = new IxveVioSurface(RuntimeEnvironment.getApplication());
        final List<Integer> seen = new ArrayList<>();
        // Records the masked action of each touch and consumes it, while leaving generic motion
        // unhandled.
        final IMotionEventDispatcher dispatcher = new IMotionEventDispatcher() {
            @Override
            public boolean onTouchEvent(MotionEvent e) {
                seen.add(e.getActionMasked());
                return true;
            }

            @Override
            public boolean onGenericMotionEvent(MotionEvent e) {
                return false;
            }
        };
        surface.addMotionEventDispatcher(dispatcher);
        final long now = SystemClock.uptimeMillis();
        // The DOWN is expected to be reported as handled.
        assertTrue(surface.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0)));
        surface.removeMotionEventDispatcher(dispatcher);
        // Once the dispatcher is removed, the UP must not reach it, so only the DOWN is recorded.
        surface.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10, 10, 0));
        assertEquals(1, seen.size());
        // The surface is expected to register itself in its own service container under
        // IIxveVioSurface.
        assertSame(surface, surface.getServices().getService(IIxveVioSurface.class));
    }
}
