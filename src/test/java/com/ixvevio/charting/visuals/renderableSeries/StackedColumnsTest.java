/*
 * Stacks two column series through a StackedSeriesCollectionBase subclass and checks the resulting
 * pixel coordinates, hit testing, restacking and drawing. The subclass's
 * updateStackedRenderPassDataValues gets the collection's children in order after each child has
 * built its own render data. It moves each child's Y pixels up by the column below and records
 * that base in prevSeriesYCoords. A counter shows when the collection runs the stacking again. The
 * test then shifts column centres and draws through the collection, which should issue no calls to
 * the render context.
 */
package com.ixvevio.charting.visuals.renderableSeries;

import static com.ixvevio.charting.Fakes.fake;
import static com.ixvevio.charting.Fakes.of;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.ixvevio.charting.model.dataSeries.DataSeriesTest.XySeries;
import com.ixvevio.charting.numerics.coordinateCalculators.FlippedDoubleCoordinateCalculator;
import com.ixvevio.charting.numerics.coordinateCalculators.ICoordinateCalculator;
import com.ixvevio.charting.visuals.IIxveVioSurface;
import com.ixvevio.charting.visuals.axes.IAxis;
import com.ixvevio.charting.visuals.renderableSeries.data.StackedColumnRenderPassData;
import com.ixvevio.charting.visuals.renderableSeries.hitTest.HitTestInfo;
import com.ixvevio.charting.visuals.rendering.RenderPassState;
import com.ixvevio.core.ServiceContainer;
import com.ixvevio.core.model.FloatValues;
import com.ixvevio.data.model.IRange;
import com.ixvevio.drawing.canvas.RenderSurfaceLicenceTest;
import com.ixvevio.drawing.common.IAssetManager2D;
import com.ixvevio.drawing.common.IRenderContext2D;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.Arrays;

@RunWith(RenderSurfaceLicenceTest.SharedNativeLibraryRunner.class)
public class StackedColumnsTest {
    /** Stacks each column on the one before it (the first on the zero line) and counts the stackings. */
    static final class StackedColumns extends StackedSeriesCollectionBase<StackedColumnRenderableSeries> {
        /**
         * Counts the calls to updateStackedRenderPassDataValues, so the test can tell when the
         * collection chose to restack.
         */
        int stackings;

        StackedColumns() {
            super(null);
        }

        @Override
        protected void updateStackedRenderPassDataValues(IAxis xAxis, IAxis yAxis) {
            stackings++;
            // Value 0 gives the pixel from which each unstacked column height is measured.
            final float zero = yAxis.getCurrentCoordinateCalculator().getCoordinate(0);
            FloatValues below = null;
            for (StackedColumnRenderableSeries series : this) {
                final StackedColumnRenderPassData data = (StackedColumnRenderPassData) series.getCurrentRenderPassData();
                // Cleared first so a second stacking pass does not append to the bases from the
                // previous pass.
                data.prevSeriesYCoords.clear();
                for (int i = 0; i < data.yCoords.size(); i++) {
                    // The first child rests on the zero pixel and every later child rests on the
                    // top of the one before it.
                    final float base = below == null ? zero : below.get(i);
                    data.prevSeriesYCoords.add(base);
                    // Adds this column's height above zero to its base. For example, a bottom
                    // value of 2 is 20 pixels; a top value of 2 on that base gives 20 + 20 - 0 =
                    // 40.
                    data.yCoords.set(i, base + data.yCoords.get(i) - zero);
                }
                // Gives each child a column width of 20 pixels, which the collection's hit test
                // uses.
                series.updateColumnPixelWidth(20);
                // Holds the already shifted coordinates, so the next child stacks on the top of
                // this one and not on its raw value.
                below = data.yCoords;
            }
        }

        @Override
        protected void internalUpdate(IAssetManager2D assetManager, RenderPassState renderPassState) {
        }

        @Override
        public IRange getXRange() {
            // Uses the first child's X range, so this collection needs at least one child before
            // anything asks for its range.
            return get(0).getXRange();
        }

        @Override
        public IRange getYRange(ICoordinateCalculator xCoordinateCalculator, boolean getPositiveRange) {
            // Throws if called, so any use of the Y range during this test would show up as a
            // failure.
            throw new UnsupportedOperationException("not used here");
        }
    }

    /**
     * Builds a stacked column series whose point i has X = i and Y = y[i].
     */
    private static StackedColumnRenderableSeries columns(double... y) {
        final XySeries data = new XySeries();
        for (int i = 0; i < y.length; i++) data.append(i, y[i]);
        final StackedColumnRenderableSeries series = new StackedColumnRenderableSeries();
        series.setDataSeries(data);
        return series;
    }

