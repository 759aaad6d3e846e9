package com.ixvevio.drawing.opengl;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.ixvevio.drawing.canvas.CanvasAssetManager;
import com.ixvevio.drawing.canvas.CanvasRenderContext2D;
import com.ixvevio.drawing.common.IDrawable;

/**
 * Draws a drawable onto a bitmap through a canvas render context, on the calling thread.
 */
final class SurfaceExporter {
    private SurfaceExporter() {
    }

    static void export(Bitmap bitmap, IDrawable drawable) {
        final CanvasRenderContext2D renderContext = new CanvasRenderContext2D();
        final CanvasAssetManager assetManager = new CanvasAssetManager();
        try {
            renderContext.attachCanvas(new Canvas(bitmap));
            drawable.onDraw(renderContext, assetManager);
        } finally {
            renderContext.detachCanvas();
            renderContext.dispose();
            assetManager.dispose();
        }
    }
}
