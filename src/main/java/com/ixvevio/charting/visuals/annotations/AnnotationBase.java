/*
 * Positions a chart annotation as a FrameLayout child of an annotation surface by converting four
 * data values (X1, Y1, X2, Y2) into two pixel points through the axes' coordinate calculators.
 * Setting any coordinate, axis id, coordinate mode or surface runs refresh(). Once the view is in
 * a window and attachTo has bound it to chart services, refresh() rebuilds annotationCoordinates
 * and passes them to a placement strategy that the subclass builds from the strategy manager's
 * coordinate system. That strategy decides bounds, layout, adorner drawing and drag hit-testing,
 * and drags come back through moveBasePointTo and moveAnnotation, which turn pixels into data and
 * set the same four properties. Selection attaches the annotation to the chart's adorner layer,
 * and while updates are suspended refresh() does nothing until resumeUpdates runs it once.
 */
package com.ixvevio.charting.visuals.annotations;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.ixvevio.charting.Direction2D;
import com.ixvevio.charting.model.AxisCollection;
import com.ixvevio.charting.numerics.coordinateCalculators.ICoordinateCalculator;
import com.ixvevio.charting.strategyManager.CoordinateSystem;
import com.ixvevio.charting.strategyManager.IStrategyManager;
import com.ixvevio.charting.themes.IThemeProvider;
import com.ixvevio.charting.themes.ThemeManager;
import com.ixvevio.charting.visuals.IIxveVioSurface;
import com.ixvevio.charting.visuals.IIxveVioSurfaceProvider;
import com.ixvevio.charting.visuals.axes.AxisAlignment;
import com.ixvevio.charting.visuals.axes.IAxis;
import com.ixvevio.charting.visuals.layout.CanvasLayout;
import com.ixvevio.core.AttachableServiceContainer;
import com.ixvevio.core.IServiceContainer;
import com.ixvevio.core.framework.IHitTestable;
import com.ixvevio.core.framework.IUpdateSuspender;
import com.ixvevio.core.framework.SmartProperty;
import com.ixvevio.core.framework.SmartPropertyBoolean;
import com.ixvevio.core.framework.SmartPropertyInteger;
import com.ixvevio.core.framework.UpdateSuspender;
import com.ixvevio.core.licensing.Credentials;
import com.ixvevio.core.licensing.ILicenseProvider;
import com.ixvevio.core.observable.CollectionChangedEventArgs;
import com.ixvevio.core.utility.ComparableUtil;
import com.ixvevio.core.utility.Dispatcher;
import com.ixvevio.core.utility.IxveVioDebugLogger;
import com.ixvevio.core.utility.ViewUtil;

/**
 * The base class for all annotations that can be added via the
 * AnnotationCollection property on the IxveVioSurface.
 */
public abstract class AnnotationBase extends FrameLayout implements IIxveVioSurfaceProvider, IAnnotation, IAnnotationContainer, IAnnotationInteractionService, IHitTestable {

    /** Indicates whether or not the annotation can be edited. */
    protected final SmartPropertyBoolean isEditableProperty = new SmartPropertyBoolean(new SmartPropertyBoolean.IPropertyChangeListener() {
        @Override
        public void onPropertyChanged(boolean oldValue, boolean newValue) {
            // empty
        }
    }, false);

    /**
     * Indicates if this Annotation is selected (i.e. has interplay (1 dash blue border) [resize handles].
     * Does not represent interplay state ie (ActiveInterplayObject)
     */
    protected final SmartPropertyBoolean isSelectedProperty = new SmartPropertyBoolean(new SmartPropertyBoolean.IPropertyChangeListener() {
        // Adorners are attached before the subclass hook and the listener run, and detached before
        // the unselect notifications; with no chart attached getAdornerLayer returns null, so only
        // the notifications happen.
        @Override
        public void onPropertyChanged(boolean oldValue, boolean newValue) {
            if (newValue) {
                attachSelectionAdorners();
                notifySelected();
            } else {
                detachSelectionAdorners();
                notifyUnselected();
            }
        }
    }, false);

    /** Indicates whether or not the annotation is hidden */
    protected final SmartPropertyBoolean isHiddenProperty = new SmartPropertyBoolean(new SmartPropertyBoolean.IPropertyChangeListener() {

        @Override
        public void onPropertyChanged(boolean oldValue, boolean newValue) {
            // While detached the flag is only stored and no listener is told, because there are no
            // axes or surface to place against; attachTo later adds the annotation and update()
            // honours isHidden.
            if (!isAttached())
                return;

            if (newValue) {
                makeInvisible();
            } else {
                // We need to run an update on this annotation! It may have missed
                // updates during being invisible!!

                ICoordinateCalculator xCalc = null;
                final IAxis xAxis = getXAxis();
                if (xAxis != null) {
                    xCalc = xAxis.getCurrentCoordinateCalculator();
                }

                ICoordinateCalculator yCalc = null;
                final IAxis yAxis = getYAxis();
                if (yAxis != null) {
                    yCalc = yAxis.getCurrentCoordinateCalculator();
                }

                final IAnnotationSurface surface = getSurface();

                // Coordinates are rebuilt only when both calculators and the surface resolve;
                // otherwise the placement below uses whatever annotationCoordinates last held.
                if (xCalc != null && yCalc != null && surface != null){
                    updateAnnotationCoordinates(annotationCoordinates, surface, xCalc, yCalc);
                }

                // Unlike update(), this path makes the annotation visible without an isInBounds
                // check; the refresh() that follows runs the full update, which hides it again if
                // it lies outside the surface.
                makeVisible();
                updateAnnotationPlacement();
                refresh();
            }

            notifyIsHiddenChanged();
        }

    }, false);

    /**
     * The ID of the XAxis to which the annotation data coordinates relate
     */
    protected final SmartProperty<String> xAxisIdProperty = new SmartProperty<String>(new SmartProperty.IPropertyChangeListener() {
        @Override
        public void onPropertyChanged(Object oldValue, Object newValue) {
            // The axis is resolved once and cached so getXAxis() need not search the collection on
            // every refresh; the lookup gives null while detached, and getXAxis() then searches by
            // id on each call.
            cachedXAxis = getXAxis((String) newValue);
            onXAxisIdChanged();
            refresh();
        }
    }, "DefaultAxisId");

    /**
     * The ID of the YAxis to which the annotation data coordinates relate
     */
    protected final SmartProperty<String> yAxisIdProperty = new SmartProperty<String>(new SmartProperty.IPropertyChangeListener() {
        @Override
        public void onPropertyChanged(Object oldValue, Object newValue) {
            cachedYAxis = getYAxis((String) newValue);
            onYAxisIdChanged();
            refresh();
        }
    }, "DefaultAxisId");

    /**
     * Shared by the four coordinate properties, so a change to any of X1, Y1, X2 or Y2 reruns the
     * whole placement; setXYPropertiesFromIndex sets two of them, which means two refreshes unless
     * updates are suspended.
     */
    private final SmartProperty.IPropertyChangeListener refreshListener = new SmartProperty.IPropertyChangeListener() {
        @Override
        public void onPropertyChanged(Object oldValue, Object newValue) {
            refresh();
        }
    };

    /**
     * The X1 data value of the annotation. Is the X coordinate of the top left point
     */
    protected final SmartProperty<Comparable> x1Property = new SmartProperty<>(refreshListener, null);

