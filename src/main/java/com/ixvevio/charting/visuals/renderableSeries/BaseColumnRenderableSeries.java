/*
 * Holds a column series' fill brush, its texture mapping mode and its relative column width in
 * smart properties tied to invalidateElementCallback. It also widens the X range reported by the
 * base series by the column width, so the columns at the edges fit.
 */
package com.ixvevio.charting.visuals.renderableSeries;

import com.ixvevio.charting.visuals.renderableSeries.data.XyRenderPassData;
import com.ixvevio.charting.visuals.renderableSeries.hitTest.IHitProvider;
import com.ixvevio.charting.visuals.renderableSeries.hitTest.INearestPointProvider;
import com.ixvevio.core.framework.SmartProperty;
import com.ixvevio.core.framework.SmartPropertyDouble;
import com.ixvevio.data.model.IRange;
import com.ixvevio.drawing.common.BrushStyle;
import com.ixvevio.drawing.common.SolidBrushStyle;
import com.ixvevio.drawing.common.TextureMappingMode;

/**
 * Columns from X and Y values: their fill, and the share of the space between two points a column
 * takes (dataPointWidth).
 */
public abstract class BaseColumnRenderableSeries extends XyRenderableSeriesBase {
    protected final SmartProperty<BrushStyle> fillBrushStyleProperty = new SmartProperty<BrushStyle>(invalidateElementCallback,
            new SolidBrushStyle(0xFFFFFFFF));
    protected final SmartProperty<TextureMappingMode> fillBrushMappingModeProperty = new SmartProperty<>(invalidateElementCallback,
            TextureMappingMode.PerPrimitive);
    /**
     * The default of 0.4 means a column spans 0.4 of the gap between neighbouring points.
     */
    protected final SmartPropertyDouble dataPointWidthProperty = new SmartPropertyDouble(invalidateElementCallback, 0.4);

    protected BaseColumnRenderableSeries(XyRenderPassData currentRenderPassData, IHitProvider hitProvider, INearestPointProvider nearestPointProvider) {
        super(currentRenderPassData, hitProvider, nearestPointProvider);
    }

    /**
     * The accessors are final, so subclasses can change these values only through the protected
     * properties.
     */
    public final BrushStyle getFillBrushStyle() {
        return fillBrushStyleProperty.getValue();
    }

    public final void setFillBrushStyle(BrushStyle fillBrushStyle) {
        fillBrushStyleProperty.setStrongValue(fillBrushStyle);
    }

    public final TextureMappingMode getFillBrushMappingMode() {
        return fillBrushMappingModeProperty.getValue();
    }

    public final void setFillBrushMappingMode(TextureMappingMode fillBrushMappingMode) {
        fillBrushMappingModeProperty.setStrongValue(fillBrushMappingMode);
    }

    public final double getDataPointWidth() {
        return dataPointWidthProperty.getValue();
    }

    public final void setDataPointWidth(double dataPointWidth) {
        dataPointWidthProperty.setStrongValue(dataPointWidth);
    }

    /**
     * Widened by half a column at each end, so the outer columns are not cut.
     */
    @Override
    public IRange getXRange() {
        // getDataSeries() must be set, because its point count and getDataPointWidth() both go
        // into the widening.
        final IRange xRange = super.getXRange();
        DrawingHelper.expandRangeForDataPoints(xRange, getDataSeries().getCount(), getDataPointWidth());
        return xRange;
    }
}
