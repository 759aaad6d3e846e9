/*
 * Adorner action for a drag on the annotation body: each delta is handed to the annotation's
 * moveAnnotation, and the start and end of the drag need no work.
 */
package com.ixvevio.charting.visuals.annotations;

/**
 * A drag that starts on the annotation itself moves the whole annotation.
 */
public class AnnotationHitAdornerAction implements IAnnotationAdornerAction {
    private final AnnotationBase annotation;

    public AnnotationHitAdornerAction(AnnotationBase annotation) {
        this.annotation = annotation;
    }

    @Override
    public void onAdornerDragStarted(float x, float y) {
    }

    @Override
    public void onAdornerDragDelta(float horizontalOffset, float verticalOffset) {
        annotation.moveAnnotation(horizontalOffset, verticalOffset);
    }

    @Override
    public void onAdornedDragEnded() {
    }
}
