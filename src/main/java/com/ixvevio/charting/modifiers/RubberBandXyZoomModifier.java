/*
 * Lets the user drag a rectangle over the chart and zooms the axes to it when the finger lifts.
 * Touch down records a clipped start point and shows a view that draws the band, each move resizes
 * that view through shared layout params, and touch up hides it and zooms only if the drag was
 * long enough. The isDragging flag ties the three handlers together: move and up do nothing unless
 * a down started a drag. The band view is created in attachTo and dropped in detach, and the fill
 * and stroke paints are shared with it, so style changes show on its next draw.
 */
package com.ixvevio.charting.modifiers;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import com.ixvevio.charting.numerics.coordinateCalculators.ICoordinateCalculator;
import com.ixvevio.charting.themes.IThemeProvider;
import com.ixvevio.charting.utility.RectUtil;
import com.ixvevio.charting.visuals.IChartModifierSurface;
import com.ixvevio.charting.visuals.axes.IAxis;
import com.ixvevio.charting.visuals.axes.IAxisInteractivityHelper;
import com.ixvevio.charting.visuals.layout.CanvasLayout;
import com.ixvevio.core.IServiceContainer;
import com.ixvevio.core.framework.IUpdateSuspender;
import com.ixvevio.core.framework.SmartProperty;
import com.ixvevio.core.utility.ListUtil;
import com.ixvevio.core.utility.IxveVioDebugLogger;
import com.ixvevio.core.utility.touch.ModifierTouchEventArgs;
import com.ixvevio.data.model.IRange;
import com.ixvevio.data.model.RangeFactory;
import com.ixvevio.drawing.common.BrushStyle;
import com.ixvevio.drawing.common.PenStyle;
import com.ixvevio.drawing.utility.PointUtil;

import java.util.HashMap;
import java.util.List;

public class RubberBandXyZoomModifier extends TouchModifierBase
{
    private boolean isAnimated = true;
    /**
     * When true, the band covers the full extent across the X axis and only X axes are zoomed by
     * the drag; Y axes change only if zoomExtentsY is also set.
     */
    private boolean isXAxisOnly = false;
    private boolean zoomExtentsY = false;
    /**
     * Set from an accepted touch down until the matching touch up; a second touch down while it is
     * set is rejected, so the original start point is kept.
     */
    private boolean isDragging;
    private final PointF startPoint = new PointF();
    private final PointF endPoint = new PointF();
    private final PointF currentPoint = new PointF();

    /**
     * Minimum distance between start and end point, in the same units as the converted touch
     * coordinates; the drag must exceed it, not just reach it, to zoom.
     */
    private double minDragSensitivity = 10d;
    private ZoomRectView zoomView;
    /**
     * Band rectangle in modifier-surface coordinates, rebuilt from the start point and the latest
     * point on every touch event.
     */
    private final Rect rubberBandRect = new Rect();
    /**
     * Scratch point shared by all three touch handlers for converting raw event coordinates, so no
     * point is allocated per event.
     */
    private final PointF tempPoint = new PointF();

    /**
     * One layout params object reused by showZoomView; each call overwrites position and size
     * before the view is handed to the surface again.
     */
    private final CanvasLayout.LayoutParams zoomViewLayoutParams = new CanvasLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

    public final boolean getIsAnimated()
    {
        return isAnimated;
    }

    public final void setIsAnimated(boolean isAnimated)
    {
        this.isAnimated = isAnimated;
    }

    public final boolean getIsXAxisOnly()
    {
        return isXAxisOnly;
    }

    public final void setIsXAxisOnly(boolean isXAxisOnly)
    {
        this.isXAxisOnly = isXAxisOnly;
    }

    public final double getMinDragSensitivity()
    {
        return minDragSensitivity;
    }

    public final void setMinDragSensitivity(double minDragSensitivity)
    {
        this.minDragSensitivity = minDragSensitivity;
    }

