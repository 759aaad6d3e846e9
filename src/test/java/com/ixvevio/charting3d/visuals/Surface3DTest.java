/*
 * Drives a full 3D surface in a Robolectric activity. chart() builds the README chart, and
 * builtChart() builds one from the builders with fixed 0..10 axes and a given modifier group; both
 * go through show(), which lays the surface out at 400 x 300, idles the main looper and draws one
 * frame. Tests then read axis ranges, tick coordinates and scatter pass data. They move the camera
 * with synthetic drags, pinches and taps from touch, twoFingers, drag and pinch, and check the
 * legend, hit testing, tooltips, vertex selection and modifier notifications. Gesture events share
 * the downTime field that each ACTION_DOWN sets.
 */
package com.ixvevio.charting3d.visuals;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.ixvevio.charting3d.common.math.Vector3;
import com.ixvevio.charting3d.model.dataSeries.xyz.XyzDataSeries3D;
import com.ixvevio.charting.visuals.renderableSeries.IRenderableSeriesCore;
import com.ixvevio.charting3d.modifiers.ChartModifierBase3D;
import com.ixvevio.charting3d.modifiers.LegendModifier3D;
import com.ixvevio.charting3d.modifiers.ModifierGroup3D;
import com.ixvevio.charting3d.modifiers.OrbitModifier3D;
import com.ixvevio.charting3d.modifiers.PinchZoomModifier3D;
import com.ixvevio.charting3d.visuals.axes.NumericAxis3D;
import com.ixvevio.charting3d.visuals.axes.IAxis3D;
import com.ixvevio.charting3d.visuals.camera.Camera3D;
import com.ixvevio.charting3d.visuals.camera.ICameraController;
import com.ixvevio.charting3d.visuals.renderableSeries.scatter.ScatterRenderPassData3D;
import com.ixvevio.charting3d.visuals.renderableSeries.scatter.ScatterRenderableSeries3D;
import com.ixvevio.charting3d.visuals.renderableSeries.BaseRenderableSeries3D;
import com.ixvevio.charting3d.visuals.renderableSeries.IRenderableSeries3D;
import com.ixvevio.charting3d.visuals.renderableSeries.hitTest.HitTestInfo3D;
import com.ixvevio.charting3d.visuals.renderableSeries.hitTest.SeriesInfo3D;
import com.ixvevio.charting3d.visuals.renderableSeries.metadataProviders.DefaultSelectableMetadataProvider3D;
import com.ixvevio.charting3d.visuals.renderableSeries.tooltips.ISeriesTooltip3D;
import com.ixvevio.core.model.FloatValues;
import com.ixvevio.core.observable.CollectionChangedEventArgs;
import com.ixvevio.drawing.canvas.RenderSurfaceLicenceTest;
import com.ixvevio.extensions3d.builders.IxveVio3DBuilder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The README's 3D chart: a surface with three axes, a camera, a scatter series and orbit and
 * pinch-zoom modifiers; a frame runs through the axes, the series and the camera.
 */
@RunWith(RenderSurfaceLicenceTest.SharedNativeLibraryRunner.class)
public class Surface3DTest {
    /**
     * A new activity for each test instance, used as the surfaces' host and as the context for the
     * legend and the builder.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    /**
     * Down time of the gesture in progress: touch sets it on ACTION_DOWN, and every later event of
     * that gesture, with one finger or two, reuses it.
     */
    private long downTime;

    private IxveVioSurface3D chart() {
        // README example
        final IxveVioSurface3D surface = new IxveVioSurface3D(activity);
        surface.setXAxis(new NumericAxis3D());
        surface.setYAxis(new NumericAxis3D());
        surface.setZAxis(new NumericAxis3D());
        surface.setCamera(new Camera3D());

        final XyzDataSeries3D<Double, Double, Double> data = new XyzDataSeries3D<>(Double.class, Double.class, Double.class);
        data.append(new Double[]{1d, 2d, 3d}, new Double[]{10d, 30d, 20d}, new Double[]{-1d, 0d, 1d});
        final ScatterRenderableSeries3D series = new ScatterRenderableSeries3D();
        series.setDataSeries(data);
        surface.getRenderableSeries().add(series);

        surface.getChartModifiers().add(new OrbitModifier3D());
        surface.getChartModifiers().add(new PinchZoomModifier3D());
        // end of README example

        return show(surface);
    }

