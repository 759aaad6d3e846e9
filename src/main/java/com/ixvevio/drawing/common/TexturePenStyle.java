/*
 * Describes a pen whose color and visibility come from a texture brush, layered on the base pen's
 * antialiasing, thickness and dash settings; equality and hashing include that brush.
 */
package com.ixvevio.drawing.common;

public class TexturePenStyle extends PenStyle {
    /**
     * Never null-checked, so a null brush makes isVisible, getColor, equals and hashCode throw.
     */
    public final TextureBrushStyle textureBrushStyle;

    public TexturePenStyle(TextureBrushStyle textureBrushStyle, boolean antiAliasing, float thickness, float[] strokeDashArray) {
        super(antiAliasing, thickness, strokeDashArray);

        this.textureBrushStyle = textureBrushStyle;
    }

    @Override
    public boolean isVisible() {
        // Visible only when both the base pen and the brush are visible.
        return super.isVisible() && textureBrushStyle.isVisible();
    }

    @Override
    public int getColor() {
        return textureBrushStyle.getColor();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Compares exact classes, so a subclass instance never equals a plain TexturePenStyle.
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;

        TexturePenStyle that = (TexturePenStyle) o;

        return textureBrushStyle.equals(that.textureBrushStyle);
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + textureBrushStyle.hashCode();
        return result;
    }
}