    /**
     * The Y1 data value of the annotation. Is the Y coordinate of the top left point
     */
    protected final SmartProperty<Comparable> y1Property = new SmartProperty<>(refreshListener, null);

    /**
     * The X2 data value of the annotation. Is the X coordinate of the bottom right point
     */
    protected final SmartProperty<Comparable> x2Property = new SmartProperty<>(refreshListener, null);

    /**
     * The Y2 data value of the annotation. Is the Y coordinate of the bottom right point
     */
    protected final SmartProperty<Comparable> y2Property = new SmartProperty<>(refreshListener, null);

    /**
     * Defines the AnnotationCoordinateMode which specifies whether the X1,Y1,X2,Y2 data values are pixel or relative values. Defaults to "Absolute".
     */
    protected final SmartProperty<AnnotationCoordinateMode> coordinateModeProperty = new SmartProperty<>
            (new SmartProperty.IPropertyChangeListener() {
                @Override
                public void onPropertyChanged(Object oldValue, Object newValue) {
                    refresh();
                }
            }, AnnotationCoordinateMode.Absolute);

    /**
     * Defines the AnnotationsSurface on which the annotation is draw. Defaults to "AboveChart".
     */
    protected final SmartProperty<AnnotationSurfaceEnum> annotationSurfaceProperty = new SmartProperty<AnnotationSurfaceEnum>(new SmartProperty.IPropertyChangeListener() {
        @Override
        public void onPropertyChanged(Object oldValue, Object newValue) {
            // When detached only the stored value changes; attachTo adds the annotation to
            // whichever surface is current at that time.
            if (!isAttached())
                return;

            // The annotation leaves the surface for the old value before it joins the one for the
            // new value, so this move never leaves it on both.
            AnnotationSurfaceEnum oldSurfaceEnum = (AnnotationSurfaceEnum) oldValue;
            IAnnotationSurface oldSurface = getSurfaceFor(oldSurfaceEnum);
            if (oldSurface != null) {
                oldSurface.safeRemove(AnnotationBase.this);
            }

            AnnotationSurfaceEnum newSurfaceEnum = (AnnotationSurfaceEnum) newValue;
            IAnnotationSurface newSurface = getSurfaceFor(newSurfaceEnum);
            if (newSurface != null) {
                newSurface.safeAdd(AnnotationBase.this);
            }

            refresh();
        }
    }, AnnotationSurfaceEnum.AboveChart);

    /** Defines whether the annotation can be moved by drag operation */
    protected final SmartProperty<Direction2D> dragDirectionsProperty = new SmartProperty<>(new SmartProperty.IPropertyChangeListener() {
        @Override
        public void onPropertyChanged(Object oldValue, Object newValue) {
            // empty
        }
    }, Direction2D.XyDirection);

    /** Defines whether the annotation can be resized by drag operation */
    protected final SmartProperty<Direction2D> resizeDirectionsProperty = new SmartProperty<>(new SmartProperty.IPropertyChangeListener() {
        @Override
        public void onPropertyChanged(Object oldValue, Object newValue) {
            // empty
        }
    }, Direction2D.XyDirection);

    /** The grip which is used to resize the annotation. */
    protected final SmartProperty<IResizingGrip> resizingGripProperty = new SmartProperty<>(new SmartProperty.IPropertyChangeListener() {
        @Override
        public void onPropertyChanged(Object oldValue, Object newValue) {
            // Only a selected annotation has grips on the adorner layer, so the layer is
            // invalidated only then, to redraw with the new grip.
            if (isSelected()) {
                final IAdornerLayer parentSurface = getAdornerLayer();
                if (parentSurface != null) {
                    parentSurface.postInvalidate();
                }
            }
        }
    });

    /** The selection drawable */
    protected final SmartProperty<IAnnotationSelectionDrawable> selectionDrawableProperty =
            new SmartProperty<>(new SmartProperty.IPropertyChangeListener() {
                @Override
                public void onPropertyChanged(Object oldValue, Object newValue) {
                    // empty
                }
            }, new DefaultAnnotationSelectionDrawable(Color.RED, 0.4f, 20.0f));

    /**
     * Gets the ZIndex of the Annotation on the parent AnnotationsCanvas
     */
    protected final SmartPropertyInteger zIndexProperty = new SmartPropertyInteger(new SmartPropertyInteger.IPropertyChangeListener() {
        @Override
        public void onPropertyChanged(int oldValue, int newValue) {
            // layoutParams is the object that initialize installed with setLayoutParams, so
            // writing zIndex into it and requesting layout lets the parent read the new order
            // without replacing the params.
            layoutParams.zIndex = newValue;
            requestLayout();
        }
    }, 0);

    /**
     * The three runnables are built once and reused, so makeVisible, makeInvisible and
     * invalidateElement allocate nothing per call when they hand them to Dispatcher.runOnUiThread.
     */
    private final Runnable makeInvisibleRunnable = new Dispatcher.InvisibleRunnable(this);
    private final Runnable makeVisibleRunnable = new Dispatcher.VisibleRunnable(this);
    protected final Runnable invalidateRunnable = new Dispatcher.InvalidateRunnable(this);
    private final AttachableServiceContainer serviceContainer = new AttachableServiceContainer();
    /**
     * Reused holder for the surface bounds, the two pixel points and the calculators' offsets;
     * update() clears and refills it, and the placement strategy, adorner drawing and drag
     * hit-testing all read this same instance.
     */
    protected final AnnotationCoordinates annotationCoordinates = new AnnotationCoordinates();
    private final CanvasLayout.LayoutParams layoutParams = new CanvasLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

    /**
     * Set by attachTo and cleared by detach; getSurfaceFor, getAdornerLayer and
     * onTrySelectAnnotationContainer treat null as not attached to a chart.
     */
    private IIxveVioSurface chartSurface;
    /**
     * Axis caches; null makes getXAxis() or getYAxis() search the chart's axis collections by id
     * on each call.
     */
    private IAxis cachedXAxis;
    private IAxis cachedYAxis;
    /**
     * Window attachment is tracked apart from service attachment because refresh() needs both.
     */
    private boolean attachedToWindow;
    /**
     * Built by the subclass in initPlacementStrategy when a strategy manager is present, and set
     * to null on detach; update, placement, adorner drawing and drags all call into it.
     */
    private IAnnotationPlacementStrategy placementStrategy;
    private OnAnnotationDragListener dragListener;
    private OnAnnotationSelectionChangeListener selectionChangeListener;
    private OnAnnotationIsHiddenChangeListener isHiddenChangeListener;
    /**
     * Chosen at drag start and used for each delta until onDragEnded clears it; null means no drag
     * is in progress, so onDragDelta returns false.
     */
    private IAnnotationAdornerAction activeAdornerAction;
    /**
     * Written only by LicenseValidator; while it is false getSurfaceFor returns null, so update()
     * stops early and attachTo adds the annotation to no surface.
     */
    private boolean twoDimensionalLicensed;

    protected AnnotationBase(Context context) {
        super(context);
        initialize();
    }

    protected AnnotationBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    protected AnnotationBase(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initialize();
    }

    protected AnnotationBase(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initialize();
    }

    /**
     * Registers this object in its own service container under both interaction interfaces,
     * installs the layout params whose zIndex the z-index property edits later, and runs the
     * license check that gates getSurfaceFor.
     */
    private void initialize() {
        serviceContainer.registerService(IAnnotation.class, this);
        serviceContainer.registerService(IAnnotationInteractionService.class, this);

        setLayoutParams(layoutParams);
        new LicenseValidator().validate(this);
    }

