package com.ixvevio.data.numerics.pointresamplers;

import com.ixvevio.data.model.IDoubleValuesProvider;
import com.ixvevio.data.model.IndexRange;
import com.ixvevio.data.model.Point2DSeries;
import com.ixvevio.data.numerics.ResamplingMode;

/**
 * Picks the points of a series to draw on a viewport of the given width in pixels.
 */
public interface IPointResampler {
    /**
     * Fills output (cleared first) with the points of pointRange to draw. On a category axis x is
     * the data index. visibleMin and visibleMax are the x axis' visible range.
     */
    void execute(Point2DSeries output, IDoubleValuesProvider xValues, IDoubleValuesProvider yValues, ResamplingMode resamplingMode,
                 IndexRange pointRange, boolean isCategoryAxis, boolean isSortedAscending, boolean isEvenlySpaced,
                 int viewportWidth, double visibleMin, double visibleMax);
}
