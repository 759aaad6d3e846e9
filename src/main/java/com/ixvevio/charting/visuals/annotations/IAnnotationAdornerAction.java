package com.ixvevio.charting.visuals.annotations;

/**
 * What a drag on a selected annotation does: move it or one of its corners.
 */
public interface IAnnotationAdornerAction {
    /**
     * Called once, with the touch position, before any delta.
     */
    void onAdornerDragStarted(float x, float y);

    void onAdornerDragDelta(float horizontalOffset, float verticalOffset);

    void onAdornedDragEnded();
}