    /**
     * Indicates whether the annotation can be edited.
     * If IsEditable is false, the annotation may not be selected, moved or resized.
     */
    @Override
    public final boolean isEditable() {
        return isEditableProperty.getValue();
    }

    @Override
    public final boolean getIsEditable(){
        return isEditableProperty.getValue();
    }

    /**
     *  Indicates whether the annotation can be edited. If IsEditable is false, the annotation may not be selected, moved or resized.
     */
    @Override
    public final void setIsEditable(boolean value){
        isEditableProperty.setStrongValue(value);
    }

    /**
     * Indicates if this Annotation is selected (i.e. has interplay (1 dash blue border) [resize handles]
     * Does not represent interplay state ie (ActiveInterplayObject)
     */
    @Override
    public final boolean isSelected() {
        return isSelectedProperty.getValue();
    }

    @Override
    public final void setSelected(boolean value) {
        isSelectedProperty.setStrongValue(value);
    }

    /**
     * Indicates whether or not the annotation is hidden
     */
    @Override
    public final boolean isHidden() {
        return isHiddenProperty.getValue();
    }

    @Override
    public final void setIsHidden(boolean value){
        isHiddenProperty.setStrongValue(value);
    }

    /**
     * Sets the ZIndex of the Annotation on the parent AnnotationsCanvas
     */
    public final void setZIndex(int value) {
        zIndexProperty.setStrongValue(value);
    }

    /**
     * Gets the ZIndex of the Annotation on the parent AnnotationsCanvas
     */
    public final int getZIndex() {
        return zIndexProperty.getValue();
    }

    /**
     * Defines whether the annotation can be resized along X or Y Axis
     */
    @Override
    public final void setResizeDirections(Direction2D resizeDirections) {
        resizeDirectionsProperty.setStrongValue(resizeDirections);
    }

    /**
     * Indicates whether the annotation can be resized along X or Y Axis
     */
    @Override
    public final Direction2D getResizeDirections() {
        return resizeDirectionsProperty.getValue();
    }

    /**
     * Indicates whether the annotation can be dragged
     */
    @Override
    public final void setDragDirections(Direction2D dragDirections) {
        dragDirectionsProperty.setStrongValue(dragDirections);
    }

    /**
     * Indicates whether the annotation can be dragged
     */
    @Override
    public final Direction2D getDragDirections() {
        return dragDirectionsProperty.getValue();
    }

    /**
     * Indicates the Grip which should be used when an annotation is resized
     */
    public final IResizingGrip getResizingGrip() {
        return resizingGripProperty.getValue();
    }

    public final void setResizingGrip(IResizingGrip resizingGrip) {
        resizingGripProperty.setStrongValue(resizingGrip);
    }

    public final IAnnotationSelectionDrawable getAnnotationSelectionDrawable() {
        return selectionDrawableProperty.getValue();
    }

    public final void setAnnotationSelectionDrawable(IAnnotationSelectionDrawable annotationSelectionDrawable) {
        selectionDrawableProperty.setStrongValue(annotationSelectionDrawable);
    }

    /**
     * The ID of the XAxis to which the annotation data coordinates relate
     */
    @Override
    public final String getXAxisId() {
        return xAxisIdProperty.getValue();
    }

    /**
     * The ID of the XAxis to which the annotation data coordinates relate
     */
    @Override
    public final void setXAxisId(String xAxisId) {
        xAxisIdProperty.setStrongValue(xAxisId);
    }

    /**
     * The ID of the YAxis to which the annotation data coordinates relate
     */
    @Override
    public final String getYAxisId() {
        return yAxisIdProperty.getValue();
    }

    /**
     * The ID of the YAxis to which the annotation data coordinates relate
     */
    @Override
    public final void setYAxisId(String yAxisId) {
        yAxisIdProperty.setStrongValue(yAxisId);
    }

    /**
     * The X1 data value of the annotation. Is the X coordinate of the top left point
     */
    @Override
    public final Comparable getX1() {
        return x1Property.getValue();
    }

    /**
     * The X1 data value of the annotation. Is the X coordinate of the top left point
     */
    @Override
    public final void setX1(Comparable x1) {
        x1Property.setStrongValue(x1);
    }

    /**
     * The Y1 data value of the annotation. Is the Y coordinate of the top left point
     */
    @Override
    public final Comparable getY1() {
        return y1Property.getValue();
    }

    /**
     * The Y1 data value of the annotation. Is the Y coordinate of the top left point
     */
    @Override
    public final void setY1(Comparable y1) {
        y1Property.setStrongValue(y1);
    }

    /**
     * The X2 data value of the annotation. Is the X coordinate of the bottom right point
     */
    @Override
    public final Comparable getX2() {
        return x2Property.getValue();
    }

    /**
     * The X2 data value of the annotation. Is the X coordinate of the bottom right point
     */
    @Override
    public final void setX2(Comparable x2) {
        x2Property.setStrongValue(x2);
    }

    /**
     * The Y2 data value of the annotation. Is the Y coordinate of the bottom right point
     */
    @Override
    public final Comparable getY2() {
        return y2Property.getValue();
    }

    /**
     * The Y2 data value of the annotation. Is the Y coordinate of the bottom right point
     */
    @Override
    public final void setY2(Comparable y2) {
        y2Property.setStrongValue(y2);
    }

    /**
     * Defines whether the X1,Y1,X2,Y2 are pixelcoordinates or relative values
     */
    public final AnnotationCoordinateMode getCoordinateMode(){
        return coordinateModeProperty.getValue();
    }

    /**
     * Defines whether the X1,Y1,X2,Y2 are pixelcoordinates or relative values
     */
    public final void setCoordinateMode(AnnotationCoordinateMode value){
        coordinateModeProperty.setStrongValue(value);
    }

    /**
     * Defines AnnotationsSurface on which the annotation is draw
     */
    @Override
    public final AnnotationSurfaceEnum getAnnotationSurface() {
        return annotationSurfaceProperty.getValue();
    }

    /**
     * Defines AnnotationsSurface on which the annotation is draw
     */
    @Override
    public final void setAnnotationSurface(AnnotationSurfaceEnum annotationsSurface) {
        annotationSurfaceProperty.setStrongValue(annotationsSurface);
    }

    @Override
    protected boolean dispatchGenericPointerEvent(MotionEvent event) {
        // Pointer and touch events at a position outside this view's bounds, as ViewUtil tests
        // them, return false without reaching the children or onTouchEvent.
        return isPointWithinBounds(event.getX(), event.getY()) && super.dispatchGenericPointerEvent(event);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return isPointWithinBounds(ev.getX(), ev.getY()) && super.dispatchTouchEvent(ev);
    }

    public boolean isPointWithinBounds(float x, float y) {
        return ViewUtil.isPointWithinBounds(this, x, y);
    }

    public boolean isPointWithinBounds(float x, float y, IHitTestable relativeTo) {
        return ViewUtil.isPointWithinBounds(this, x, y, relativeTo);
    }

    @Override
    public final View getView() {
        return this;
    }

    @Override
    public final boolean getBoundsRelativeTo(Rect result, IHitTestable relativeTo) {
        return ViewUtil.getBoundsRelativeTo(this, relativeTo, result);
    }

    @Override
    public final boolean getBoundsRelativeTo(RectF result, IHitTestable relativeTo) {
        return ViewUtil.getBoundsRelativeTo(this, relativeTo, result);
    }

