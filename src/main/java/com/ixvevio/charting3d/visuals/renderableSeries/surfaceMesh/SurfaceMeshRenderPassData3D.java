package com.ixvevio.charting3d.visuals.renderableSeries.surfaceMesh;

import com.ixvevio.charting3d.visuals.renderableSeries.GridXyzRenderPassData3D;
import com.ixvevio.core.model.IntegerValues;

/**
 * Pass data of a surface mesh: per vertex colours and the mesh resolution.
 */
public class SurfaceMeshRenderPassData3D extends GridXyzRenderPassData3D {
    /**
     * One colour per vertex of the countX by countZ grid.
     */
    public final IntegerValues colors = new IntegerValues();
    public int meshResolution;
}
