package com.ixvevio.charting.visuals.animations;

import com.ixvevio.charting.visuals.renderableSeries.data.OhlcRenderPassData;
import com.ixvevio.core.model.FloatValues;

/**
 * Wave animation for OHLC data. All four price series grow out of the zero line, point by point.
 */
public class WaveOhlcTransformation<T extends OhlcRenderPassData> extends WaveTransformationBase<T> {

    // Storage to keep the original state of y-values
    private final FloatValues originalOpenValues = new FloatValues();
    private final FloatValues originalHighValues = new FloatValues();
    private final FloatValues originalLowValues = new FloatValues();
    private final FloatValues originalCloseValues = new FloatValues();

    /**
     * Initializes a new <b>WaveOhlcTransformation</b> with a render pass data type,
     * zero line and duration of step data
     *
     * @param renderPassDataType The render pass data type {@link OhlcRenderPassData}
     * @param zeroLine           The y-value to reach step by step
     * @param durationOfStepData The step duration
     */
    public WaveOhlcTransformation(Class<T> renderPassDataType, double zeroLine, float durationOfStepData) {
        super(renderPassDataType, zeroLine, durationOfStepData);
    }

    /**
     * Saves the original y-values, so that the animation can be reversed at any time
     */
    @Override
    protected void saveOriginalData() {
        // The super call computes zeroLineCoordinate; it must come before any prepare or transform
        // call that reads it.
        super.saveOriginalData();
        originalOpenValues.clear();
        originalHighValues.clear();
        originalLowValues.clear();
        originalCloseValues.clear();
        originalOpenValues.add(renderPassData.openCoords.getItemsArray(), 0, renderPassData.pointsCount());
        originalHighValues.add(renderPassData.highCoords.getItemsArray(), 0, renderPassData.pointsCount());
        originalLowValues.add(renderPassData.lowCoords.getItemsArray(), 0, renderPassData.pointsCount());
        originalCloseValues.add(renderPassData.closeCoords.getItemsArray(), 0, renderPassData.pointsCount());
    }

    /**
     * Translates the y-values of a new {@link OhlcRenderPassData} as a part of the animation
     */
    @Override
    protected void onInternalRenderPassDataChanged() {
        if (!renderPassData.isValid())
            return;

        // All four series get the same per-point progress, so each candle keeps its internal order
        // as it grows.
        applyTransformationOnRenderPassDataChanged(renderPassData.openCoords);
        applyTransformationOnRenderPassDataChanged(renderPassData.highCoords);
        applyTransformationOnRenderPassDataChanged(renderPassData.lowCoords);
        applyTransformationOnRenderPassDataChanged(renderPassData.closeCoords);
    }

    /**
     * Shifts the y-values of a new {@link OhlcRenderPassData}
     * to the level of the <b>zeroLineCoordinate</b> to get ready for the animation
     */
    @Override
    protected void prepareDataToTransformation() {
        final float zeroPosition = getZeroLineCoordinate();

        final float[] openInternalValues = renderPassData.openCoords.getItemsArray();
        final float[] highInternalValues = renderPassData.highCoords.getItemsArray();
        final float[] lowInternalValues = renderPassData.lowCoords.getItemsArray();
        final float[] closeInternalValues = renderPassData.closeCoords.getItemsArray();
        final int len = renderPassData.pointsCount();
        for (int i = 0; i < len; i++) {
            // Each value becomes zeroPosition. The real values are read back from the saved
            // originals, not from these arrays.
            openInternalValues[i] += zeroPosition - openInternalValues[i];
            highInternalValues[i] += zeroPosition - highInternalValues[i];
            lowInternalValues[i] += zeroPosition - lowInternalValues[i];
            closeInternalValues[i] += zeroPosition - closeInternalValues[i];
        }
    }

    /**
     * Translates the y-values within the yCoordinate of a zero line to
     * its real values of a new {@link OhlcRenderPassData}
     *
     * @param currentDelta Contains the same value returned by the getCurrentDelta() method
     */
    @Override
    protected void applyTransformationInternal(float currentDelta) {
        // The saved originals are used because the live arrays now hold partly grown values.
        transformValues(currentDelta, renderPassData.openCoords, originalOpenValues);
        transformValues(currentDelta, renderPassData.highCoords, originalHighValues);
        transformValues(currentDelta, renderPassData.lowCoords, originalLowValues);
        transformValues(currentDelta, renderPassData.closeCoords, originalCloseValues);

    }

    /**
     * Puts back the original y-values to the current {@link OhlcRenderPassData}
     */
    @Override
    protected void discardTransformation() {
        // Restores all four series to their saved values, replacing whatever partial state the
        // animation left.
        renderPassData.openCoords.clear();
        renderPassData.highCoords.clear();
        renderPassData.lowCoords.clear();
        renderPassData.closeCoords.clear();
        renderPassData.openCoords.add(originalOpenValues.getItemsArray(), 0, originalOpenValues.size());
        renderPassData.highCoords.add(originalHighValues.getItemsArray(), 0, originalHighValues.size());
        renderPassData.lowCoords.add(originalLowValues.getItemsArray(), 0, originalLowValues.size());
        renderPassData.closeCoords.add(originalCloseValues.getItemsArray(), 0, originalCloseValues.size());
    }

}