    /**
     * Keeps strokePaint in sync with the style; a null style makes the stroke transparent instead
     * of leaving the old colour, and the band view is redrawn if it exists.
     */
    private final SmartProperty<PenStyle> rubberBandStrokeStyle = new SmartProperty<PenStyle>(new SmartProperty.IPropertyChangeListener() {
        @Override
        public void onPropertyChanged(Object oldValue, Object newValue) {
            PenStyle penStyle = (PenStyle)newValue;

            if(penStyle != null) {
                penStyle.initPaint(strokePaint);
            } else {
                strokePaint.setColor(Color.TRANSPARENT);
            }

            if(zoomView != null) {
                zoomView.invalidate();
            }
        }
    });
    /**
     * The rubber band stroke style 
     */
    public final PenStyle getRubberBandStrokeStyle()
    {
        return rubberBandStrokeStyle.getValue();
    }

    public final void setRubberBandStrokeStyle(PenStyle rubberBandStrokeStyle)
    {
        this.rubberBandStrokeStyle.setStrongValue(rubberBandStrokeStyle);
    }

    /**
     * Initialises fillPaint from the brush using the band rectangle's bounds at the moment the
     * style changes; a null brush makes the fill transparent.
     */
    private final SmartProperty<BrushStyle> rubberBandFillStyle = new SmartProperty<BrushStyle>(new SmartProperty.IPropertyChangeListener() {
        @Override
        public void onPropertyChanged(Object oldValue, Object newValue) {
            BrushStyle brushStyle = (BrushStyle)newValue;

            if(brushStyle != null) {
                brushStyle.initPaint(fillPaint,
                        rubberBandRect.left,
                        rubberBandRect.top,
                        rubberBandRect.width(),
                        rubberBandRect.height());
            } else {
                fillPaint.setColor(Color.TRANSPARENT);
            }

            if(zoomView != null) {
                zoomView.invalidate();
            }
        }
    });
    /**
     * The rubber band fill style
     */
    public final BrushStyle getRubberBandFillStyle()
    {
        return rubberBandFillStyle.getValue();
    }

    public final void setRubberBandFillStyle(BrushStyle rubberBandFill)
    {
        rubberBandFillStyle.setStrongValue(rubberBandFill);
    }

    /**
     * Both paints are given to the band view in attachTo and then changed in place by the style
     * listeners, so the view never needs them set again.
     */
    private final Paint fillPaint = new Paint();
    private final Paint strokePaint = new Paint();

    public final boolean getZoomExtentsY()
    {
        return zoomExtentsY;
    }

    public final void setZoomExtentsY(boolean zoomExtentsY)
    {
        this.zoomExtentsY = zoomExtentsY;
    }

    @Override
    public void applyThemeProvider(IThemeProvider themeProvider) {
        super.applyThemeProvider(themeProvider);
        rubberBandFillStyle.setWeakValue(themeProvider.getRubberBandFillStyle());
        rubberBandStrokeStyle.setWeakValue(themeProvider.getRubberBandStrokeStyle());
    }

    @Override
    public void attachTo(IServiceContainer services) {
        super.attachTo(services);

        // Created after super.attachTo because it needs the modifier's context; the view gets the
        // paint objects themselves.
        zoomView = new ZoomRectView(getContext());
        zoomView.setFillPaint(fillPaint);
        zoomView.setStrokePaint(strokePaint);
    }

    @Override
    public void detach() {
        // Removal must run before zoomView is cleared, because hideZoomView passes that field to
        // the surface.
        IChartModifierSurface parent = getModifierSurface();
        if(parent != null) {
            hideZoomView(parent);
        }

        zoomView = null;

        super.detach();
    }

    @Override
    protected boolean onTouchDown(ModifierTouchEventArgs args)
    {
        if(isDragging) {
            return false;
        }

        IChartModifierSurface parent = getModifierSurface();
        if (parent == null)
        {
            return false;
        }

        tempPoint.set(args.e.getX(), args.e.getY());
        getPointRelativeTo(tempPoint, parent);

        // The check comes before any state changes, so a touch outside the source bounds starts no
        // drag and shows no band.
        if(!args.isInSourceBounds)
        {
           return false;
        }

        startPoint.set(tempPoint);

        PointUtil.clipToBounds(startPoint, parent.getLayoutWidth(), parent.getLayoutHeight());
        isDragging = true;
        // The band starts as an empty rectangle at the start point, so the view is added at zero
        // size and grows with each move.
        RectUtil.updateRect(rubberBandRect, startPoint.x, startPoint.y, startPoint.x, startPoint.y);
        showZoomView(parent);
        return true;
    }

