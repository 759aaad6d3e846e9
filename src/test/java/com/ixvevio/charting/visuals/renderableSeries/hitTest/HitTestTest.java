/*
 * Exercises the nearest-point and hit providers for each kind of render pass data. Each provider
 * is attached to a ServiceContainer whose series returns the hand-built data from
 * getCurrentRenderPassData. Nearest providers fill a HitTestInfo with a point index and hit flag,
 * and the line, stacked column and pie providers then refine or decide the hit from that result or
 * from a screen point. Fixed calculators give 100 pixels per X unit and 10 per Y unit, so the data
 * values turn into predictable pixel positions.
 */
package com.ixvevio.charting.visuals.renderableSeries.hitTest;

import static com.ixvevio.charting.Fakes.of;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ixvevio.charting.numerics.coordinateCalculators.FlippedDoubleCoordinateCalculator;
import com.ixvevio.charting.numerics.coordinateCalculators.ICoordinateCalculator;
import com.ixvevio.charting.visuals.renderableSeries.IPieRenderableSeries;
import com.ixvevio.charting.visuals.renderableSeries.IRenderableSeries;
import com.ixvevio.charting.visuals.renderableSeries.data.BubbleRenderPassData;
import com.ixvevio.charting.visuals.renderableSeries.data.ColumnRenderPassData;
import com.ixvevio.charting.visuals.renderableSeries.data.LineRenderPassData;
import com.ixvevio.charting.visuals.renderableSeries.data.OhlcRenderPassData;
import com.ixvevio.charting.visuals.renderableSeries.data.PieRenderPassData;
import com.ixvevio.charting.visuals.renderableSeries.data.PieSegmentRenderPassData;
import com.ixvevio.charting.visuals.renderableSeries.data.StackedColumnRenderPassData;
import com.ixvevio.charting.visuals.renderableSeries.data.UniformHeatmapRenderPassData;
import com.ixvevio.charting.visuals.renderableSeries.data.XSeriesRenderPassData;
import com.ixvevio.charting.visuals.renderableSeries.data.XyRenderPassData;
import com.ixvevio.charting.visuals.renderableSeries.data.XyyRenderPassData;
import com.ixvevio.core.ServiceContainer;
import com.ixvevio.core.common.Size;
import com.ixvevio.core.framework.IAttachable;

import org.junit.Test;

public class HitTestTest {
    // 100 pixels per X unit, 10 pixels per Y unit, both growing from pixel 0
    private static final ICoordinateCalculator X = new FlippedDoubleCoordinateCalculator(400, 0, 4, true, true, false, 0);
    private static final ICoordinateCalculator Y = new FlippedDoubleCoordinateCalculator(100, 0, 10, false, true, false, 0);

    /** Points at (0, 20), (100, 40), (200, 60), (300, 80), data indices 10 to 13. */
    private static <T extends XyRenderPassData> T xy(T data) {
        // Starts a data update for the 400 by 100 viewport; the callers must end it, through
        // built, before hit testing.
        data.onBeginDataUpdate(X, Y, new Size(400, 100));
        for (int i = 0; i < 4; i++) {
            // Data indices start at 10 so the tests can tell dataSeriesIndex apart from the point
            // index within the pass.
            data.indices.add(10 + i);
            data.xValues.add(i);
            data.yValues.add(2 * (i + 1));
        }
        return data;
    }

    private static <T extends XSeriesRenderPassData> T built(T data) {
        // Ends the update, which the tests do before any hit test reads the data.
        data.onEndDataUpdate(true, true);
        return data;
    }

    private static <T extends IAttachable> T attached(T provider, Object renderPassData) {
        final ServiceContainer services = new ServiceContainer();
        // The data is registered under both series interfaces, so one helper serves the XY
        // providers and the pie provider alike.
        services.registerService(IRenderableSeries.class, of(IRenderableSeries.class, "getCurrentRenderPassData", renderPassData));
        services.registerService(IPieRenderableSeries.class, of(IPieRenderableSeries.class, "getCurrentRenderPassData", renderPassData));
        provider.attachTo(services);
        return provider;
    }

    private static HitTestInfo nearest(INearestPointProvider provider, float x, float y, float radius) {
        final HitTestInfo hit = new HitTestInfo();
        // A fresh, cleared result ensures nothing from a previous lookup leaks into this one.
        hit.clear();
        provider.setNearestPoint2D(hit, x, y, radius);
        return hit;
    }

