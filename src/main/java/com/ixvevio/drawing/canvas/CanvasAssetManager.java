/*
 * Creates Canvas-backed drawing resources for the shared asset-manager base. Pens and brushes are
 * picked by the runtime class of their style, fonts wrap a Paint set up from the font style, and
 * every texture request returns a CanvasTexture2D. Style checks run in order and the first
 * matching instanceof wins, so a subclass of a listed style gets the implementation of its first
 * matching ancestor. Styles outside the listed types are rejected with an exception, with no
 * fallback to a default.
 */
package com.ixvevio.drawing.canvas;

import android.graphics.Bitmap;
import android.graphics.RectF;

import com.ixvevio.drawing.common.AssetManagerBase;
import com.ixvevio.drawing.common.BrushStyle;
import com.ixvevio.drawing.common.FontStyle;
import com.ixvevio.drawing.common.IBrush2D;
import com.ixvevio.drawing.common.ICanvasTexture2D;
import com.ixvevio.drawing.common.IFont;
import com.ixvevio.drawing.common.IPen2D;
import com.ixvevio.drawing.common.IPixelTexture2D;
import com.ixvevio.drawing.common.LinearGradientBrushStyle;
import com.ixvevio.drawing.common.LinearGradientPenStyle;
import com.ixvevio.drawing.common.PenStyle;
import com.ixvevio.drawing.common.RadialGradientBrushStyle;
import com.ixvevio.drawing.common.RadialGradientPenStyle;
import com.ixvevio.drawing.common.SolidBrushStyle;
import com.ixvevio.drawing.common.SolidPenStyle;
import com.ixvevio.drawing.common.TextureBrushStyle;
import com.ixvevio.drawing.common.TextureMappingMode;
import com.ixvevio.drawing.common.TexturePenStyle;

public final class CanvasAssetManager extends AssetManagerBase {
    @Override
    protected IPen2D createNewPenFrom(PenStyle penStyle, float opacity) {
        if (penStyle instanceof SolidPenStyle) {
            return new SolidPen2D((SolidPenStyle) penStyle, opacity);
        } else if (penStyle instanceof LinearGradientPenStyle) {
            return new LinearGradientPen2D((LinearGradientPenStyle) penStyle, opacity);
        } else if (penStyle instanceof RadialGradientPenStyle) {
            return new RadialGradientPen2D((RadialGradientPenStyle) penStyle, opacity);
        } else if (penStyle instanceof TexturePenStyle) {
            return new TexturePen2D((TexturePenStyle) penStyle, opacity);
        }

        // The pen path throws UnsupportedOperationException while the brush path throws
        // IllegalArgumentException, so a caller catching one type will not catch the other.
        throw new UnsupportedOperationException("Unsupported pen style");
    }

    @Override
    protected IBrush2D createNewBrushFrom(BrushStyle brushStyle, TextureMappingMode textureMappingMode, float opacity) {
        // Each brush also gets the texture mapping mode, which decides whether its paint is sized
        // to each primitive's bounds or to the whole canvas.
        if (brushStyle instanceof SolidBrushStyle) {
            final SolidBrushStyle style = (SolidBrushStyle) brushStyle;
            return new SolidBrush2D(style, opacity, textureMappingMode);
        } else if (brushStyle instanceof LinearGradientBrushStyle) {
            final LinearGradientBrushStyle style = (LinearGradientBrushStyle) brushStyle;
            return new LinearGradientBrush2D(style, opacity, textureMappingMode);
        } else if (brushStyle instanceof RadialGradientBrushStyle) {
            final RadialGradientBrushStyle style = (RadialGradientBrushStyle) brushStyle;
            return new RadialGradientBrush2D(style, opacity, textureMappingMode);
        } else if (brushStyle instanceof TextureBrushStyle) {
            final TextureBrushStyle style = (TextureBrushStyle) brushStyle;
            return new TextureBrush2D(style, opacity, textureMappingMode);
        }

        throw new IllegalArgumentException("Unsupported brush style");
    }

    @Override
    protected IFont createNewFontFrom(FontStyle fontStyle) {
        return new CanvasFont(fontStyle);
    }

    @Override
    public IPixelTexture2D createTexture(Bitmap bitmap, RectF region) {
        return new CanvasTexture2D(bitmap, region);
    }

    @Override
    public IPixelTexture2D createTexture(int width, int height) {
        return new CanvasTexture2D(width, height);
    }

    /**
     * Both blank-texture factories build the same CanvasTexture2D type with the given pixel size;
     * only the declared return interface differs.
     */
    @Override
    public ICanvasTexture2D createCanvasTexture(int width, int height) {
        return new CanvasTexture2D(width, height);
    }
}
