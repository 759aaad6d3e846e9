/*
 * Each test wraps a data series in a renderable series, runs it through frameOf, then reads the
 * render pass data built by the draw: column positions and width, scatter heights under a
 * logarithmic Y axis, and waterfall and surface mesh points. frameOf wires the three axes and adds
 * the series. It lays the surface out at 400 x 300 in a Robolectric activity and draws it once
 * onto an offscreen bitmap, so every assertion comes after that draw.
 */
package com.ixvevio.charting3d.visuals;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.ViewGroup;

import com.ixvevio.charting3d.model.dataSeries.grid.UniformGridDataSeries3D;
import com.ixvevio.charting3d.model.dataSeries.waterfall.WaterfallDataSeries3D;
import com.ixvevio.charting3d.model.dataSeries.xyz.XyzDataSeries3D;
import com.ixvevio.charting3d.visuals.axes.IAxis3D;
import com.ixvevio.charting3d.visuals.axes.LogarithmicNumericAxis3D;
import com.ixvevio.charting3d.visuals.axes.NumericAxis3D;
import com.ixvevio.charting3d.visuals.renderableSeries.IRenderableSeries3D;
import com.ixvevio.charting3d.visuals.renderableSeries.columns.ColumnRenderPassData3D;
import com.ixvevio.charting3d.visuals.renderableSeries.columns.ColumnRenderableSeries3D;
import com.ixvevio.charting3d.visuals.renderableSeries.scatter.ScatterRenderPassData3D;
import com.ixvevio.charting3d.visuals.renderableSeries.scatter.ScatterRenderableSeries3D;
import com.ixvevio.charting3d.visuals.renderableSeries.surfaceMesh.SurfaceMeshRenderPassData3D;
import com.ixvevio.charting3d.visuals.renderableSeries.surfaceMesh.SurfaceMeshRenderableSeries3D;
import com.ixvevio.charting3d.visuals.renderableSeries.waterfall.WaterfallRenderableSeries3D;
import com.ixvevio.drawing.canvas.RenderSurfaceLicenceTest;
import com.ixvevio.extensions3d.builders.IxveVio3DBuilder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Each series kind builds its render pass data from its data series in a frame of the surface.
 */
@RunWith(RenderSurfaceLicenceTest.SharedNativeLibraryRunner.class)
public class Series3DTest {
    /**
     * Uses a numeric Y axis, for tests that need no particular Y mapping.
     */
    private static IxveVioSurface3D frameOf(IRenderableSeries3D series) {
        return frameOf(series, new NumericAxis3D());
    }

