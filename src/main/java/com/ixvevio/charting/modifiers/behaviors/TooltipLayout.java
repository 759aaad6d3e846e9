/*
 * Lays out each tooltip child shifted by a fixed offset from its requested position and then moves
 * it back inside the container. If the child runs past the right edge it is flipped to the left of
 * the point, if it runs past the bottom it is moved up, and the top check runs last, so a child
 * taller than the container ends up aligned to the top.
 */
package com.ixvevio.charting.modifiers.behaviors;

import android.content.Context;
import android.view.View;

import com.ixvevio.charting.visuals.layout.CanvasViewContainer;

public class TooltipLayout extends CanvasViewContainer {
    public static final float TOOLTIP_XY_OFFSET = 6;

    public TooltipLayout(Context context) {
        super(context);
    }

    @Override
    protected void layoutChildAt(View child, int left, int top, int right, int bottom) {
        final int childWidth = child.getMeasuredWidth();

        // Compound assignment narrows the float offset back to int, adding 6 to each edge.
        left += TOOLTIP_XY_OFFSET;
        right += TOOLTIP_XY_OFFSET;
        final int width = getWidth();
        if (right > width) {
            // Example: container width 500, child width 100, requested left 414, so after the
            // offset left is 420 and right is 520; the shift is 112, which gives left 308 and
            // right 408, putting the right edge 6 px left of the requested point.
            int occurredOverlapping = (int) (childWidth + 2 * TOOLTIP_XY_OFFSET);
            left -= occurredOverlapping;
            right -= occurredOverlapping;
        }

        final int height = getHeight();
        if (bottom > height) {
            // Moves the child up just far enough that its bottom lands on the container's bottom
            // edge.
            int occurredOverlapping = bottom - height;
            top -= occurredOverlapping;
            bottom -= occurredOverlapping;
        }

        if (top < 0) {
            // Done after the bottom correction, so when both edges overflow the top edge wins.
            int occurredOverlapping = 0 - top;
            top += occurredOverlapping;
            bottom += occurredOverlapping;
        }

        super.layoutChildAt(child, left, top, right, bottom);
    }
}