    @Override
    public final boolean translatePoint(PointF point, IHitTestable relativeTo) {
        return ViewUtil.translatePoint(this, point, relativeTo);
    }

    @Override
    public void attachTo(IServiceContainer services) {
        // The license is checked again on every attach, so twoDimensionalLicensed reflects the
        // state at attach time and not only at construction.
        new LicenseValidator().validate(this);

        serviceContainer.attachTo(services);
        // The chart surface is stored before the steps below because getSurfaceFor,
        // getAdornerLayer and the axis lookups all read it.
        chartSurface = services.getService(IIxveVioSurface.class);

        // The placement strategy is built before the annotation joins a surface, because update()
        // and isWithinSurfaceBounds call into it as soon as refreshes arrive.
        onStrategyManagerChanged(serviceContainer.getService(IStrategyManager.class));

        // Theme defaults go through applyThemeProvider, which sets the resizing grip with
        // setWeakValue while the public setters use setStrongValue.
        IThemeProvider themeProvider = ThemeManager.getThemeProvider(chartSurface.getTheme());
        if (themeProvider != null) {
            applyThemeProvider(themeProvider);
        }

        final IAnnotationSurface annotationsSurface = getSurface();

        if (annotationsSurface != null) {
            // The annotation is hidden before it joins the surface, so it stays invisible until an
            // update finds it within bounds and places it.
            makeInvisible();
            annotationsSurface.safeAdd(this);
        }

        // An annotation selected before attaching had no adorner layer when the flag changed, so
        // its adorners are attached here.
        if (isSelected()) {
            attachSelectionAdorners();
        }
    }

    private void attachSelectionAdorners() {
        IAdornerLayer adornerLayer = getAdornerLayer();
        if (adornerLayer != null) {
            attachAdorners(adornerLayer);
        }
    }

    @Override
    public void onStrategyManagerChanged(IStrategyManager newStrategyManager) {
        // A null manager, as detach passes, drops the strategy; a non-null one rebuilds it through
        // the subclass for that manager's current coordinate system.
        if (newStrategyManager != null) {
            placementStrategy = initPlacementStrategy(newStrategyManager.getCurrentCoordinateSystem());
        } else {
            placementStrategy = null;
        }
    }

    @Override
    public void onAxisAlignmentChanged(IAxis axis, AxisAlignment oldValue, AxisAlignment newValue) {
        // nothing to do
    }

    @Override
    public void detach() {
        // Teardown runs attachTo in reverse: adorners, surface membership, strategy, then the
        // chart reference and the service container. Adorners and surface are resolved first
        // because getAdornerLayer and getSurface return null once chartSurface is cleared.
        if (isSelected()) {
            detachSelectionAdorners();
        }
        IAnnotationSurface annotationsSurface = getSurface();
        if (annotationsSurface != null) {
            annotationsSurface.safeRemove(this);
        }

        onStrategyManagerChanged(null);

        chartSurface = null;
        serviceContainer.detach();
    }

    private void detachSelectionAdorners() {
        IAdornerLayer adornerLayer = getAdornerLayer();
        if (adornerLayer != null) {
            detachAdorners(adornerLayer);
        }
    }

    @Override
    public final boolean isAttached() {
        return serviceContainer.isAttached();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        onWindowAttached();
    }

    @Override
    protected void onDetachedFromWindow() {
        onWindowDetached();
        super.onDetachedFromWindow();
    }

    private void onWindowAttached() {
        // Entering a window triggers a refresh because refresh() returned early while
        // attachedToWindow was false.
        attachedToWindow = true;
        refresh();
    }

    private void onWindowDetached() {
        attachedToWindow = false;
    }

    @Override
    public final boolean onTrySelectAnnotationContainer() {
        // Selection needs an editable annotation attached to a chart, and the chart's annotation
        // collection has the final say through trySelectAnnotation.
        return getIsEditable() && chartSurface != null && chartSurface.getAnnotations().trySelectAnnotation(this);
    }

    @Override
    public final IIxveVioSurface getParentSurface() {
        return chartSurface;
    }

    @Override
    public final IServiceContainer getServices() {
        return serviceContainer;
    }

    @Override
    public IAxis getXAxis() {
        // Uses the cached axis when there is one; otherwise searches the X axes by the current id,
        // which gives null while detached.
        return cachedXAxis == null ? getXAxis(xAxisIdProperty.getValue()) : cachedXAxis;
    }

    protected final IAxis getXAxis(final String axisId) {
        // A detached annotation has no chart to search, so null is returned before chartSurface is
        // read.
        if (!serviceContainer.isAttached()) {
            return null;
        }

        final AxisCollection xAxes = chartSurface.getXAxes();
        return xAxes != null ? xAxes.getAxisById(axisId) : null;
    }

    @Override
    public IAxis getYAxis() {
        return cachedYAxis == null ? getYAxis(yAxisIdProperty.getValue()) : cachedYAxis;
    }

    protected final IAxis getYAxis(final String axisId) {
        if (!serviceContainer.isAttached()) {
            return null;
        }
        final AxisCollection yAxes = chartSurface.getYAxes();
        return yAxes != null ? yAxes.getAxisById(axisId) : null;
    }

    protected final IAdornerLayer getAdornerLayer() {
        return chartSurface != null ? chartSurface.getAdornerLayer() : null;
    }

    @Override
    public void applyThemeProvider(IThemeProvider themeProvider) {
        resizingGripProperty.setWeakValue(themeProvider.getDefaultAnnotationGrip());
    }

    @Override
    public final boolean getIsSuspended() {
        return UpdateSuspender.getIsSuspended(this);
    }

    @Override
    public final IUpdateSuspender suspendUpdates() {
        return new UpdateSuspender(this);
    }

    @Override
    public void decrementSuspend() {
    }

    @Override
    public void resumeUpdates(IUpdateSuspender suspender) {
        // Every refresh was dropped while suspended, so this single refresh applies all the
        // property changes made in that time.
        refresh();
    }

    @Override
    public void setOnAnnotationIsHiddenChangeListener(OnAnnotationIsHiddenChangeListener listener) {
        this.isHiddenChangeListener = listener;
    }

    @Override
    public void setOnAnnotationSelectionChangeListener(OnAnnotationSelectionChangeListener listener) {
        this.selectionChangeListener = listener;
    }

    @Override
    public void setOnAnnotationDragListener(OnAnnotationDragListener listener) {
        this.dragListener = listener;
    }

    @Override
    public void onDrawAdorner(final Canvas canvas) {
        // Adorner drawing is left entirely to the placement strategy; the Cartesian strategy clips
        // to the surface bounds when it was built to do so.
        placementStrategy.drawAdorner(canvas);
    }

    @Override
    public void updateAdorner() {
        IAdornerLayer adornerLayer = getAdornerLayer();
        if (adornerLayer != null) {
            adornerLayer.postInvalidate();
        }
    }

    @Override
    public boolean onDragStarted(float horizontalOffset, float verticalOffset, IAdornerLayer relativeTo) {
        // The strategy picks an action from the touch point: a resize action when a grip is hit, a
        // move action when the point is inside the annotation. A null result means the drag is not
        // for this annotation, and no listener is told.
        boolean handled = (activeAdornerAction = placementStrategy.selectAdornerActionForPoint(horizontalOffset, verticalOffset, relativeTo)) != null;
        if (handled) {
            activeAdornerAction.onAdornerDragStarted(horizontalOffset, verticalOffset);
            notifyOnDragStarted();
        }
        return handled;
    }

