/*
 * Copies a pie hit result into values a tooltip can show. update takes the hit flag, segment index
 * and point, then looks up the segment and its colour in the series' collection. segmentColor
 * survives clear and is replaced only by a solid-filled segment.
 */
package com.ixvevio.charting.visuals.renderableSeries.hitTest;

import android.graphics.PointF;

import com.ixvevio.charting.visuals.renderableSeries.IPieRenderableSeries;
import com.ixvevio.charting.visuals.renderableSeries.IPieSegment;
import com.ixvevio.drawing.common.SolidBrushStyle;

/**
 * The pie segment under a hit point: the segment, its colour and the point.
 */
public class PieSeriesInfo<T extends IPieRenderableSeries> implements IPieHitTestInfoUpdatable {
    public final T renderableSeries;
    public final PointF xyCoordinate = new PointF();
    public IPieSegment segment;
    public int segmentIndex = -1;
    public int segmentColor;
    public boolean isHit;

    public PieSeriesInfo(T renderableSeries) {
        this.renderableSeries = renderableSeries;
    }

    @Override
    public void update(PieHitTestInfo info) {
        isHit = info.isHit;
        segmentIndex = info.segmentIndex;
        xyCoordinate.set(info.hitTestPoint);
        // segmentIndex indexes getSegmentsCollection. An empty hit, with an index below zero,
        // gives a null segment instead of a lookup.
        segment = info.isEmpty() ? null : renderableSeries.getSegmentsCollection().get(segmentIndex);
        // a solid fill gives its colour; other fills keep the last one
        if (segment != null && segment.getFillStyle() instanceof SolidBrushStyle)
            segmentColor = ((SolidBrushStyle) segment.getFillStyle()).getColor();
    }

    @Override
    public T getRenderableSeries() {
        return renderableSeries;
    }

    @Override
    public void clear() {
        // NaN marks "no point", as in PieHitTestInfo.clear.
        xyCoordinate.set(Float.NaN, Float.NaN);
        segment = null;
        segmentIndex = -1;
        isHit = false;
    }
}
