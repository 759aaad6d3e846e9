/*
 * Common base for Canvas brushes. It holds the style, opacity and texture mapping mode, and
 * applies the opacity as paint alpha once at construction. Subclasses fill ovals, rectangles and
 * paths after sizing the style's paint through initPaint. Two brushes are equal when class, style,
 * opacity and mapping mode all match.
 */
package com.ixvevio.drawing.canvas;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;

import com.ixvevio.drawing.common.BrushStyle;
import com.ixvevio.drawing.common.IBrush2D;
import com.ixvevio.drawing.common.TextureMappingMode;
import com.ixvevio.drawing.utility.ColorUtil;

abstract class CanvasBrush<T extends BrushStyle> extends PaintHolderBase implements IBrush2D {

    protected final T style;
    protected final TextureMappingMode textureMappingMode;
    protected final float opacity;
    private final boolean transparent;

    protected CanvasBrush(T style, float opacity, TextureMappingMode textureMappingMode) {
        super();
        this.style = style;
        this.opacity = opacity;
        this.textureMappingMode = textureMappingMode;
        // Transparent means fully faded out or the style itself is invisible. Either one is
        // flagged.
        this.transparent = opacity == 0 || !style.isVisible();
        this.paint.setAlpha(ColorUtil.getAlphaFromOpacity(this.opacity));
    }

    protected final void initPaint(final Canvas canvas, final RectF rect) {
        // PerPrimitive sizes the paint to the shape's bounds, truncated to ints, so a rect at
        // 10.7,5.2 with size 30.9 by 20 becomes 10,5,30,20; any other mode spans the full canvas
        // from 0,0.
        if (this.textureMappingMode == TextureMappingMode.PerPrimitive) {
            this.style.initPaint(this.paint, (int) rect.left, (int) rect.top, (int) rect.width(), (int) rect.height());
        } else {
            this.style.initPaint(this.paint, 0, 0, canvas.getWidth(), canvas.getHeight());
        }
    }

    @Override
    public final boolean isTransparent() {
        return transparent;
    }

    public abstract void fillOval(Canvas canvas, RectF rect);

    public abstract void fillRect(Canvas canvas, RectF rect);

    public abstract void fillPath(Canvas canvas, Path path);

    @Override
    public void dispose() {

    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        CanvasBrush<?> that = (CanvasBrush<?>) o;

        if (Float.compare(that.opacity, opacity) != 0) return false;
        if (!style.equals(that.style)) return false;
        return textureMappingMode == that.textureMappingMode;

    }

    @Override
    public int hashCode() {
        int result = style.hashCode();
        // Both +0.0f and -0.0f hash to 0 because they compare equal with !=; equals still
        // separates them through Float.compare, which keeps hashing consistent with equals.
        result = 31 * result + (opacity != +0.0f ? Float.floatToIntBits(opacity) : 0);
        result = 31 * result + textureMappingMode.hashCode();
        return result;
    }
}
