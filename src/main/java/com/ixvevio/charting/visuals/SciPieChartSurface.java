/*
 * Hosts pie and donut series in an Android view group and drives their layout and drawing. Setting
 * a series collection or calling invalidateLayout clears the layout flag, and so does onLayout
 * after it sizes the modifier surface to the whole view. The next onDraw then recomputes the
 * shared layout state once, hands it to each series that accepts updates, draws the series in
 * collection order and publishes a rendered message through the event aggregator. The modifier
 * surface is a lasting child that clear adds back after removing all views.
 */
package com.ixvevio.charting.visuals;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.ixvevio.charting.SizingMode;
import com.ixvevio.charting.model.PieChartModifierCollection;
import com.ixvevio.charting.model.PieRenderableSeriesCollection;
import com.ixvevio.charting.themes.IThemeProvider;
import com.ixvevio.charting.themes.ThemeManager;
import com.ixvevio.charting.utility.propertyHelpers.RenderableSeriesPropertyHelper;
import com.ixvevio.charting.visuals.changeListener.ChartChangeServiceBase;
import com.ixvevio.charting.visuals.changeListener.IChartListenerService;
import com.ixvevio.charting.visuals.renderableSeries.DonutDrawingManager;
import com.ixvevio.charting.visuals.renderableSeries.IDonutDrawingManager;
import com.ixvevio.charting.visuals.renderableSeries.IPieDrawingManager;
import com.ixvevio.charting.visuals.renderableSeries.IPieRenderableSeries;
import com.ixvevio.charting.visuals.renderableSeries.PieDrawingManager;
import com.ixvevio.core.IServiceContainer;
import com.ixvevio.core.utility.messaging.IEventAggregator;

/**
 * The pie and donut chart surface: its series are drawn as rings around its centre, the first
 * innermost, and its modifiers take its touches.
 */
public class SciPieChartSurface extends IxveVioSurfaceBase implements ISciPieChartSurface {
    /**
     * Keys the property helper is built with, one for the series collection and one for the
     * selected series collection.
     */
    private static final int RENDERABLE_SERIES = 0, SELECTED_SERIES = 1;

    private final ChartModifierSurface modifierSurface;
    /**
     * Reused on every layout pass: layoutSeries clears and refills it instead of allocating a new
     * one.
     */
    private final PieChartLayoutState layoutState = new PieChartLayoutState();
    /**
     * Created with the field so that it exists before the helper below is constructed with it.
     */
    private final PieRenderableSeriesCollection selectedRenderableSeries = new PieRenderableSeriesCollection();
    private final RenderableSeriesPropertyHelper<IPieRenderableSeries> renderableSeriesHelper =
            new RenderableSeriesPropertyHelper<>(this, RENDERABLE_SERIES, selectedRenderableSeries, SELECTED_SERIES);

    private PieRenderableSeriesCollection renderableSeries;
    private PieChartModifierCollection chartModifiers;
    /**
     * Stays false until the next onDraw runs layoutSeries; a new series collection,
     * invalidateLayout or a new view layout sets it false again.
     */
    private boolean isLayoutValid;

    public SciPieChartSurface(Context context) {
        this(context, null);
    }

    public SciPieChartSurface(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A ViewGroup skips onDraw by default, and this lets the surface draw its series itself.
        setWillNotDraw(false);

        // Added first so it sits under every view added later; clear adds it back.
        modifierSurface = new ChartModifierSurface(context);
        addView(modifierSurface);

        // Goes through the setter so the property helper sees the first collection, with null as
        // the old one.
        setRenderableSeries(new PieRenderableSeriesCollection());
        setChartModifiers(new PieChartModifierCollection());
        ThemeManager.applyDefaultTheme(this, context);
    }

    @Override
    protected void registerServices(IServiceContainer services, Context context) {
        super.registerServices(services, context);
        services.registerService(ISciPieChartSurface.class, this);
        // An empty anonymous subclass of the change service base serves as the listener service.
        services.registerService(IChartListenerService.class, new ChartChangeServiceBase() {});
        services.registerService(IPieDrawingManager.class, new PieDrawingManager());
        services.registerService(IDonutDrawingManager.class, new DonutDrawingManager());
    }

    @Override
    public final PieRenderableSeriesCollection getRenderableSeries() { return renderableSeries; }

