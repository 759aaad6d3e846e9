/*
 * Tests the shared data-series machinery through XySeries, the smallest concrete Xy series.
 * XySeries keeps its own Y column next to the base's X column. Its SortCalculator only tracks
 * whether appended X values stay ascending. Visible index ranges and windowed Y ranges are asked
 * for through a DoubleCoordinateCalculator spanning 100 pixels over a chosen X range. The uniform
 * heatmap series is tested directly for its cell indexing, its value ranges and its change
 * notifications.
 */
package com.ixvevio.charting.model.dataSeries;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.ixvevio.charting.model.datadistributioncalculator.BaseDataDistributionCalculator;
import com.ixvevio.charting.numerics.coordinateCalculators.DoubleCoordinateCalculator;
import com.ixvevio.charting.numerics.coordinateCalculators.ICoordinateCalculator;
import com.ixvevio.core.model.IValues;
import com.ixvevio.data.model.IRange;
import com.ixvevio.data.model.ISciList;
import com.ixvevio.data.model.IndexRange;
import com.ixvevio.data.model.RangeFactory;
import com.ixvevio.data.model.SciListFactory;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class DataSeriesTest {
    /** The plainest Xy series over XDataSeries: appends to the X and Y columns and tells the calculator. */
    public static final class XySeries extends XDataSeries<Double, Double> implements IXyDataSeriesValues<Double, Double> {
        /**
         * Starts with the base class's DEFAULT_SIZE capacity, the same as the X column.
         */
        final ISciList<Double> yColumn = SciListFactory.create(Double.class, DEFAULT_SIZE);

        public XySeries() {
            super(Double.class, Double.class, new SortCalculator());
        }

        @Override
        public ISciList<Double> getYValues() {
            return yColumn;
        }

        /**
         * The calculator sees the X column before x is added, so it compares x with the previous
         * last value. onDataSeriesChanged runs only after both columns have grown, so observers
         * see equal lengths.
         */
        public void append(double x, double y) {
            // Unlocking in finally releases the write lock even if an add throws.
            lock.writeLock();
            try {
                dataDistributionCalculator.onAppendValue(xColumn, x, true);
                xColumn.add(x);
                yColumn.add(y);
                onDataSeriesChanged(1);
            } finally {
                lock.writeUnlock();
            }
        }

        /**
         * The base clears only what it owns; without clearing Y here, the Y column would keep old
         * values after clear().
         */
        @Override
        protected void clearColumns() {
            super.clearColumns();
            yColumn.clear();
        }

        /**
         * Fills the given range with the Y column's min and max; the first test expects getYMin 0
         * and getYMax 36 from it.
         */
        @Override
        protected void updateYRange(IRange<Double> range) {
            yColumn.getMinMax(range);
        }

        @Override
        public IRange<Double> getWindowedYRange(IndexRange indexRange, boolean getPositiveRange) {
            // The range starts inverted at MAX_VALUE / -MAX_VALUE so the first value visited sets
            // both ends. Bounds are inclusive, and if no index is visited the range stays
            // inverted, which the view-past-the-data check in the second test expects.
            final IRange<Double> range = RangeFactory.newRange(Double.class, Double.MAX_VALUE, -Double.MAX_VALUE);
            for (int i = indexRange.getMin(); i <= indexRange.getMax(); i++) {
                range.setMinMax(Math.min(range.getMin(), yColumn.get(i)), Math.max(range.getMax(), yColumn.get(i)));
            }
            return range;
        }

        @Override
        public DataSeriesType getDataSeriesType() {
            return DataSeriesType.Xy;
        }
    }

    /** Keeps the sorted flag from appends (the other calls are not used here). */
    static final class SortCalculator extends BaseDataDistributionCalculator<Double> {
        /**
         * Starts from whatever the base's clear() sets; after series.clear() the second test
         * expects sorted-ascending to be true again.
         */
        SortCalculator() { clear(); }
        /**
         * Only ever clears the sorted flag. For example, a last value of 4 and a new value of -7
         * turn it off. An empty column or updateFlags == false leaves the flag alone.
         */
        @Override public void onAppendValue(ISciList<Double> values, Double value, boolean updateFlags) {
            if (updateFlags && !values.isEmpty() && values.get(values.size() - 1) > value) dataSortedAscending = false;
        }
        @Override public void onInsertValue(ISciList<Double> v, int i, Double x, boolean u) { }
        @Override public void onInsertValues(ISciList<Double> v, int i, int c, IValues<Double> n, boolean u) { }
        @Override public void onInsertValues(ISciList<Double> v, int i, int c, Iterable<Double> n, boolean u) { }
        @Override public void onInsertValues(ISciList<Double> v, int i, int c, Double[] n, boolean u) { }
        @Override public void onAppendValues(ISciList<Double> v, int i, IValues<Double> n, boolean u) { }
        @Override public void onAppendValues(ISciList<Double> v, int i, Iterable<Double> n, boolean u) { }
        @Override public void onAppendValues(ISciList<Double> v, int i, Double[] n, boolean u) { }
        @Override public void onUpdateValue(ISciList<Double> v, int i, Double x, boolean u) { }
        @Override public void onUpdateValues(ISciList<Double> v, int i, int c, IValues<Double> n, boolean u) { }
        @Override public void onUpdateValues(ISciList<Double> v, int i, int c, Iterable<Double> n, boolean u) { }
        @Override public void onUpdateValues(ISciList<Double> v, int i, int c, Double[] n, boolean u) { }
    }

    /**
     * A 100-pixel coordinate calculator over min..max on the X axis.
     */
    private static ICoordinateCalculator xCalc(double min, double max) {
        return new DoubleCoordinateCalculator(100, min, max, true, true, false, 0);
    }

    @Test
    public void appendedValuesAreReadBackWithTheirRanges() {
        final XySeries series = new XySeries();
        final List<Integer> changes = new ArrayList<>();
        // The same observer is registered twice below, yet ten appends are expected to produce
        // exactly ten notifications, so a duplicate registration counts once.
        final IDataSeriesObserver observer = (dataSeries, action) -> changes.add(action);
        series.addObserver(observer);
        series.addObserver(observer);
        // x = 0, 2, ..., 18 and y = (i - 3)^2 = 9, 4, 1, 0, 1, 4, 9, 16, 25, 36, so Y is lowest at
        // i = 3 and highest at i = 9.
        for (int i = 0; i < 10; i++) series.append(i * 2, (i - 3) * (i - 3));

        assertEquals(10, series.getCount());
        assertEquals(18d, series.getXValues().get(9), 0);
        assertEquals(0d, series.getXMin(), 0);
        assertEquals(18d, series.getXMax(), 0);
        assertEquals(0d, series.getYMin(), 0);
        assertEquals(36d, series.getYMax(), 0);
        assertEquals("each change told once", 10, changes.size());

        final IndexRange indices = new IndexRange();
        // A view of X 5..9 is expected to give indices 2..5, that is x = 4, 6, 8, 10, one point
        // past each edge. Their Y values 1, 0, 1, 4 give the windowed range 0..4.
        series.getIndicesXRange(indices, xCalc(5, 9));
        assertEquals(2, (int) indices.getMin());
        assertEquals(5, (int) indices.getMax());
        final IRange<Double> windowed = series.getWindowedYRange(xCalc(5, 9), false);
        assertEquals(0d, windowed.getMin(), 0);
        assertEquals(4d, windowed.getMax(), 0);

        series.setSeriesName("name");
        // The rename and the clear add two more notifications, expected as Integer.MIN_VALUE and
        // then 2.
        series.clear();
        assertEquals(0, series.getCount());
        assertEquals(Integer.valueOf(Integer.MIN_VALUE), changes.get(10));
        assertEquals(Integer.valueOf(2), changes.get(11));
        series.getIndicesXRange(indices, xCalc(5, 9));
        assertEquals("an empty series gives the empty index range", -1, (int) indices.getMax());
    }

    @Test
    public void indexRangesFollowSortingAndAxisKind() {
        final XySeries series = new XySeries();
        // Points (0, 0) through (4, 4), sorted ascending.
        for (int i = 0; i < 5; i++) series.append(i, i);
        final IndexRange indices = new IndexRange();

        // A view entirely right of the data gives the empty range -1..-1.
        series.getIndicesXRange(indices, xCalc(10, 20));
        assertEquals("a view past the data is empty", -1, (int) indices.getMin());
        assertEquals(-1, (int) indices.getMax());
        assertTrue(series.getWindowedYRange(xCalc(10, 20), false).getMax() <= -Double.MAX_VALUE);

        // With a category calculator the view -3.5..1.2 is expected to give indices 0..2, the
        // negative start clamped to the first index.
        series.getIndicesXRange(indices, new DoubleCoordinateCalculator(100, -3.5, 1.2, true, true, false, 0) {
            @Override public boolean isCategoryAxisCalculator() { return true; }
        });
        assertEquals("category indices are clamped to the column", 0, (int) indices.getMin());
        assertEquals(2, (int) indices.getMax());

        // Appending -7 after 4 makes the calculator clear the sorted flag and moves the X minimum
        // to -7.
        series.append(-7, 9);
        assertFalse(series.isDataSortedAscending());
        assertEquals(-7d, series.getXMin(), 0);
        assertEquals(4d, series.getXMax(), 0);
        // Once unsorted, the whole column 0..5 counts as visible whatever the view.
        series.getIndicesXRange(indices, xCalc(1, 2));
        assertEquals("unsorted data is all visible", 5, (int) indices.getMax());

        // Setting a capacity empties the series; clearing afterwards brings the sorted flag back.
        series.setFifoCapacity(3);
        assertTrue(series.isFifo());
        assertEquals("a new capacity rebuilds the columns empty", 0, series.getCount());
        series.clear();
        assertTrue(series.isDataSortedAscending());
    }

    @Test
    public void heatmapCellsValuesAndRanges() {
        // Four cells across by three down, so 12 cells. With start X 10 and step 2 the columns sit
        // at 10, 12, 14, 16 and the X range ends at 18. With start Y -1 the rows are -1, 0, 1 and
        // the Y range ends at 2.
        final UniformHeatmapDataSeries<Double, Double, Double> heatmap =
                new UniformHeatmapDataSeries<>(Double.class, Double.class, Double.class, 4, 3);
        final List<Integer> changes = new ArrayList<>();
        heatmap.addObserver((dataSeries, action) -> changes.add(action));
        heatmap.setStartX(10d);
        heatmap.setStepX(2d);
        heatmap.setStartY(-1d);
        assertEquals(12, heatmap.getCount());
        assertEquals(10d, heatmap.getXRange().getMin(), 0);
        assertEquals("the range ends after the last cell", 18d, heatmap.getXRange().getMax(), 0);
        assertEquals(2d, heatmap.getYRange().getMax(), 0);

        // Cell (1, 2) has index 2 * 4 + 1 = 9; going back, 9 % 4 = 1 and 9 / 4 = 2.
        heatmap.updateZAt(1, 2, 5d);
        assertEquals(5d, heatmap.getZValueAt(1, 2), 0);
        assertEquals(9, heatmap.getZIndex(1, 2));
        assertEquals(1, heatmap.getXIndex(9));
        assertEquals(2, heatmap.getYIndex(9));
        // Starting at (3, 0), index 3, the second value lands on index 4, which is cell (0, 1).
        heatmap.updateRangeZAt(3, 0, new Double[]{7d, 8d});
        assertEquals("a range runs on into the next row", 8d, heatmap.getZValueAt(0, 1), 0);
        // Column 2 is at 10 + 2 * 2 = 14 and row 2 at -1 + 2 * 1 = 1.
        assertEquals(14d, heatmap.getXValueAt(2), 0);
        assertEquals(1d, heatmap.getYValueAt(2), 0);
        // Five notifications: setStartX, setStepX, setStartY, updateZAt and updateRangeZAt.
        assertEquals(5, changes.size());

        final IndexRange indices = new IndexRange();
        // The view 13..30 is expected to start at column 1 (cell 12..14 holds 13) and end at the
        // last column, 3.
        heatmap.getIndicesXRange(indices, xCalc(13, 30));
        assertEquals(1, (int) indices.getMin());
        assertEquals(3, (int) indices.getMax());
        assertEquals(2d, heatmap.getWindowedYRange(xCalc(13, 14), true).getMax(), 0);

        // The step is already 2, so no notification is sent.
        heatmap.setStepX(2d);
        assertEquals("the same step tells nobody", 5, changes.size());
        // A zero step is expected to throw, and so is clear() on a heatmap.
        try {
            heatmap.setStepX(0d);
            fail();
        } catch (RuntimeException expected) {
        }
        try {
            heatmap.clear();
            fail();
        } catch (UnsupportedOperationException expected) {
        }
    }
}
