/*
 * Zooms chart axes with a two-finger pinch around the gesture's focus point. On each scale step a
 * strategy turns the gesture detector's values into X and Y zoom factors, which are multiplied by
 * scaleFactor and applied to the X axes, the Y axes or both, as direction sets. Each axis splits
 * its zoom between its minimum and maximum side by where the focus lies along it.
 */
package com.ixvevio.charting.modifiers;

import android.graphics.PointF;
import android.view.ScaleGestureDetector;
import android.view.View;

import com.ixvevio.charting.Direction2D;
import com.ixvevio.charting.visuals.IIxveVioSurface;
import com.ixvevio.charting.visuals.axes.IAxis;

import java.util.Collection;

public class PinchZoomModifier extends ScaleModifierBase {

    /**
     * Multiplies every per-step factor; with the default 2, a step of 0.05 becomes 0.1.
     */
    private float scaleFactor = 2.0f;
    private Direction2D direction = Direction2D.XyDirection;
    private boolean isUniformZoom = false;
    /**
     * Must stay in step with isUniformZoom; setIsUniformZoom replaces it only when the flag
     * changes.
     */
    private ZoomStrategy zoomStrategy = createZoomStrategy(false);
    private final PointF focusPoint = new PointF();

    /**
     * Gets the scale factor used
     */
    public final float getScaleFactor() {
        return scaleFactor;
    }

    /**
     * Sets the scale factor used
     */
    public final void setScaleFactor(float value) {
        this.scaleFactor = value;
    }

    /**
     * Gets the scale direction. Values are XDirection, YDirection and XYDirection
     */
    public final Direction2D getDirection() {
        return direction;
    }

    /**
     * Sets the scale direction. Values are XDirection, YDirection and XYDirection
     */
    public final void setDirection(Direction2D value) {
        this.direction = value;
    }

    /**
     * Sets whether the X,Y zoom is uniform
     */
    public final void setIsUniformZoom(boolean value) {
        if (isUniformZoom == value) {
            return;
        }

        isUniformZoom = value;
        zoomStrategy = createZoomStrategy(value);
    }

    private ZoomStrategy createZoomStrategy(boolean isUniformZoom) {
        return isUniformZoom ? new UniformZoomStrategy() : new NonUniformZoomStrategy();
    }

    /**
     * Gets whether the X,Y zoom is uniform
     */
    public final boolean getIsUniformZoom() {
        return isUniformZoom;
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        // Returning true tells the detector to go on with the gesture.
        focusPoint.set(detector.getFocusX(), detector.getFocusY());
        return true;
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        focusPoint.set(detector.getFocusX(), detector.getFocusY());
        zoomStrategy.applyScale(detector);

        // The strategy's fields are read right after applyScale has set them.
        performZoom(focusPoint, zoomStrategy.xFactor, zoomStrategy.yFactor);

        return true;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {
        // do nothing
    }

    protected void performZoom(PointF p, double x, double y) {

        if (this.direction == Direction2D.XDirection || this.direction == Direction2D.XyDirection) {
            // For example a detector scale of 1.1 gives x = -0.1, so zoomAmount is -0.2.
            double zoomAmount = (scaleFactor) * x;
            zoomAxes(zoomAmount, p, getXAxes());
        }

        if (this.direction == Direction2D.YDirection || this.direction == Direction2D.XyDirection) {
            double zoomAmount = (scaleFactor) * y;
            zoomAxes(zoomAmount, p, getYAxes());
        }
    }

    private void zoomAxes(double zoom, PointF f, Collection<IAxis> axes) {
        for (IAxis axis : axes) {
            zoomAxis(f, axis, zoom);
        }
    }

    @SuppressWarnings("PointlessBooleanExpression")
    private void zoomAxis(PointF f, IAxis axis, double zoom) {

        int size = getAxisSize(axis);
        // Vertical axes measure from the bottom, so on a 600-pixel-high axis a focus at y = 150
        // gives position 450.
        float x = axis.isHorizontalAxis() ? f.x : size - f.y;

        // True when the axis orientation and its X or Y role differ, that is an X axis drawn
        // vertically or a Y axis drawn horizontally.
        boolean zoomHorizontally = (axis.isHorizontalAxis() && !axis.isXAxis()) || (!axis.isHorizontalAxis() && axis.isXAxis());
        // Flip coordinates reverse the result, so isReverse is zoomHorizontally XOR flip.
        boolean isReverse = (zoomHorizontally && !axis.getFlipCoordinates()) || (!zoomHorizontally && axis.getFlipCoordinates());

        // Example: width 1000, focus at 250 gives alpha 0.25; zoom -0.2 then gives min -0.05 and
        // max -0.15, the side farther from the focus moving more.
        float alpha = x / size;
        double minFactor = zoom * (alpha);
        double maxFactor = zoom * (1 - alpha);
        if (isReverse) {
            double tmp = maxFactor;
            maxFactor = minFactor;
            minFactor = tmp;
        }

        axis.zoomBy(minFactor, maxFactor);
    }

    private int getAxisSize(IAxis axis) {
        int size = axis.isHorizontalAxis() ? axis.getLayoutWidth() : axis.getLayoutHeight();
        // When axis visibility is GONE, the surface width or height is used instead, if a parent
        // surface is set.
        if (axis.getVisibility() == View.GONE) {
            IIxveVioSurface surface = getParentSurface();
            if (surface != null) {
                size = axis.isHorizontalAxis() ? surface.getWidth() : surface.getHeight();
            }
        }

        return size;
    }

    /**
     * Holds the latest per-step factors; the fields keep their values between steps.
     */
    private static abstract class ZoomStrategy {
        double xFactor;
        double yFactor;

        abstract void applyScale(ScaleGestureDetector detector);
    }

    private static final class UniformZoomStrategy extends ZoomStrategy {

        @Override
        void applyScale(ScaleGestureDetector detector) {
            // Both axes get the same factor: a detector scale of 0.9 gives 0.1 for each.
            xFactor = 1 - detector.getScaleFactor();
            yFactor = xFactor;
        }
    }

    private static final class NonUniformZoomStrategy extends ZoomStrategy {

        @Override
        void applyScale(ScaleGestureDetector detector) {

            long timeDelta = detector.getTimeDelta();

            // With no time elapsed, the factors from the previous step are kept unchanged.
            if (timeDelta == 0) {
                return;
            }

            float scaleFactor = 1 - detector.getScaleFactor();

            float spanXDelta = Math.abs(detector.getCurrentSpanX() - detector.getPreviousSpanX());
            float spanYDelta = Math.abs(detector.getCurrentSpanY() - detector.getPreviousSpanY());

            // Example: span changes of 30 and 40 over 10 ms give speeds 3 and 4, v = 5; a detector
            // scale of 0.9 gives scale 0.02, so xFactor 0.06 and yFactor 0.08, whose combined
            // length equals 0.1.
            double xSpeed = spanXDelta / timeDelta;
            double ySpeed = spanYDelta / timeDelta;
            double v = Math.hypot(xSpeed, ySpeed);

            // If neither span changed, v is 0, so no zoom is applied for this step.
            if (v == 0) {
                xFactor = 0;
                yFactor = 0;
                return;
            }
            double scale = scaleFactor / v;

            xFactor = scale * xSpeed;
            yFactor = scale * ySpeed;
        }
    }
}
