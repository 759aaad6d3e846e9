/*
 * Walks one uniform heatmap series through a render pass without a real surface or axes. Faked
 * axes hand out flipped double coordinate calculators, and updateRenderPassData builds the cell
 * bounds and colours. hitTest and UniformHeatmapSeriesInfo then map a pixel back to a cell index
 * and its X, Y and Z values, and onDraw runs against a faked render context. The render pass data
 * taken after the first update is checked again after a second one, so that object is refilled in
 * place. The faked X axis records its calls, which lets the test count the data-range
 * notifications.
 */
package com.ixvevio.charting.visuals.renderableSeries;

import static com.ixvevio.charting.Fakes.fake;
import static com.ixvevio.charting.Fakes.of;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.ixvevio.charting.model.dataSeries.UniformHeatmapDataSeries;
import com.ixvevio.charting.numerics.coordinateCalculators.FlippedDoubleCoordinateCalculator;
import com.ixvevio.charting.visuals.IIxveVioSurface;
import com.ixvevio.charting.visuals.axes.IAxis;
import com.ixvevio.charting.visuals.renderableSeries.data.UniformHeatmapRenderPassData;
import com.ixvevio.charting.visuals.renderableSeries.hitTest.HitTestInfo;
import com.ixvevio.charting.visuals.renderableSeries.hitTest.UniformHeatmapSeriesInfo;
import com.ixvevio.charting.visuals.rendering.RenderPassState;
import com.ixvevio.core.ServiceContainer;
import com.ixvevio.drawing.common.IAssetManager2D;
import com.ixvevio.drawing.common.IRenderContext2D;
import com.ixvevio.drawing.canvas.RenderSurfaceLicenceTest;
import com.ixvevio.drawing.utility.ColorUtil;

import org.junit.Test;
import org.junit.runner.RunWith;

/** The licence runner: the series' licence check loads the native core in and out of the sandbox. */
@RunWith(RenderSurfaceLicenceTest.SharedNativeLibraryRunner.class)
public class HeatmapSeriesTest {
    @Test
    public void theSeriesBuildsItsCellsHitsThemAndDrawsNothingWithoutALicence() {
        // 3 by 2 cells from X 10 (step 2) and Y 0 (step 1), Z 0 to 5 row by row
        final UniformHeatmapDataSeries<Double, Double, Double> data = new UniformHeatmapDataSeries<>(Double.class, Double.class, Double.class, 3, 2);
        // Three columns starting at 10 with a step of 2 end at 16; Y keeps its start of 0 and step
        // of 1, so two rows end at 2.
        data.setStartX(10d);
        data.setStepX(2d);
        data.updateZValues(new Double[]{0d, 1d, 2d, 3d, 4d, 5d});

        final FastUniformHeatmapRenderableSeries series = new FastUniformHeatmapRenderableSeries();
        // With a maximum of 5, the largest Z takes the colour at the top of the map (red) and 0
        // takes the bottom (blue).
        series.setMaximum(5);
        series.setDataSeries(data);
        final ServiceContainer surfaceServices = new ServiceContainer();
        surfaceServices.registerService(IIxveVioSurface.class, of(IIxveVioSurface.class));
        // The only registered service is a faked surface, which is enough for the series to
        // attach.
        series.attachTo(surfaceServices);

        // 60 pixels across X 10..16, 100 pixels across Y 0..2
        final IAxis xAxis = of(IAxis.class, "getCurrentCoordinateCalculator", new FlippedDoubleCoordinateCalculator(60, 10, 16, true, true, false, 0));
        final IAxis yAxis = of(IAxis.class, "getCurrentCoordinateCalculator", new FlippedDoubleCoordinateCalculator(100, 0, 2, false, false, false, 0));
        final RenderPassState state = new RenderPassState();
        state.getViewportSize().width = 60;
        state.getViewportSize().height = 100;
        series.updateRenderPassData(xAxis, yAxis, state);

        final UniformHeatmapRenderPassData cells = (UniformHeatmapRenderPassData) series.getCurrentRenderPassData();
        assertTrue(cells.isValid());
        // xEnd is 10 + 3 × 2 = 16, and yEnd is 0 + 2 × 1 = 2.
        assertEquals(16, cells.xEnd, 0);
        assertEquals(2, cells.yEnd, 0);
        assertEquals(ColorUtil.Blue, cells.colors.get(0));
        // Cell 5 is the last one, holding Z 5, the maximum.
        assertEquals(ColorUtil.Red, cells.colors.get(5));
        assertEquals("the axis is told its data range changed: a new series on it, with new data", 2,
                fake(xAxis).calls.stream().filter(c -> c.equals("onDataRangeChanged")).count());

        // the middle of cell (1, 1)
        final HitTestInfo hit = new HitTestInfo();
        // Pixel 30 is X 13, column (13 - 10) / 2 = 1; with row 1, the index is 1 × 3 + 1 = 4,
        // which holds Z 4.
        series.hitTest(hit, 30, 75);
        assertEquals(4, hit.dataSeriesIndex);
        assertTrue(hit.isHit);
        assertSame(series, hit.hitRenderableSeries);
        final UniformHeatmapSeriesInfo info = new UniformHeatmapSeriesInfo(series);
        info.update(hit, false);
        // The reported X and Y are the cell's start values, 10 + 1 × 2 = 12 and 0 + 1 × 1 = 1, not
        // the point touched.
        assertEquals(12d, info.xValue);
        assertEquals(1d, info.yValue);
        assertEquals(4d, info.zValue);
        series.hitTest(hit, 70, 75);
        // Pixel 70 is X 17, beyond xEnd 16, so nothing is hit.
        assertFalse("past the grid", hit.isHit);

        // a changed value is coloured at the next pass
        data.updateZAt(0, 0, 5d);
        series.updateRenderPassData(xAxis, yAxis, state);
        assertEquals(ColorUtil.Red, cells.colors.get(0));

        final IRenderContext2D renderContext = of(IRenderContext2D.class);
        series.onDraw(renderContext, of(IAssetManager2D.class));
        // The faked context records every call, so an empty call list means onDraw touched
        // nothing.
        assertTrue("the licence check refuses, so nothing is drawn", fake(renderContext).calls.isEmpty());
    }
}