    protected final void notifyOnDragStarted() {
        if (this.dragListener != null) {
            this.dragListener.onDragStarted(this);
        }
    }

    @Override
    public final boolean onDragDelta(float horizontalOffset, float verticalOffset) {
        // Deltas are passed on only between a handled onDragStarted and onDragEnded; false tells
        // the caller this annotation is not being dragged.
        if (activeAdornerAction != null) {
            activeAdornerAction.onAdornerDragDelta(horizontalOffset, verticalOffset);
            notifyOnDragDelta(horizontalOffset, verticalOffset);
            return true;
        } else {
            return false;
        }
    }

    protected final void notifyOnDragDelta(float horizontalOffset, float verticalOffset) {
        if (this.dragListener != null) {
            this.dragListener.onDragDelta(this, horizontalOffset, verticalOffset);
        }
    }

    @Override
    public final void onDragEnded() {
        // Clearing the action in finally ends the drag even if the action or the listener throws,
        // so later deltas never reach a stale action.
        try {
            if (activeAdornerAction != null) {
                activeAdornerAction.onAdornedDragEnded();
                notifyOnDragEnded();
            }
        } finally {
            activeAdornerAction = null;
        }
    }

    protected final void notifyOnDragEnded() {
        if (this.dragListener != null) {
            this.dragListener.onDragEnded(this);
        }
    }

    private void notifySelected() {
        // The subclass hook runs before the external listener, and notifyUnselected keeps the same
        // order.
        onAnnotationSelected();
        if (selectionChangeListener != null) {
            selectionChangeListener.onSelected(this);
        }
    }

    /**
     * Allow-overridable version of selection success behaviour
     */
    @Override
    public void onAnnotationSelected() {
    }


    private void notifyUnselected() {
        onAnnotationUnselected();
        if (selectionChangeListener != null) {
            selectionChangeListener.onUnselected(this);
        }
    }

    /**
     * Allow-overridable version of unselection behaviour
     */
    @Override
    public void onAnnotationUnselected() { }

    private void notifyIsHiddenChanged() {
        if (isHiddenChangeListener != null) {
            isHiddenChangeListener.onIsHiddenChanged(this);
        }
    }

    protected void onXAxisIdChanged() {
    }

    protected void onYAxisIdChanged() {
    }

    @Override
    public final void show() {
        // show and hide set the same property as setIsHidden, so they fire the same listener,
        // including the recompute-and-place path when showing.
        isHiddenProperty.setStrongValue(false);
    }

    @Override
    public final void hide() {
        isHiddenProperty.setStrongValue(true);
    }

    @Override
    public final void refresh() {
        // A refresh made while suspended is dropped, not queued; resumeUpdates makes up for it
        // with one refresh.
        if (getIsSuspended()) {
            IxveVioDebugLogger.instance().writeLine("Annotation", "IsSuspended=true. Ignoring refresh() call");
            return;
        }

        // Both a window and chart services are needed: without services no axes or surface can be
        // resolved.
        if (!attachedToWindow || !serviceContainer.isAttached()) {
            return;
        }

        IAxis xAxis = getXAxis();
        IAxis yAxis = getYAxis();
        // A missing axis passes a null calculator, and tryUpdate then does nothing, leaving the
        // annotation where it was.
        tryUpdate(xAxis != null ? xAxis.getCurrentCoordinateCalculator() : null, yAxis != null ? yAxis.getCurrentCoordinateCalculator() : null);
    }

    protected void tryUpdate(ICoordinateCalculator xCalc, ICoordinateCalculator yCalc) {
        if (xCalc != null && yCalc != null) {
            update(xCalc, yCalc);
        }
    }

    @Override
    public void update(IAxis xAxis, IAxis yAxis) {
        // The given axes replace the cached ones, so later refreshes use them without a lookup;
        // both must be non-null because their calculators are read directly.
        cachedXAxis = xAxis;
        cachedYAxis = yAxis;
        update(cachedXAxis.getCurrentCoordinateCalculator(), cachedYAxis.getCurrentCoordinateCalculator());
    }

    protected void update(ICoordinateCalculator xCalc, ICoordinateCalculator yCalc) {
        // No surface means detached, unlicensed or, for axis surfaces, no resolvable axis; in that
        // case nothing is recomputed.
        IAnnotationSurface annotationSurface = getSurface();
        if (annotationSurface == null) {
            return;
        }

        final AnnotationCoordinates coordinates = annotationCoordinates;
        // Clearing first stops values from the previous pass from carrying into this one.
        coordinates.clear();

        updateAnnotationCoordinates(coordinates, annotationSurface, xCalc, yCalc);

        // An annotation out of bounds is hidden even when isHidden is false. One in bounds but
        // hidden stays hidden and is not placed, which is why the isHidden listener recomputes and
        // places it when it is shown.
        if (isWithinSurfaceBounds(coordinates, annotationSurface)) {
            if (!isHidden()) {
                updateAnnotationPlacement();
                makeVisible();
            }
        } else {
            makeInvisible();
        }
    }

    protected void updateAnnotationCoordinates(final AnnotationCoordinates annotationCoordinates, final IAnnotationSurface annotationSurface, ICoordinateCalculator xCoordinateCalculator, ICoordinateCalculator yCoordinateCalculator) {
        // The surface's layout rect is stored so adorner code can convert between adorner-layer
        // and surface pixels.
        annotationCoordinates.annotationsSurfaceBounds.set(annotationSurface.getLayoutRect());

        final Comparable x1DataValue = x1Property.getValue();
        final Comparable y1DataValue = y1Property.getValue();
        final Comparable x2DataValue = x2Property.getValue();
        final Comparable y2DataValue = y2Property.getValue();

        final PointF pt1 = annotationCoordinates.pt1;
        final PointF pt2 = annotationCoordinates.pt2;

        // pt1 comes from X1,Y1 and pt2 from X2,Y2; resizing-grip indices 0 and 2 sit exactly on
        // these points, and 1 and 3 mix them.
        updatePointCoordinates(pt1, x1DataValue, y1DataValue, annotationSurface, xCoordinateCalculator, yCoordinateCalculator);
        updatePointCoordinates(pt2, x2DataValue, y2DataValue, annotationSurface, xCoordinateCalculator, yCoordinateCalculator);

        // offset holds each calculator's coordinate offset, x first and y second, for the
        // placement strategy.
        annotationCoordinates.offset.set(xCoordinateCalculator.getCoordinatesOffset(), yCoordinateCalculator.getCoordinatesOffset());
    }

    protected void updatePointCoordinates(PointF coordPoint, Comparable xAxisDataValue, Comparable yAxisDataValue, IAnnotationSurface annotationSurface, ICoordinateCalculator xValueCalculator, ICoordinateCalculator yCoordinateCalculator) {
        final float x = computeCoordinate(xAxisDataValue, annotationSurface, xValueCalculator);
        final float y = computeCoordinate(yAxisDataValue, annotationSurface, yCoordinateCalculator);

        // When the X calculator is not horizontal, X data maps to vertical pixels, so the values
        // are swapped to keep coordPoint.x horizontal. Example: X data gives 120 and Y data gives
        // 300 with a vertical X calculator, so coordPoint becomes (300, 120). A null X calculator
        // is treated as horizontal.
        if (xValueCalculator == null || xValueCalculator.isHorizontalAxisCalculator()) {
            coordPoint.set(x, y);
        } else {
            coordPoint.set(y, x);
        }
    }

