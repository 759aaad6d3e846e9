package com.ixvevio.charting.visuals.animations;

import com.ixvevio.charting.visuals.renderableSeries.data.XSeriesRenderPassData;
import com.ixvevio.core.model.FloatValues;

/**
 * The offset is in coordinate units; the values start at -offset and are moved back to 0 as the
 * animation runs.
 */
public abstract class TranslateXyTransformationBase<T extends XSeriesRenderPassData>
        extends BaseRenderPassDataTransformation<T> {

    // y-value offset coeff
    private final float offset;

    /**
     * Initializes a new <b>TranslateXyTransformationBase</b> with a render pass data type and y-value offset coeff
     *
     * @param renderPassDataType The render pass data type {@link XSeriesRenderPassData}
     * @param offset             The y-value offset coeff
     */
    protected TranslateXyTransformationBase(Class<T> renderPassDataType, float offset) {
        super(renderPassDataType);
        this.offset = offset;
    }

    public final float getOffset() {
        return offset;
    }

    // Shifts the values of a new RPD by the part of the offset not yet covered by the animation
    protected void applyTransformationOnRenderPassDataChanged(FloatValues transformValues) {
        // Applies the part of the offset still left. With offset 100 and a transformation value of
        // 0.25: 100 + (-100 * 0.25) = 75, so new data starts 75 below its target.
        final float boundary = offset;
        final float delta = 0f - offset;
        final float zeroBoundaryDelta = delta * getCurrentTransformationValue();
        final float currentValue = boundary + zeroBoundaryDelta;
        final float[] transformedInternalValues = transformValues.getItemsArray();
        // The bound is re-read on every pass; the array must hold at least pointsCount() items.
        for (int i = 0; i < renderPassData.pointsCount(); ++i) {
            transformedInternalValues[i] -= currentValue;
        }
    }

    /**
     * Calls {@link TranslateXyTransformationBase#prepareDataToTransformation()}
     * to get ready for the animation
     *
     * @param initialValue The initial animation value
     */
    @Override
    public void onAnimationStart(float initialValue) {
        // The super call runs first, so the render pass data is in place before the validity check
        // and the shift.
        super.onAnimationStart(initialValue);

        if (!renderPassData.isValid())
            return;

        prepareDataToTransformation();
    }

    /**
     * Calls {@link TranslateXyTransformationBase#applyTransformationInternal(float)}
     * to apply the transformation to the current {@link XSeriesRenderPassData}
     */
    @Override
    protected final void applyTransformation() {
        if (!renderPassData.isValid())
            return;

        // Adding each frame's delta makes the sum reach the full offset when the deltas add up to
        // 1.
        applyTransformationInternal(getCurrentDelta());
    }

    // Translates the y-values of a new RPD between 0 and offset
    protected void transformValues(float currentDelta, FloatValues transformValues, FloatValues rawValues) {
        // Example: offset 100 and a delta of 0.1 move every point up by 10.
        final float zeroBoundaryDelta = offset * currentDelta;
        final float[] transformedInternalValues = transformValues.getItemsArray();
        for (int i = 0; i < renderPassData.pointsCount(); i++) {
            transformedInternalValues[i] += zeroBoundaryDelta;
        }
    }

    /**
     * Translates the y-values within the range of <b>-<i>offset</i></b> to <b>0</b>
     *
     * @param currentDelta Contains the same value returned by the getCurrentDelta() method
     */
    protected abstract void applyTransformationInternal(float currentDelta);

    /**
     * Prepares the y-values of a new RPD for the animation by shifting them to the level of <b>-<i>offset</i></b>
     */
    protected abstract void prepareDataToTransformation();

}
