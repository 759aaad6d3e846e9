package com.ixvevio.charting.visuals.animations;

import com.ixvevio.charting.visuals.renderableSeries.data.OhlcRenderPassData;
import com.ixvevio.core.model.FloatValues;

/**
 * Shifts open, high, low and close coordinates together by a fixed offset, so each candle slides
 * into place with its shape unchanged.
 */
public class TranslateOhlcTransformation<T extends OhlcRenderPassData> extends TranslateXyTransformationBase<T> {

    // Storage to keep the original state of y-values
    private final FloatValues originalOpenValues = new FloatValues();
    private final FloatValues originalHighValues = new FloatValues();
    private final FloatValues originalLowValues = new FloatValues();
    private final FloatValues originalCloseValues = new FloatValues();

    public TranslateOhlcTransformation(Class<T> renderPassDataType, float offset) {
        super(renderPassDataType, offset);
    }

    /**
     * Saves the original y-values, so that the animation can be reversed at any time
     */
    @Override
    protected void saveOriginalData() {
        originalOpenValues.clear();
        originalHighValues.clear();
        originalLowValues.clear();
        originalCloseValues.clear();
        // Only the first pointsCount() items are copied, because the backing array can be longer
        // than the live data.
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
        // An invalid render pass is left as it is, so no coordinates are shifted.
        if (!renderPassData.isValid())
            return;

        // All four series get the same shift, so the relative positions of open, high, low and
        // close stay the same at every frame.
        applyTransformationOnRenderPassDataChanged(renderPassData.openCoords);
        applyTransformationOnRenderPassDataChanged(renderPassData.highCoords);
        applyTransformationOnRenderPassDataChanged(renderPassData.lowCoords);
        applyTransformationOnRenderPassDataChanged(renderPassData.closeCoords);
    }

    /**
     * Translates the y-values to <b>-<i>offset</i></b> as a preparation step for the animation
     */
    @Override
    protected void prepareDataToTransformation() {
        // Subtracting the full offset puts every point at its starting position; the animation
        // then adds the offset back piece by piece.
        final float offset = getOffset();
        final float[] openInternalValues = renderPassData.openCoords.getItemsArray();
        final float[] highInternalValues = renderPassData.highCoords.getItemsArray();
        final float[] lowInternalValues = renderPassData.lowCoords.getItemsArray();
        final float[] closeInternalValues = renderPassData.closeCoords.getItemsArray();
        final int len = renderPassData.pointsCount();
        for (int i = 0; i < len; i++) {
            openInternalValues[i] -= offset;
            highInternalValues[i] -= offset;
            lowInternalValues[i] -= offset;
            closeInternalValues[i] -= offset;
        }
    }

    /**
     * Translates the y-values within the range of <b>-<i>offset</i></b> to <b>0</b>
     *
     * @param currentDelta Contains the same value returned by the getCurrentDelta() method
     */
    @Override
    protected void applyTransformationInternal(float currentDelta) {
        // The saved original arrays are passed in but not used by the translate math; only the
        // per-frame delta is added.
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
        // Clearing first and then re-adding keeps each coordinate list the same size as its saved
        // copy, whatever happened to it during the animation.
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