    private float computeCoordinate(Comparable comparable, IAnnotationSurface annotationSurface, ICoordinateCalculator coordinateCalculator) {
        float coordinate;
        // A null calculator gives 0 rather than NaN, so that coordinate sits at the surface origin
        // instead of being undefined.
        if (coordinateCalculator == null) {
            coordinate = 0;
        } else {
            final Direction2D direction;
            final int canvasMeasure;
            // The calculator's orientation, not the axis it came from, picks width or height and
            // the direction matched against RelativeX and RelativeY.
            if (coordinateCalculator.isHorizontalAxisCalculator()) {
                direction = Direction2D.XDirection;
                canvasMeasure = annotationSurface.getLayoutWidth();
            } else {
                direction = Direction2D.YDirection;
                canvasMeasure = annotationSurface.getLayoutHeight();
            }
            coordinate = toCoordinate(comparable, canvasMeasure, coordinateCalculator, direction);
        }
        return coordinate;
    }

    protected float toCoordinate(Comparable dataValue, int canvasMeasurement, ICoordinateCalculator coordCalc, Direction2D direction) {
        // A null data value becomes NaN. isInBounds never reports NaN as out of bounds because
        // every comparison with NaN is false, and internalMoveAnnotationTo replaces NaN before
        // clamping.
        if (dataValue == null) {
            return Float.NaN;
        }

        final AnnotationCoordinateMode coordinateMode = getCoordinateMode();
        // Relative multiplies the value by the surface size in that direction: 0.25 on an
        // 800-pixel-wide surface gives 200. RelativeX and RelativeY do this only for the matching
        // direction and leave the other to the calculator, as Absolute does for both.
        if (
                coordinateMode == AnnotationCoordinateMode.Relative ||
                (coordinateMode == AnnotationCoordinateMode.RelativeX && direction == Direction2D.XDirection) ||
                (coordinateMode == AnnotationCoordinateMode.RelativeY && direction == Direction2D.YDirection)
        ) {
            return (float)(ComparableUtil.toDouble(dataValue) * canvasMeasurement);
        } else {
            return (float)coordCalc.getCoordinate(ComparableUtil.toDouble(dataValue));
        }
    }

    private boolean isWithinSurfaceBounds(AnnotationCoordinates annotationCoordinates, IAnnotationSurface annotationsSurface) {
        return placementStrategy.isInBounds(annotationCoordinates, annotationsSurface);
    }

    @Override
    public void makeVisible() {
        Dispatcher.runOnUiThread(makeVisibleRunnable);
    }

    protected void updateAnnotationPlacement() {
        placementStrategy.placeAnnotation(annotationCoordinates, layoutParams);
        updateAdorner();
    }

    @Override
    public void makeInvisible() {
        Dispatcher.runOnUiThread(makeInvisibleRunnable);
    }

    protected void detachAdorners(IAdornerLayer adornerLayer) {
        adornerLayer.safeRemoveAdorner(this);
    }

    protected void attachAdorners(IAdornerLayer adornerLayer) {
        adornerLayer.safeAddAdorner(this);
    }

    /**
     * @param xCoord - The x coordinate to move the point to
     * @param yCoord - The y coordinate to move the point to
     * @param pointIndex - Represents an index of the point (0, 1, 2, 3)
     */
    @Override
    public final void moveBasePointTo(float xCoord, float yCoord, int pointIndex) {
        // Base points of a non-editable annotation are never moved.
        if (!getIsEditable()) {
            return;
        }

        // The strategy sets data properties, and each set triggers a refresh; refresh() skips them
        // all until the suspender is disposed, even if the strategy throws.
        IUpdateSuspender suspender = suspendUpdates();
        try {
            placementStrategy.moveBasePointTo(xCoord, yCoord, pointIndex);
        } finally {
            suspender.dispose();
        }
    }

    protected void moveBasePointTo(final float xCoord, final float yCoord, final int pointIndex, final IAxis xAxis, final IAxis yAxis) {
        Comparable x, y;

        // This reverses the swap in updatePointCoordinates: when the X axis is vertical, X data is
        // read from the vertical pixel and Y data from the horizontal one.
        if (xAxis.isHorizontalAxis()) {
            x = fromCoordinate(xCoord, xAxis);
            y = fromCoordinate(yCoord, yAxis);
        } else {
            x = fromCoordinate(yCoord, xAxis);
            y = fromCoordinate(xCoord, yAxis);
        }

        setXYPropertiesFromIndex(x, y, pointIndex);
    }

    protected void setXYPropertiesFromIndex(Comparable xData, Comparable yData, int index) {
        // The index names a corner clockwise from top-left: 0 sets X1,Y1; 1 sets X2,Y1; 2 sets
        // X2,Y2; 3 sets X1,Y2. This matches the grip order in getResizingGripHitIndex and
        // drawResizingGrips, and any other index changes nothing.
        switch (index) {
            case 0:
                setX1(xData);
                setY1(yData);
                break;
            case 1:
                setX2(xData);
                setY1(yData);
                break;
            case 2:
                setX2(xData);
                setY2(yData);
                break;
            case 3:
                setX1(xData);
                setY2(yData);
                break;
        }
    }

    protected Comparable fromCoordinate(float value, IAxis axis) {
        final Direction2D direction = axis.isHorizontalAxis() ? Direction2D.XDirection : Direction2D.YDirection;
        final AnnotationCoordinateMode coordinateMode = getCoordinateMode();
        // Uses the same mode test as toCoordinate, so a pixel converts back to the kind of value
        // it came from: a relative fraction for relative directions and axis data otherwise.
        if (
                coordinateMode == AnnotationCoordinateMode.Relative ||
                        (coordinateMode == AnnotationCoordinateMode.RelativeX && direction == Direction2D.XDirection) ||
                        (coordinateMode == AnnotationCoordinateMode.RelativeY && direction == Direction2D.YDirection)
                ) {
            return fromRelativeCoordinate(value, axis);
        } else {
            return axis.getDataValue(value);
        }
    }

    protected Comparable fromRelativeCoordinate(float value, IAxis axis) {
        final IAnnotationSurface surface = getSurface();
        // Divides pixels by the surface size along the axis: 200 on an 800-wide surface gives
        // 0.25, the inverse of the relative branch in toCoordinate. The result is a boxed Double.
        return (double) (value / (axis.isHorizontalAxis() ? surface.getLayoutWidth() : surface.getLayoutHeight()));
    }

    public boolean isCoordinateValid(float coord, int annotationSurfaceMeasure) {
        // Half-open range: on a 500-pixel surface 0 and 499 are valid, and -1 and 500 are not.
        return coord >= 0 && coord < annotationSurfaceMeasure;
    }

    protected final IAnnotationSurface getSurface() {
        return getSurfaceFor(getAnnotationSurface());
    }

    private IAnnotationSurface getSurfaceFor(AnnotationSurfaceEnum annotationSurfaceEnum) {
        // An unlicensed or detached annotation resolves no surface, which stops update(), the add
        // in attachTo and the move in the surface-change listener.
        if (chartSurface == null || !twoDimensionalLicensed) {
            return null;
        }

        switch (annotationSurfaceEnum) {
            case AboveChart:
                return chartSurface.getAnnotationOverlaySurface();
            case BelowChart:
                return chartSurface.getAnnotationUnderlaySurface();
            case YAxis: {
                // Axis surfaces come from the axis this annotation is bound to, so they are null
                // when that axis cannot be resolved.
                final IAxis yAxis = getYAxis();
                return yAxis != null ? yAxis.getAxisModifierSurface() : null;
            }
            case XAxis: {
                final IAxis xAxis = getXAxis();
                return xAxis != null ? xAxis.getAxisModifierSurface() : null;
            }
        }

        // Reached only for enum values that have no case above.
        throw new IllegalArgumentException(String.format("Cannot get an annotation surface for %s", annotationSurfaceEnum.name()));
    }

