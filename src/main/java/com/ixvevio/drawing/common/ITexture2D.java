/*
 * Disposable image with a width and height in pixels, drawn by render contexts.
 */
package com.ixvevio.drawing.common;

import com.ixvevio.core.framework.IDisposable;

public interface ITexture2D extends IDisposable {
    int getWidth();

    int getHeight();
}
