package com.ixvevio.charting.visuals.axes;

import android.graphics.Rect;

import com.ixvevio.core.framework.IDisposable;
import com.ixvevio.drawing.common.IAssetManager2D;
import com.ixvevio.drawing.common.IDrawable;
import com.ixvevio.drawing.common.IRenderContext2D;
import com.ixvevio.drawing.common.RegionRenderContextWrapper;

/**
 * One strip of an axis renderer (ticks or tick labels): measured for the axis, laid out in a
 * rectangle of the axis and drawn with that rectangle as its origin.
 */
abstract class AxisRendererComponentBase implements IDrawable, IDisposable {
    private final Rect layoutRect = new Rect();
    private final RegionRenderContextWrapper regionRenderContext = new RegionRenderContextWrapper();
    private int measuredWidth;
    private int measuredHeight;

    public abstract void measure(IAxis axis);

    public abstract void arrange(int width, int height, IAxis axis);

    protected final void setMeasuredDimensions(int measuredWidth, int measuredHeight) {
        this.measuredWidth = measuredWidth;
        this.measuredHeight = measuredHeight;
    }

    final int getMeasuredWidth() {
        return measuredWidth;
    }

    final int getMeasuredHeight() {
        return measuredHeight;
    }

    /**
     * arrange gets only the size; the position is used as the origin when drawing.
     */
    final void layout(int left, int top, int right, int bottom, IAxis axis) {
        layoutRect.set(left, top, right, bottom);
        arrange(layoutRect.width(), layoutRect.height(), axis);
    }

    /**
     * Draws into this component's rectangle of the axis, clipped to it.
     */
    final void draw(IRenderContext2D renderContext, IAssetManager2D assetManager) {
        // Later drawing is relative to layoutRect and clipped to it.
        regionRenderContext.onBeginDrawing(renderContext, layoutRect, true);
        try {
            onDraw(regionRenderContext, assetManager);
        } finally {
            regionRenderContext.onEndDrawing();
        }
    }

    @Override
    public final void close() {
        // close and dispose do the same work.
        dispose();
    }
}
