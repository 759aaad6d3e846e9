package com.ixvevio.core.utility;

import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;

import com.ixvevio.core.framework.IHitTestable;

/**
 * Hit-test helpers for views. Coordinates are mapped between two views through their positions in
 * the window.
 */
public final class ViewUtil {

    /**
     * x and y are in the view's own coordinates; the edges count as inside.
     */
    public static boolean isPointWithinBounds(View view, float x, float y) {
        // The right and bottom edges are inclusive, so a view 100 wide accepts x = 100.
        return x >= 0 && x <= view.getWidth() && y >= 0 && y <= view.getHeight();
    }

    /**
     * x and y are in relativeTo's coordinates.
     */
    public static boolean isPointWithinBounds(View view, float x, float y, IHitTestable relativeTo) {
        // The bounds include the view's offset from relativeTo, and the edges count as inside here
        // too.
        final RectF bounds = new RectF();
        getBoundsRelativeTo(view, relativeTo, bounds);
        return x >= bounds.left && x <= bounds.right && y >= bounds.top && y <= bounds.bottom;
    }

    /**
     * Always returns true. The result is overwritten with the view's rectangle in relativeTo's
     * coordinates.
     */
    public static boolean getBoundsRelativeTo(View view, IHitTestable relativeTo, Rect result) {
        final int[] offset = getOffset(view, relativeTo);
        result.set(offset[0], offset[1], offset[0] + view.getWidth(), offset[1] + view.getHeight());
        return true;
    }

    public static boolean getBoundsRelativeTo(View view, IHitTestable relativeTo, RectF result) {
        final int[] offset = getOffset(view, relativeTo);
        result.set(offset[0], offset[1], offset[0] + view.getWidth(), offset[1] + view.getHeight());
        return true;
    }

    /**
     * Moves a point given in the view's coordinates into relativeTo's coordinates.
     */
    public static boolean translatePoint(View view, PointF point, IHitTestable relativeTo) {
        final int[] offset = getOffset(view, relativeTo);
        point.offset(offset[0], offset[1]);
        return true;
    }

    /**
     * The view's top-left corner in relativeTo's coordinates; a null relativeTo stands for the
     * window.
     */
    private static int[] getOffset(View view, IHitTestable relativeTo) {
        final int[] viewLocation = new int[2];
        // Both views are placed by their window positions, so they need not share a parent.
        view.getLocationInWindow(viewLocation);

        // For example, a view at (50, 80) in the window and relativeTo at (10, 20) give an offset
        // of (40, 60). A null relativeTo or a null view leaves the window position.
        final View other = relativeTo != null ? relativeTo.getView() : null;
        if (other != null) {
            final int[] otherLocation = new int[2];
            other.getLocationInWindow(otherLocation);
            viewLocation[0] -= otherLocation[0];
            viewLocation[1] -= otherLocation[1];
        }
        return viewLocation;
    }
}
