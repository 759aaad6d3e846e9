/*
 * A view over the chart that keeps a list of adorned annotations, draws each one's adorner on
 * every draw pass and routes touch drags to one of them. safeAddAdorner and safeRemoveAdorner
 * change the list and post a redraw. onTouchEvent picks the drag target on down, feeds it movement
 * deltas and ends the drag on up or cancel. Hit testing and bounds are handed to ViewUtil with
 * this view as the source.
 */
package com.ixvevio.charting.visuals.annotations;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

import com.ixvevio.core.framework.IHitTestable;
import com.ixvevio.core.utility.ViewUtil;

import java.util.ArrayList;

/**
 * The layer over the chart where the selected annotations draw their adorners; a drag that starts
 * on one of them moves or resizes it.
 */
public class AdornerLayer extends View implements IAdornerLayer {
    /**
     * Holds no duplicates, because safeAddAdorner checks before adding; the list order sets the
     * draw order and decides which annotation wins a touch.
     */
    private final ArrayList<IAnnotation> adorned = new ArrayList<>();
    /**
     * The annotation that accepted the current down, or null when no drag is under way.
     */
    private IAnnotation dragged;
    /**
     * Previous touch position; deltas for ACTION_MOVE are measured from it.
     */
    private float lastX, lastY;

    public AdornerLayer(Context context) {
        super(context);
    }

    @Override
    public void safeAddAdorner(IAnnotation annotation) {
        if (!adorned.contains(annotation)) adorned.add(annotation);
        // postInvalidate lets this be called off the UI thread.
        postInvalidate();
    }

    @Override
    public void safeRemoveAdorner(IAnnotation annotation) {
        adorned.remove(annotation);
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (IAnnotation annotation : adorned) {
            annotation.onDrawAdorner(canvas);
        }
    }

    /**
     * Touches that start on no adorned annotation pass through to the chart below.
     */
    @Override
    public boolean onTouchEvent(MotionEvent e) {
        final float x = e.getX(), y = e.getY();
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Cleared first so that a drag left over from an unfinished gesture can't take
                // over the new one.
                dragged = null;
                for (IAnnotation annotation : adorned) {
                    // The first annotation in list order that accepts the drag wins, and later
                    // ones are not asked.
                    if (annotation.onDragStarted(x, y, this)) {
                        dragged = annotation;
                        break;
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Last (100, 40) and now (112, 35) give a delta of (12, -5).
                if (dragged != null) dragged.onDragDelta(x - lastX, y - lastY);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragged != null) dragged.onDragEnded();
                final boolean wasDragging = dragged != null;
                dragged = null;
                // Returns without updating lastX and lastY; the result is true only if this
                // gesture was a drag, so an ignored up reaches the views below.
                return wasDragging;
        }
        lastX = x;
        lastY = y;
        // Returning false on a down that hit nothing lets the gesture go to the chart, and Android
        // then sends no further events of that gesture to this view.
        return dragged != null;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public boolean isPointWithinBounds(float x, float y) {
        return ViewUtil.isPointWithinBounds(this, x, y);
    }

    @Override
    public boolean isPointWithinBounds(float x, float y, IHitTestable relativeTo) {
        return ViewUtil.isPointWithinBounds(this, x, y, relativeTo);
    }

    @Override
    public boolean getBoundsRelativeTo(Rect result, IHitTestable relativeTo) {
        return ViewUtil.getBoundsRelativeTo(this, relativeTo, result);
    }

    @Override
    public boolean getBoundsRelativeTo(RectF result, IHitTestable relativeTo) {
        return ViewUtil.getBoundsRelativeTo(this, relativeTo, result);
    }

    @Override
    public boolean translatePoint(PointF point, IHitTestable relativeTo) {
        return ViewUtil.translatePoint(this, point, relativeTo);
    }
}
