package com.ixvevio.drawing.canvas;

import com.ixvevio.drawing.common.LinearGradientBrushStyle;
import com.ixvevio.drawing.common.TextureMappingMode;

/**
 * Linear gradient fill, laid out afresh for each shape (or the screen) before it is filled.
 */
final class LinearGradientBrush2D extends ShaderBrush2D<LinearGradientBrushStyle> {

    LinearGradientBrush2D(LinearGradientBrushStyle style, float opacity, TextureMappingMode textureMappingMode) {
        // The gradient is set per fill by ShaderBrush2D, as it depends on each shape's bounds.
        super(style, opacity, textureMappingMode);
    }
}
