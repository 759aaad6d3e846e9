/*
 * Checks the list search helpers, the min-max scan, the list factories, the smart list and the
 * FIFO buffer. Searches take an array, a start index, a count, a sorted flag, a value and a search
 * mode. The tests show that sorted and unsorted arrays find the same item, that results stay
 * inside start and count, and that -1 means no item fits.
 */
package com.ixvevio.data.model;

import static org.junit.Assert.assertEquals;

import com.ixvevio.core.model.DoubleValues;
import com.ixvevio.core.model.IntegerValues;
import com.ixvevio.core.model.LongValues;
import com.ixvevio.data.numerics.SearchMode;

import java.util.Arrays;

import org.junit.Test;

public class SciListTest {
    private final SciListUtil.ISciListUtilProvider util = SciListUtil.instance();

    @Test
    public void sortedAndUnsortedSearchesAgreeOnEveryMode() {
        final double[] sorted = {1, 3, 5, 7, 9};
        final double[] unsorted = {7, 1, 9, 3, 5};
        // Maps each index in unsorted to where its value sits in sorted, so both searches can be
        // compared by sorted index.
        final int[] order = {3, 0, 4, 1, 2};
        final SearchMode[] modes = {SearchMode.Exact, SearchMode.Exact, SearchMode.Nearest, SearchMode.RoundDown,
                SearchMode.RoundUp, SearchMode.RoundDown, SearchMode.RoundUp};
        final double[] values = {5, 4, 6.2, 4, 4, 0, 10};
        // Exact 4 misses with -1, and Nearest 6.2 picks 7 at 3. RoundDown 4 picks 3 at 1, while
        // RoundUp 4 picks 5 at 2. RoundDown 0 and RoundUp 10, beyond all items, still return the
        // first and last indexes.
        final int[] expected = {2, -1, 3, 1, 2, 0, 4};

        for (int i = 0; i < modes.length; i++) {
            assertEquals(modes[i] + " " + values[i], expected[i], util.findIndex(sorted, 0, 5, true, values[i], modes[i]));
            final int unsortedIndex = util.findIndex(unsorted, 0, 5, false, values[i], modes[i]);
            // -1 is passed through since it has no entry in order.
            assertEquals(modes[i] + " " + values[i], expected[i], unsortedIndex == -1 ? -1 : order[unsortedIndex]);
        }
    }

    @Test
    public void searchesStayInsideTheirWindow() {
        final long[] items = {10, 20, 30, 40};
        // Only indexes 1 and 2 are searched: RoundDown 35 gives 30 at 2, Nearest 5 gives 20 at 1
        // rather than 10 at 0, and a count of 0 finds nothing.
        assertEquals(2, util.findIndex(items, 1, 2, true, 35, SearchMode.RoundDown));
        assertEquals(1, util.findIndex(items, 1, 2, true, 5, SearchMode.Nearest));
        assertEquals(-1, util.findIndex(items, 1, 0, true, 20, SearchMode.Nearest));
        // Exact with a value between two items gives -1.
        assertEquals(-1, util.findIndex(new float[] {1f, 2f}, 0, 2, true, 1.5f, SearchMode.Exact));

        final DoubleRange range = new DoubleRange();
        // A count of 3 leaves the 100 at index 3 out of the scan.
        util.minMax(new double[] {4, -2, 8, 100}, 0, 3, range);
        assertEquals(new DoubleRange(-2d, 8d), range);
        assertEquals(new IntegerRange(1, 2), RangeFactory.newRange(Integer.class, 1, 2));
    }

    @Test
    public void listsInsertOverwriteAndRemoveRanges() {
        final ISmartList<Double> list = SciListFactory.createSmart(Double.class, 2);
        // Trace: [1, 5], then 2 and 3 inserted at 1 give [1, 2, 3, 5]. setRange from 3 overwrites
        // 5 with 4 and appends 6, then 7 is appended.
        list.addRange(new Double[] {1d, 5d});
        list.addRange(1, Arrays.asList(2d, 3d));
        list.setRange(3, new Double[] {4d, 6d});
        list.add(7d);
        assertEquals("[1.0, 2.0, 3.0, 4.0, 6.0, 7.0]", list.toString());

        // removeRange(1, 2) drops two items from index 1, leaving [1, 4, 6, 7]; setSize(5) then
        // adds a 0.0 at the end.
        list.removeRange(1, 2);
        list.setSize(5);
        assertEquals("[1.0, 4.0, 6.0, 7.0, 0.0]", list.toString());
        // The int argument removes by index, dropping the trailing 0.0; RoundUp 5 then lands on 6
        // at index 2.
        list.remove(4);
        assertEquals(2, list.findIndex(5d, SearchMode.RoundUp));

        final DoubleRange range = new DoubleRange();
        list.getMinMax(range);
        assertEquals(new DoubleRange(1d, 7d), range);

        final DoubleValues doubles = new DoubleValues();
        // The int values are indexes into the list: 3 yields 7 and 0 yields 1, in that order.
        list.getDoubleValues(doubles, new IntegerValues(new int[] {3, 0}));
        assertEquals(7d, doubles.get(0), 0);
        assertEquals(2, doubles.size());
    }

    @Test
    public void fifoBuffersDropTheOldestItems() {
        final ISciList<Long> fifo = FifoBufferFactory.create(Long.class, 3);
        // The buffer is filled to its capacity of 3 with zeros. Adding 8 and 9 pushes out two of
        // them, then 10 pushes out the last 0.
        fifo.setSize(3);
        fifo.addRange(new LongValues(new long[] {8, 9}));
        assertEquals("[0, 8, 9]", fifo.toString());
        fifo.add(10L);
        assertEquals("[8, 9, 10]", fifo.toString());
    }
}
