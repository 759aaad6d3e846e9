/*
 * View a renderer draws into. The renderer is attached with setRenderer, the view can be
 * hit-tested and invalidated, and its content can be copied into a caller's bitmap.
 */
package com.ixvevio.drawing.common;

import android.graphics.Bitmap;

import com.ixvevio.core.framework.IHitTestable;
import com.ixvevio.core.framework.IInvalidatableElement;

/**
 * View that a renderer draws into.
 */
public interface IRenderSurface extends IHitTestable, IInvalidatableElement {
    void setRenderer(IRenderSurfaceRenderer renderer);

    boolean supportsTransparency();

    void exportToBitmap(Bitmap bitmap);
}
