/*
 * Draws a horizontal line at the first Y value that can be dragged only vertically, with its
 * horizontal extent chosen by a gravity setting. updateAnnotationCoordinates flattens the two
 * computed points onto one Y and rewrites their X values from the gravity. resolveAutoPlacement
 * picks a default label spot from the same gravity, and internalDraw trims the line ends under
 * side labels before the base class draws it. The nested placement strategy positions labels
 * against the line, limits label drags to vertical motion, and picks which resizing grips are
 * drawn and hit-tested from the masked gravity.
 */
package com.ixvevio.charting.visuals.annotations;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.Gravity;

import com.ixvevio.charting.numerics.coordinateCalculators.ICoordinateCalculator;
import com.ixvevio.charting.strategyManager.CoordinateSystem;
import com.ixvevio.charting.visuals.axes.IAxis;
import com.ixvevio.charting.visuals.layout.CanvasLayout;
import com.ixvevio.core.framework.SmartPropertyInteger;

/**
 * Represents a horizontal line, which could be moved along vertical axis.
 */
public class HorizontalLineAnnotation extends LineAnnotationWithLabelsBase {
    public HorizontalLineAnnotation(Context context) {
        super(context);
    }

    public HorizontalLineAnnotation(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HorizontalLineAnnotation(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public HorizontalLineAnnotation(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Defaults to Gravity.FILL_HORIZONTAL, so a new line spans the full surface width. The change
     * listener does nothing.
     */
    protected final SmartPropertyInteger horizontalGravityProperty
            = new SmartPropertyInteger(new SmartPropertyInteger.IPropertyChangeListener() {
        @Override
        public void onPropertyChanged(int oldValue, int newValue) {
        }
    }, Gravity.FILL_HORIZONTAL);

    /**
     * Specifies the horizontal placement of the line on the surface, Gravity values as used in <see cref="Gravity"/> class.
     */
    public final void setHorizontalGravity(int horizontalGravity) {
        horizontalGravityProperty.setStrongValue(horizontalGravity);
    }

    public final int getHorizontalGravity() {
        return horizontalGravityProperty.getValue();
    }

    @Override
    protected void updateAnnotationCoordinates(AnnotationCoordinates annotationCoordinates, IAnnotationSurface annotationSurface, ICoordinateCalculator xCalc, ICoordinateCalculator yCalc) {
        // The base class fills pt1 and pt2 first; this method then overwrites pt2.y and both X
        // values.
        super.updateAnnotationCoordinates(annotationCoordinates, annotationSurface, xCalc, yCalc);

        // Forcing pt2 onto pt1's Y keeps the line horizontal whatever the second Y value holds.
        annotationCoordinates.pt2.y = annotationCoordinates.pt1.y;

        float newX1, newX2;

        // Example with a layout width of 800 and pt1.x of 300: LEFT gives 300 to 0, RIGHT gives
        // 300 to 800, FILL_HORIZONTAL gives 0 to 800, and CENTER_HORIZONTAL keeps pt1.x and pt2.x
        // as computed. Any other masked value, such as Gravity.NO_GRAVITY, throws.
        switch (getHorizontalGravityMasked()) {
            case Gravity.LEFT:
                newX1 = annotationCoordinates.pt1.x;
                newX2 = 0;
                break;
            case Gravity.CENTER_HORIZONTAL:
                newX1 = annotationCoordinates.pt1.x;
                newX2 = annotationCoordinates.pt2.x;
                break;
            case Gravity.RIGHT:
                newX1 = annotationCoordinates.pt1.x;
                newX2 = annotationSurface.getLayoutWidth();
                break;
            case Gravity.FILL_HORIZONTAL:
                newX1 = 0;
                newX2 = annotationSurface.getLayoutWidth();
                break;
            default:
                throw new UnsupportedOperationException("The only supported gravity is Gravity.LEFT, Gravity.RIGHT, Gravity.CENTER_HORIZONTAL and Gravity.FILL_HORIZONTAL");
        }
        annotationCoordinates.pt1.x = newX1;
        annotationCoordinates.pt2.x = newX2;
    }

    /**
     * Keeps only the horizontal bits, so a combined value such as Gravity.LEFT | Gravity.TOP still
     * matches the LEFT cases used throughout this class.
     */
    private int getHorizontalGravityMasked() {
        return getHorizontalGravity() & Gravity.HORIZONTAL_GRAVITY_MASK;
    }

    @Override
    protected IAxis getUsedAxis() {
        // Returns the Y axis when the X axis is horizontal, and otherwise the X axis itself. Axis
        // label placement uses this axis.
        IAxis xAxis = getXAxis();
        return xAxis.isHorizontalAxis() ? getYAxis() : xAxis;
    }

    @Override
    protected LabelPlacement resolveAutoPlacement() {
        // Unlike updateAnnotationCoordinates, an unrecognised gravity here falls back to Top
        // instead of throwing.
        switch (getHorizontalGravityMasked()) {
            case Gravity.LEFT:
                return LabelPlacement.TopLeft;
            case Gravity.CENTER_HORIZONTAL:
                return LabelPlacement.Top;
            case Gravity.RIGHT:
                return LabelPlacement.TopRight;
            case Gravity.FILL_HORIZONTAL:
                return LabelPlacement.Axis;
            default:
                return LabelPlacement.Top;
        }
    }

    @Override
    protected void internalDraw(Canvas canvas, PointF startPoint, PointF endPoint) {
        // Offsets are remeasured on every draw, so changed or removed labels take effect at once.
        measureLabelOffsets();

        // Trims each end by the widest Left or Right label so the stroke stops at those labels.
        // Example: start 0, end 500, left offset 60 and right offset 40 draw from 60 to 460;
        // reversed points 500 and 0 become 460 and 60.
        if (startPoint.x < endPoint.x) {
            startPoint.x += leftLabelOffset;
            endPoint.x -= rightLabelOffset;
        } else {
            endPoint.x += leftLabelOffset;
            startPoint.x -= rightLabelOffset;
        }

        super.internalDraw(canvas, startPoint, endPoint);
    }

    /**
     * Widths of the widest labels resolved to Right and to Left; only measureLabelOffsets writes
     * them.
     */
    private int rightLabelOffset;
    private int leftLabelOffset;

    private void measureLabelOffsets() {
        // Reset to zero so that, with no side labels, the line is drawn untrimmed.
        rightLabelOffset = 0;
        leftLabelOffset = 0;

        for (int i = 0; i < annotationLabels.size(); i++) {
            AnnotationLabel label = annotationLabels.get(i);
            // The comparison uses the result of resolvePlacement, not the label's raw setting.
            LabelPlacement labelPlacement = resolvePlacement(label.getLabelPlacement());
            if (labelPlacement == LabelPlacement.Left) {
                leftLabelOffset = Math.max(leftLabelOffset, label.getMeasuredWidth());
            } else if (labelPlacement == LabelPlacement.Right) {
                rightLabelOffset = Math.max(rightLabelOffset, label.getMeasuredWidth());
            }
        }
    }

    @Override
    protected IAnnotationPlacementStrategy initPlacementStrategy(CoordinateSystem newCoordinateSystem) {
        // Ignores the coordinate system argument and always returns the strategy below with
        // clipping enabled.
        return new CartesianAnnotationPlacementStrategy(this, true);
    }

    protected static class CartesianAnnotationPlacementStrategy extends CartesianAnnotationWithLabelsPlacementStrategyBase<HorizontalLineAnnotation> {
        protected CartesianAnnotationPlacementStrategy(HorizontalLineAnnotation annotation, boolean clipAdornerToAnnotationSurface) {
            super(annotation, clipAdornerToAnnotationSurface);
        }

        /**
         * Left empty, so the selection path is not extended for this annotation.
         */
        @Override
        protected void updateSelectionOverlay(Path path, AnnotationCoordinates annotationCoordinates) {
        }

        @Override
        protected void placeAnnotationLabel(AnnotationCoordinates annotationCoordinates, final CanvasLayout.LayoutParams params, LabelPlacement labelPosition) {
            // Labels are placed against the line's Y and its ordered X extent, with startX the
            // smaller X whichever point holds it. Top, TopLeft and TopRight share one vertical
            // alignment, Left and Right share another, and the Bottom cases a third. Horizontally,
            // Top and Bottom use the midpoint (startX 100 and endX 301 give 200 by int division),
            // the Left variants use startX and the Right variants use endX.
            int y = (int) annotationCoordinates.pt1.y;

            int startX;
            int endX;

            if (annotationCoordinates.pt1.x < annotationCoordinates.pt2.x) {
                startX = (int) annotationCoordinates.pt1.x;
                endX = (int) annotationCoordinates.pt2.x;
            } else {
                startX = (int) annotationCoordinates.pt2.x;
                endX = (int) annotationCoordinates.pt1.x;
            }

            switch (labelPosition) {
                case Top:
                    params.setLeftWithAlignment((endX + startX) / 2, 1);
                    params.setTopWithAlignment(y, 8);
                    break;
                case TopLeft:
                    params.setLeftWithAlignment(startX, 0);
                    params.setTopWithAlignment(y, 8);
                    break;
                case TopRight:
                    params.setLeftWithAlignment(endX, 2);
                    params.setTopWithAlignment(y, 8);
                    break;
                case Right:
                    params.setLeftWithAlignment(endX, 2);
                    params.setTopWithAlignment(y, 4);
                    break;
                case Left:
                    params.setLeftWithAlignment(startX, 0);
                    params.setTopWithAlignment(y, 4);
                    break;
                case Bottom:
                    params.setLeftWithAlignment((endX + startX) / 2, 1);
                    params.setTopWithAlignment(y, 0);
                    break;
                case BottomLeft:
                    params.setLeftWithAlignment(startX, 0);
                    params.setTopWithAlignment(y, 0);
                    break;
                case BottomRight:
                    params.setLeftWithAlignment(endX, 2);
                    params.setTopWithAlignment(y, 0);
                    break;
                // Positions the label from the line's Y, then lets
                // AnnotationHelper.applyAxisPlacement adjust the params for the axis that
                // getUsedAxis returns.
                case Axis:
                    params.setLeftWithAlignment(y, 1);
                    params.setTopWithAlignment(y, 4);
                    AnnotationHelper.applyAxisPlacement(annotation.getUsedAxis(), params);
                    break;
                default:
                    // Any placement not listed above, Auto included, throws.
                    throw new UnsupportedOperationException("There was unsupported label placement");
            }
        }

        @Override
        protected IAnnotationAdornerAction createAdornerActionForAnnotationLabel(AnnotationLabel annotationLabel) {
            return new IAnnotationAdornerAction() {
                @Override
                public void onAdornerDragStarted(float startX, float startY) {
                }

                @Override
                public void onAdornerDragDelta(float xOffset, float yOffset) {
                    // The horizontal offset is discarded, so dragging a label moves the line only
                    // up or down.
                    annotation.moveAnnotation(0, yOffset);
                }

                @Override
                public void onAdornedDragEnded() {
                }
            };
        }

        @Override
        protected int getResizingGripHitIndex(final float hitPointX, final float hitPointY, AnnotationCoordinates annotationCoordinates) {
            // With LEFT or RIGHT gravity only the grip at pt1 counts, and a hit there gives 0.
            // With FILL_HORIZONTAL any grip hit reported by the base becomes 0, while
            // CENTER_HORIZONTAL passes the base index through. In every case -1 means no grip was
            // hit.
            switch (((HorizontalLineAnnotation) annotation).getHorizontalGravityMasked()) {
                case Gravity.LEFT:
                case Gravity.RIGHT: {
                    float x = annotationCoordinates.pt1.x;
                    float y = annotationCoordinates.pt1.y;

                    return annotation.getResizingGrip().isHit(hitPointX, hitPointY, x, y) ? 0 : -1;
                }
                case Gravity.FILL_HORIZONTAL: {
                    return super.getResizingGripHitIndex(hitPointX, hitPointY, annotationCoordinates) != -1 ? 0 : -1;
                }
                case Gravity.CENTER_HORIZONTAL:
                    return super.getResizingGripHitIndex(hitPointX, hitPointY, annotationCoordinates);
                default:
                    return -1;
            }
        }

        @Override
        protected void drawResizingGrips(final Canvas canvas, final AnnotationCoordinates annotationCoordinates) {
            // CENTER_HORIZONTAL and FILL_HORIZONTAL leave grip drawing to the base class. LEFT,
            // RIGHT and any other gravity draw one grip at pt1, shifted by the surface bounds'
            // left and top, while hit tests use the unshifted pt1.
            switch (((HorizontalLineAnnotation) annotation).getHorizontalGravityMasked()) {
                case Gravity.CENTER_HORIZONTAL:
                case Gravity.FILL_HORIZONTAL: {
                    super.drawResizingGrips(canvas, annotationCoordinates);
                    break;
                }
                case Gravity.LEFT:
                case Gravity.RIGHT:
                default: {
                    float x = annotationCoordinates.pt1.x + annotationCoordinates.annotationsSurfaceBounds.left;
                    float y = annotationCoordinates.pt1.y + annotationCoordinates.annotationsSurfaceBounds.top;

                    annotation.getResizingGrip().onDraw(canvas, x, y);
                    break;
                }
            }
        }
    }
}
