package com.ixvevio.charting.visuals.renderableSeries.data;

import com.ixvevio.core.model.DoubleValues;

/**
 * Render pass data of a series with a Z value per point.
 */
public class XyzRenderPassData extends XyRenderPassData {
    /**
     * One Z per point, alongside the X and Y values; cleared with them.
     */
    public final DoubleValues zValues = new DoubleValues();

    @Override
    public void clear() {
        super.clear();
        zValues.clear();
    }
}
