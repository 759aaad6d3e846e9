package com.ixvevio.charting.modifiers;

import com.ixvevio.charting.visuals.annotations.IAnnotation;

/**
 * Told when the annotation creation modifier has finished an annotation.
 */
public interface OnAnnotationCreatedListener {
    /**
     * Receives the finished annotation.
     */
    void onAnnotationCreated(IAnnotation annotation);
}
