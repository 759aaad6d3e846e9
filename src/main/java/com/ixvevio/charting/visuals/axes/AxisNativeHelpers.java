package com.ixvevio.charting.visuals.axes;

import com.ixvevio.core.model.IntegerValues;

import java.util.Arrays;

/**
 * Tick label culling: which labels are drawn so that none overlaps another.
 */
final class AxisNativeHelpers {
    private AxisNativeHelpers() {
    }

    /**
     * Fills labelsToDraw with the indexes of the labels kept, ascending. Labels are taken by
     * priority, highest first (the lower index first among equals), and a label is kept only when
     * its rectangle does not overlap one already kept. Rectangles are four floats per label
     * (left, top, right, bottom).
     */
    static void performCulling(IntegerValues labelsToDraw, float[] labelRects, int[] priorities, int count) {
        // Boxed indexes, so the sort can take a comparator. A count of zero leaves labelsToDraw
        // empty.
        final Integer[] order = new Integer[count];
        for (int i = 0; i < count; i++) {
            order[i] = i;
        }
        // Example: priorities {1, 2, 1} are tried in the order 1, 0, 2.
        Arrays.sort(order, (a, b) -> priorities[a] != priorities[b] ? Integer.compare(priorities[b], priorities[a]) : Integer.compare(a, b));

        final boolean[] kept = new boolean[count];
        for (int candidate : order) {
            boolean overlaps = false;
            // Only labels already tried can be kept, so scanning all indexes is enough.
            for (int i = 0; i < count && !overlaps; i++) {
                overlaps = kept[i] && intersect(labelRects, candidate, i);
            }
            kept[candidate] = !overlaps;
        }

        labelsToDraw.clear();
        for (int i = 0; i < count; i++) {
            if (kept[i]) {
                labelsToDraw.add(i);
            }
        }
    }

    private static boolean intersect(float[] rects, int first, int second) {
        final int a = first * 4;
        final int b = second * 4;
        // Strict comparisons, so rectangles that only touch (one right edge 10, the next left edge
        // 10) do not overlap.
        return rects[a] < rects[b + 2] && rects[b] < rects[a + 2] && rects[a + 1] < rects[b + 3] && rects[b + 1] < rects[a + 3];
    }
}
