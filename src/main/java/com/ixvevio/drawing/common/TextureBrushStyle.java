package com.ixvevio.drawing.common;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;

/**
 * Brush that tiles a bitmap from the shape's top-left corner.
 */
public class TextureBrushStyle extends BrushStyle {
    public final Bitmap texture;

    public TextureBrushStyle(Bitmap texture) {
        this.texture = texture;
    }

    @Override
    public void initPaint(Paint paint, int x, int y, int width, int height) {
        final BitmapShader shader = new BitmapShader(texture, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
        final Matrix matrix = new Matrix();
        matrix.setTranslate(x, y);
        shader.setLocalMatrix(matrix);
        paint.setShader(shader);
    }

    @Override
    public boolean isVisible() {
        return texture != null && !texture.isRecycled();
    }

    /**
     * The colour of the texture's top-left pixel stands for the whole texture.
     */
    @Override
    public int getColor() {
        return texture.getPixel(0, 0);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        return texture == ((TextureBrushStyle) o).texture;
    }

    @Override
    public int hashCode() {
        return System.identityHashCode(texture);
    }
}
