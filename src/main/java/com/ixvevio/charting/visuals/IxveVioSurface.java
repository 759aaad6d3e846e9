/*
 * Builds a 2D chart out of stacked child views: a render surface for axes and series, two
 * annotation layers, a modifier layer and an adorner layer. Each collection setter stores the new
 * collection and tells a property helper of the old and new one; the layout manager places the
 * axes and the viewport manager ranges them. Each frame, dispatchDraw ranges and updates every
 * axis, builds render pass data for each series, refreshes annotations and then draws the
 * children. The inner Renderer draws axes and series on the render surface from the same
 * RenderPassState.
 */
package com.ixvevio.charting.visuals;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import com.ixvevio.charting.layoutManagers.DefaultLayoutManager;
import com.ixvevio.charting.layoutManagers.ILayoutManager;
import com.ixvevio.charting.model.AnnotationCollection;
import com.ixvevio.charting.model.AxisCollection;
import com.ixvevio.charting.model.ChartModifierCollection;
import com.ixvevio.charting.model.RenderableSeriesCollection;
import com.ixvevio.charting.strategyManager.CoordinateSystem;
import com.ixvevio.charting.strategyManager.IStrategyManager;
import com.ixvevio.charting.themes.IThemeProvider;
import com.ixvevio.charting.themes.IThemeable;
import com.ixvevio.charting.themes.ThemeManager;
import com.ixvevio.charting.utility.propertyHelpers.AttachableCollectionPropertyHelper;
import com.ixvevio.charting.utility.propertyHelpers.AxesPropertyHelper;
import com.ixvevio.charting.utility.propertyHelpers.RenderableSeriesPropertyHelper;
import com.ixvevio.charting.viewportManagers.DefaultViewportManager;
import com.ixvevio.charting.viewportManagers.IViewportManager;
import com.ixvevio.charting.visuals.annotations.AdornerLayer;
import com.ixvevio.charting.visuals.annotations.AnnotationSurface;
import com.ixvevio.charting.visuals.annotations.IAdornerLayer;
import com.ixvevio.charting.visuals.annotations.IAnnotation;
import com.ixvevio.charting.visuals.annotations.IAnnotationSurface;
import com.ixvevio.charting.visuals.axes.IAxis;
import com.ixvevio.charting.visuals.axes.IAxisModifierSurface;
import com.ixvevio.charting.visuals.renderableSeries.IRenderableSeries;
import com.ixvevio.charting.visuals.changeListener.ChartChangeServiceBase;
import com.ixvevio.charting.visuals.changeListener.IChartListenerService;
import com.ixvevio.charting.visuals.rendering.RenderPassState;
import com.ixvevio.charting.visuals.rendering.RenderedMessage;
import com.ixvevio.core.IServiceContainer;
import com.ixvevio.core.framework.IUpdateSuspender;
import com.ixvevio.core.utility.messaging.IEventAggregator;
import com.ixvevio.drawing.canvas.RenderSurface;
import com.ixvevio.drawing.common.IAssetManager2D;
import com.ixvevio.drawing.common.IRenderContext2D;
import com.ixvevio.drawing.common.IRenderSurface;
import com.ixvevio.drawing.common.IRenderSurfaceRenderer;

import java.util.List;

/**
 * The 2D chart surface: X and Y axes placed by the layout manager around the series area, the
 * series, annotations and modifiers, drawn by the render surface.
 */
public class IxveVioSurface extends IxveVioSurfaceBase implements IIxveVioSurface {
    /**
     * Distinct ids given to the property helpers, one per collection the surface owns; the
     * selected series get their own id apart from the series list.
     */
    private static final int RENDERABLE_SERIES = 0, X_AXES = 1, Y_AXES = 2, ANNOTATIONS = 3, SELECTED_SERIES = 4;

    private final RenderSurface renderSurface;
    private final RenderableSeriesArea renderableSeriesArea;
    private final AnnotationSurface annotationUnderlaySurface;
    private final AnnotationSurface annotationOverlaySurface;
    private final ChartModifierSurface modifierSurface;
    private final AdornerLayer adornerLayer;

    /**
     * Field initializers run before the constructor body, so these helpers already exist when the
     * constructor's setters call them; each is built with this surface and its id, the X helper
     * with true where the Y helper has false.
     */
    private final AxesPropertyHelper xAxesHelper = new AxesPropertyHelper(this, X_AXES, true);
    private final AxesPropertyHelper yAxesHelper = new AxesPropertyHelper(this, Y_AXES, false);
    /**
     * The surface never replaces this collection; the series helper is built with it and the
     * SELECTED_SERIES id.
     */
    private final RenderableSeriesCollection selectedRenderableSeries = new RenderableSeriesCollection();
    private final RenderableSeriesPropertyHelper<IRenderableSeries> renderableSeriesHelper =
            new RenderableSeriesPropertyHelper<>(this, RENDERABLE_SERIES, selectedRenderableSeries, SELECTED_SERIES);
    private final AttachableCollectionPropertyHelper<IAnnotation> annotationsHelper = new AttachableCollectionPropertyHelper<>(this, ANNOTATIONS);
    /**
     * One state object reused every frame: dispatchDraw fills it and passes it to axes and series,
     * and the Renderer passes the same object when drawing.
     */
    private final RenderPassState renderPassState = new RenderPassState();

