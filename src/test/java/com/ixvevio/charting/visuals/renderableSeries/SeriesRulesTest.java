/*
 * Checks rules common to renderable series, using small XY series whose X values are the point
 * indices. A uniform heatmap refuses XY data, and stacked columns pad their X range. A series
 * builds render pass data only while it is visible and the viewport has width. Fixed error bars
 * add their high and low errors to each value, a line hit test breaks at a NaN gap unless gaps are
 * closed, and a colour map blends between stops. Each test attaches the series or hit providers to
 * a ServiceContainer before it updates render data or hit tests, and that order is kept
 * throughout.
 */
package com.ixvevio.charting.visuals.renderableSeries;

import static com.ixvevio.charting.Fakes.of;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.ixvevio.charting.model.dataSeries.DataSeriesTest.XySeries;
import com.ixvevio.charting.model.dataSeries.UniformHeatmapDataSeries;
import com.ixvevio.charting.numerics.coordinateCalculators.FlippedDoubleCoordinateCalculator;
import com.ixvevio.charting.visuals.IIxveVioSurface;
import com.ixvevio.charting.visuals.axes.IAxis;
import com.ixvevio.charting.visuals.renderableSeries.data.HlRenderPassData;
import com.ixvevio.charting.visuals.renderableSeries.data.LineRenderPassData;
import com.ixvevio.charting.visuals.renderableSeries.hitTest.HitTestInfo;
import com.ixvevio.charting.visuals.renderableSeries.hitTest.LineHitProvider;
import com.ixvevio.charting.visuals.renderableSeries.hitTest.NearestXyPointProvider;
import com.ixvevio.charting.visuals.rendering.RenderPassState;
import com.ixvevio.core.ServiceContainer;
import com.ixvevio.core.common.Size;
import com.ixvevio.data.model.IRange;
import com.ixvevio.drawing.canvas.RenderSurfaceLicenceTest;

import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(RenderSurfaceLicenceTest.SharedNativeLibraryRunner.class)
public class SeriesRulesTest {
    /**
     * Builds an XySeries in which point i has X = i and Y = y[i], so X always runs 0, 1, 2 and so
     * on.
     */
    private static XySeries xy(double... y) {
        final XySeries data = new XySeries();
        for (int i = 0; i < y.length; i++) data.append(i, y[i]);
        return data;
    }

    @Test
    public void seriesTakeOnlyTheirKindOfDataAndHiddenSeriesKeepNoData() {
        final FastUniformHeatmapRenderableSeries heatmap = new FastUniformHeatmapRenderableSeries();
        // Setting XY data on a heatmap must throw UnsupportedOperationException, so reaching
        // fail() means the series took data of the wrong kind.
        try {
            heatmap.setDataSeries(xy(1, 2));
            fail();
        } catch (UnsupportedOperationException expected) {
        }
        // Null is accepted without throwing, so clearing the data series is allowed even on a
        // series that refuses XY data.
        heatmap.setDataSeries(null);

        final StackedColumnRenderableSeries columns = new StackedColumnRenderableSeries();
        columns.setDataSeries(xy(1, 2, 3, 4, 5));
        // With X values 0 to 4 the range is widened by 0.2 on each side, giving -0.2 and 4.2.
        final IRange xRange = columns.getXRange();
        assertEquals("half of the 0.4 column share at each end", -0.2, xRange.getMinAsDouble(), 1e-9);
        assertEquals(4.2, xRange.getMaxAsDouble(), 1e-9);

        final ServiceContainer services = new ServiceContainer();
        services.registerService(IIxveVioSurface.class, of(IIxveVioSurface.class));
        // The series is attached to a container holding a surface service before
        // updateRenderPassData is called, and every test in these files follows that order.
        columns.attachTo(services);
        // Over 400 pixels the X calculator covers 0 to 4 and the Y calculator covers 0 to 10 over
        // 100 pixels, so a step is 100 pixels in X and 10 pixels in Y.
        final IAxis xAxis = of(IAxis.class, "getCurrentCoordinateCalculator", new FlippedDoubleCoordinateCalculator(400, 0, 4, true, true, false, 0));
        final IAxis yAxis = of(IAxis.class, "getCurrentCoordinateCalculator", new FlippedDoubleCoordinateCalculator(100, 0, 10, false, false, false, 0));
        final RenderPassState state = new RenderPassState();
        // The viewport has to match the calculators' pixel sizes; the width is set to 0 later to
        // show that nothing is built without it.
        state.getViewportSize().width = 400;
        state.getViewportSize().height = 100;
        columns.updateRenderPassData(xAxis, yAxis, state);
        assertTrue(columns.getCurrentRenderPassData().isValid());

        columns.setIsVisible(false);
        // Hiding alone is not enough: the data only becomes invalid on the next
        // updateRenderPassData call.
        columns.updateRenderPassData(xAxis, yAxis, state);
        assertFalse("a hidden series' data is cleared", columns.getCurrentRenderPassData().isValid());
        final HitTestInfo hit = new HitTestInfo();
        // (100, 20) lies over the second column, but a hidden series reports no hit and leaves
        // hitRenderableSeries null.
        columns.hitTest(hit, 100, 20);
        assertFalse(hit.isHit);
        assertNull(hit.hitRenderableSeries);

        columns.setIsVisible(true);
        // Showing the series again and updating restores valid data, so the later failure comes
        // only from the zero width.
        columns.updateRenderPassData(xAxis, yAxis, state);
        assertTrue(columns.getCurrentRenderPassData().isValid());
        state.getViewportSize().width = 0;
        columns.updateRenderPassData(xAxis, yAxis, state);
        assertFalse("a viewport without width builds nothing", columns.getCurrentRenderPassData().isValid());
    }

