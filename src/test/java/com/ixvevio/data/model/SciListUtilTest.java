package com.ixvevio.data.model;

import static org.junit.Assert.assertEquals;

import com.ixvevio.data.numerics.SearchMode;

import org.junit.Test;

public class SciListUtilTest {
    private final SciListUtil.ISciListUtilProvider util = SciListUtil.instance();

    @Test
    public void sortedAndUnsortedSearchesAgreeOnEveryMode() {
        final double[] sorted = {1, 3, 5, 7, 9};
        final double[] unsorted = {7, 1, 9, 3, 5};
        final int[] order = {3, 0, 4, 1, 2};
        final SearchMode[] modes = {SearchMode.Exact, SearchMode.Exact, SearchMode.Nearest, SearchMode.RoundDown,
                SearchMode.RoundUp, SearchMode.RoundDown, SearchMode.RoundUp};
        final double[] values = {5, 4, 6.2, 4, 4, 0, 10};
        final int[] expected = {2, -1, 3, 1, 2, 0, 4};

        for (int i = 0; i < modes.length; i++) {
            assertEquals(modes[i] + " " + values[i], expected[i], util.findIndex(sorted, 0, 5, true, values[i], modes[i]));
            final int unsortedIndex = util.findIndex(unsorted, 0, 5, false, values[i], modes[i]);
            assertEquals(modes[i] + " " + values[i], expected[i], unsortedIndex == -1 ? -1 : order[unsortedIndex]);
        }
    }

    @Test
    public void searchesStayInsideTheirWindow() {
        final long[] items = {10, 20, 30, 40};
        assertEquals(2, util.findIndex(items, 1, 2, true, 35, SearchMode.RoundDown));
        assertEquals(1, util.findIndex(items, 1, 2, true, 5, SearchMode.Nearest));
        assertEquals(-1, util.findIndex(items, 1, 0, true, 20, SearchMode.Nearest));
        assertEquals(-1, util.findIndex(new float[] {1f, 2f}, 0, 2, true, 1.5f, SearchMode.Exact));

        final DoubleRange range = new DoubleRange();
        util.minMax(new double[] {4, -2, 8, 100}, 0, 3, range);
        assertEquals(new DoubleRange(-2d, 8d), range);
        assertEquals(new IntegerRange(1, 2), RangeFactory.newRange(Integer.class, 1, 2));
    }
}
