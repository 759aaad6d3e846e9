package com.ixvevio.drawing.common;

/**
 * Texture that can be drawn into with an Android Canvas.
 */
public interface ICanvasTexture2D extends ITexture2D {
}
