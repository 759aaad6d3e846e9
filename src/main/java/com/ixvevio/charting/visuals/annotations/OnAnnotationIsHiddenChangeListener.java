package com.ixvevio.charting.visuals.annotations;

/**
 * Told when an annotation is hidden or shown.
 */
public interface OnAnnotationIsHiddenChangeListener {
    /**
     * The new state is read from the annotation, not passed in.
     */
    void onIsHiddenChanged(AnnotationBase annotation);
}
