/*
 * Runs series animators on Robolectric's main looper. One test drives a ScaleXyTransformation
 * through an Animator on a stacked column series built from real data; the other runs the pie
 * sweep animator against a fake pie series. Advancing the looper by 1100 ms carries each animation
 * to its end. The tests then check the final coordinates, or the setScale calls the fake recorded.
 */
package com.ixvevio.charting.visuals.animations;

import static com.ixvevio.charting.Fakes.fake;
import static com.ixvevio.charting.Fakes.of;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.animation.Animator;
import android.animation.FloatEvaluator;
import android.animation.TypeEvaluator;
import android.os.Looper;
import android.view.animation.LinearInterpolator;

import com.ixvevio.charting.model.dataSeries.DataSeriesTest.XySeries;
import com.ixvevio.charting.numerics.coordinateCalculators.FlippedDoubleCoordinateCalculator;
import com.ixvevio.charting.visuals.IIxveVioSurface;
import com.ixvevio.charting.visuals.axes.IAxis;
import com.ixvevio.charting.visuals.renderableSeries.IPieRenderableSeries;
import com.ixvevio.charting.visuals.renderableSeries.StackedColumnRenderableSeries;
import com.ixvevio.charting.visuals.renderableSeries.data.XyRenderPassData;
import com.ixvevio.charting.visuals.renderableSeries.seriesAnimators.PieDonutSeriesSweepAnimator;
import com.ixvevio.charting.visuals.rendering.RenderPassState;
import com.ixvevio.core.ServiceContainer;
import com.ixvevio.drawing.canvas.RenderSurfaceLicenceTest;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.time.Duration;
import java.util.Arrays;

@RunWith(RenderSurfaceLicenceTest.SharedNativeLibraryRunner.class)
public class SeriesAnimatorsTest {
    @SuppressWarnings("unchecked")
    @Test
    public void anAnimatorRunsItsTransformationOnTheSeriesAndTakesItOffAtTheEnd() {
        final XySeries data = new XySeries();
        // Four points at X 0..3 with Y 2, 4, 6, 8, which the last assertion expects to end at
        // pixels 20, 40, 60 and 80.
        for (int i = 0; i < 4; i++) data.append(i, 2 * (i + 1));
        final StackedColumnRenderableSeries series = new StackedColumnRenderableSeries();
        series.setDataSeries(data);
        final ServiceContainer services = new ServiceContainer();
        // The series is attached to services holding a fake surface. Its render pass data is built
        // from fake axes that answer only their coordinate calculators, over a 400 by 100
        // viewport.
        services.registerService(IIxveVioSurface.class, of(IIxveVioSurface.class));
        series.attachTo(services);
        final RenderPassState state = new RenderPassState();
        state.getViewportSize().width = 400;
        state.getViewportSize().height = 100;
        series.updateRenderPassData(of(IAxis.class, "getCurrentCoordinateCalculator", new FlippedDoubleCoordinateCalculator(400, 0, 4, true, true, false, 0)),
                of(IAxis.class, "getCurrentCoordinateCalculator", new FlippedDoubleCoordinateCalculator(100, 0, 10, false, false, false, 0)), state);
        final XyRenderPassData columns = (XyRenderPassData) series.getCurrentRenderPassData();

        // The 0 is the value whose coordinate the columns start from, as the check against
        // getCoordinate(0) below shows.
        final ScaleXyTransformation<XyRenderPassData> scale = new ScaleXyTransformation<>(XyRenderPassData.class, 0);
        // The double cast lets a FloatEvaluator pass as the TypeEvaluator<Number> this helper
        // takes.
        final Animator animator = AnimationsHelper.createAnimator(series, scale, 1000, 0, new LinearInterpolator(),
                (TypeEvaluator<Number>) (TypeEvaluator<?>) new FloatEvaluator(), new float[]{0, 1});
        animator.start();
        // Starting the animator installs the transformation on the series at once, before any
        // frame has run.
        assertSame(scale, series.getRenderPassDataTransformation());
        // A transform before any update flattens every column onto the pixel of the value 0.
        scale.transform();
        final float zero = columns.getYCoordinateCalculator().getCoordinate(0);
        assertArrayEquals("the columns start on the zero line", new float[]{zero, zero, zero, zero},
                Arrays.copyOf(columns.yCoords.getItemsArray(), 4), 1e-3f);

        // Idling 1100 ms runs the looper past the end, so the transformation is taken off and the
        // columns are back at their full heights.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertNull("taken off at the end", series.getRenderPassDataTransformation());
        assertArrayEquals(new float[]{20, 40, 60, 80}, Arrays.copyOf(columns.yCoords.getItemsArray(), 4), 1e-3f);
    }

    @Test
    public void thePieSweepGrowsTheScaleFromNothingToWhole() {
        final IPieRenderableSeries pie = of(IPieRenderableSeries.class);
        final ServiceContainer services = new ServiceContainer();
        services.registerService(IPieRenderableSeries.class, pie);
        final PieDonutSeriesSweepAnimator sweep = new PieDonutSeriesSweepAnimator();
        sweep.attachTo(services);
        // The fake pie should record only setScale calls, starting at 0.0 and ending at 1.0.
        sweep.animate(1000, new LinearInterpolator());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        final String calls = fake(pie).calls.toString();
        assertTrue(calls, calls.startsWith("[setScale[0.0]"));
        assertTrue(calls, calls.endsWith("setScale[1.0]]"));
        assertEquals(0, fake(pie).calls.stream().filter(c -> !c.startsWith("setScale")).count());
    }
}
