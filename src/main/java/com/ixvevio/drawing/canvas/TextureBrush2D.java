package com.ixvevio.drawing.canvas;

import com.ixvevio.drawing.common.TextureBrushStyle;
import com.ixvevio.drawing.common.TextureMappingMode;

/**
 * Texture fill, tiled afresh for each shape (or the screen) before it is filled.
 */
final class TextureBrush2D extends ShaderBrush2D<TextureBrushStyle> {

    TextureBrush2D(TextureBrushStyle style, float opacity, TextureMappingMode textureMappingMode) {
        // The tiles are laid out per fill by ShaderBrush2D from the shape's bounds.
        super(style, opacity, textureMappingMode);
    }
}