    @Test
    public void xyPointsAndLines() {
        final LineRenderPassData line = built(xy(new LineRenderPassData()));
        final NearestXyPointProvider points = attached(new NearestXyPointProvider(), line);
        // (105, 45) is about 7 pixels from point 1 at (100, 40), inside the radius of 10, so it
        // reports point 1 and data index 11.
        HitTestInfo hit = nearest(points, 105, 45, 10);
        assertEquals(1, hit.pointSeriesIndex);
        assertEquals(11, hit.dataSeriesIndex);
        assertTrue(hit.isHit);
        assertTrue(hit.isWithinDataBounds);
        // No point is within 10 pixels; X 150 is 50 pixels from both 100 and 200, and the tie
        // falls to the earlier point.
        hit = nearest(points, 150, 90, 10);
        assertEquals("no point in reach: the nearest by X", 1, hit.pointSeriesIndex);
        assertFalse(hit.isHit);

        final LineHitProvider lineHit = attached(new LineHitProvider(), line);
        // The segment from (100, 40) to (200, 60) passes through (150, 50), so the line counts as
        // hit.
        hit = nearest(points, 150, 50, 10);
        lineHit.update2D(hit);
        assertTrue("on the segment between two points", hit.isHit);
        hit = nearest(points, 150, 90, 10);
        lineHit.update2D(hit);
        assertFalse(hit.isHit);
        line.isDigitalLine = true;
        // As a step line Y stays at 40 until X 200, so Y 41 is 1 pixel away and counts as a hit.
        hit = nearest(points, 150, 41, 10);
        lineHit.update2D(hit);
        assertTrue("a step line keeps the earlier value", hit.isHit);

        hit = new HitTestInfo();
        // X 260 is 40 pixels from point 3 at 300 and 60 from point 2, so point 3 is chosen.
        points.setNearestHorizontalPointResult(hit, 260, 0);
        assertEquals(3, hit.pointSeriesIndex);
        assertTrue(hit.isHit);
        lineHit.updateVertical(hit);
        assertTrue(hit.isWithinDataBounds);
        hit.hitTestPoint.x = 320;
        // X 320 lies past the last point at 300, so the vertical check finds no hit.
        lineHit.updateVertical(hit);
        assertFalse(hit.isHit);
    }

    @Test
    public void bandsBarsColumnsAndBubbles() {
        final XyyRenderPassData band = xy(new XyyRenderPassData());
        // Every second Y is 9, which is pixel 90, so the band's second line runs flat at Y 90.
        for (int i = 0; i < 4; i++) band.y1Values.add(9);
        built(band);
        // At point 1 the first line is at 40 but the second at 90 is 2 pixels away, so the second
        // line gives the hit.
        HitTestInfo hit = nearest(attached(new NearestXyyPointProvider(), band), 100, 88, 10);
        assertEquals(1, hit.pointSeriesIndex);
        assertTrue("near the second line of the band", hit.isHit);

        final OhlcRenderPassData ohlc = new OhlcRenderPassData();
        ohlc.onBeginDataUpdate(X, Y, new Size(400, 100));
        for (int i = 0; i < 4; i++) {
            ohlc.indices.add(i);
            ohlc.xValues.add(i);
            ohlc.openValues.add(2 * (i + 1));
            ohlc.closeValues.add(2 * (i + 1));
            ohlc.highValues.add(2 * (i + 1) + 1);
            // High and low are one unit either side of open and close, so point 2 spans 5 to 7,
            // which is pixels 50 to 70.
            ohlc.lowValues.add(2 * (i + 1) - 1);
        }
        built(ohlc);
        // (202, 65) lies within that bar at X 200, so point 2 is hit even though open and close
        // are at 60.
        hit = nearest(attached(new NearestOhlcPointProvider(), ohlc), 202, 65, 5);
        assertEquals(2, hit.pointSeriesIndex);
        assertTrue("on the bar from low to high", hit.isHit);

        final ColumnRenderPassData column = built(xy(new ColumnRenderPassData()));
        final NearestColumnPointProvider columns = attached(new NearestColumnPointProvider(), column);
        // Point 1's column rises from 0 to 40 pixels, so Y 20 inside it hits, though it is 20
        // pixels below the top.
        assertTrue("inside the column body, far from its top", nearest(columns, 103, 20, 5).isHit);
        // X 150 falls between the columns at 100 and 200, so nothing is hit.
        assertFalse(nearest(columns, 150, 20, 5).isHit);

        final BubbleRenderPassData bubble = xy(new BubbleRenderPassData());
        // Every bubble gets the same Z of 20, which sets how far from its centre a point still
        // counts as a hit.
        for (int i = 0; i < 4; i++) bubble.zValues.add(20);
        built(bubble);
        final NearestBubblePointProvider bubbles = attached(new NearestBubblePointProvider(), bubble);
        // Point 1's centre is (100, 40): 12 pixels away still hits, while at Y 58, 18 pixels away,
        // it misses.
        assertTrue("within the bubble's edge", nearest(bubbles, 100, 52, 5).isHit);
        assertFalse(nearest(bubbles, 100, 58, 5).isHit);
    }

