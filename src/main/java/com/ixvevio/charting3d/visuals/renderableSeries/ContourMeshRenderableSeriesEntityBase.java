/*
 * Hit-tests contour mesh scene entities and converts the hit vertex id into grid x and z indices.
 */
package com.ixvevio.charting3d.visuals.renderableSeries;

import com.ixvevio.charting3d.visuals.renderableSeries.hitTest.HitTestInfo3D;

public abstract class ContourMeshRenderableSeriesEntityBase<T extends GridXyzRenderPassData3D> extends BaseRenderableSeriesSceneEntity3D<T> {
    protected ContourMeshRenderableSeriesEntityBase(Class<T> seriesRenderPassDataType) {
        super(seriesRenderPassDataType);
    }

    @Override
    public void hitTest(HitTestInfo3D hitTestResult, long selectionId) {
        super.hitTest(hitTestResult, selectionId);
        int vertexId = hitTestResult.vertexId;
        // The row width is countX - 1, so countX must exceed 1. Example: countX 5 gives a width of
        // 4, and vertexId 9 gives xIndex 1 and zIndex 2.
        int xCount = currentRenderPassData.countX - 1;
        hitTestResult.xIndex = vertexId % xCount;
        hitTestResult.zIndex = vertexId / xCount;
    }
}
