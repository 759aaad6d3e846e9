/*
 * Raises a subclass's chosen coordinate columns from the zero line point after point.
 * saveOriginalData lets the parent save its own state and then copies the columns.
 * prepareDataToTransformation flattens every column onto the zero line coordinate.
 * applyTransformationInternal then lets the parent's transformValues move each live value back
 * toward its copy by the current delta.
 */
package com.ixvevio.charting.visuals.animations;

import com.ixvevio.charting.visuals.renderableSeries.data.XSeriesRenderPassData;
import com.ixvevio.core.model.FloatValues;

import java.util.Arrays;

/**
 * Wave animation for any set of coordinate columns: every column rises from the zero line point
 * after point.
 */
public abstract class WaveColumnsTransformationBase<T extends XSeriesRenderPassData> extends WaveTransformationBase<T> {
    private FloatValues[] originals;

    protected WaveColumnsTransformationBase(Class<T> renderPassDataType, double zeroLine, float durationOfStepData) {
        super(renderPassDataType, zeroLine, durationOfStepData);
    }

    /**
     * The coordinate columns that rise.
     */
    protected abstract FloatValues[] columns();

    @Override
    protected void saveOriginalData() {
        // Calls the parent first, so its saved state is kept alongside the column copies.
        super.saveOriginalData();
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
        for (FloatValues column : columns()) {
            // Only the first pointsCount entries are filled; any entries past that are left as
            // they are.
            Arrays.fill(column.getItemsArray(), 0, renderPassData.pointsCount(), getZeroLineCoordinate());
        }
    }

    @Override
    protected void applyTransformationInternal(float currentDelta) {
        final FloatValues[] columns = columns();
        for (int c = 0; c < columns.length; c++) {
            // Index c pairs each column with its copy, so columns() must keep the same order on
            // every call.
            transformValues(currentDelta, columns[c], originals[c]);
        }
    }

    @Override
    protected void discardTransformation() {
        restoreColumns(columns(), originals);
    }
}
