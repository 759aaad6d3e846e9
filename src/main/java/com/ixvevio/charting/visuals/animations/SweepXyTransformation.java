package com.ixvevio.charting.visuals.animations;

import com.ixvevio.charting.visuals.renderableSeries.data.XSeriesRenderPassData;
import com.ixvevio.core.model.FloatValues;

/**
 * Sweep animation: the series is drawn up to a line that moves from its first X coordinate to its
 * last; points past the line wait on it.
 */
public class SweepXyTransformation<T extends XSeriesRenderPassData> extends BaseRenderPassDataTransformation<T> {
    /**
     * Kept in a one-element array so the shared saveColumns and restoreColumns helpers can be
     * used.
     */
    private FloatValues[] originalXCoords;

    public SweepXyTransformation(Class<T> renderPassDataType) {
        super(renderPassDataType);
    }

    @Override
    protected void saveOriginalData() {
        originalXCoords = saveColumns(new FloatValues[]{renderPassData.xCoords}, originalXCoords, renderPassData.pointsCount());
    }

    @Override
    protected void onInternalRenderPassDataChanged() {
        applyTransformation();
    }

    @Override
    protected void applyTransformation() {
        final FloatValues original = originalXCoords[0];
        final int count = original.size();
        // The first and last X coordinates fix the sweep's ends. The sweep runs from the first
        // point to the last, whichever way the series is ordered.
        final float first = original.get(0), last = original.get(count - 1);
        // For example, with first 10, last 110 and a value of 0.5, the sweep line is at 60. A
        // point at 80 waits at 60, and a point at 40 is drawn in place.
        final float sweep = first + (last - first) * getCurrentTransformationValue();
        final float[] xCoords = renderPassData.xCoords.getItemsArray();
        for (int i = 0; i < count; i++) {
            final float x = original.get(i);
            // past the sweep line in the direction the series runs
            xCoords[i] = (last >= first ? x > sweep : x < sweep) ? sweep : x;
        }
    }

    @Override
    protected void discardTransformation() {
        restoreColumns(new FloatValues[]{renderPassData.xCoords}, originalXCoords);
    }

    @Override
    public void onAnimationStart(float initialValue) {
        super.onAnimationStart(initialValue);
        // Only valid data is swept at the start, so the first frame already shows the series cut
        // at the start value.
        if (renderPassData.isValid())
            applyTransformation();
    }
}
