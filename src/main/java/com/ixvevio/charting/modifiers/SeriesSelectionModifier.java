/*
 * Toggles the selection of the series under a single tap and clears every selection on long press,
 * while giving selected series a shared selection style. A tap is converted to modifier-surface
 * coordinates and hit-tested against the series in collection order, and the first hit wins.
 * Whenever the surface reports series added to its selection, the style is pushed to all selected
 * series, so the style also follows selections made by other means.
 */
package com.ixvevio.charting.modifiers;

import android.graphics.PointF;
import android.view.MotionEvent;

import com.ixvevio.charting.model.RenderableSeriesCollection;
import com.ixvevio.charting.visuals.IIxveVioSurface;
import com.ixvevio.charting.visuals.renderableSeries.IRenderableSeries;
import com.ixvevio.charting.visuals.renderableSeries.IRenderableSeriesCore;
import com.ixvevio.charting.visuals.renderableSeries.IStyle;
import com.ixvevio.charting.visuals.renderableSeries.hitTest.HitTestInfo;
import com.ixvevio.core.observable.CollectionChangedEventArgs;
import com.ixvevio.core.utility.ListUtil;

import java.util.ArrayList;

/**
 * SeriesSelectionModifier allows selecting series by tap; a long press deselects all series. Use {@link SeriesSelectionModifier#setSelectedSeriesStyle(IStyle)} to define the selection style. Repeated taps on the same series toggle its selection.
 */
public class SeriesSelectionModifier extends GestureModifierBase {


    /**
     * Reused for every hit test, so its contents reflect only the last series tested.
     */
    private final HitTestInfo hitTestInfo = new HitTestInfo();

    private IStyle seriesStyle;

    public final IStyle getSelectedSeriesStyle()
    {
        return seriesStyle;
    }

    public final void setSelectedSeriesStyle(IStyle selectedSeriesStyle)
    {
        // The same reference is a no-op; a new style is pushed at once to the series already
        // selected.
        if(seriesStyle == selectedSeriesStyle)
        {
            return;
        }

        seriesStyle = selectedSeriesStyle;
        applyStyleToSelectedSeries();
    }

    private void applyStyleToSelectedSeries() {

        IIxveVioSurface parentSurface = getParentSurface();

        if(parentSurface != null) {

            Iterable<IRenderableSeries> selectedRenderableSeries = parentSurface.getSelectedRenderableSeries();
            for(IRenderableSeries series : selectedRenderableSeries) {
                trySetStyle(series);
            }
        }
    }

    protected void trySetStyle(IRenderableSeries renderableSeries) {

        IStyle style = seriesStyle;

        if(style != null) {
            // Applied only when the series' class is the style's styleable type or a subclass of
            // it, and only if the series has no selected style yet, so a selected style, once set,
            // is never replaced here.
            boolean applyStyle = style.getStyleableObjectType().isAssignableFrom(renderableSeries.getClass());

            //do not override manual specified style
            if(renderableSeries.getSelectedSeriesStyle() == null && applyStyle) {
                renderableSeries.setSelectedSeriesStyle(seriesStyle);
            }
        }
    }

    private final PointF touchPoint = new PointF(Float.NaN, Float.NaN);

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {

        touchPoint.set(e.getX(), e.getY());
        getPointRelativeTo(touchPoint, getModifierSurface());

        tryPerformSelection(touchPoint);

        return true;
    }

    protected void tryPerformSelection(PointF modifierPoint) {

        IIxveVioSurface parentSurface = getParentSurface();

        if(parentSurface != null) {

            RenderableSeriesCollection renderableSeries = parentSurface.getRenderableSeries();
            if(renderableSeries != null) {

                // The loop stops at the first valid hit, so where series overlap only the earliest
                // in the collection toggles.
                for (int index = 0; index < renderableSeries.size(); index++) {

                    IRenderableSeries series = renderableSeries.get(index);
                    series.hitTest(hitTestInfo, modifierPoint.x, modifierPoint.y);

                    if (isHitPointValid(hitTestInfo)) {
                        performSelection(series);
                        break;
                    }
                }
            }
        }
    }

    protected boolean isHitPointValid(HitTestInfo hitTestInfo) {
        return !hitTestInfo.isEmpty() && hitTestInfo.isHit;
    }

    protected void performSelection(IRenderableSeries series) {

        boolean selected = series.getIsSelected();
        series.setIsSelected(!selected);
    }

    @Override
    public void onLongPress(MotionEvent e) {

        super.onLongPress(e);
        deselectAll();
    }

    protected void deselectAll() {

        // Copied first because deselecting may change the surface's selected collection while the
        // loop runs.
        ArrayList<IRenderableSeries> series = new ArrayList<IRenderableSeries>(getParentSurface().getSelectedRenderableSeries());

        if(series.isEmpty()) {
            return;
        }

        for(int i = 0; i < series.size(); ++i){
            series.get(i).setIsSelected(false);
        }
    }

    @Override
    public void onSelectedSeriesCollectionChanged(CollectionChangedEventArgs<? extends IRenderableSeriesCore> args) {
        super.onSelectedSeriesCollectionChanged(args);

        // Only additions trigger restyling; removals leave styles as they are.
        if(!ListUtil.isNullOrEmpty(args.getNewItems())) {
            applyStyleToSelectedSeries();
        }
    }
}