    /**
     * Null until the constructor's setters run, which is why setAxes and applyTheme skip a null
     * collection.
     */
    private AxisCollection xAxes;
    private AxisCollection yAxes;
    private RenderableSeriesCollection renderableSeries;
    private ChartModifierCollection chartModifiers;
    private AnnotationCollection annotations;
    private ILayoutManager layoutManager;
    private IViewportManager viewportManager;

    public IxveVioSurface(Context context) {
        this(context, null);
    }

    public IxveVioSurface(Context context, AttributeSet attrs) {
        super(context, attrs);

        renderSurface = new RenderSurface(context);
        renderableSeriesArea = new RenderableSeriesArea(context);
        annotationUnderlaySurface = new AnnotationSurface(context);
        annotationOverlaySurface = new AnnotationSurface(context);
        modifierSurface = new ChartModifierSurface(context);
        adornerLayer = new AdornerLayer(context);
        // Later children are drawn over earlier ones, so the back-to-front stacking follows the
        // order of these addView calls.
        addView(renderSurface);
        addView(annotationUnderlaySurface);
        addView(annotationOverlaySurface);
        addView(modifierSurface);
        addView(adornerLayer);

        // The layout manager is set before the axis collections, so here setAxes finds xAxes and
        // yAxes null and attaches no axes to it.
        setLayoutManager(new DefaultLayoutManager());
        setXAxes(new AxisCollection());
        setYAxes(new AxisCollection());
        setRenderableSeries(new RenderableSeriesCollection());
        setAnnotations(new AnnotationCollection());
        setChartModifiers(new ChartModifierCollection());
        setViewportManager(new DefaultViewportManager());
        // The renderer is set only after every collection exists, since its onDraw iterates them
        // without null checks.
        renderSurface.setRenderer(new Renderer());

        // Applied last, so applyThemeProvider finds every collection set and none is skipped as
        // null.
        ThemeManager.applyDefaultTheme(this, context);
    }

    @Override
    protected void registerServices(IServiceContainer services, Context context) {
        // The base services come first; this adds the surface under IIxveVioSurface, a chart
        // change service, and a strategy manager whose lambda always reports Cartesian.
        super.registerServices(services, context);
        services.registerService(IIxveVioSurface.class, this);
        services.registerService(IChartListenerService.class, new ChartChangeServiceBase() {});
        services.registerService(IStrategyManager.class, () -> CoordinateSystem.Cartesian);
    }

    @Override
    public final AxisCollection getXAxes() { return xAxes; }

    public final void setXAxes(AxisCollection newXAxes) {
        // The old collection is kept to hand the helper both; the field is assigned before the
        // helper is told, so anything reading getXAxes during the notification sees the new
        // collection. The other collection setters follow the same order.
        final AxisCollection oldXAxes = xAxes;
        xAxes = newXAxes;
        xAxesHelper.onCollectionDrasticallyChanged(oldXAxes, newXAxes);
    }

    @Override
    public final AxisCollection getYAxes() { return yAxes; }

    public final void setYAxes(AxisCollection newYAxes) {
        final AxisCollection oldYAxes = yAxes;
        yAxes = newYAxes;
        yAxesHelper.onCollectionDrasticallyChanged(oldYAxes, newYAxes);
    }

    @Override
    public final RenderableSeriesCollection getRenderableSeries() { return renderableSeries; }

    public final void setRenderableSeries(RenderableSeriesCollection newRenderableSeries) {
        final RenderableSeriesCollection oldRenderableSeries = renderableSeries;
        renderableSeries = newRenderableSeries;
        renderableSeriesHelper.onCollectionDrasticallyChanged(oldRenderableSeries, newRenderableSeries);
    }

    public final ChartModifierCollection getChartModifiers() { return chartModifiers; }

    public final void setChartModifiers(ChartModifierCollection newChartModifiers) {
        chartModifiers = newChartModifiers;
        // Unlike the other collections, the modifiers go to the inherited
        // setChartModifierCollection rather than a property helper, and the old collection is not
        // passed on.
        setChartModifierCollection(newChartModifiers);
    }

    @Override
    public final RenderableSeriesCollection getSelectedRenderableSeries() { return selectedRenderableSeries; }