    @Override
    public final void moveAnnotation(float horizontalOffset, float verticalOffset) {
        if (!isEditableProperty.getValue()) {
            return;
        }

        IUpdateSuspender suspender = suspendUpdates();

        try {
            // The pixel points are rebuilt from the current calculators before the move, so the
            // offset applies to where the annotation is now and not to coordinates from an older
            // update.
            ICoordinateCalculator xCalc = getXAxis().getCurrentCoordinateCalculator();
            ICoordinateCalculator yCalc = getYAxis().getCurrentCoordinateCalculator();
            IAnnotationSurface annotationSurface = getSurface();

            updateAnnotationCoordinates(annotationCoordinates, annotationSurface, xCalc, yCalc);

            // The strategy shifts the points, turns them back into data and sets the four
            // coordinate properties while updates stay suspended.
            placementStrategy.moveAnnotationTo(annotationCoordinates, horizontalOffset, verticalOffset, annotationSurface);
        } finally {
            suspender.dispose();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A touch first tries to select this annotation; normal view handling runs only if
        // selection is refused.
        return onTrySelectAnnotationContainer() || super.onTouchEvent(event);
    }

    /**
     * Called from onStrategyManagerChanged whenever a manager is supplied; the returned strategy
     * receives every bounds, placement, drag and adorner call this class makes.
     */
    protected abstract IAnnotationPlacementStrategy initPlacementStrategy(CoordinateSystem currentCoordinateSystem);

    @Override
    public void invalidateElement() {
        Dispatcher.runOnUiThread(invalidateRunnable);
    }

    @Override
    public void onYAxesDrasticallyChanged() {
        // The Y axes changed, so the cached axis is resolved again by id; a null result makes
        // getYAxis() search on each call until something caches an axis.
        cachedYAxis = getYAxis(getYAxisId());
    }

    @Override
    public void onXAxesDrasticallyChanged() {
        // Same re-resolution as for Y, applied to the X axis cache; the two collection-changed
        // handlers below do the same for each axis.
        cachedXAxis = getXAxis(getXAxisId());
    }

    @Override
    public void onYAxesCollectionChanged(CollectionChangedEventArgs<IAxis> args) {
        cachedYAxis = getYAxis(getYAxisId());
    }

    @Override
    public void onXAxesCollectionChanged(CollectionChangedEventArgs<IAxis> args) {
        cachedXAxis = getXAxis(getXAxisId());
    }

    private static final class LicenseValidator extends Credentials implements ILicenseProvider {
        @Override
        public void validate(Object annotation) {
            // Only AnnotationBase instances are updated; the flag needs both a valid license and
            // the 2D feature, and getSurfaceFor reads it.
            if (annotation instanceof AnnotationBase) {
                ((AnnotationBase) annotation).twoDimensionalLicensed = isLicenseValid() && hasFeature(FEATURE_2D);
            }
        }
    }

    protected static abstract class CartesianAnnotationPlacementStrategyBase<T extends AnnotationBase>
            extends AnnotationPlacementStrategyBase<T> {

        protected final Path selectionPath = new Path();

        private final boolean clipAdornerToSurface;

        /**
         * clipAdornerToSurface decides whether drawAdorner limits selection and grip drawing to
         * the annotation surface's bounds.
         */
        protected CartesianAnnotationPlacementStrategyBase(T annotation, boolean clipAdornerToSurface) {
            super(annotation);
            this.clipAdornerToSurface = clipAdornerToSurface;
        }

        @Override
        public boolean isInBounds(final AnnotationCoordinates annotationCoordinates, final IAnnotationSurface annotationSurface) {
            // The values are named min and max but their order is not enforced; the test below
            // holds either way because each condition needs both values past the same edge.
            float xMin = annotationCoordinates.pt1.x;
            float yMin = annotationCoordinates.pt1.y;
            float xMax = annotationCoordinates.pt2.x;
            float yMax = annotationCoordinates.pt2.y;

            int annotationsSurfaceHeight = annotationSurface.getLayoutHeight();
            int annotationsSurfaceWidth = annotationSurface.getLayoutWidth();

            // Out of bounds only when both points are beyond the same edge, so a box partly on the
            // surface stays visible. Example: on an 800-wide surface, x from -10 to 50 is in
            // bounds and x from -60 to -10 is out; a value exactly at the width still counts as
            // inside.
            final boolean outOfBounds =
                    (xMin < 0 && xMax < 0)
                            || (xMin > annotationsSurfaceWidth && xMax > annotationsSurfaceWidth)
                            || (yMin < 0 && yMax < 0)
                            || (yMin > annotationsSurfaceHeight && yMax > annotationsSurfaceHeight);
            return !outOfBounds;
        }

        @Override
        public void moveBasePointTo(float xCoord, float yCoord, int pointIndex) {
            // Uses the annotation's current axes; annotation.moveBasePointTo turns the pixels into
            // data and sets that corner's properties.
            annotation.moveBasePointTo(xCoord, yCoord, pointIndex, annotation.getXAxis(), annotation.getYAxis());
        }

        @Override
        public void moveAnnotationTo(AnnotationCoordinates annotationCoordinates, float horizontalOffset, float verticalOffset, IAnnotationSurface annotationSurface) {
            internalMoveAnnotationTo(annotationCoordinates, horizontalOffset, verticalOffset, annotationSurface);
        }

        protected void internalMoveAnnotationTo(AnnotationCoordinates annotationCoordinates, float horizontalOffset, float verticalOffset, IAnnotationSurface annotationSurface) {
            float x1 = annotationCoordinates.pt1.x;
            float x2 = annotationCoordinates.pt2.x;
            float y1 = annotationCoordinates.pt1.y;
            float y2 = annotationCoordinates.pt2.y;

            float newX1 = (x1 + horizontalOffset);
            float newX2 = (x2 + horizontalOffset);
            float newY1 = (y1 + verticalOffset);
            float newY2 = (y2 + verticalOffset);

            int height = annotationSurface.getLayoutHeight();
            int width = annotationSurface.getLayoutWidth();

            // Clamping runs only when some shifted coordinate falls outside [0, size); otherwise
            // the offsets are applied unchanged.
            if (!isCoordinateValid(newX1, width) || !isCoordinateValid(newY1, height) || !isCoordinateValid(newX2, width) || !isCoordinateValid(newY2, height)) {
                // NaN points, which come from null data values, are replaced so the min and max
                // below get numbers: a missing first coordinate becomes 0 and a missing second one
                // copies the first.
                if (Float.isNaN(newX1)) {
                    newX1 = 0;
                }

                if (Float.isNaN(newX2)) {
                    newX2 = newX1;
                }

                if (Float.isNaN(newY1)) {
                    newY1 = 0;
                }

                if (Float.isNaN(newY2)) {
                    newY2 = newY1;
                }

                float xMax = Math.max(newX1, newX2);
                float xMin = Math.min(newX1, newX2);
                float yMax = Math.max(newY1, newY2);
                float yMin = Math.min(newY1, newY2);

                // The offset is pulled back only when the whole box has left an edge, leaving it
                // touching that edge. Example: width 500, x1=100, x2=200, offset -250 gives -150
                // and -50; xMax is -50, so the offset becomes -200 and the box moves to -100..0.
                if (xMax < 0) {
                    horizontalOffset -= xMax;
                }

                // Past the far edge the box is pulled back until its near side lands on width-1.
                // Example: width 500, x from 400 to 450 moved by 200 gives 600..650; the offset
                // drops by 600-499=101 to 99, putting the box at 499..549.
                if (xMin > width) {
                    horizontalOffset -= xMin - (width - 1);
                }

                if (yMax < 0) {
                    verticalOffset -= yMax;
                }

                if (yMin > height) {
                    verticalOffset -= yMin - (height - 1);
                }
            }

            // The adjusted offsets are applied to the original points, not to the NaN-replaced
            // ones.
            float newX1Val = (x1 + horizontalOffset);
            float newX2Val = (x2 + horizontalOffset);
            float newY1Val = (y1 + verticalOffset);
            float newY2Val = (y2 + verticalOffset);

            IAxis xAxis = annotation.getXAxis();
            IAxis yAxis = annotation.getYAxis();

            // Moving corner 0 and then corner 2 writes all four data properties, X1,Y1 first and
            // then X2,Y2.
            annotation.moveBasePointTo(newX1Val, newY1Val, 0, xAxis, yAxis);
            annotation.moveBasePointTo(newX2Val, newY2Val, 2, xAxis, yAxis);
        }

        protected final boolean isCoordinateValid(float coord, int annotationSurfaceMeasure) {
            return annotation.isCoordinateValid(coord, annotationSurfaceMeasure);
        }

        @Override
        public IAnnotationAdornerAction selectAdornerActionForPoint(float horizontalOffset, float verticalOffset, IAdornerLayer relativeTo) {
            AnnotationCoordinates annotationCoordinates = annotation.annotationCoordinates;
            final Rect annotationSurfaceBounds = annotationCoordinates.annotationsSurfaceBounds;
            // Adorner-layer touch positions are shifted into annotation-surface pixels by
            // subtracting the surface's layout origin. Example: a surface left of 40 and a touch x
            // of 140 give a hit x of 100, which can be compared with pt1 and pt2.
            int offsetX = -annotationSurfaceBounds.left;
            int offsetY = -annotationSurfaceBounds.top;

            float hitPointX = horizontalOffset + offsetX;
            float hitPointY = verticalOffset + offsetY;

            int resizingGripIndex = getResizingGripHitIndex(hitPointX, hitPointY, annotationCoordinates);
            // Grips take priority over the body, so a touch on a corner resizes rather than moves;
            // the offsets travel with the resize action. The body test uses the raw touch position
            // relative to the adorner layer.
            if (resizingGripIndex != -1) {
                return createAdornerActionForResizingGripWithIndex(resizingGripIndex, offsetX, offsetY);
            } else if (annotation.isPointWithinBounds(horizontalOffset, verticalOffset, relativeTo)) {
                return createAdornerActionForAnnotationHit();
            }
            return null;
        }

        protected int getResizingGripHitIndex(float hitPointX, float hitPointY, AnnotationCoordinates annotationCoordinates) {
            float xMin = annotationCoordinates.pt1.x;
            float xMax = annotationCoordinates.pt2.x;
            float yMin = annotationCoordinates.pt1.y;
            float yMax = annotationCoordinates.pt2.y;

            IResizingGrip resizingGrip = annotation.getResizingGrip();
            // Corners are tested from 0 to 3 and the first hit wins, so when grips overlap on a
            // very small annotation the lower index is chosen.
            if (resizingGrip.isHit(hitPointX, hitPointY, xMin, yMin)) {
                return 0;
            } else if (resizingGrip.isHit(hitPointX, hitPointY, xMax, yMin)) {
                return 1;
            } else if (resizingGrip.isHit(hitPointX, hitPointY, xMax, yMax)) {
                return 2;
            } else if (resizingGrip.isHit(hitPointX, hitPointY, xMin, yMax)) {
                return 3;
            }

            return -1;
        }

        protected IAnnotationAdornerAction createAdornerActionForResizingGripWithIndex(int pointIndex, int adornerOffsetLeft, int adornerOffsetTop) {
            return new ResizingGripAdornerAction(annotation, pointIndex, adornerOffsetLeft, adornerOffsetTop);
        }

        protected IAnnotationAdornerAction createAdornerActionForAnnotationHit() {
            return new AnnotationHitAdornerAction(annotation);
        }

        @Override
        public final void drawAdorner(Canvas canvas) {
            final AnnotationCoordinates annotationCoordinates = annotation.annotationCoordinates;

            // The clip is wrapped in save and restore so the canvas state other adorners draw with
            // is left unchanged.
            if (clipAdornerToSurface) {
                canvas.save();
                canvas.clipRect(annotationCoordinates.annotationsSurfaceBounds);
                drawAdornerInternal(canvas, annotationCoordinates);
                canvas.restore();
            } else {
                drawAdornerInternal(canvas, annotationCoordinates);
            }
        }

        protected void drawAdornerInternal(Canvas canvas, AnnotationCoordinates annotationCoordinates) {
            drawSelectionOverlayInternal(canvas, annotationCoordinates);

            drawResizingGrips(canvas, annotationCoordinates);
        }

        protected final void drawSelectionOverlayInternal(Canvas canvas, AnnotationCoordinates annotationCoordinates) {
            try {
                // Drawing and rewinding sit in finally, so the path is emptied for the next frame
                // even when building the overlay throws.
                updateSelectionOverlay(selectionPath, annotationCoordinates);
            } finally {
                annotation.getAnnotationSelectionDrawable().onDraw(canvas, selectionPath);
                selectionPath.rewind();
            }
        }

        protected void updateSelectionOverlay(Path selectionPath, AnnotationCoordinates annotationCoordinates) {
            // The overlay is this view's own bounds in adorner-layer coordinates, traced
            // clockwise, so it follows the laid-out view rather than pt1 and pt2.
            RectF bounds = new RectF();
            ViewUtil.getBoundsRelativeTo(annotation, annotation.getAdornerLayer(), bounds);

            selectionPath.addRect(bounds, Path.Direction.CW);
        }

        protected void drawResizingGrips(Canvas canvas, AnnotationCoordinates annotationCoordinates) {
            final Rect annotationSurfaceBounds = annotationCoordinates.annotationsSurfaceBounds;
            // Adds the surface origin back, the inverse of the shift in
            // selectAdornerActionForPoint, because grips are drawn on the adorner layer.
            float offsetX = annotationSurfaceBounds.left;
            float offsetY = annotationSurfaceBounds.top;
            float xMin = annotationCoordinates.pt1.x + offsetX;
            float xMax = annotationCoordinates.pt2.x + offsetX;
            float yMin = annotationCoordinates.pt1.y + offsetY;
            float yMax = annotationCoordinates.pt2.y + offsetY;

            IResizingGrip resizingGrip = annotation.getResizingGrip();
            // NOTE: Clockwise start at top left
            resizingGrip.onDraw(canvas, xMin, yMin);
            resizingGrip.onDraw(canvas, xMax, yMin);
            resizingGrip.onDraw(canvas, xMax, yMax);
            resizingGrip.onDraw(canvas, xMin, yMax);
        }
    }
}
