package com.ixvevio.drawing.common;

import com.ixvevio.core.framework.DisposableBase;

/**
 * Base of render contexts: the shorthand overloads in terms of the full ones.
 */
public abstract class RenderContextBase extends DisposableBase implements IRenderContext2D {
    @Override
    public final void drawTexture(ITexture2D texture, float x1, float y1, float x2, float y2) {
        drawTexture(texture, x1, y1, x2, y2, 1f);
    }
}
