/*
 * Fill used by the render context's fill calls, and usable as a path colour.
 */
package com.ixvevio.drawing.common;

import com.ixvevio.core.framework.IDisposable;

public interface IBrush2D extends IPathColor, IDisposable {
    boolean isTransparent();
}
