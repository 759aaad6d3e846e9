package com.ixvevio.data.numerics.pointresamplers;

import com.ixvevio.core.model.DoubleValues;
import com.ixvevio.data.model.IDoubleValuesProvider;
import com.ixvevio.data.model.IndexRange;
import com.ixvevio.data.model.Point2DSeries;
import com.ixvevio.data.numerics.ResamplingMode;

/**
 * The point resampler used by the renderable series. It works in Java on the values read out as
 * doubles, so one resampler serves every value type.
 */
public final class NativePointResamplerFactory implements IPointResamplerFactory {
    private static final NativePointResamplerFactory instance = new NativePointResamplerFactory();

    private final IPointResampler resampler = new MinMaxPointResampler();

    public static IPointResamplerFactory instance() {
        return instance;
    }

    @Override
    public IPointResampler get(Class<?> xType, Class<?> yType) {
        // The resampler holds no state, so one instance serves every series and type.
        return resampler;
    }

    /**
     * Splits the viewport into one bucket per pixel and keeps, per bucket, the point with the
     * smallest y (Min), the largest y (Max) or both (any other mode), in data order. The first and
     * last points are always kept. None, unsorted x values and ranges with no more points than
     * pixels keep every point.
     */
    private static final class MinMaxPointResampler implements IPointResampler {
        @Override
        public void execute(Point2DSeries output, IDoubleValuesProvider xValues, IDoubleValuesProvider yValues, ResamplingMode resamplingMode,
                            IndexRange pointRange, boolean isCategoryAxis, boolean isSortedAscending, boolean isEvenlySpaced,
                            int viewportWidth, double visibleMin, double visibleMax) {
            output.clear();

            // A negative range start is clamped to 0 and the count taken from there.
            final int first = Math.max(pointRange.getMin(), 0);
            final int count = pointRange.getMax() - first + 1;
            // An empty or inverted range leaves output empty.
            if (count <= 0) {
                return;
            }

            final DoubleValues x = new DoubleValues();
            final DoubleValues y = new DoubleValues();
            if (isCategoryAxis) {
                x.setSize(count);
                for (int i = 0; i < count; i++) {
                    // x is the absolute data index: first 10 gives 10, 11, 12 and so on.
                    x.getItemsArray()[i] = first + i;
                }
            } else {
                xValues.getDoubleValues(x, first, count);
            }
            yValues.getDoubleValues(y, first, count);

            // Category indices ascend by construction, so they are always treated as sorted.
            final boolean sorted = isSortedAscending || isCategoryAxis;
            if (resamplingMode == ResamplingMode.None || !sorted || viewportWidth <= 0 || count <= viewportWidth
                    || !(visibleMax > visibleMin)) {
                for (int i = 0; i < count; i++) {
                    addPoint(output, x, y, first, i);
                }
                return;
            }

            // Visible 0 to 100 over 50 pixels gives width 2, so x 5.5 falls in bucket 2.
            final double bucketWidth = (visibleMax - visibleMin) / viewportWidth;
            int i = 0;
            while (i < count) {
                final long bucket = (long) Math.floor((x.get(i) - visibleMin) / bucketWidth);
                int minIndex = i;
                int maxIndex = i;
                int j = i + 1;
                // A bucket is a run of consecutive points, which matches pixels only while x is
                // sorted.
                while (j < count && (long) Math.floor((x.get(j) - visibleMin) / bucketWidth) == bucket) {
                    if (y.get(j) < y.get(minIndex)) minIndex = j;
                    if (y.get(j) > y.get(maxIndex)) maxIndex = j;
                    j++;
                }

                // Per bucket one or two indices are kept, the smaller one first.
                int kept;
                int second = -1;
                if (resamplingMode == ResamplingMode.Min) {
                    kept = minIndex;
                } else if (resamplingMode == ResamplingMode.Max) {
                    kept = maxIndex;
                } else {
                    kept = Math.min(minIndex, maxIndex);
                    second = minIndex != maxIndex ? Math.max(minIndex, maxIndex) : -1;
                }

                // The range's first point is kept even when it is no extreme, so the line starts
                // where the data does.
                if (i == 0 && kept != 0) {
                    addPoint(output, x, y, first, 0);
                }
                addPoint(output, x, y, first, kept);
                if (second != -1) {
                    addPoint(output, x, y, first, second);
                }
                // Likewise the last point, unless the last bucket already kept it.
                if (j == count && Math.max(kept, second) != count - 1) {
                    addPoint(output, x, y, first, count - 1);
                }
                i = j;
            }
        }

        private static void addPoint(Point2DSeries output, DoubleValues x, DoubleValues y, int first, int i) {
            output.indices.add(first + i);
            output.xValues.add(x.get(i));
            output.yValues.add(y.get(i));
        }
    }
}
