package com.ixvevio.data.numerics.pointresamplers;

/**
 * Gives the resampler for a series' x and y value types.
 */
public interface IPointResamplerFactory {
    /**
     * NativePointResamplerFactory returns the same resampler whatever the types.
     */
    IPointResampler get(Class<?> xType, Class<?> yType);
}
