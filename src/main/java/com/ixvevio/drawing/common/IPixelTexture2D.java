package com.ixvevio.drawing.common;

/**
 * Texture whose pixels can be set directly.
 */
public interface IPixelTexture2D extends ITexture2D {
}