    @Test
    public void stackedColumnsAreHitInsideTheirBody() {
        final StackedColumnRenderPassData stacked = built(xy(new StackedColumnRenderPassData()));
        for (int i = 0; i < 4; i++) stacked.prevSeriesYCoords.add(10);
        // With a base of 10 and a width of 20 pixels, point 1's column covers X 90 to 110 and Y 10
        // to 40.
        stacked.columnPixelWidth = 20;
        final NearestStackedColumnPointProvider nearest = attached(new NearestStackedColumnPointProvider(), stacked);
        // The nearest provider chooses the point, then the body provider checks whether the hit
        // position lies inside that column.
        final StackedColumnHitProvider body = attached(new StackedColumnHitProvider(), stacked);

        HitTestInfo hit = nearest(nearest, 95, 30, 10);
        assertTrue(hit.isHit);
        body.update2D(hit);
        assertTrue(hit.isHit);
        // The radius of 20 lets the nearest point at X 100 be found, but X 115 is outside 90 to
        // 110, so the body check rejects it.
        hit = nearest(nearest, 115, 30, 20);
        body.update2D(hit);
        assertFalse("beside the column", hit.isHit);
        // Y 5 is below the column's base at 10, so the body check rejects it although the point is
        // near.
        hit = nearest(nearest, 100, 5, 20);
        body.update2D(hit);
        assertFalse("below the series underneath", hit.isHit);
    }

    @Test
    public void heatmapCellsAndPieSegments() {
        final UniformHeatmapRenderPassData heatmap = new UniformHeatmapRenderPassData();
        heatmap.onBeginDataUpdate(X, Y, new Size(400, 100));
        // Cells are 1 unit wide in X and 2 units tall in Y, with 4 cells in each row.
        heatmap.xStart = 0;
        heatmap.xStep = 1;
        heatmap.xEnd = 4;
        heatmap.yStart = 0;
        heatmap.yStep = 2;
        heatmap.yEnd = 10;
        heatmap.xSize = 4;
        final NearestUniformHeatmapPointProvider cells = attached(new NearestUniformHeatmapPointProvider(), heatmap);
        // X 250 is value 2.5, which is column 2; Y 55 is value 5.5, which is row 2; 2 × 4 + 2
        // gives index 10.
        assertEquals("column 2 of row 2", 10, nearest(cells, 250, 55, 0).dataSeriesIndex);
        // X 450 is value 4.5, beyond the grid's end at 4, so the result is left empty.
        assertTrue("outside the grid", nearest(cells, 450, 50, 0).isEmpty());

        final PieRenderPassData pie = new PieRenderPassData();
        pie.center.set(100, 100);
        pie.outerRadius = 50;
        // Each pair is a start angle and a sweep, giving segments 0 to 90, 90 to 270 and 270 to
        // 360 degrees.
        for (float[] angles : new float[][]{{0, 90}, {90, 180}, {270, 90}}) {
            final PieSegmentRenderPassData segment = new PieSegmentRenderPassData();
            segment.startAngle = angles[0];
            segment.segmentAngle = angles[1];
            pie.segments.add(segment);
        }
        final PieHitProvider pieHit = attached(new PieHitProvider(), pie);
        final PieHitTestInfo info = new PieHitTestInfo();
        // angles run clockwise on the screen from the positive X axis
        pieHit.update(info, 130, 110);
        assertEquals(0, info.segmentIndex);
        assertTrue(info.isHit);
        // (60, 100) lies straight left of the centre, at 180 degrees, which is in segment 1.
        pieHit.update(info, 60, 100);
        assertEquals(1, info.segmentIndex);
        // (120, 60) lies up and to the right, about 297 degrees clockwise, which is in segment 2.
        pieHit.update(info, 120, 60);
        assertEquals(2, info.segmentIndex);
        // Cleared before the edge case, so the expected segment cannot be left over from the
        // previous update.
        info.clear();
        // (100, 140) is at exactly 90 degrees, the end of segment 0 and the start of segment 1.
        pieHit.update(info, 100, 140);
        assertEquals("a shared edge goes to the earlier segment", 0, info.segmentIndex);
        info.clear();
        // (200, 200) is about 141 pixels from the centre, beyond the radius of 50, so nothing is
        // hit.
        pieHit.update(info, 200, 200);
        assertTrue(info.isEmpty());
    }
}
