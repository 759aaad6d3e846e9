package com.ixvevio.data.numerics.pointresamplers;

import com.ixvevio.data.model.IndexRange;
import com.ixvevio.data.numerics.ResamplingMode;

public class PointResamplerUtil {
    /**
     * Returns false whenever the mode is None. With a viewport 100 pixels wide, 401 or more points
     * in range trigger reduction.
     */
    public static boolean requiresReduction(ResamplingMode resamplingMode, IndexRange pointIndices, int viewportWidth) {

        // reduction is needed when there are more than four points per pixel of viewport width
        int viewportPointCount = pointIndices.getMax() - pointIndices.getMin() + 1;
        // The range is inclusive at both ends, so min 0 and max 9 give 10 points.
        return resamplingMode != ResamplingMode.None && viewportPointCount > viewportWidth * 4;
    }
}
