package com.ixvevio.drawing.canvas;

import com.ixvevio.drawing.common.RadialGradientBrushStyle;
import com.ixvevio.drawing.common.TextureMappingMode;

/**
 * Radial gradient fill, laid out afresh for each shape (or the screen) before it is filled.
 */
final class RadialGradientBrush2D extends ShaderBrush2D<RadialGradientBrushStyle> {

    RadialGradientBrush2D(RadialGradientBrushStyle style, float opacity, TextureMappingMode textureMappingMode) {
        // The gradient is laid out per fill by ShaderBrush2D from each shape's bounds.
        super(style, opacity, textureMappingMode);
    }
}
