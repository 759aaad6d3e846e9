/*
 * Lets a layout manager place this view container in a rectangle of the surface, and keeps that
 * rectangle so its bounds, width and height can be read later.
 */
package com.ixvevio.charting.visuals.layout;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;

import com.ixvevio.charting.layoutManagers.ILayoutable;

/**
 * A view container that the layout manager places in its rectangle of the surface.
 */
public class LayoutAreaViewContainer extends CanvasViewContainer implements ILayoutable {
    private final Rect layoutRect = new Rect();

    public LayoutAreaViewContainer(Context context) {
        super(context);
    }

    public LayoutAreaViewContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void layoutArea(int left, int top, int right, int bottom) {
        layoutRect.set(left, top, right, bottom);
        // EXACTLY specs make the view measure to the rectangle's size, so the measurement agrees
        // with the layout call that follows.
        measure(MeasureSpec.makeMeasureSpec(right - left, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(bottom - top, MeasureSpec.EXACTLY));
        layout(left, top, right, bottom);
    }

    @Override
    public Rect getLayoutRect() {
        // Returns the stored Rect object itself, so a caller holding it sees its values change on
        // the next layoutArea.
        return layoutRect;
    }

    @Override
    public int getLayoutWidth() {
        return layoutRect.width();
    }

    @Override
    public int getLayoutHeight() {
        return layoutRect.height();
    }
}
