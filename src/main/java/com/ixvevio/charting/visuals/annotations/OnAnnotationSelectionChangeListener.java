package com.ixvevio.charting.visuals.annotations;

/**
 * Told when an annotation is selected or unselected.
 */
public interface OnAnnotationSelectionChangeListener {
    /**
     * Selection and unselection come through separate calls, not a flag.
     */
    void onSelected(AnnotationBase annotation);

    void onUnselected(AnnotationBase annotation);
}
