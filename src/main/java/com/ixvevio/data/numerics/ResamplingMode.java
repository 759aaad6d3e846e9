package com.ixvevio.data.numerics;

/**
 * How a series' points are reduced when there are more of them than pixels to draw on.
 */
public enum ResamplingMode {
    None,
    /**
     * Keeps both the lowest and highest y per pixel in MinMaxPointResampler.
     */
    Auto,
    Min,
    Max
}
