/*
 * Builds an annotation on the parent surface's context. Only CUSTOM_ANNOTATION gives a custom
 * annotation; BOX_ANNOTATION and any other value, negative or unknown, give a box.
 */
package com.ixvevio.charting.modifiers;

import com.ixvevio.charting.visuals.IIxveVioSurface;
import com.ixvevio.charting.visuals.annotations.BoxAnnotation;
import com.ixvevio.charting.visuals.annotations.CustomAnnotation;
import com.ixvevio.charting.visuals.annotations.IAnnotation;

/**
 * Type 0 is a custom (one point) annotation, any other type a box between two points.
 */
public class DefaultAnnotationFactory implements IAnnotationFactory {
    public static final int CUSTOM_ANNOTATION = 0;
    public static final int BOX_ANNOTATION = 1;

    @Override
    public IAnnotation createAnnotation(IIxveVioSurface parentSurface, int annotationType) {
        if (annotationType == CUSTOM_ANNOTATION) {
            return new CustomAnnotation(parentSurface.getContext());
        }
        return new BoxAnnotation(parentSurface.getContext());
    }
}
