/*
 * Contract for a 2D chart annotation: its data-valued points and axis ids, its editing, selection
 * and visibility state, its allowed drag and resize directions, and the hooks the chart calls when
 * axes, alignment or the strategy manager change. The adorner layer delivers a drag as
 * onDragStarted, then onDragDelta for each move, then onDragEnded.
 */
package com.ixvevio.charting.visuals.annotations;

import android.graphics.Canvas;

import com.ixvevio.charting.Direction2D;
import com.ixvevio.charting.strategyManager.IStrategyManager;
import com.ixvevio.charting.visuals.axes.AxisAlignment;
import com.ixvevio.charting.visuals.axes.IAxis;
import com.ixvevio.core.framework.ISuspendable;
import com.ixvevio.core.observable.CollectionChangedEventArgs;

/**
 * An annotation on a 2D chart: placed by data values (X1, Y1, X2, Y2) on its X and Y axes,
 * selected, dragged and resized through the surface's adorner layer.
 */
public interface IAnnotation extends IAnnotationContainer, ISuspendable {
    boolean isEditable();

    boolean getIsEditable();

    void setIsEditable(boolean isEditable);

    boolean isSelected();

    void setSelected(boolean selected);

    boolean isHidden();

    void setIsHidden(boolean isHidden);

    void show();

    void hide();

    Direction2D getResizeDirections();

    void setResizeDirections(Direction2D resizeDirections);

    Direction2D getDragDirections();

    void setDragDirections(Direction2D dragDirections);

    String getXAxisId();

    void setXAxisId(String xAxisId);

    String getYAxisId();

    void setYAxisId(String yAxisId);

    IAxis getXAxis();

    IAxis getYAxis();

    Comparable getX1();

    void setX1(Comparable x1);

    Comparable getY1();

    void setY1(Comparable y1);

    Comparable getX2();

    void setX2(Comparable x2);

    Comparable getY2();

    void setY2(Comparable y2);

    AnnotationSurfaceEnum getAnnotationSurface();

    void setAnnotationSurface(AnnotationSurfaceEnum annotationSurface);

    void onStrategyManagerChanged(IStrategyManager strategyManager);

    void onAxisAlignmentChanged(IAxis axis, AxisAlignment oldAlignment, AxisAlignment newAlignment);

    void onXAxesDrasticallyChanged();

    void onYAxesDrasticallyChanged();

    void onXAxesCollectionChanged(CollectionChangedEventArgs<IAxis> args);

    void onYAxesCollectionChanged(CollectionChangedEventArgs<IAxis> args);

    void setOnAnnotationDragListener(OnAnnotationDragListener listener);

    void setOnAnnotationSelectionChangeListener(OnAnnotationSelectionChangeListener listener);

    void setOnAnnotationIsHiddenChangeListener(OnAnnotationIsHiddenChangeListener listener);

    void refresh();

    void update(IAxis xAxis, IAxis yAxis);

    /**
     * The adorner layer calls this on each of its draw passes while the annotation is in its
     * adorned list.
     */
    void onDrawAdorner(Canvas canvas);

    void updateAdorner();

    /**
     * A true result makes the adorner layer send this annotation the deltas that follow and the
     * end of the gesture.
     */
    boolean onDragStarted(float x, float y, IAdornerLayer relativeTo);

    /**
     * Each delta is the touch movement since the previous event, in pixels, not a total since the
     * drag began.
     */
    boolean onDragDelta(float horizontalOffset, float verticalOffset);

    void onDragEnded();

    void moveAnnotation(float horizontalOffset, float verticalOffset);

    void moveBasePointTo(float xCoord, float yCoord, int pointIndex);
}
