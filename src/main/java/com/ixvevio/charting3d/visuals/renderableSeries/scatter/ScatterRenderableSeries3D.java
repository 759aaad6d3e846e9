/*
 * Defines a 3D scatter series that pairs scatter render-pass data with a Points3DSceneEntity and
 * draws markers with no line. Its series colour and its default point colour both come from the
 * point marker fill, falling back to white.
 */
package com.ixvevio.charting3d.visuals.renderableSeries.scatter;

import android.graphics.Color;

import com.ixvevio.charting3d.visuals.pointMarkers.BasePointMarker3D;
import com.ixvevio.charting3d.visuals.renderableSeries.BaseRenderableSeriesSceneEntity3D;
import com.ixvevio.charting3d.visuals.renderableSeries.ISeriesRenderPassData3D;
import com.ixvevio.charting3d.visuals.renderableSeries.XyzRenderableSeries3DBase;
import com.ixvevio.charting3d.visuals.renderableSeries.metadataProviders.IMetadataProvider3D;

public class ScatterRenderableSeries3D extends XyzRenderableSeries3DBase {
    public ScatterRenderableSeries3D() {
        this(new ScatterRenderPassData3D(), new Points3DSceneEntity());
    }

    protected ScatterRenderableSeries3D(ScatterRenderPassData3D currentRenderPassData, BaseRenderableSeriesSceneEntity3D sceneEntity) {
        super(currentRenderPassData, sceneEntity);
    }

    @Override
    public int getSeriesColor() {
        BasePointMarker3D pointMarker = getPointMarker();
        return pointMarker != null ? pointMarker.getFill() : Color.WHITE;
    }

    @Override
    protected void internalUpdateRenderPassMetadata(ISeriesRenderPassData3D renderPassDataToUpdate, IMetadataProvider3D metadataProvider) {
        ScatterRenderPassData3D d = (ScatterRenderPassData3D)renderPassDataToUpdate;
        // Point colours default to the series colour and sizes to 1, over getPointsCount()
        // entries.
        updatePointMetadata(metadataProvider, d.pointColors, d.pointSizes, getSeriesColor(), 1.f, d.getPointsCount());
    }
}