    private static IxveVioSurface3D frameOf(IRenderableSeries3D series, IAxis3D yAxis) {
        final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final IxveVioSurface3D surface = new IxveVioSurface3D(activity);
        surface.setXAxis(new NumericAxis3D());
        surface.setYAxis(yAxis);
        surface.setZAxis(new NumericAxis3D());
        // The series is added before the draw, so the frame below ranges the axes over its data
        // and builds its pass data.
        surface.getRenderableSeries().add(series);
        activity.setContentView(surface, new ViewGroup.LayoutParams(400, 300));
        surface.draw(new Canvas(Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888)));
        return surface;
    }

    @Test
    public void columnsAreSizedByTheClosestPair() {
        final XyzDataSeries3D<Double, Double, Double> data = new XyzDataSeries3D<>(Double.class, Double.class, Double.class);
        data.append(new Double[]{0d, 1d, 4d}, new Double[]{1d, 2d, 3d}, new Double[]{0d, 0d, 4d});
        // The builder is initialised with the application before instance() is used.
        IxveVio3DBuilder.init(RuntimeEnvironment.getApplication());
        final ColumnRenderableSeries3D series = IxveVio3DBuilder.instance().newColumnSeries3D()
                .withDataSeries(data).withFill(Color.RED).build();
        frameOf(series);

        // With X over 0..4 mapped onto 300 units, one X unit is 75, so x = 1 sits at 75, and the
        // 1-unit closest gap gives 0.8 * 75 = 60.
        final ColumnRenderPassData3D pass = (ColumnRenderPassData3D) series.getCurrentRenderPassData();
        assertTrue(pass.isValid());
        assertEquals(Color.RED, pass.colors.get(2));
        // the closest pair, (0, 0) and (1, 0), is a quarter of the 300-wide world apart; a column
        // takes the default X width of 0.8 of that
        assertEquals(75f, pass.xCoords.get(1), 1e-3);
        assertEquals(60f, pass.columnSize, 1e-3);

        // the licence keeps the scene from being built; hiding the series still reaches its entity
        series.setIsVisible(false);
        assertFalse(series.getSceneEntity().isVisible());
    }

    @Test
    public void aLogarithmicAxisSpreadsTheDecadesEvenly() {
        final XyzDataSeries3D<Double, Double, Double> data = new XyzDataSeries3D<>(Double.class, Double.class, Double.class);
        data.append(new Double[]{0d, 1d, 2d}, new Double[]{1d, 10d, 1000d}, new Double[]{0d, 1d, 2d});
        final ScatterRenderableSeries3D series = new ScatterRenderableSeries3D();
        series.setDataSeries(data);
        frameOf(series, new LogarithmicNumericAxis3D());

        // log10 maps 1, 10 and 1000 to 0, 1 and 3, so the axis places them at 0, a third of the
        // height and the full 200 height.
        final ScatterRenderPassData3D pass = (ScatterRenderPassData3D) series.getCurrentRenderPassData();
        // 1, 10 and 1000 over the 200-high world: 10 is a third of the way up
        assertEquals(0f, pass.yCoords.get(0), 1e-3);
        assertEquals(200f / 3, pass.yCoords.get(1), 1e-3);
        assertEquals(200f, pass.yCoords.get(2), 1e-3);
    }

    @Test
    public void gridSeriesBuildTheirPointsOverTheGridsRanges() {
        // There are three points per slice along X and two slices; with step X 2 and a start of 0,
        // the slice points sit at X 0, 2 and 4.
        final WaterfallDataSeries3D<Double, Double, Double> slices = new WaterfallDataSeries3D<>(Double.class, Double.class, Double.class, 3, 2);
        slices.setStepX(2d);
        slices.setRowAt(0, new Double[]{1d, 2d, 3d});
        slices.setRowAt(1, new Double[]{4d, 5d, 6d});
        final WaterfallRenderableSeries3D waterfall = new WaterfallRenderableSeries3D();
        waterfall.setDataSeries(slices);
        final IxveVioSurface3D surface = frameOf(waterfall);
        // the X range ends at the last slice point, 2 * (3 - 1)
        assertEquals(4d, surface.getXAxis().getVisibleRange().getMaxAsDouble(), 0);
        assertTrue(waterfall.getCurrentRenderPassData().isValid());
        // Six points: three per slice times two slices.
        assertEquals(6, waterfall.getCurrentRenderPassData().getPointsCount());

        final UniformGridDataSeries3D<Double, Double, Double> grid = new UniformGridDataSeries3D<>(Double.class, Double.class, Double.class, 3, 2);
        grid.setRowAt(0, new Double[]{1d, 2d, 3d});
        grid.setRowAt(1, new Double[]{4d, 8d, 6d});
        final SurfaceMeshRenderableSeries3D mesh = new SurfaceMeshRenderableSeries3D();
        mesh.setDataSeries(grid);
        // The grid keeps its default start and step here; the checks depend only on its heights,
        // which run from 1 to 8.
        frameOf(mesh);
        final SurfaceMeshRenderPassData3D pass = (SurfaceMeshRenderPassData3D) mesh.getCurrentRenderPassData();
        assertTrue(pass.isValid());
        // countX and countZ repeat the grid's 3 x 2 size.
        assertEquals(3, pass.countX);
        assertEquals(2, pass.countZ);
        // heights over the 200-high world from 1 to 8: 2 is a seventh of the way up
        assertEquals(0f, pass.yCoords.get(0), 1e-3);
        assertEquals(200f / 7, pass.yCoords.get(1), 1e-3);
        // Index 4 is row 1, column 1, the 8 at the top of the range, so yCoords are laid out row
        // by row with X running fastest.
        assertEquals(200f, pass.yCoords.get(4), 1e-3);
    }
}
