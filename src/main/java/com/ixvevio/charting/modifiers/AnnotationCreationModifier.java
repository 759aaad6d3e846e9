/*
 * Draws a new annotation from a touch gesture. Touch down creates the annotation through the
 * factory, gives it the configured axis ids and adds it to the parent surface. The touch point is
 * converted to surface coordinates and then to data values, which set the start point. Anchor
 * point annotations are reported as finished at once. Other annotations follow the finger on move
 * through their end point, and touch up sets the final end point and reports them to the listener.
 */
package com.ixvevio.charting.modifiers;

import android.graphics.PointF;

import com.ixvevio.charting.visuals.IIxveVioSurface;
import com.ixvevio.charting.visuals.annotations.AnchorPointAnnotation;
import com.ixvevio.charting.visuals.annotations.IAnnotation;
import com.ixvevio.charting.visuals.axes.IAxis;
import com.ixvevio.core.framework.IUpdateSuspender;
import com.ixvevio.core.utility.touch.ModifierTouchEventArgs;

public class AnnotationCreationModifier extends TouchModifierBase {
    /**
     * A single point object is reused for every event so no allocation happens per touch; each
     * handler overwrites it before use.
     */
    private final PointF point = new PointF();
    private OnAnnotationCreatedListener annotationCreatedListener;
    private String xAxisId = "DefaultAxisId";
    private String yAxisId = "DefaultAxisId";
    private IAnnotationFactory annotationFactory = new DefaultAnnotationFactory();
    private int annotationType = 1;

    /**
     * The annotation being drawn between touch down and touch up. It is null when no gesture is in
     * progress, and the move and up handlers check for that.
     */
    private IAnnotation createdAnnotation = null;

    public final void setXAxisId(String xAxisId) {
        this.xAxisId = xAxisId;
    }

    public final String getXAxisId() { return  xAxisId; }

    public final void setYAxisId(String yAxisId) {
        this.yAxisId = yAxisId;
    }

    public final String getYAxisId() { return  yAxisId; }

    public final void setAnnotationFactory(IAnnotationFactory annotationFactory) {
        this.annotationFactory = annotationFactory;
    }

    public final IAnnotationFactory getAnnotationFactory() { return annotationFactory; }

    public final void setAnnotationCreationListener(OnAnnotationCreatedListener annotationCreatedListener) {
        this.annotationCreatedListener = annotationCreatedListener;
    }

    public final void setAnnotationType(int value) {
        this.annotationType = value;
    }

    public final int getAnnotationType() { return annotationType; }

    @Override
    @SuppressWarnings("unchecked")
    protected boolean onTouchDown(final ModifierTouchEventArgs args) {
        // Raw event coordinates are translated into the modifier surface's space before they are
        // mapped to data values.
        point.set(args.e.getX(), args.e.getY());
        getPointRelativeTo(point, getModifierSurface());

        createdAnnotation = createAnnotation(getParentSurface(), annotationFactory, annotationType);

        applyStartPoint(createdAnnotation, point);

        // An anchor point annotation needs only one point, so it is finished on touch down.
        // Clearing the field makes the later move and up events ignore it.
        if (createdAnnotation instanceof AnchorPointAnnotation) {
            onAnnotationCreated(createdAnnotation);
            createdAnnotation = null;
        } else {
            // The end is set to the start so the annotation exists with zero size until the first
            // move stretches it.
            applyEndPoint(createdAnnotation, point);
        }

        return true;
    }

    @Override
    protected boolean onTouchMove(final ModifierTouchEventArgs args) {
        // Moves with no annotation in progress are still consumed, but they change nothing.
        if (null != createdAnnotation) {
            point.set(args.e.getX(), args.e.getY());
            getPointRelativeTo(point, getModifierSurface());

            applyEndPoint(createdAnnotation, point);
        }

        return true;
    }

    @Override
    protected boolean onTouchUp(final ModifierTouchEventArgs args) {
        if (null != createdAnnotation) {
            point.set(args.e.getX(), args.e.getY());
            getPointRelativeTo(point, getModifierSurface());

            applyEndPoint(createdAnnotation, point);

            // The annotation is reported only after its final end point has been applied, and the
            // field is then cleared so a later stray up event cannot report it twice.
            onAnnotationCreated(createdAnnotation);
            createdAnnotation = null;
        }

        return true;
    }

    @SuppressWarnings("unchecked")
    private static void applyStartPoint(IAnnotation annotation, PointF point) {
        // Suspending updates makes the X1 and Y1 changes apply together. The finally block
        // releases the suspension even if an axis lookup throws.
        final IUpdateSuspender suspender = annotation.suspendUpdates();
        try {
            final IAxis xAxis = annotation.getXAxis();
            final IAxis yAxis = annotation.getYAxis();

            float x, y;
            // When the X axis is vertical, the screen axes swap. For example, a touch at (30, 200)
            // on a chart with a vertical X axis maps screen y 200 through the X axis and screen x
            // 30 through the Y axis.
            if (xAxis.isHorizontalAxis()) {
                x = point.x;
                y = point.y;
            } else {
                x = point.y;
                y = point.x;
            }

            final Comparable xValue = xAxis.getDataValue(x);
            final Comparable yValue = yAxis.getDataValue(y);

            annotation.setX1(xValue);
            annotation.setY1(yValue);
        } finally {
            suspender.dispose();
        }
    }

    @SuppressWarnings("unchecked")
    private static void applyEndPoint(IAnnotation annotation, PointF point) {
        // This mirrors applyStartPoint but writes X2 and Y2, so repeated calls during a drag only
        // move the end of the annotation.
        final IUpdateSuspender suspender = annotation.suspendUpdates();
        try {
            final IAxis xAxis = annotation.getXAxis();
            final IAxis yAxis = annotation.getYAxis();

            float x, y;
            if (xAxis.isHorizontalAxis()) {
                x = point.x;
                y = point.y;
            } else {
                x = point.y;
                y = point.x;
            }

            final Comparable xValue = xAxis.getDataValue(x);
            final Comparable yValue = yAxis.getDataValue(y);

            annotation.setX2(xValue);
            annotation.setY2(yValue);
        } finally {
            suspender.dispose();
        }
    }

    protected final void onAnnotationCreated(IAnnotation newAnnotation) {
        // The listener field is read once into a local, so the null check and the call use the
        // same object.
        final OnAnnotationCreatedListener listener = annotationCreatedListener;
        if (null != listener) {
            listener.onAnnotationCreated(newAnnotation);
        }
    }

    /**
     * The annotation is added to the surface before any point is set. Subclasses can override this
     * to change how annotations are built, but they must return a non-null annotation, because the
     * touch handlers use the result directly.
     */
    protected IAnnotation createAnnotation(final IIxveVioSurface parentSurface,  final IAnnotationFactory annotationFactory, int annotationType) {
        final IAnnotation annotation = annotationFactory.createAnnotation(parentSurface, annotationType);

        annotation.setXAxisId(xAxisId);
        annotation.setYAxisId(yAxisId);

        parentSurface.getAnnotations().add(annotation);
        return annotation;
    }
}
