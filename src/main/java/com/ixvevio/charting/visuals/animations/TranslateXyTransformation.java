package com.ixvevio.charting.visuals.animations;

import com.ixvevio.charting.visuals.renderableSeries.data.XyRenderPassData;
import com.ixvevio.core.model.FloatValues;

/**
 * Slides a single y series by a fixed offset. This is the one-series form of the OHLC translate.
 */
public class TranslateXyTransformation<T extends XyRenderPassData>
        extends TranslateXyTransformationBase<T> {

    // Storage to keep the original state of y-values
    private final FloatValues originalYValues = new FloatValues();

    public TranslateXyTransformation(Class<T> renderPassDataType, float offset) {
        super(renderPassDataType, offset);
    }

    /**
     * Saves the original y-values, so that the animation can be reversed at any time
     */
    @Override
    protected void saveOriginalData() {
        originalYValues.clear();
        // Copies only pointsCount() items, because the backing array may be longer than the data.
        originalYValues.add(renderPassData.yCoords.getItemsArray(), 0, renderPassData.pointsCount());
    }

    /**
     * Translates the y-values of a new {@link XyRenderPassData} as a part of the animation
     */
    @Override
    protected void onInternalRenderPassDataChanged() {
        // An invalid render pass is skipped, so its y-values stay as they are.
        if (!renderPassData.isValid())
            return;

        applyTransformationOnRenderPassDataChanged(renderPassData.yCoords);
    }

    /**
     * Translates the y-values to <b>-<i>offset</i></b> as a preparation step for the animation
     */
    @Override
    protected void prepareDataToTransformation() {
        // Starting at y - offset, the frames add the offset back until the values return to y.
        final float offset = getOffset();
        final float[] internalValues = renderPassData.yCoords.getItemsArray();
        final int len = renderPassData.pointsCount();
        for (int i = 0; i < len; i++)
            internalValues[i] -= offset;
    }

    /**
     * Translates the y-values within the range of <b>-<i>offset</i></b> to <b>0</b>
     *
     * @param currentDelta Contains the same value returned by the getCurrentDelta() method
     */
    @Override
    protected void applyTransformationInternal(float currentDelta) {
        transformValues(currentDelta, renderPassData.yCoords, originalYValues);
    }

    /**
     * Puts back the original y-values to the current {@link XyRenderPassData}
     */
    @Override
    protected void discardTransformation() {
        // Restores the series to the exact values captured by saveOriginalData, with the same
        // size.
        renderPassData.yCoords.clear();
        renderPassData.yCoords.add(originalYValues.getItemsArray(), 0, originalYValues.size());
    }

}
