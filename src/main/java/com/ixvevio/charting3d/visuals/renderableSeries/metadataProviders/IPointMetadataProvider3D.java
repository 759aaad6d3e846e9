package com.ixvevio.charting3d.visuals.renderableSeries.metadataProviders;

import com.ixvevio.core.model.FloatValues;
import com.ixvevio.core.model.IntegerValues;

/**
 * Gives a marker colour and scale per point.
 */
public interface IPointMetadataProvider3D {
    void updatePointMetadata(IntegerValues pointColors, FloatValues pointScales, int defaultColor, float defaultScale);
}
