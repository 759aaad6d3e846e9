/*
 * Stroke that reports thickness, anti-aliasing, colour code and dashes, and can serve as a path
 * colour.
 */
package com.ixvevio.drawing.common;

import com.ixvevio.core.framework.IDisposable;

public interface IPen2D extends IPathColor, IDisposable {
    float getThickness();

    boolean getAntialised();

    int getColorCode();

    boolean hasDashes();

    boolean isTransparent();
}