    @Override
    protected boolean onTouchMove(ModifierTouchEventArgs args) {
        if(!isDragging) {
            return false;
        }

        IChartModifierSurface parent = getModifierSurface();
        if (parent == null)
        {
            return false;
        }

        tempPoint.set(args.e.getX(), args.e.getY());
        getPointRelativeTo(tempPoint, parent);
        // Moves are not bounds-checked; clipping instead pins a finger outside the surface to its
        // edge, so the band stops at the border.
        currentPoint.set(tempPoint);
        PointUtil.clipToBounds(currentPoint, parent.getLayoutWidth(), parent.getLayoutHeight());
        RectUtil.updateRect(rubberBandRect, startPoint.x, startPoint.y, currentPoint.x, currentPoint.y);
        showZoomView(parent);

        return true;
    }

    private void showZoomView(IChartModifierSurface parent) {

        // In X-only mode the band spans the whole surface across the X axis: full height when the
        // X axis is horizontal, full width when it is vertical. Example: horizontal X axis, band
        // left 40 and width 60 gives a view at (40, 0), 60 wide and as tall as the parent.
        if(getIsXAxisOnly())
        {
            if(getXAxis().isHorizontalAxis()) {
                zoomViewLayoutParams.setLeft(rubberBandRect.left);
                zoomViewLayoutParams.setTop(0);
                zoomViewLayoutParams.setWidth(rubberBandRect.width());
                zoomViewLayoutParams.setHeight(ViewGroup.LayoutParams.FILL_PARENT);
            } else {
                zoomViewLayoutParams.setLeft(0);
                zoomViewLayoutParams.setTop(rubberBandRect.top);
                zoomViewLayoutParams.setWidth(ViewGroup.LayoutParams.FILL_PARENT);
                zoomViewLayoutParams.setHeight(rubberBandRect.height());
            }
        }
        else
        {
            zoomViewLayoutParams.setLeft(rubberBandRect.left);
            zoomViewLayoutParams.setTop(rubberBandRect.top);
            zoomViewLayoutParams.setWidth(rubberBandRect.width());
            zoomViewLayoutParams.setHeight(rubberBandRect.height());
        }

        parent.safeAdd(zoomView, zoomViewLayoutParams);
    }

    @Override
    protected boolean onTouchUp(ModifierTouchEventArgs args)
    {
        if(!isDragging) {
            return false;
        }

        IChartModifierSurface parent = getModifierSurface();
        if (parent == null)
        {
            return false;
        }

        tempPoint.set(args.e.getX(), args.e.getY());
        getPointRelativeTo(tempPoint, parent);
        endPoint.set(tempPoint);

        PointUtil.clipToBounds(endPoint, parent.getLayoutWidth(), parent.getLayoutHeight());
        RectUtil.updateRect(rubberBandRect, startPoint.x, startPoint.y, endPoint.x, endPoint.y);
        // The band is hidden and isDragging cleared before the distance test, so even a drag too
        // short to zoom ends the gesture.
        hideZoomView(parent);

        isDragging = false;

        // Example with the default sensitivity of 10: start (100,100) and end (106,108) give a
        // distance of exactly 10, so no zoom happens and false is returned.
        if(PointUtil.distance(startPoint.x, startPoint.y, endPoint.x, endPoint.y) > getMinDragSensitivity()) {
            performZoom(rubberBandRect);
            return true;
        }

        return false;
    }

    private void hideZoomView(IChartModifierSurface parent) {
        parent.safeRemove(zoomView);
    }

    /**
     * Fills its own bounds with fillPaint and outlines them with strokePaint; its position and
     * size come only from the layout params set in showZoomView.
     */
    private static final class ZoomRectView extends View {

        private Paint fillPaint;
        private Paint strokePaint;

        public ZoomRectView(Context context) {
            super(context);
        }