    /**
     * The looper is idled after setContentView so that work posted to the main looper runs before
     * the frame; the frame then ranges the axes and builds pass data before any test reads them.
     */
    private IxveVioSurface3D show(IxveVioSurface3D surface) {
        activity.setContentView(surface, new ViewGroup.LayoutParams(400, 300));
        idle();
        frame(surface);
        return surface;
    }

    /**
     * A surface made with the builders: axes over 0..10 and the given modifier group.
     */
    private IxveVioSurface3D builtChart(ModifierGroup3D modifiers) {
        // instance() is used after IxveVio3DBuilder.init, which every test calling this helper
        // does first.
        final IxveVio3DBuilder builder = IxveVio3DBuilder.instance();
        final IxveVioSurface3D surface = new IxveVioSurface3D(activity);
        surface.setXAxis(builder.newNumericAxis3D().withVisibleRange(0, 10).build());
        surface.setYAxis(builder.newNumericAxis3D().withVisibleRange(0, 10).build());
        surface.setZAxis(builder.newNumericAxis3D().withVisibleRange(0, 10).build());
        surface.getChartModifiers().add(modifiers);
        return show(surface);
    }

    private static void frame(IxveVioSurface3D surface) {
        // Each call draws one frame onto a new 400 x 300 offscreen bitmap.
        surface.draw(new Canvas(Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888)));
    }

    @Test
    public void aFrameComputesRangesAndRenderPassData() {
        final IxveVioSurface3D surface = chart();

        // the axes take the data's ranges, and the series' points are placed in the 300 x 200 x 300 world
        assertEquals(3d, surface.getXAxis().getVisibleRange().getMaxAsDouble(), 0);
        assertEquals(10d, surface.getYAxis().getVisibleRange().getMinAsDouble(), 0);
        assertEquals(-1d, surface.getZAxis().getVisibleRange().getMinAsDouble(), 0);
        final ScatterRenderPassData3D pass = (ScatterRenderPassData3D) surface.getRenderableSeries().get(0).getCurrentRenderPassData();
        assertTrue(pass.isValid());
        assertEquals(3, pass.getPointsCount());
        // Data X runs 1..3 over 300 units, so x = 2 lands at 150; y = 30 is the Y maximum, so it
        // lands at 200; z = 1 is the Z maximum, so it lands at 300.
        assertEquals(150f, pass.xCoords.get(1), 1e-3);
        assertEquals(200f, pass.yCoords.get(1), 1e-3);
        assertEquals(300f, pass.zCoords.get(2), 1e-3);
        // the X axis' ticks are placed along its 300-wide edge and labelled
        final IAxis3D xAxis = surface.getXAxis();
        final FloatValues ticks = xAxis.getTickCoordinatesProvider().getTickCoordinates().getMajorTickCoordinates();
        assertEquals("[1.4, 2.1, 2.8]", xAxis.getLabelProvider().getFormattedTickLabels().toString());
        // Ticks at 1.4 and 2.8 on the 1..3 range map to 0.4 / 2 * 300 = 60 and 1.8 / 2 * 300 =
        // 270.
        assertEquals(60f, ticks.get(0), 1e-3);
        assertEquals(270f, ticks.get(2), 1e-3);
    }

    @Test
    public void orbitAndPinchMoveTheCamera() {
        final IxveVioSurface3D surface = chart();
        final float yaw = surface.getCamera().getOrbitalYaw();
        // The 100-pixel drag to the right, sent as four equal moves, takes 20 degrees off the yaw.
        drag(surface, 100, 150, 200, 150);
        // 0.2 degrees a pixel
        assertEquals(yaw - 20f, surface.getCamera().getOrbitalYaw(), 0.5f);

        final float radius = surface.getCamera().getRadius();
        // Spreading the two fingers from 100 to 200 pixels apart around (200, 150) must shrink the
        // camera radius.
        pinch(surface, 200, 150, 100, 200);
        assertTrue(surface.getCamera().getRadius() < radius);
    }

    @Test
    public void builtDefaultModifiersOrbitAndZoomExtentsOnDoubleTap() {
        // init with the activity must come before builtChart, which calls instance().
        IxveVio3DBuilder.init(activity);
        final IxveVioSurface3D surface = builtChart(IxveVio3DBuilder.instance().newModifierGroupWithDefaultModifiers().build());
        final ICameraController camera = surface.getCamera();
        // the builders' ranges stand (the axes don't auto range over them)
        assertEquals(10d, surface.getXAxis().getVisibleRange().getMaxAsDouble(), 0);

        drag(surface, 100, 150, 300, 150);
        assertEquals(5f, camera.getOrbitalYaw(), 0.5f);

        // Two taps at the same spot, 50 ms apart, form the double tap; the 600 ms idle then lets
        // posted main-looper work finish before the camera is read.
        touch(surface, MotionEvent.ACTION_DOWN, 200, 150);
        touch(surface, MotionEvent.ACTION_UP, 200, 150);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        touch(surface, MotionEvent.ACTION_DOWN, 200, 150);
        touch(surface, MotionEvent.ACTION_UP, 200, 150);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        // back to the reset position's side of the world, at the distance that fits it
        assertEquals(45f, camera.getOrbitalYaw(), 0.5f);
        // A target of length zero is the world origin.
        assertEquals(0f, camera.getTarget().getLength(), 1e-3f);
    }

    @Test
    public void legendListsTheSeriesAndHidesThemByItsCheckBoxes() {
        final IxveVioSurface3D surface = chart();
        surface.getRenderableSeries().get(0).getDataSeries().setSeriesName("Readings");
        final LegendModifier3D legend = new LegendModifier3D(activity);
        surface.getChartModifiers().add(legend);
        legend.setShowLegend(false);
        legend.setShowLegend(true);
        // The looper is idled and the surface measured and laid out at exactly 400 x 300, so the
        // legend's views are in the tree for collect.
        idle();
        surface.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        surface.layout(0, 0, 400, 300);

        final List<View> views = new ArrayList<>();
        collect(surface, views);
        final List<String> names = new ArrayList<>();
        CheckBox checkBox = null;
        for (View view : views) {
            // CheckBox extends TextView, so it is tested first; otherwise its text would go into
            // names. The last check box found is the one clicked.
            if (view instanceof CheckBox) checkBox = (CheckBox) view;
            else if (view instanceof TextView) names.add(((TextView) view).getText().toString());
        }
        assertEquals(Collections.singletonList("Readings"), names);
        // Clicking the series' check box turns the series' visibility off.
        checkBox.performClick();
        assertFalse(surface.getRenderableSeries().get(0).getIsVisible());
    }

    @Test
    public void aPickedVertexFillsTheSeriesTooltipAndIsSelected() {
        final IxveVioSurface3D surface = chart();
        final IRenderableSeries3D series = surface.getRenderableSeries().get(0);
        final HitTestInfo3D hit = new HitTestInfo3D();

        // the engine stand-in's selection pass picks nothing under a tap
        series.hitTest(hit, 200, 150);
        assertFalse(hit.isHit);

        // a selection id names the series' entity and the vertex: point 1 (2, 30, 0)
        series.hitTest(hit, ((long) series.getSceneEntity().getEntityId() << 32) | 1);
        assertTrue(hit.isHit);
        final ISeriesTooltip3D tooltip = series.getSeriesInfoProvider().getSeriesTooltip();
        tooltip.update(hit);
        final SeriesInfo3D<?> info = tooltip.getSeriesInfo3D();
        assertEquals(30d, info.hitVertex.y, 0);
        // world coordinates are centred on the world: X and Z in the middle, Y at the top
        assertEquals(0f, info.hitVertexCoords.x, 1e-3);
        assertEquals(200f, info.hitVertexCoords.y, 1e-3);
        assertEquals(0f, info.hitVertexCoords.z, 1e-3);
        // The tooltip is itself a TextView, and its text lists the hit vertex's data values.
        assertEquals("Xyz 3D Point\nX: 2\nY: 30\nZ: 0", ((TextView) tooltip).getText().toString());

        // selecting the picked vertex colours its marker in the next frame
        series.setMetadataProvider(new DefaultSelectableMetadataProvider3D());
        ((BaseRenderableSeries3D) series).setSelectedVertexColor(Color.RED);
        // One frame is drawn with the new provider and colour before the selection and another
        // after it; the pass data read below comes from that second frame.
        frame(surface);
        series.performSelection(hit);
        frame(surface);
        final ScatterRenderPassData3D pass = (ScatterRenderPassData3D) series.getCurrentRenderPassData();
        assertEquals(Color.RED, pass.pointColors.get(1));
        // Only vertex 1 is selected, so point 0 keeps a different colour.
        assertNotEquals(Color.RED, pass.pointColors.get(0));
    }

    @Test
    public void selectingASeriesTellsTheModifiers() {
        final IxveVioSurface3D surface = chart();
        final List<Object> selected = new ArrayList<>();
        // The anonymous modifier records the new items of each change to the surface's selected
        // series collection.
        surface.getChartModifiers().add(new ChartModifierBase3D() {
            @Override
            public void onSelectedSeriesCollectionChanged(CollectionChangedEventArgs<? extends IRenderableSeriesCore> args) {
                selected.addAll(args.getNewItems());
            }
        });

        // Selecting the series adds it to the surface's selected series, and that change reaches
        // the modifiers.
        surface.getRenderableSeries().get(0).setIsSelected(true);
        assertEquals(Collections.singletonList(surface.getRenderableSeries().get(0)), selected);
        assertEquals(1, surface.getSelectedRenderableSeries().size());
    }

    private static void collect(View view, List<View> views) {
        // Depth-first, with each parent before its children, so the root view is in the list too.
        views.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), views);
        }
    }

    @Test
    public void freeLookTurnsTheTargetAroundTheCamera() {
        IxveVio3DBuilder.init(activity);
        final IxveVioSurface3D surface = builtChart(IxveVio3DBuilder.instance().newModifierGroup().withFreeLookModifier3D().build().build());
        final ICameraController camera = surface.getCamera();
        // The position is copied into a new Vector3, so the check after the drag compares against
        // the values from before it.
        final Vector3 position = new Vector3(camera.getPosition().getX(), camera.getPosition().getY(), camera.getPosition().getZ());
        final float radius = camera.getRadius();
        final float yaw = camera.getOrbitalYaw();

        drag(surface, 200, 150, 150, 150);
        assertEquals(position, camera.getPosition());
        assertEquals(radius, camera.getRadius(), 0.5f);
        // a 50 pixel drag turns the view 10 degrees
        assertEquals(yaw + 10f, camera.getOrbitalYaw(), 0.5f);
    }

    /**
     * Puts one finger down at x - fromSpan / 2, adds the second as pointer index 1, steps the span
     * in four equal moves, then lifts the fingers in reverse order. From 100 to 200, the spans run
     * 125, 150, 175 and 200, and the last finger lifts at x - 100.
     */
    private void pinch(IxveVioSurface3D surface, float x, float y, float fromSpan, float toSpan) {
        touch(surface, MotionEvent.ACTION_DOWN, x - fromSpan / 2, y);
        twoFingers(surface, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), x, y, fromSpan);
        for (int i = 1; i <= 4; i++) {
            twoFingers(surface, MotionEvent.ACTION_MOVE, x, y, fromSpan + (toSpan - fromSpan) * i / 4);
        }
        twoFingers(surface, MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), x, y, toSpan);
        touch(surface, MotionEvent.ACTION_UP, x - toSpan / 2, y);
    }

    /**
     * Both pointers sit on row y, half a span either side of x, with ids 0 and 1; the event is
     * recycled after dispatch, and the looper is idled.
     */
    private void twoFingers(IxveVioSurface3D surface, int action, float x, float y, float span) {
        final MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[2];
        final MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[2];
        for (int i = 0; i < 2; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = x + (i == 0 ? -span : span) / 2;
            coords[i].y = y;
        }
        final MotionEvent e = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, 2, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
        surface.dispatchTouchEvent(e);
        e.recycle();
        idle();
    }

    private void idle() {
        // Advances the main looper by 10 ms so that work posted to it runs between events.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
    }

    private void touch(IxveVioSurface3D surface, int action, float x, float y) {
        final long now = SystemClock.uptimeMillis();
        if (action == MotionEvent.ACTION_DOWN) downTime = now;
        // Every event of a gesture carries the down time of its ACTION_DOWN, as MotionEvent
        // expects.
        final MotionEvent e = MotionEvent.obtain(downTime, now, action, x, y, 0);
        surface.dispatchTouchEvent(e);
        e.recycle();
        idle();
    }

    /**
     * Down at the start, four moves at a quarter, half, three quarters and all of the way, then up
     * at the end: 100 to 200 gives moves at 125, 150, 175 and 200.
     */
    private void drag(IxveVioSurface3D surface, float x1, float y1, float x2, float y2) {
        touch(surface, MotionEvent.ACTION_DOWN, x1, y1);
        for (int i = 1; i <= 4; i++) {
            touch(surface, MotionEvent.ACTION_MOVE, x1 + (x2 - x1) * i / 4, y1 + (y2 - y1) * i / 4);
        }
        touch(surface, MotionEvent.ACTION_UP, x2, y2);
    }
}
