package com.ixvevio.charting.visuals.annotations;

import android.graphics.PointF;

/**
 * A drag that starts on a resizing grip moves that corner of the annotation (0 = X1,Y1 clockwise
 * to 3 = X1,Y2); the adorner layer's points are shifted onto the annotation surface.
 */
public class ResizingGripAdornerAction implements IAnnotationAdornerAction {
    private final AnnotationBase annotation;
    private final int pointIndex;
    /**
     * Adds to adorner-layer points to give annotation-surface points.
     */
    private final int offsetLeft;
    private final int offsetTop;
    private final PointF gripPoint = new PointF();

    public ResizingGripAdornerAction(AnnotationBase annotation, int pointIndex, int offsetLeft, int offsetTop) {
        this.annotation = annotation;
        this.pointIndex = pointIndex;
        this.offsetLeft = offsetLeft;
        this.offsetTop = offsetTop;
    }

    @Override
    public void onAdornerDragStarted(float x, float y) {
        // The grip's start point is kept in annotation-surface coordinates.
        gripPoint.set(x + offsetLeft, y + offsetTop);
    }

    @Override
    public void onAdornerDragDelta(float horizontalOffset, float verticalOffset) {
        // Deltas pile up, so each move uses the total drag since the start, not only the last
        // step.
        gripPoint.offset(horizontalOffset, verticalOffset);
        annotation.moveBasePointTo(gripPoint.x, gripPoint.y, pointIndex);
    }

    @Override
    public void onAdornedDragEnded() {
    }
}
