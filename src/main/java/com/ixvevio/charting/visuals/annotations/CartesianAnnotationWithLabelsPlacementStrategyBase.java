/*
 * Extends the line annotation's Cartesian placement to its labels. placeAnnotation places the
 * line, then places each label whose layout params are CanvasLayout params, using the resolved
 * placement. selectAdornerActionForPoint checks the visible labels before the line itself, so a
 * touch on a label gets that label's action. Subclasses decide where a label goes and what
 * dragging it does.
 */
package com.ixvevio.charting.visuals.annotations;

import android.graphics.RectF;
import android.view.View;

import com.ixvevio.charting.visuals.layout.CanvasLayout;
import com.ixvevio.core.utility.Guard;
import com.ixvevio.core.utility.ViewUtil;

/**
 * Places a line annotation and its labels; a drag that starts on a label does what the label's
 * adorner action says.
 */
public abstract class CartesianAnnotationWithLabelsPlacementStrategyBase<T extends LineAnnotationWithLabelsBase> extends LineAnnotationBase.CartesianAnnotationPlacementStrategy<T> {
    protected CartesianAnnotationWithLabelsPlacementStrategyBase(T annotation, boolean clipAdornerToSurface) {
        super(annotation, clipAdornerToSurface);
    }

    @Override
    public void placeAnnotation(AnnotationCoordinates annotationCoordinates, CanvasLayout.LayoutParams params) {
        super.placeAnnotation(annotationCoordinates, params);
        for (AnnotationLabel label : annotation.annotationLabels) {
            // A null result skips the label and leaves its layout untouched.
            final CanvasLayout.LayoutParams labelParams = Guard.as(label.getLayoutParams(), CanvasLayout.LayoutParams.class);
            if (labelParams != null) {
                // resolvePlacement lets the annotation turn the label's setting, such as Auto,
                // into the concrete placement that the subclass lays out.
                placeAnnotationLabel(annotationCoordinates, labelParams, annotation.resolvePlacement(label.getLabelPlacement()));
                // Makes the changed params take effect on the next layout pass.
                label.requestLayout();
            }
        }
    }

    @Override
    public IAnnotationAdornerAction selectAdornerActionForPoint(float x, float y, IAdornerLayer relativeTo) {
        for (AnnotationLabel label : annotation.annotationLabels) {
            // Labels that are INVISIBLE or GONE can't be hit, and the first matching label in list
            // order wins.
            if (label.getVisibility() == View.VISIBLE && isLabelHit(label, x, y, relativeTo)) {
                return createAdornerActionForAnnotationLabel(label);
            }
        }
        // When no label is hit, the line strategy makes its own choice.
        return super.selectAdornerActionForPoint(x, y, relativeTo);
    }

    private static boolean isLabelHit(AnnotationLabel label, float x, float y, IAdornerLayer relativeTo) {
        final RectF bounds = new RectF();
        // Bounds are taken in the adorner layer's coordinates to match the touch point, and a
        // failed conversion counts as a miss.
        return ViewUtil.getBoundsRelativeTo(label, relativeTo, bounds) && bounds.contains(x, y);
    }

    protected abstract void placeAnnotationLabel(AnnotationCoordinates annotationCoordinates, CanvasLayout.LayoutParams params, LabelPlacement labelPlacement);

    protected abstract IAnnotationAdornerAction createAdornerActionForAnnotationLabel(AnnotationLabel annotationLabel);
}
