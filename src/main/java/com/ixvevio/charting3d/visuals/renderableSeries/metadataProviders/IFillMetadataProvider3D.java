package com.ixvevio.charting3d.visuals.renderableSeries.metadataProviders;

import com.ixvevio.core.model.IntegerValues;

/**
 * Gives a fill colour per point.
 */
public interface IFillMetadataProvider3D {
    void updateFillColors(IntegerValues fillColors, int defaultColor);
}