        public Paint getFillPaint() {
            return fillPaint;
        }

        public void setFillPaint(Paint fillPaint) {
            this.fillPaint = fillPaint;
            invalidate();
        }

        public Paint getStrokePaint() {
            return strokePaint;
        }

        public void setStrokePaint(Paint strokePaint) {
            this.strokePaint = strokePaint;
            invalidate();
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);

            int bottom = canvas.getHeight();
            int right = canvas.getWidth();

            Paint fill = getFillPaint();
            if(fill != null) {
                canvas.drawRect(0, 0, right, bottom, fill);
            }

            Paint stroke = getStrokePaint();
            if(stroke != null ) {
                canvas.drawRect(1, 1, right, bottom, stroke);
            }
        }
    }

    private void performZoom(Rect rect) {

        IxveVioDebugLogger.instance().writeLine(TAG, "Perform Zoom on rect %s", rect);

        List<IAxis> xAxes = getXAxes();
        List<IAxis> yAxes = getYAxes();

        // Nothing happens unless both axis lists are non-empty, even in X-only mode where the Y
        // axes might not be touched.
        if(ListUtil.isNullOrEmpty(xAxes) || ListUtil.isNullOrEmpty(yAxes)) {
            return;
        }

        // All range animations start inside this block; try-with-resources closes the suspender
        // even if a step throws, and any exception is logged rather than propagated.
        try(IUpdateSuspender ignored = getParentSurface().suspendUpdates()) {

            HashMap<String, ICoordinateCalculator> xCalculators = new HashMap<>();

            for (final IAxis axis : xAxes) {
                if (axis.isHorizontalAxis() != getXAxis().isHorizontalAxis()) {
                    // only axes with the same orientation as the primary X axis are zoomed
                    continue;
                }

                // calculateAxisRange already starts this axis's animation; the returned range is
                // kept only to build the calculator map.
                IRange newRange = calculateAxisRange(axis, rect);

                // Null means the axis has no interactivity helper; null and zero ranges are left
                // out of the map.
                if (newRange == null || newRange.getIsZero()) {
                    continue;
                }

                // The calculator is built from the new range, so Y fitting uses the zoomed X
                // window rather than the one currently shown.
                xCalculators.put(axis.getAxisId(), axis.createCoordinateCalculatorFrom(newRange));
            }

            if(getIsXAxisOnly()) {
                if(getZoomExtentsY()) {
                    for (IAxis yAxis : yAxes) {

                        long duration = getIsAnimated() ? 500 : 0;
                        yAxis.animateVisibleRangeTo(yAxis.getWindowedYRange(xCalculators), duration);
                    }
                }
            } else {
                for(IAxis axis : yAxes) {
                    // The result is ignored because zoomAxisRange has already started each Y axis
                    // animation.
                    calculateAxisRange(axis, rect);
                }
            }
        } catch (Exception e) {
            IxveVioDebugLogger.instance().handleException(e);
        }
    }

    private IRange calculateAxisRange(IAxis axis, Rect rect)
    {
        // Horizontal axes take the band's left and right edges; vertical axes take its bottom as
        // start and its top as end.
        return zoomAxisRange(axis, axis.isHorizontalAxis() ? rect.left : rect.bottom, axis.isHorizontalAxis() ? rect.right : rect.top);
    }

    private IRange zoomAxisRange(IAxis axis, float start, float end)
    {
        if (axis == null)
        {
            return null;
        }

        IAxisInteractivityHelper interactivityHelper = axis.getCurrentInteractivityHelper();

        if (interactivityHelper == null)
        {
            return null;
        }

        // Cloned so the helper's zoom edits a copy and the axis's own visible range object is not
        // changed by it.
        IRange newVisibleRange = RangeFactory.clone(axis.getVisibleRange());
        interactivityHelper.zoom(newVisibleRange, start, end - 1);

        // 500 when animated, else 0, the same rule that performZoom uses for the Y extents.
        long duration = getIsAnimated() ? 500 : 0;
        axis.animateVisibleRangeTo(newVisibleRange, duration);

        return newVisibleRange;
    }
}
