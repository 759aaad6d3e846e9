package com.ixvevio.charting3d.visuals.renderableSeries.metadataProviders;

import com.ixvevio.core.model.IntegerValues;

/**
 * Gives a colour per vertex of a surface mesh.
 */
public interface ISurfaceMeshMetadataProvider3D {
    void updateMeshColors(IntegerValues meshColors);
}
