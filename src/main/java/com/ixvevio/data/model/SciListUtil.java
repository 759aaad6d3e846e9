/*
 * Finds indices in ascending or unordered numeric data, and the min and max of a double array.
 * Each search, whether over a primitive array or a SciList, reads items as doubles through the
 * Items view, so one pair of routines serves every element type. The sortedness flag comes from
 * the caller and is not checked against the data.
 */
package com.ixvevio.data.model;

import com.ixvevio.data.numerics.SearchMode;

/**
 * Index searches over primitive arrays.
 */
public final class SciListUtil {
    /**
     * One shared provider; it has no fields, so it can serve all callers.
     */
    private static final ISciListUtilProvider instance = new SciListUtilProvider();

    public static ISciListUtilProvider instance() {
        return instance;
    }

    /**
     * Each search looks at count items from startIndex and returns an index into the whole array.
     * Sorted (ascending) items are searched by bisection, others one by one. Exact gives -1 when
     * the value is absent; RoundDown gives the largest item at or below the value (the smallest
     * item if none is), RoundUp the smallest at or above it (the largest if none is). An empty
     * range gives -1.
     */
    public interface ISciListUtilProvider {
        int findIndex(double[] items, int startIndex, int count, boolean isSortedAscending, double value, SearchMode searchMode);

        int findIndex(float[] items, int startIndex, int count, boolean isSortedAscending, float value, SearchMode searchMode);

        int findIndex(long[] items, int startIndex, int count, boolean isSortedAscending, long value, SearchMode searchMode);

        int findIndex(int[] items, int startIndex, int count, boolean isSortedAscending, int value, SearchMode searchMode);

        /**
         * Sets range to the smallest and largest of count items from startIndex.
         */
        void minMax(double[] items, int startIndex, int count, IRange<Double> range);
    }

    interface Items {
        double get(int index);
    }

    private static final class SciListUtilProvider implements ISciListUtilProvider {
        @Override
        public int findIndex(final double[] items, int startIndex, int count, boolean isSortedAscending, double value, SearchMode searchMode) {
            return search(i -> items[i], startIndex, count, isSortedAscending, value, searchMode);
        }

        @Override
        public int findIndex(final float[] items, int startIndex, int count, boolean isSortedAscending, float value, SearchMode searchMode) {
            return search(i -> items[i], startIndex, count, isSortedAscending, value, searchMode);
        }

        @Override
        public int findIndex(final long[] items, int startIndex, int count, boolean isSortedAscending, long value, SearchMode searchMode) {
            return search(i -> items[i], startIndex, count, isSortedAscending, value, searchMode);
        }

        @Override
        public int findIndex(final int[] items, int startIndex, int count, boolean isSortedAscending, int value, SearchMode searchMode) {
            return search(i -> items[i], startIndex, count, isSortedAscending, value, searchMode);
        }

        @Override
        public void minMax(double[] items, int startIndex, int count, IRange<Double> range) {
            // With count 0 the range is set to positive and negative infinity, and any NaN item
            // makes both bounds NaN, since Math.min and Math.max return NaN for it.
            double min = Double.POSITIVE_INFINITY;
            double max = Double.NEGATIVE_INFINITY;
            for (int i = startIndex; i < startIndex + count; i++) {
                min = Math.min(min, items[i]);
                max = Math.max(max, items[i]);
            }
            range.setMinMax(min, max);
        }
    }

    /**
     * A count of 0 or less gives -1 before any item is read, so startIndex is not checked then.
     */
    static int search(Items items, int start, int count, boolean isSortedAscending, double value, SearchMode searchMode) {
        if (count <= 0) {
            return -1;
        }
        return isSortedAscending
                ? searchSorted(items, start, start + count, value, searchMode)
                : searchUnsorted(items, start, start + count, value, searchMode);
    }

    private static int searchSorted(Items items, int start, int end, double value, SearchMode searchMode) {
        // First index whose item is not below the value, or end.
        int low = start;
        int high = end;
        while (low < high) {
            // The unsigned shift halves the sum correctly even when low + high overflows int.
            final int middle = (low + high) >>> 1;
            if (items.get(middle) < value) {
                low = middle + 1;
            } else {
                high = middle;
            }
        }

        // low is the first of any equal items, so Exact and RoundDown return the first occurrence
        // of a repeated value.
        final boolean found = low < end && items.get(low) == value;
        switch (searchMode) {
            case Exact:
                return found ? low : -1;
            case RoundDown:
                return found ? low : Math.max(low - 1, start);
            case RoundUp:
                return Math.min(low, end - 1);
            default:
                // Nearest: outside the data the end item is returned; between two items the closer
                // one wins and a tie goes to the lower, so [1, 3] searched for 2 gives index 0.
                if (low == end) return end - 1;
                if (low == start) return start;
                return value - items.get(low - 1) <= items.get(low) - value ? low - 1 : low;
        }
    }

    private static int searchUnsorted(Items items, int start, int end, double value, SearchMode searchMode) {
        // below and above start at -1 as not yet seen; nearest, smallest and largest start at the
        // first item.
        int nearest = start, below = -1, above = -1, smallest = start, largest = start;
        for (int i = start; i < end; i++) {
            final double item = items.get(i);
            // Only Exact stops at the first match; for other modes a match is picked up by the
            // comparisons below.
            if (item == value && searchMode == SearchMode.Exact) {
                return i;
            }
            // Strict comparisons keep the earliest of equally good items: [5, 1, 9] searched for 4
            // gives Nearest 0, RoundDown 1 and RoundUp 0.
            if (Math.abs(item - value) < Math.abs(items.get(nearest) - value)) nearest = i;
            if (item <= value && (below == -1 || item > items.get(below))) below = i;
            if (item >= value && (above == -1 || item < items.get(above))) above = i;
            if (item < items.get(smallest)) smallest = i;
            if (item > items.get(largest)) largest = i;
        }

        switch (searchMode) {
            case Exact:
                return -1;
            case RoundDown:
                return below != -1 ? below : smallest;
            case RoundUp:
                return above != -1 ? above : largest;
            default:
                return nearest;
        }
    }
}
