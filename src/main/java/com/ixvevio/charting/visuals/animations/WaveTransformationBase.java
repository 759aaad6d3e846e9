package com.ixvevio.charting.visuals.animations;

import com.ixvevio.charting.visuals.renderableSeries.data.XSeriesRenderPassData;
import com.ixvevio.core.model.FloatValues;

/**
 * Each point i starts growing at (1 - durationOfStepData) * i / count and takes durationOfStepData
 * to finish, so the whole animation fits in 0..1.
 */
public abstract class WaveTransformationBase<T extends XSeriesRenderPassData> extends BaseRenderPassDataTransformation<T> {

    // Real coordinate of the zero line
    private float zeroLineCoordinate;

    // Zero line and the step duration values
    private final double zeroLine;
    private final float durationOfStepData;

    /**
     * Initializes a new <b>WaveTransformationBase</b> with a render pass data type,
     * zero line and duration of step data
     *
     * @param renderPassDataType The render pass data type {@link XSeriesRenderPassData}
     * @param zeroLine           The y-value to reach step by step
     * @param durationOfStepData The step duration
     */
    protected WaveTransformationBase(Class<T> renderPassDataType, double zeroLine, float durationOfStepData) {
        super(renderPassDataType);
        this.zeroLine = zeroLine;
        this.durationOfStepData = durationOfStepData;
    }

    public final float getZeroLineCoordinate() {
        return zeroLineCoordinate;
    }

    // Calculates the real coordinate of the zero line based on the y-value
    @Override
    protected void saveOriginalData() {
        // The zero line is set in data units and turned into a pixel coordinate once per save;
        // later frames reuse that value.
        zeroLineCoordinate = renderPassData.getYCoordinateCalculator().getCoordinate(zeroLine);
    }

    // Transforms the y-values of a new RPD for the animation
    protected void applyTransformationOnRenderPassDataChanged(FloatValues transformValues) {
        final float transformationValue = getCurrentTransformationValue();

        final float[] transformedInternalValues = transformValues.getItemsArray();
        final int len = renderPassData.pointsCount();
        for (int i = 0; i < len; i++) {
            //we want to make whole animation not longer than 1
            final float allDurationDelta = 1f - durationOfStepData;
            // Example: durationOfStepData 0.5 with 4 points gives start times 0, 0.125, 0.25 and
            // 0.375.
            final float deltaRelativePosition = allDurationDelta * i / len;

            if (deltaRelativePosition > transformationValue) {
                // Points that have not started yet are pinned to the zero line.
                transformedInternalValues[i] = zeroLineCoordinate;
                continue;
            }
            // A durationOfStepData of zero makes this division give infinity or NaN.
            final float currentDelta = (transformationValue - deltaRelativePosition) / durationOfStepData;
            //in case if we go out of value range
            final float trCoeff = currentDelta > 1f ? 1f : currentDelta;
            transformedInternalValues[i] =
                    zeroLineCoordinate + (transformedInternalValues[i] - zeroLineCoordinate) * trCoeff;
        }
    }

    /**
     * Calls {@link WaveTransformationBase#prepareDataToTransformation()}
     * to get ready for the animation
     *
     * @param initialValue The initial animation value
     */
    @Override
    public void onAnimationStart(float initialValue) {
        super.onAnimationStart(initialValue);
        if (!renderPassData.isValid())
            return;
        prepareDataToTransformation();
    }

    /**
     * Calls {@link WaveTransformationBase#applyTransformationInternal(float)}
     * to apply the transformation to the current {@link XSeriesRenderPassData}
     */
    @Override
    protected final void applyTransformation() {
        if (!renderPassData.isValid())
            return;

        applyTransformationInternal(getCurrentDelta());
    }

    // Transforms the y-values of a new RPD between the current
    // position and the previous one depending on the transformation values
    protected void transformValues(float currentDelta, FloatValues transformValues, FloatValues rawValues) {
        final float transformationValue = getCurrentTransformationValue();
        // Each frame adds only the growth since the last frame: the old coefficient is subtracted
        // from the new one.
        final float previousTransformationValue = transformationValue - currentDelta;

        final float[] transformedInternalValues = transformValues.getItemsArray();
        final int len = renderPassData.pointsCount();
        for (int i = 0; i < len; i++) {
            //we want to make whole animation not longer than 1
            final float allDurationDelta = 1 - durationOfStepData;
            final float deltaRelativePosition = allDurationDelta * i / len;
            if (deltaRelativePosition > transformationValue)
                continue;

            final float previousPosition = previousTransformationValue - deltaRelativePosition;
            // Points that start partway through this frame count their previous progress as 0.
            final float previousDelta = (previousPosition < 0 ? 0 : previousPosition) / durationOfStepData;
            //in case if we go out of value range
            final float currentStepDelta = (transformationValue - deltaRelativePosition) / durationOfStepData;

            final float prevTrCoeff = previousDelta > 1 ? 1f : previousDelta;
            final float trCoeff = currentStepDelta > 1 ? 1f : currentStepDelta;
            final float trDeltaCoeff = trCoeff - prevTrCoeff;
            // Example: raw 200, zero line 100, coefficient going from 0.2 to 0.5 adds 30 this
            // frame.
            final float zeroBoundaryDelta = (rawValues.get(i) - zeroLineCoordinate) * trDeltaCoeff;

            transformedInternalValues[i] += zeroBoundaryDelta;
        }
    }

    /**
     * Translates the y-values within the yCoordinate of a zero line to
     * its real values of a new {@link XSeriesRenderPassData}
     *
     * @param currentDelta Contains the same value returned by the getCurrentDelta() method
     */
    protected abstract void applyTransformationInternal(float currentDelta);

    /**
     * Shifts the y-values of a new {@link XSeriesRenderPassData}
     * to the level of the {@link WaveTransformationBase#zeroLineCoordinate} to get ready for the animation
     */
    protected abstract void prepareDataToTransformation();

}
