/*
 * Strategy an annotation uses for layout and editing. It turns the annotation's coordinates into
 * layout params, checks whether the annotation falls within a surface, moves its points or whole
 * body, chooses the action for a drag at a point and draws its adorner.
 */
package com.ixvevio.charting.visuals.annotations;

import android.graphics.Canvas;

import com.ixvevio.charting.visuals.layout.CanvasLayout;

/**
 * Places an annotation by its coordinates and turns drags on it into new data values.
 */
public interface IAnnotationPlacementStrategy {
    void placeAnnotation(AnnotationCoordinates annotationCoordinates, CanvasLayout.LayoutParams layoutParams);

    boolean isInBounds(AnnotationCoordinates annotationCoordinates, IAnnotationSurface annotationSurface);

    void moveBasePointTo(float xCoord, float yCoord, int pointIndex);

    void moveAnnotationTo(AnnotationCoordinates annotationCoordinates, float horizontalOffset, float verticalOffset, IAnnotationSurface annotationSurface);

    /**
     * The label strategy checks its labels first and falls back to its parent strategy.
     */
    IAnnotationAdornerAction selectAdornerActionForPoint(float x, float y, IAdornerLayer relativeTo);

    void drawAdorner(Canvas canvas);
}
