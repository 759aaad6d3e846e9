package com.ixvevio.charting.modifiers;

import com.ixvevio.charting.visuals.IIxveVioSurface;
import com.ixvevio.charting.visuals.annotations.IAnnotation;

/**
 * Makes the annotation of a type that the annotation creation modifier draws.
 */
public interface IAnnotationFactory {
    /**
     * Type codes are the factory's own, as in DefaultAnnotationFactory's constants.
     */
    IAnnotation createAnnotation(IIxveVioSurface parentSurface, int annotationType);
}