    @Test
    public void errorBarsSpanTheFixedErrorsAroundEachValue() {
        final FastFixedErrorBarsRenderableSeries bars = new FastFixedErrorBarsRenderableSeries();
        // Each value gets +1 above and -0.5 below; for Y = 3 at index 2 that is a high of 4 and a
        // low of 2.5, as asserted next.
        bars.setErrorHigh(1);
        bars.setErrorLow(0.5);
        bars.setDataSeries(xy(1, 2, 3));
        final ServiceContainer services = new ServiceContainer();
        services.registerService(IIxveVioSurface.class, of(IIxveVioSurface.class));
        bars.attachTo(services);
        final RenderPassState state = new RenderPassState();
        state.getViewportSize().width = 300;
        state.getViewportSize().height = 100;
        // 100 pixels per X unit over 300 pixels and 10 pixels per Y unit, so point 1 sits at pixel
        // X 100.
        bars.updateRenderPassData(of(IAxis.class, "getCurrentCoordinateCalculator", new FlippedDoubleCoordinateCalculator(300, 0, 3, true, true, false, 0)),
                of(IAxis.class, "getCurrentCoordinateCalculator", new FlippedDoubleCoordinateCalculator(100, 0, 10, false, false, false, 0)), state);

        final HlRenderPassData data = (HlRenderPassData) bars.getCurrentRenderPassData();
        assertEquals(4, data.highValues.get(2), 1e-9);
        assertEquals(2.5, data.lowValues.get(2), 1e-9);
        final HitTestInfo hit = new HitTestInfo();
        // Point 1 has Y = 2, so its bar runs from 1.5 to 3, which is 15 to 30 pixels; Y 12 is 3
        // pixels below 15 and within the radius of 5.
        bars.hitTest(hit, 102, 12, 5);
        assertTrue("on the bar from 15 to 30 pixels", hit.isHit);
        // Y 40 is 10 pixels beyond the bar's top at 30, which is more than the radius of 5, so
        // there is no hit.
        bars.hitTest(hit, 102, 40, 5);
        assertFalse(hit.isHit);
    }

    @Test
    public void aLineBreaksAtAGapUnlessGapsAreClosed() {
        // (0, 10), (100, NaN), (200, 30): the hit point lies on the line from the first to the last
        final LineRenderPassData line = new LineRenderPassData();
        // The data is filled by hand between onBeginDataUpdate and onEndDataUpdate, without a
        // series, so the gap can be placed exactly.
        line.onBeginDataUpdate(new FlippedDoubleCoordinateCalculator(300, 0, 3, true, true, false, 0),
                new FlippedDoubleCoordinateCalculator(100, 0, 10, false, true, false, 0), new Size(300, 100));
        for (int i = 0; i < 3; i++) {
            line.indices.add(i);
            line.xValues.add(i);
            // The middle Y is NaN, which makes the gap; the others are 1 and 3, which are pixels
            // 10 and 30.
            line.yValues.add(i == 1 ? Double.NaN : 1 + i);
        }
        line.onEndDataUpdate(true, true);
        final ServiceContainer services = new ServiceContainer();
        // Both providers read the line data through the IRenderableSeries registered here.
        services.registerService(IRenderableSeries.class, of(IRenderableSeries.class, "getCurrentRenderPassData", line));
        final NearestXyPointProvider nearest = new NearestXyPointProvider();
        final LineHitProvider lineHit = new LineHitProvider();
        nearest.attachTo(services);
        lineHit.attachTo(services);

        final HitTestInfo hit = new HitTestInfo();
        // (150, 25) sits halfway from (0, 10) to (200, 30), but it is 50 pixels from any point, so
        // only the line provider can report a hit.
        nearest.setNearestPoint2D(hit, 150, 25, 10);
        lineHit.update2D(hit);
        assertFalse("the gap breaks the line", hit.isHit);

        // closeGaps is changed after the data was built, and the next hit test takes it into
        // account without a rebuild.
        line.closeGaps = true;
        // The earlier result is cleared so it cannot carry over into the second test.
        hit.clear();
        nearest.setNearestPoint2D(hit, 150, 25, 10);
        lineHit.update2D(hit);
        assertTrue("closed gaps join the points on both sides", hit.isHit);
    }

    @Test
    public void colourMapsBlendBetweenStopsAndClampOutside() {
        // Three ARGB stops: black at 0, red at 0.5 and white at 1.
        final ColorMap map = new ColorMap(new int[]{0xFF000000, 0xFFFF0000, 0xFFFFFFFF}, new float[]{0f, 0.5f, 1f});
        // 0.25 is halfway from black to red, so only the red channel is half on, giving 0x80.
        assertEquals(0xFF800000, map.getColor(0.25));
        // 0.75 is halfway from red to white, so red stays full while green and blue rise to 0x80.
        assertEquals(0xFFFF8080, map.getColor(0.75));
        // Values outside 0 to 1 take the colour of the nearest end stop instead of extrapolating.
        assertEquals(0xFF000000, map.getColor(-3));
        assertEquals(0xFFFFFFFF, map.getColor(7));
    }
}
