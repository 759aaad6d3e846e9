package com.ixvevio.charting.visuals.animations;

import com.ixvevio.charting.visuals.renderableSeries.data.XyRenderPassData;
import com.ixvevio.core.model.FloatValues;

/**
 * Wave animation for a single y series; y-values rise from the zero line one point after another.
 */
public class WaveXyTransformation<T extends XyRenderPassData> extends WaveTransformationBase<T> {

    // Storage to keep the original state of y-values
    private final FloatValues originalYValues = new FloatValues();

    /**
     * Initializes a new <b>WaveXyTransformation</b> with a render pass data type,
     * zero line and duration of step data
     *
     * @param renderPassDataType The render pass data type {@link XyRenderPassData}
     * @param zeroLine           The y-value to reach step by step
     * @param durationOfStepData The step duration
     */
    public WaveXyTransformation(Class<T> renderPassDataType, double zeroLine, float durationOfStepData) {
        super(renderPassDataType, zeroLine, durationOfStepData);
    }

    /**
     * Saves the original y-values, so that the animation can be reversed at any time
     */
    @Override
    protected void saveOriginalData() {
        // The super call sets zeroLineCoordinate before the y-values are copied for later
        // reversal.
        super.saveOriginalData();
        originalYValues.clear();
        originalYValues.add(renderPassData.yCoords.getItemsArray(), 0, renderPassData.pointsCount());
    }

    /**
     * Translates the y-values of a new {@link XyRenderPassData} as a part of the animation
     */
    @Override
    protected void onInternalRenderPassDataChanged() {
        if (!renderPassData.isValid())
            return;

        applyTransformationOnRenderPassDataChanged(renderPassData.yCoords);
    }

    /**
     * Shifts the y-values of a new {@link XyRenderPassData}
     * to the level of the <b>zeroLineCoordinate</b> to get ready for the animation
     */
    @Override
    protected void prepareDataToTransformation() {
        final float zeroPosition = getZeroLineCoordinate();
        final float[] internalValues = renderPassData.yCoords.getItemsArray();
        final int len = renderPassData.pointsCount();
        // After this loop every point is at zeroPosition; the frames then move each point back to
        // its saved value.
        for (int i = 0; i < len; i++)
            internalValues[i] += zeroPosition - internalValues[i];
    }

    /**
     * Translates the y-values within the yCoordinate of a zero line to
     * its real values of a new {@link XyRenderPassData}
     *
     * @param currentDelta Contains the same value returned by the getCurrentDelta() method
     */
    @Override
    protected void applyTransformationInternal(float currentDelta) {
        // The saved y-values are needed because the live array no longer holds the real values.
        transformValues(currentDelta, renderPassData.yCoords, originalYValues);
    }

    /**
     * Puts back the original y-values to the current {@link XyRenderPassData}
     */
    @Override
    protected void discardTransformation() {
        // Restores the y series to exactly what saveOriginalData captured.
        renderPassData.yCoords.clear();
        renderPassData.yCoords.add(originalYValues.getItemsArray(), 0, originalYValues.size());
    }

}
