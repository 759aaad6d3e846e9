package com.ixvevio.charting.visuals.animations;

import com.ixvevio.charting.visuals.renderableSeries.data.HlRenderPassData;
import com.ixvevio.core.model.FloatValues;

/**
 * Wave animation for high/low data. Points grow from the zero line one after another along the
 * series.
 */
public class WaveHlTransformation<T extends HlRenderPassData> extends WaveTransformationBase<T> {

    // Storage to keep the original state of y-values
    private final FloatValues originalHighValues = new FloatValues();
    private final FloatValues originalLowValues = new FloatValues();

    /**
     * Initializes a new <b>WaveHlTransformation</b> with a render pass data type,
     * zero line and duration of step data
     *
     * @param renderPassDataType The render pass data type {@link HlRenderPassData}
     * @param zeroLine           The y-value to reach step by step
     * @param durationOfStepData The step duration
     */
    public WaveHlTransformation(Class<T> renderPassDataType, double zeroLine, float durationOfStepData) {
        super(renderPassDataType, zeroLine, durationOfStepData);
    }

    /**
     * Saves the original y-values, so that the animation can be reversed at any time
     */
    @Override
    protected void saveOriginalData() {
        // The super call must run first: it sets zeroLineCoordinate, which prepare and transform
        // read later.
        super.saveOriginalData();
        originalHighValues.clear();
        originalLowValues.clear();
        originalHighValues.add(renderPassData.highCoords.getItemsArray(), 0, renderPassData.pointsCount());
        originalLowValues.add(renderPassData.lowCoords.getItemsArray(), 0, renderPassData.pointsCount());
    }

    /**
     * Translates the y-values of a new {@link HlRenderPassData} as a part of the animation
     */
    @Override
    protected void onInternalRenderPassDataChanged() {
        if (!renderPassData.isValid())
            return;

        // High and low get the same staggered progress, so each bar grows as one unit.
        applyTransformationOnRenderPassDataChanged(renderPassData.highCoords);
        applyTransformationOnRenderPassDataChanged(renderPassData.lowCoords);
    }

    /**
     * Shifts the y-values of a new {@link HlRenderPassData}
     * to the level of the <b>zeroLineCoordinate</b> to get ready for the animation
     */
    @Override
    protected void prepareDataToTransformation() {
        final float zeroPosition = getZeroLineCoordinate();

        final float[] highInternalValues = renderPassData.highCoords.getItemsArray();
        final float[] lowInternalValues = renderPassData.lowCoords.getItemsArray();

        final int len = renderPassData.pointsCount();
        for (int i = 0; i < len; i++) {
            // This is the same as setting each value to zeroPosition, so every bar starts flat on
            // the zero line.
            highInternalValues[i] += zeroPosition - highInternalValues[i];
            lowInternalValues[i] += zeroPosition - lowInternalValues[i];
        }
    }

    /**
     * Translates the y-values within the yCoordinate of a zero line to
     * its real values of a new {@link HlRenderPassData}
     *
     * @param currentDelta Contains the same value returned by the getCurrentDelta() method
     */
    @Override
    protected void applyTransformationInternal(float currentDelta) {
        // The saved originals give each point's distance from the zero line, which sets its step
        // size.
        transformValues(currentDelta, renderPassData.highCoords, originalHighValues);
        transformValues(currentDelta, renderPassData.lowCoords, originalLowValues);
    }

    /**
     * Puts back the original y-values to the current {@link HlRenderPassData}
     */
    @Override
    protected void discardTransformation() {
        // Restores the high and low coordinates in full, with the sizes taken from the saved
        // copies.
        renderPassData.highCoords.clear();
        renderPassData.lowCoords.clear();
        renderPassData.highCoords.add(originalHighValues.getItemsArray(), 0, originalHighValues.size());
        renderPassData.lowCoords.add(originalLowValues.getItemsArray(), 0, originalLowValues.size());
    }

}