    private static float[] coords(FloatValues values) {
        // The backing array can be longer than the count of values, so it is trimmed to size()
        // before comparing.
        return Arrays.copyOf(values.getItemsArray(), values.size());
    }

    @Test
    public void columnsStackOnTheSeriesBeforeAndAreHitWhereTheyAreDrawn() {
        final StackedColumns stack = new StackedColumns();
        final StackedColumnRenderableSeries bottom = columns(1, 2, 3, 4);
        final StackedColumnRenderableSeries top = columns(2, 2, 2, 2);
        stack.add(bottom);
        stack.add(top);
        final ServiceContainer surfaceServices = new ServiceContainer();
        surfaceServices.registerService(IIxveVioSurface.class, of(IIxveVioSurface.class));
        stack.attachTo(surfaceServices);

        // 100 pixels per X unit from -0.5, 10 pixels per Y unit
        final ICoordinateCalculator xCalc = new FlippedDoubleCoordinateCalculator(400, -0.5, 3.5, true, true, false, 0);
        final ICoordinateCalculator yCalc = new FlippedDoubleCoordinateCalculator(100, 0, 10, false, false, false, 0);
        final IAxis xAxis = of(IAxis.class, "getCurrentCoordinateCalculator", xCalc);
        final IAxis yAxis = of(IAxis.class, "getCurrentCoordinateCalculator", yCalc);
        final RenderPassState state = new RenderPassState();
        state.getViewportSize().width = 400;
        state.getViewportSize().height = 100;
        // One update on the collection builds each child's data and then stacks it, so the counter
        // reads 1 after it.
        stack.updateRenderPassData(xAxis, yAxis, state);

        final StackedColumnRenderPassData below = (StackedColumnRenderPassData) bottom.getCurrentRenderPassData();
        final StackedColumnRenderPassData above = (StackedColumnRenderPassData) top.getCurrentRenderPassData();
        assertTrue(above.isValid());
        assertArrayEquals(new float[]{50, 150, 250, 350}, coords(above.xCoords), 1e-3f);
        // The bottom series keeps its own pixels because it rests on the zero pixel 0: 1 to 4
        // become 10 to 40.
        assertArrayEquals(new float[]{10, 20, 30, 40}, coords(below.yCoords), 1e-3f);
        assertArrayEquals("the upper columns start on the lower ones", coords(below.yCoords), coords(above.prevSeriesYCoords), 1e-3f);
        // The top adds 20 pixels to each bottom value: 10 + 20 = 30, up to 40 + 20 = 60.
        assertArrayEquals(new float[]{30, 40, 50, 60}, coords(above.yCoords), 1e-3f);
        assertEquals(1, stack.stackings);

        final HitTestInfo hit = new HitTestInfo();
        // At X 150 the bottom column spans 0 to 20 and the top spans 20 to 40, so Y 35 falls in
        // the top series.
        stack.hitTest(hit, 155, 35, 5);
        assertSame("over the lower column of the second point", top, hit.hitRenderableSeries);
        // At X 250 the bottom spans 0 to 30, so Y 12 falls in the bottom series and not the one
        // above it from 30 to 50.
        stack.hitTest(hit, 245, 12, 5);
        assertSame(bottom, hit.hitRenderableSeries);

        // A second update with the same axes and state leaves the counter at 1.
        stack.updateRenderPassData(xAxis, yAxis, state);
        assertEquals("nothing changed, nothing is stacked again", 1, stack.stackings);
        // Hiding one child is enough to make the next update stack again.
        top.setIsVisible(false);
        stack.updateRenderPassData(xAxis, yAxis, state);
        assertEquals("a child shown or hidden restacks", 2, stack.stackings);

        // two stacks share each X: the first column moves left, the second right, by half a column and a gap
        bottom.shiftColumnCenters(new int[]{2, 2, 2, 2}, new int[]{0, 0, 0, 0}, 10, 2);
        assertArrayEquals(new float[]{44, 144, 244, 344}, coords(below.xCoords), 1e-3f);

        final IRenderContext2D renderContext = of(IRenderContext2D.class);
        // The render context records its calls, so an empty record shows that onDraw drew nothing.
        stack.onDraw(renderContext, of(IAssetManager2D.class));
        assertTrue("the licence check refuses, so nothing is drawn", fake(renderContext).calls.isEmpty());
    }
}