    public final void setRenderableSeries(PieRenderableSeriesCollection newRenderableSeries) {
        final PieRenderableSeriesCollection oldRenderableSeries = renderableSeries;
        renderableSeries = newRenderableSeries;
        renderableSeriesHelper.onCollectionDrasticallyChanged(oldRenderableSeries, newRenderableSeries);
        invalidateLayout();
    }

    @Override
    public final PieRenderableSeriesCollection getSelectedRenderableSeries() { return selectedRenderableSeries; }

    public final PieChartModifierCollection getChartModifiers() { return chartModifiers; }

    public final void setChartModifiers(PieChartModifierCollection newChartModifiers) {
        chartModifiers = newChartModifiers;
        setChartModifierCollection(newChartModifiers);
    }

    @Override
    public final IChartModifierSurface getModifierSurface() { return modifierSurface; }

    @Override
    public void applyThemeProvider(IThemeProvider themeProvider) {
        super.applyThemeProvider(themeProvider);
        // The series collection is null until setRenderableSeries first runs in the constructor,
        // so a theme applied before then reaches only the base class.
        if (renderableSeries == null) return;
        for (IPieRenderableSeries series : renderableSeries) {
            series.applyThemeProvider(themeProvider);
        }
    }

    @Override
    public void invalidateLayout() {
        isLayoutValid = false;
        // Marks the layout stale and asks for a redraw, so layoutSeries runs in the next onDraw.
        invalidateElement();
    }

    @Override
    protected void invalidateRenderSurface() {
        // The view itself is the render surface, so invalidate schedules onDraw.
        invalidate();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Sizes the modifier surface in local coordinates: bounds 10, 20, 410, 320 give 0, 0, 400,
        // 300.
        modifierSurface.layoutArea(0, 0, right - left, bottom - top);
        // The size may have changed, so the radius and centre are worked out again at the next
        // draw.
        isLayoutValid = false;
    }


    /**
     * Rings share the radius: series of relative height split what the absolute ones leave, in
     * proportion to their heights.
     */
    private void layoutSeries() {
        float relativeHeight = 0, absoluteHeight = 0;
        for (IPieRenderableSeries series : renderableSeries) {
            // A series that is not valid for update adds no height and gets no layout pass data.
            if (!series.isValidForUpdate()) continue;
            if (series.getHeightSizingMode() == SizingMode.Relative) relativeHeight += series.getHeight();
            else absoluteHeight += series.getHeight();
        }
        // The radius is half the shorter side.
        final float radius = Math.min(getWidth(), getHeight()) / 2f;

        layoutState.clear();
        layoutState.center.set(getWidth() / 2f, getHeight() / 2f);
        // Both values start at zero before the first series gets the layout state.
        layoutState.outerRadius = 0;
        layoutState.absoluteSeriesSpacing = 0;
        // A 400 by 300 view gives a radius of 150, and an absolute ring of 30 with relative rings
        // of 1 and 2 gives (150 - 30) / 3 = 40 pixels per unit. If the absolute heights exceed the
        // radius the max gives 0, and with no relative height the ternary avoids dividing by zero.
        layoutState.pixelPerRelativeUnit = relativeHeight > 0 ? Math.max(0, radius - absoluteHeight) / relativeHeight : 0;
        for (IPieRenderableSeries series : renderableSeries) {
            if (series.isValidForUpdate()) series.updateLayoutPassData(layoutState);
        }
        isLayoutValid = true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Lays out only when flagged, so repeated draws with unchanged series and size reuse the
        // layout state.
        if (!isLayoutValid) {
            layoutSeries();
        }
        for (IPieRenderableSeries series : renderableSeries) {
            series.onDraw(canvas);
        }
        // Published after every draw, whether or not layout ran.
        services.getService(IEventAggregator.class).publish(new PieChartRenderedMessage(this));
    }

    @Override
    public void clear() {
        removeAllViews();
        addView(modifierSurface);
    }

    @Override
    public void safeAdd(View view) {
        // Adds only a view that has no parent, so a view already attached here or elsewhere stays
        // where it is.
        if (view.getParent() == null) addView(view);
    }

    @Override
    public void safeAdd(View view, ViewGroup.LayoutParams layoutParams) {
        // The layout params are set even when the view is not added because it already has a
        // parent.
        view.setLayoutParams(layoutParams);
        safeAdd(view);
    }

    @Override
    public void safeRemove(View view) {
        removeView(view);
    }
}
