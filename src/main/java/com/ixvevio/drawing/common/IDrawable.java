/*
 * Anything drawn onto a render context with assets from an asset manager.
 */
package com.ixvevio.drawing.common;

public interface IDrawable {
    void onDraw(IRenderContext2D renderContext, IAssetManager2D assetManager);
}
