/*
 * Draws a vertical line annotation at one x position whose vertical extent depends on a gravity
 * setting, and lays out its labels around that line. updateAnnotationCoordinates copies pt1's x
 * onto pt2 and picks both y ends from the masked gravity. internalDraw then shortens the line by
 * the tallest Top and Bottom labels before the base class draws it. The nested placement strategy
 * positions labels from the same coordinates, draws and hit-tests resizing grips per gravity, and
 * turns label drags into horizontal-only moves.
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

public class VerticalLineAnnotation extends LineAnnotationWithLabelsBase{

    /**
     * Defaults to FILL_VERTICAL; the change listener posts an invalidate so the next draw
     * recomputes the coordinates with the new gravity.
     */
    protected final SmartPropertyInteger verticalGravityProperty = new SmartPropertyInteger(new SmartPropertyInteger.IPropertyChangeListener() {
        @Override
        public void onPropertyChanged(int oldValue, int newValue) {
            postInvalidate();
        }
    }, Gravity.FILL_VERTICAL);

    public VerticalLineAnnotation(Context context) {
        super(context);
    }
    public VerticalLineAnnotation(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    public VerticalLineAnnotation(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    public VerticalLineAnnotation(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Only the vertical bits are ever read, so horizontal bits passed here have no effect; a
     * vertical part other than TOP, BOTTOM, CENTER_VERTICAL or FILL_VERTICAL makes
     * updateAnnotationCoordinates throw.
     */
    public final void setVerticalGravity(int verticalGravity) {
        this.verticalGravityProperty.setStrongValue(verticalGravity);
    }
    public final int getVerticalGravity() {
        return this.verticalGravityProperty.getValue();
    }

    @Override
    protected void updateAnnotationCoordinates(AnnotationCoordinates annotationCoordinates, IAnnotationSurface annotationSurface, ICoordinateCalculator xCalc, ICoordinateCalculator yCalc) {
        super.updateAnnotationCoordinates(annotationCoordinates, annotationSurface, xCalc, yCalc);
        // Both ends share pt1's x, so the line stays vertical whatever x the second point had.
        annotationCoordinates.pt2.x = annotationCoordinates.pt1.x;
        float pt1y;
        float pt2y;
        // CENTER_VERTICAL keeps both y values from the base class, while BOTTOM and TOP keep pt1
        // and pin the other end to a surface edge. For example, with BOTTOM, a layout height of
        // 400 and pt1.y of 120, the line runs from 120 to 400. FILL_VERTICAL ignores both y values
        // and spans 0 to 400.
        switch(getVerticalGravityMasked()){
            case Gravity.CENTER_VERTICAL:
                pt1y = annotationCoordinates.pt1.y;
                pt2y = annotationCoordinates.pt2.y;
                break;
            case Gravity.BOTTOM:
                pt1y = annotationCoordinates.pt1.y;
                pt2y = annotationSurface.getLayoutHeight();
                break;
            case Gravity.TOP:
                pt1y = annotationCoordinates.pt1.y;
                pt2y = 0;
                break;
            case Gravity.FILL_VERTICAL:
                pt1y = 0;
                pt2y = annotationSurface.getLayoutHeight();
                break;
            default:
                // A gravity with no vertical bits (masked value 0) also ends up here.
                throw new UnsupportedOperationException("The only supported gravity is Gravity.TOP, Gravity.BOTTOM, Gravity.CENTER_VERTICAL and Gravity.FILL_VERTICAL");
        }

        annotationCoordinates.pt1.y = pt1y;
        annotationCoordinates.pt2.y = pt2y;
    }

    /**
     * Drops the horizontal bits so that, for example, TOP|LEFT matches the TOP case in every
     * switch.
     */
    private int getVerticalGravityMasked(){

        return this.getVerticalGravity() & Gravity.VERTICAL_GRAVITY_MASK;
    }

    /**
     * Returns whichever of the x and y axes runs horizontally, so axis-placed labels sit on the
     * horizontal axis even when the axes are swapped.
     */
    @Override
    protected IAxis getUsedAxis() {

        IAxis xAxis = this.getXAxis();
        return !xAxis.isHorizontalAxis() ? this.getYAxis() : xAxis;
    }

    /**
     * With TOP the line runs from pt1 up to 0, and Bottom puts the label at the pt1 end. With
     * CENTER_VERTICAL the label goes beside the line's midpoint. BOTTOM and FILL_VERTICAL fall to
     * Axis.
     */
    @Override
    protected LabelPlacement resolveAutoPlacement() {

        switch(this.getVerticalGravityMasked()){
            case Gravity.TOP:
                return LabelPlacement.Bottom;
            case Gravity.CENTER_VERTICAL:
                return LabelPlacement.Right;
            default:
                return LabelPlacement.Axis;
        }
    }

    /**
     * Recomputed at the start of every internalDraw and read only there.
     */
    private int topLabelHeight;
    private int bottomLabelHeight;
    @Override
    protected void internalDraw(Canvas canvas, PointF pt1, PointF pt2) {

        updateLabelHeights();

        // The points are changed in place so the line does not run under its labels. For example,
        // a line from 0 to 400 with a 20-high Top label and a 30-high Bottom label is drawn from
        // 20 to 370. Either branch trims the top height from whichever end has the smaller y.
        if(pt1.y < pt2.y){
            pt1.y += topLabelHeight;
            pt2.y -= bottomLabelHeight;
        }
        else{
            pt2.y += topLabelHeight;
            pt1.y -= bottomLabelHeight;
        }

        super.internalDraw(canvas, pt1, pt2);
    }

    /**
     * Both heights are reset first so that labels no longer present stop shortening the line. Each
     * label counts under its placement as returned by resolvePlacement, and placements other than
     * Top and Bottom add nothing.
     */
    private void updateLabelHeights() {
        topLabelHeight = 0;
        bottomLabelHeight = 0;
        for(int i = 0; i < annotationLabels.size(); i++){
            final AnnotationLabel label = annotationLabels.get(i);
            final LabelPlacement labelPlacement = this.resolvePlacement(label.getLabelPlacement());
            if(labelPlacement == LabelPlacement.Top){
                topLabelHeight = Math.max(topLabelHeight, label.getHeight());
            }
            else if(labelPlacement == LabelPlacement.Bottom){
                bottomLabelHeight = Math.max(bottomLabelHeight, label.getHeight());
            }
        }
    }

    @Override
    protected IAnnotationPlacementStrategy initPlacementStrategy(CoordinateSystem newCoordinateSystem) {
        // The same Cartesian strategy is returned whatever coordinate system is passed, with true
        // as the clipping flag.
        return new CartesianAnnotationPlacementStrategy(this, true);
    }

    protected static class CartesianAnnotationPlacementStrategy extends CartesianAnnotationWithLabelsPlacementStrategyBase<VerticalLineAnnotation> {

        protected CartesianAnnotationPlacementStrategy(VerticalLineAnnotation annotation, boolean clipAdornerToAnnotationSurface) {
            super(annotation, clipAdornerToAnnotationSurface);
        }

        @Override
        protected void updateSelectionOverlay(Path selectionPath, AnnotationCoordinates annotationCoordinates) {
        }

        @Override
        protected void placeAnnotationLabel(AnnotationCoordinates coordinates, CanvasLayout.LayoutParams layoutParams, LabelPlacement labelPlacement) {
            int pt1x = (int) coordinates.pt1.x;
            int pt1y, pt2y;
            // Orders the ends so pt1y is always the smaller screen y, whichever way the line was
            // defined.
            if(coordinates.pt1.y < coordinates.pt2.y){
                pt1y = (int) coordinates.pt1.y;
                pt2y = (int) coordinates.pt2.y;
            }
            else{
                pt1y = (int) coordinates.pt2.y;
                pt2y = (int) coordinates.pt1.y;
            }

            // Top and Bottom anchor to the upper and lower ends, while Left and Right anchor to
            // the integer midpoint. For example, ends at 100 and 300 give 200. The second argument
            // of each setter is an alignment code interpreted by CanvasLayout.LayoutParams.
            switch (labelPlacement) {
                case Left:
                    layoutParams.setLeftWithAlignment(pt1x, 2);
                    layoutParams.setTopWithAlignment((int)((pt1y+pt2y)/2), 4);
                    break;
                case Top:
                    layoutParams.setLeftWithAlignment(pt1x, 1);
                    layoutParams.setTopWithAlignment(pt1y, 0);
                    break;
                case Right:
                    layoutParams.setLeftWithAlignment(pt1x, 0);
                    layoutParams.setTopWithAlignment((int)((pt1y+pt2y)/2), 4);
                    break;
                case Bottom:
                    layoutParams.setLeftWithAlignment(pt1x, 1);
                    layoutParams.setTopWithAlignment(pt2y, 8);
                    break;
                case TopLeft:
                    layoutParams.setLeftWithAlignment(pt1x, 2);
                    layoutParams.setTopWithAlignment(pt1y, 0);
                    break;
                case TopRight:
                    layoutParams.setLeftWithAlignment(pt1x, 0);
                    layoutParams.setTopWithAlignment(pt1y, 0);
                    break;
                case BottomLeft:
                    layoutParams.setLeftWithAlignment(pt1x, 2);
                    layoutParams.setTopWithAlignment(pt2y, 8);
                    break;
                case BottomRight:
                    layoutParams.setLeftWithAlignment(pt1x, 0);
                    layoutParams.setTopWithAlignment(pt2y, 8);
                    break;
                case Axis:
                    layoutParams.setLeftWithAlignment(pt1x, 1);
                    layoutParams.setTopWithAlignment(pt1x, 4);
                    // Lets AnnotationHelper adjust the position relative to the axis chosen by
                    // getUsedAxis.
                    AnnotationHelper.applyAxisPlacement(annotation.getUsedAxis(), layoutParams);
                    break;
                default:
                    throw new UnsupportedOperationException("There was unsupported label placement");
            }
        }

        @Override
        protected void drawResizingGrips(Canvas canvas, AnnotationCoordinates annotationCoordinates) {
            // CENTER_VERTICAL and FILL_VERTICAL use the base grips. TOP and BOTTOM draw only a
            // single grip at pt1, because the other end is pinned to a surface edge. Surface
            // bounds are added to move pt1 into canvas coordinates.
            final int verticalGravityMasked = ((VerticalLineAnnotation)annotation).getVerticalGravityMasked();
            switch(verticalGravityMasked){
                case Gravity.CENTER_VERTICAL:
                case Gravity.FILL_VERTICAL:
                    super.drawResizingGrips(canvas, annotationCoordinates);
                    break;
                default:
                    final float pt1X = annotationCoordinates.pt1.x + annotationCoordinates.annotationsSurfaceBounds.left;
                    final float pt1Y = annotationCoordinates.pt1.y + annotationCoordinates.annotationsSurfaceBounds.top;
                    annotation.getResizingGrip().onDraw(canvas, pt1X, pt1Y);
            }

        }

        @Override
        protected int getResizingGripHitIndex(float hitPointX, float hitPointY, AnnotationCoordinates annotationCoordinates) {
            final int verticalGravityMasked = ((VerticalLineAnnotation)annotation).getVerticalGravityMasked();
            // The only grip index reported is 0 or -1, except under CENTER_VERTICAL, which returns
            // the base result unchanged. TOP and BOTTOM test only pt1 in surface coordinates, with
            // no bounds offset. FILL_VERTICAL maps any base hit to grip 0.
            switch(verticalGravityMasked){
                case Gravity.CENTER_VERTICAL:
                    return super.getResizingGripHitIndex(hitPointX, hitPointY, annotationCoordinates);
                case Gravity.TOP:
                case Gravity.BOTTOM:
                    final float pt1X = annotationCoordinates.pt1.x;
                    final float pt1Y = annotationCoordinates.pt1.y;
                    return annotation.getResizingGrip().isHit(hitPointX, hitPointY, pt1X, pt1Y) ? 0 : -1;
                case Gravity.FILL_VERTICAL:
                    return super.getResizingGripHitIndex(hitPointX, hitPointY, annotationCoordinates) != -1 ? 0 : -1;
                default:
                    return -1;
            }
        }

        @Override
        protected IAnnotationAdornerAction createAdornerActionForAnnotationLabel(AnnotationLabel label){
            return new IAnnotationAdornerAction() {

                @Override
                public void onAdornerDragStarted(float pixelX, float pixelY) {

                }

                @Override
                public void onAdornerDragDelta(float dx, float dy) {
                    // dy is dropped, so dragging a label moves the line only along x.
                    annotation.moveAnnotation(dx, 0);
                }

                @Override
                public void onAdornedDragEnded() {

                }
            };
        }
    }
}
