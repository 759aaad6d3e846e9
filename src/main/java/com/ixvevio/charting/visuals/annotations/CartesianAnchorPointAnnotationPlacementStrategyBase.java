/*
 * Placement strategy for anchor point annotations that sets the layout position from the first
 * point's pixel coordinates; the clip flag is passed unchanged to the parent Cartesian strategy.
 */
package com.ixvevio.charting.visuals.annotations;

import com.ixvevio.charting.visuals.layout.CanvasLayout;

/**
 * Places an anchor point annotation with its top left corner at its point.
 */
public abstract class CartesianAnchorPointAnnotationPlacementStrategyBase<T extends AnchorPointAnnotation> extends AnnotationBase.CartesianAnnotationPlacementStrategyBase<T> {
    protected CartesianAnchorPointAnnotationPlacementStrategyBase(T annotation, boolean clipAdornerToSurface) {
        super(annotation, clipAdornerToSurface);
    }

    @Override
    public void placeAnnotation(AnnotationCoordinates annotationCoordinates, CanvasLayout.LayoutParams params) {
        // The cast truncates toward zero, so 12.8 becomes 12 and -0.5 becomes 0.
        params.setLeft((int) annotationCoordinates.pt1.x);
        params.setTop((int) annotationCoordinates.pt1.y);
    }
}
