/*
 * Slides a subclass's chosen coordinate columns into place. prepareDataToTransformation shifts
 * every live value back by the offset, and applyTransformationInternal moves each column toward
 * its saved copy by the current delta through the parent's transformValues. The copies hold the
 * final positions, which discardTransformation restores.
 */
package com.ixvevio.charting.visuals.animations;

import com.ixvevio.charting.visuals.renderableSeries.data.XSeriesRenderPassData;
import com.ixvevio.core.model.FloatValues;

/**
 * Translate animation for any set of coordinate columns: all of them start moved back by the offset
 * and slide to their place.
 */
public abstract class TranslateColumnsTransformationBase<T extends XSeriesRenderPassData> extends TranslateXyTransformationBase<T> {
    private FloatValues[] originals;

    protected TranslateColumnsTransformationBase(Class<T> renderPassDataType, float offset) {
        super(renderPassDataType, offset);
    }

    /**
     * The coordinate columns that are moved.
     */
    protected abstract FloatValues[] columns();

    @Override
    protected void saveOriginalData() {
        // The copies come from the live columns, so they must be taken before the shift for them
        // to be the final positions.
        originals = saveColumns(columns(), originals, renderPassData.pointsCount());
    }

    @Override
    protected void onInternalRenderPassDataChanged() {
        for (FloatValues column : columns()) {
            applyTransformationOnRenderPassDataChanged(column);
        }
    }

    @Override
    protected void prepareDataToTransformation() {
        final float offset = getOffset();
        for (FloatValues column : columns()) {
            final float[] values = column.getItemsArray();
            for (int i = 0, count = renderPassData.pointsCount(); i < count; i++) {
                // Offset 50: a point at 300 starts at 250.
                values[i] -= offset;
            }
        }
    }

    @Override
    protected void applyTransformationInternal(float currentDelta) {
        final FloatValues[] columns = columns();
        for (int c = 0; c < columns.length; c++) {
            // Index c pairs each live column with its copy, so columns() must return the columns
            // in the same order on every call.
            transformValues(currentDelta, columns[c], originals[c]);
        }
    }

    @Override
    protected void discardTransformation() {
        restoreColumns(columns(), originals);
    }
}
