/*
 * Scales a subclass's chosen coordinate columns toward the pixel position of a data-valued zero
 * line, driven by the current transformation value of the base animation class. saveOriginalData
 * turns the zero line into a y coordinate and copies the columns, applyTransformation rewrites the
 * live columns from those copies, and discardTransformation puts the copies back. saveOriginalData
 * must run before applyTransformation, since the formula reads both the saved coordinate and the
 * copies.
 */
package com.ixvevio.charting.visuals.animations;

import com.ixvevio.charting.visuals.renderableSeries.data.XSeriesRenderPassData;
import com.ixvevio.core.model.FloatValues;

/**
 * Grows the columns of coordinates out of the zero line: at value v each coordinate lies at
 * zero + (original - zero) * v.
 */
public abstract class ScaleTransformationBase<T extends XSeriesRenderPassData> extends BaseRenderPassDataTransformation<T> {
    /**
     * Kept as a data value and turned into pixels only when data is saved, so it follows the y
     * axis as it is at that time.
     */
    private final double zeroLine;
    private float zeroLineCoordinate;
    private FloatValues[] originals;

    protected ScaleTransformationBase(Class<T> renderPassDataType, double zeroLine) {
        super(renderPassDataType);
        this.zeroLine = zeroLine;
    }

    /**
     * The coordinate columns that are scaled.
     */
    protected abstract FloatValues[] columns();

    @Override
    protected void saveOriginalData() {
        zeroLineCoordinate = renderPassData.getYCoordinateCalculator().getCoordinate(zeroLine);
        originals = saveColumns(columns(), originals, renderPassData.pointsCount());
    }

    @Override
    protected void onInternalRenderPassDataChanged() {
        applyTransformation();
    }

    @Override
    protected void applyTransformation() {
        final FloatValues[] columns = columns();
        final float scale = getCurrentTransformationValue();
        for (int c = 0; c < columns.length; c++) {
            final float[] values = columns[c].getItemsArray();
            for (int i = 0, count = renderPassData.pointsCount(); i < count; i++) {
                // Zero line at 400 px, original 100, scale 0.5: 400 + (100 - 400) * 0.5 = 250; at
                // 0 every point sits on the zero line, at 1 it is back in place. Reading the
                // copies rather than the live values keeps repeated calls from compounding.
                values[i] = zeroLineCoordinate + (originals[c].get(i) - zeroLineCoordinate) * scale;
            }
        }
    }

    @Override
    protected void discardTransformation() {
        restoreColumns(columns(), originals);
    }

    @Override
    public void onAnimationStart(float initialValue) {
        super.onAnimationStart(initialValue);
        // Applied at once when the data is valid, so the first frame already shows the initial
        // value.
        if (renderPassData.isValid())
            applyTransformation();
    }
}