    @Override
    public final AnnotationCollection getAnnotations() { return annotations; }

    public final void setAnnotations(AnnotationCollection newAnnotations) {
        final AnnotationCollection oldAnnotations = annotations;
        annotations = newAnnotations;
        annotationsHelper.onCollectionDrasticallyChanged(oldAnnotations, newAnnotations);
    }

    @Override
    public final ILayoutManager getLayoutManager() { return layoutManager; }

    /**
     * The axes move to the new manager, which places them from the next layout on.
     */
    public final void setLayoutManager(ILayoutManager newLayoutManager) {
        // Updates are suspended while axes move between managers, and the suspender is disposed in
        // finally so an exception still resumes them.
        final IUpdateSuspender suspender = suspendUpdates();
        try {
            if (layoutManager != null) {
                // The old manager gives up each axis before it is detached itself, so no axis is
                // left with a detached manager.
                setAxes(layoutManager, false);
                layoutManager.detach();
            }
            layoutManager = newLayoutManager;
            // The new manager is attached to the services before it takes the axes; a null manager
            // fails here, after the old one was already detached.
            layoutManager.attachTo(services);
            setAxes(layoutManager, true);
        } finally {
            suspender.dispose();
        }
        // Made outside the suspension, after updates resume; the next onLayout then calls the new
        // manager.
        requestLayout();
    }

    private void setAxes(ILayoutManager manager, boolean attach) {
        // X axes first, then Y axes, each passing isXAxis to attachAxis; detachAxis needs no side.
        setAxes(manager, xAxes, true, attach);
        setAxes(manager, yAxes, false, attach);
    }

    private static void setAxes(ILayoutManager manager, AxisCollection axes, boolean isXAxis, boolean attach) {
        // A null collection, as during construction, is skipped.
        if (axes == null) return;
        for (IAxis axis : axes) {
            if (attach) manager.attachAxis(axis, isXAxis);
            else manager.detachAxis(axis);
        }
    }

    @Override
    public final IViewportManager getViewportManager() { return viewportManager; }

    public final void setViewportManager(IViewportManager newViewportManager) {
        // Not suspended, unlike setLayoutManager; the old manager is detached before the new one
        // attaches, and invalidateElement asks for a frame in which the new manager ranges the
        // axes.
        if (viewportManager != null) {
            viewportManager.detach();
        }
        viewportManager = newViewportManager;
        viewportManager.attachTo(services);
        invalidateElement();
    }

    @Override
    public final IRenderableSeriesArea getRenderableSeriesArea() { return renderableSeriesArea; }

    @Override
    public final IAnnotationSurface getAnnotationUnderlaySurface() { return annotationUnderlaySurface; }

    @Override
    public final IAnnotationSurface getAnnotationOverlaySurface() { return annotationOverlaySurface; }

    @Override
    public final IChartModifierSurface getModifierSurface() { return modifierSurface; }

    @Override
    public final IAdornerLayer getAdornerLayer() { return adornerLayer; }

    public final IRenderSurface getRenderSurface() { return renderSurface; }

    @Override
    public void addAxisModifierSurface(IAxisModifierSurface axisModifierSurface) {
        // The cast requires an implementation that is an Android View; it is added after the
        // existing children and so is drawn over them.
        addView((View) axisModifierSurface);
    }

    @Override
    public void removeAxisModifierSurface(IAxisModifierSurface axisModifierSurface) {
        removeView((View) axisModifierSurface);
    }

    @Override
    public void applyThemeProvider(IThemeProvider themeProvider) {
        super.applyThemeProvider(themeProvider);
        applyTheme(xAxes, themeProvider);
        applyTheme(yAxes, themeProvider);
        applyTheme(renderableSeries, themeProvider);
        applyTheme(chartModifiers, themeProvider);
    }

    private static void applyTheme(List<? extends IThemeable> themeables, IThemeProvider themeProvider) {
        if (themeables == null) return;
        for (IThemeable themeable : themeables) {
            themeable.applyThemeProvider(themeProvider);
        }
    }

    @Override
    protected void invalidateRenderSurface() {
        renderSurface.invalidateElement();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Child positions are relative to this view, so both layers fill it from 0,0 with its
        // width and height; the layout manager gets the same size in onLayoutChart, and the other
        // children get no layout call here.
        renderSurface.layout(0, 0, right - left, bottom - top);
        adornerLayer.layout(0, 0, right - left, bottom - top);
        layoutManager.onLayoutChart(right - left, bottom - top);
    }


    /**
     * Each public zoom call maps to zoomExtents(duration, zoomX, zoomY): the instant ones pass 0,
     * and the X or Y variants turn the other axis set off.
     */
    @Override
    public void zoomExtents() { zoomExtents(0, true, true); }

