package com.ixvevio.charting.visuals.renderableSeries.data;

import com.ixvevio.core.model.FloatValues;

/**
 * Render pass data of bubbles: the Z value of each point as its bubble size in pixels.
 */
public class BubbleRenderPassData extends XyzRenderPassData {
    public final FloatValues zCoords = new FloatValues();
    /**
     * Pixels per Z unit.
     */
    public float zScaleFactor = 1f;

    @Override
    protected void updateCoords(boolean isDataSortedAscending) {
        // Runs the X and Y conversion first, then scales Z.
        super.updateCoords(isDataSortedAscending);
        final int size = zValues.size();
        // Sized to zValues, so it holds one bubble size per Z value.
        zCoords.setSize(size);
        for (int i = 0; i < size; i++) {
            zCoords.set(i, (float) (zValues.get(i) * zScaleFactor));
        }
    }

    @Override
    public void clear() {
        super.clear();
        zCoords.clear();
    }
}
