/*
 * Toggles the selection of a pie segment on single tap, clears every selection on long press, and
 * keeps a configurable style on selected segments. A tap is mapped to the modifier surface,
 * hit-tested against each series in order, and the first hit segment flips its selected state.
 * Whenever selected segments are added, the style is applied again to every selected segment of
 * every selected series.
 */
package com.ixvevio.charting.modifiers;

import android.graphics.PointF;
import android.view.MotionEvent;

import com.ixvevio.charting.model.PieRenderableSeriesCollection;
import com.ixvevio.charting.model.PieSegmentCollection;
import com.ixvevio.charting.visuals.ISciPieChartSurface;
import com.ixvevio.charting.visuals.renderableSeries.IPieRenderableSeries;
import com.ixvevio.charting.visuals.renderableSeries.IPieSegment;
import com.ixvevio.charting.visuals.renderableSeries.IStyle;
import com.ixvevio.charting.visuals.renderableSeries.hitTest.PieHitTestInfo;
import com.ixvevio.charting.visuals.renderableSeries.hitTest.PieSeriesInfo;
import com.ixvevio.core.common.Func1;
import com.ixvevio.core.observable.CollectionChangedEventArgs;
import com.ixvevio.core.utility.ListUtil;

import java.util.ArrayList;

public class PieSegmentSelectionModifier extends PieChartGestureModifierBase {
    private static final Func1<IPieRenderableSeries, PieSeriesInfo> seriesInfoFunc = new Func1<IPieRenderableSeries, PieSeriesInfo>() {
        @Override
        public PieSeriesInfo func(IPieRenderableSeries series) {
            return series.getSeriesInfoProvider().getSeriesInfo();
        }
    };
    private IStyle selectedSegmentStyle;

    /**
     * Gets the style applied to the selected pie segment.
     */
    public final IStyle getSelectedSegmentStyle() {
        return selectedSegmentStyle;
    }

    /**
     * Sets the style applied to the selected pie segment.
     */
    public final void setSelectedSegmentStyle(IStyle value) {
        // Setting the same instance again does no work; a new instance is applied to the current
        // selection at once.
        if (selectedSegmentStyle == value) {
            return;
        }

        selectedSegmentStyle = value;

        applySelectedSegmentStyles();
    }

    /**
     * No work is done while no parent surface is set.
     */
    private void applySelectedSegmentStyles() {
        ISciPieChartSurface surface = getParentSurface();
        if (surface != null) {
            for (IPieRenderableSeries pieRenderableSeries : surface.getSelectedRenderableSeries()) {
                for (IPieSegment selectedSegment : pieRenderableSeries.getSelectedSegmentsCollection()) {
                    trySetStyle(selectedSegment);
                }
            }
        }
    }

    protected void trySetStyle(IPieSegment selectedSegment) {
        if (selectedSegmentStyle != null) {
            // The style is used only if the segment's runtime class is assignable to the style's
            // target type.
            boolean canSetStyle = selectedSegmentStyle.getStyleableObjectType().isAssignableFrom(
                    selectedSegment.getClass());

            // A segment that already has a selected style keeps it, so only segments without one
            // receive this modifier's style.
            if (selectedSegment.getSelectedSegmentStyle() == null && canSetStyle) {
                selectedSegment.setSelectedSegmentStyle(selectedSegmentStyle);
            }
        }
    }

    /**
     * Reused for every tap and overwritten before each hit test.
     */
    private final PointF touchPoint = new PointF(Float.NaN, Float.NaN);

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        touchPoint.set(e.getX(), e.getY());

        // The raw event position is passed to getPointRelativeTo with the modifier surface before
        // it reaches the hit test.
        getPointRelativeTo(touchPoint, getModifierSurface());

        tryPerformSelection(touchPoint);
        return true;
    }

    /**
     * Shared by all series in a hit test; each series overwrites it before it is checked.
     */
    private final PieHitTestInfo hitTestInfo = new PieHitTestInfo();

    protected void tryPerformSelection(PointF hitTestPointFs) {
        ISciPieChartSurface surface = getParentSurface();
        if (surface != null) {
            PieRenderableSeriesCollection rs = surface.getRenderableSeries();
            if (rs != null) {
                // Series are tested in collection order, and the first valid hit ends the search,
                // so a later overlapping series is never toggled.
                for (int i = 0; i < rs.size(); ++i) {
                    IPieRenderableSeries series = rs.get(i);
                    series.hitTest(hitTestInfo, hitTestPointFs.x, hitTestPointFs.y);

                    if (isHitPointValid(hitTestInfo)) {
                        int segmentIndex = hitTestInfo.segmentIndex;
                        PieSegmentCollection segmentCollection = series.getSegmentsCollection();
                        // A series without a segment collection is skipped, and the search goes on
                        // to the next series.
                        if (segmentCollection != null) {
                            IPieSegment segment = segmentCollection.get(segmentIndex);
                            // Toggling means a second tap on the same segment deselects it.
                            segment.setIsSelected(!segment.getIsSelected());
                            return;
                        }
                    }
                }
            }
        }
    }

    protected boolean isHitPointValid(PieHitTestInfo hitTestInfo) {
        // Both conditions are needed: the info must not be empty and must report a hit.
        return !hitTestInfo.isEmpty() && hitTestInfo.isHit;
    }

    @Override
    public void onLongPress(MotionEvent e) {
        super.onLongPress(e);
        deselectAll();
    }

    protected void deselectAll() {
        //Deselect all data-series
        ArrayList<IPieRenderableSeries> selectedSeries = new ArrayList<IPieRenderableSeries>(
                getParentSurface().getSelectedRenderableSeries());

        // With no selected series there is nothing to clear, and segments of unselected series are
        // left as they are.
        if (selectedSeries.isEmpty()) {
            return;
        }

        int size = selectedSeries.size();
        for (int i = 0; i < size; i++) {
            // The loop runs over a copy, so it does not rely on the surface's selected collection
            // staying unchanged while series are deselected.
            IPieRenderableSeries pieRenderableSeries = selectedSeries.get(i);
            pieRenderableSeries.setIsSelected(false);

            deselectSegments(pieRenderableSeries);
        }
    }

    private void deselectSegments(IPieRenderableSeries renderableSeries) {
        PieSegmentCollection segments = renderableSeries.getSegmentsCollection();
        // A null or empty segment collection needs no work.
        if (ListUtil.isNullOrEmpty(segments)) {
            return;
        }

        int segmentsCount = segments.size();
        for (int j = 0; j < segmentsCount; j++) {
            IPieSegment pieSegment = segments.get(j);

            pieSegment.setIsSelected(false);
        }
    }

    /**
     * Handle selected changed Collection events
     *
     * @param args the event
     */
    @Override
    public void onSelectedSegmentsCollectionChanged(
            CollectionChangedEventArgs<IPieSegment> args) {
        super.onSelectedSegmentsCollectionChanged(args);
        // Styles are applied again only when segments were added; removals alone do not trigger
        // it.
        if (!ListUtil.isNullOrEmpty(args.getNewItems())) {
            applySelectedSegmentStyles();
        }
    }

}
