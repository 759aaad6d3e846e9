/*
 * Receives callbacks when dragging an annotation begins, moves by an offset, and ends.
 */
package com.ixvevio.charting.visuals.annotations;

/**
 * Told as an annotation is dragged.
 */
public interface OnAnnotationDragListener {
    void onDragStarted(AnnotationBase annotation);

    void onDragDelta(AnnotationBase annotation, float horizontalOffset, float verticalOffset);

    void onDragEnded(AnnotationBase annotation);
}
