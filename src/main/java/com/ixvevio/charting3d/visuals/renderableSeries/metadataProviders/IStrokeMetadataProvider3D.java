package com.ixvevio.charting3d.visuals.renderableSeries.metadataProviders;

import com.ixvevio.core.model.IntegerValues;

/**
 * Gives a stroke colour per point.
 */
public interface IStrokeMetadataProvider3D {
    void updateStrokeColors(IntegerValues strokeColors, int defaultColor);
}
