/*
 * Holds the annotation a placement strategy works on, fixed at construction, for its subclasses to
 * read.
 */
package com.ixvevio.charting.visuals.annotations;

/**
 * A placement strategy for one annotation.
 */
public abstract class AnnotationPlacementStrategyBase<T extends AnnotationBase> implements IAnnotationPlacementStrategy {
    protected final T annotation;

    protected AnnotationPlacementStrategyBase(T annotation) {
        this.annotation = annotation;
    }
}