    @Override
    public void animateZoomExtents(long durationMilliseconds) { zoomExtents(durationMilliseconds, true, true); }

    @Override
    public void zoomExtentsX() { zoomExtents(0, true, false); }

    @Override
    public void animateZoomExtentsX(long durationMilliseconds) { zoomExtents(durationMilliseconds, true, false); }

    @Override
    public void zoomExtentsY() { zoomExtents(0, false, true); }

    @Override
    public void animateZoomExtentsY(long durationMilliseconds) { zoomExtents(durationMilliseconds, false, true); }

    /**
     * Each axis goes to its maximum range, the range of its series' data; a duration of 0 sets it
     * at once.
     */
    private void zoomExtents(long duration, boolean zoomX, boolean zoomY) {
        // One suspension covers the changes of all axes, X and Y alike, and the suspender is
        // disposed even if an axis throws.
        final IUpdateSuspender suspender = suspendUpdates();
        try {
            if (zoomX) zoomExtents(xAxes, duration);
            if (zoomY) zoomExtents(yAxes, duration);
        } finally {
            suspender.dispose();
        }
    }

    private static void zoomExtents(AxisCollection axes, long duration) {
        for (IAxis axis : axes) {
            // Only a positive duration animates; 0 and negative durations both set the range at
            // once, so animateZoomExtents(-5) acts as zoomExtents().
            if (duration > 0) {
                axis.animateVisibleRangeTo(axis.getMaximumRange(), duration);
            } else {
                axis.setVisibleRange(axis.getMaximumRange());
            }
        }
    }

    /**
     * Each frame first updates what is drawn, whether or not the render surface may draw: the
     * viewport manager ranges the axes and each series builds its render pass data for the axes
     * its axis ids name (hit tests read it). The modifiers hear of it through a RenderedMessage.
     */
    @Override
    protected void dispatchDraw(Canvas canvas) {
        // The viewport size comes from the series area's layout size, not from this view, and is
        // set before any axis updates so they all see this frame's size.
        renderPassState.getViewportSize().width = renderableSeriesArea.getLayoutWidth();
        renderPassState.getViewportSize().height = renderableSeriesArea.getLayoutHeight();
        // Per axis: auto range, then the viewport manager's update, then updateCore with the
        // filled state; X axes go before Y axes, and all axes before the series that read them.
        for (IAxis axis : xAxes) {
            viewportManager.tryPerformAutoRange(axis);
            viewportManager.updateXAxis(axis);
            axis.updateCore(renderPassState);
        }
        for (IAxis axis : yAxes) {
            viewportManager.tryPerformAutoRange(axis);
            viewportManager.updateYAxis(axis);
            axis.updateCore(renderPassState);
        }
        for (IRenderableSeries series : renderableSeries) {
            // A series is updated only when both of its axis ids name an axis in the matching
            // collection; otherwise it is skipped this frame.
            final IAxis xAxis = xAxes.getAxisById(series.getXAxisId());
            final IAxis yAxis = yAxes.getAxisById(series.getYAxisId());
            if (xAxis != null && yAxis != null) {
                series.updateRenderPassData(xAxis, yAxis, renderPassState);
            }
        }
        for (IAnnotation annotation : annotations) {
            annotation.refresh();
        }
        // The children, the render surface among them, are drawn only after the state above is
        // ready.
        super.dispatchDraw(canvas);
        // Published after drawing, so RenderedMessage listeners act on a frame whose axes and
        // series are already updated.
        services.getService(IEventAggregator.class).publish(new RenderedMessage(this));
    }

    /**
     * Draws the axes and series, which the licence lets draw or not.
     */
    private class Renderer implements IRenderSurfaceRenderer {
        /**
         * Draws X axes, then Y axes, then series, so series paint over axes; each updates with the
         * asset manager just before drawing, using the renderPassState that dispatchDraw filled.
         */
        @Override
        public void onDraw(IRenderContext2D renderContext, IAssetManager2D assetManager) {
            for (IAxis axis : xAxes) {
                axis.update(assetManager, renderPassState);
                axis.onDraw(renderContext, assetManager);
            }
            for (IAxis axis : yAxes) {
                axis.update(assetManager, renderPassState);
                axis.onDraw(renderContext, assetManager);
            }
            for (IRenderableSeries series : renderableSeries) {
                series.update(assetManager, renderPassState);
                series.onDraw(renderContext, assetManager);
            }
        }

        @Override
        public void onSurfaceAttached(IRenderSurface surface) {
        }

        @Override
        public void onSurfaceDetached(IRenderSurface surface) {
        }

        @Override
        public void onSurfaceSizeChanged(int width, int height, int oldWidth, int oldHeight) {
            // A size change of the render surface invalidates the whole surface, so the next frame
            // recomputes axes and series.
            invalidateElement();
        }
    }
}
