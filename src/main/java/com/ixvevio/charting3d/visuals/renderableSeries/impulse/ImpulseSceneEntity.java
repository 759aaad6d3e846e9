/*
 * Bridges an impulse series to a native SCRTImpulseSceneEntity, which is created lazily and added
 * as a child entity the first time it is needed. Any of updateScene, setMaterial or
 * onVisibilityChanged creates it, so calls made after one of them can use it directly. Mesh
 * updates hand the render pass's coordinate, point colour, point scale and column colour arrays to
 * the native entity. Entity updates copy the series-wide marker size, fill and mesh, plus the
 * stroke colour and thickness.
 */
package com.ixvevio.charting3d.visuals.renderableSeries.impulse;

import com.ixvevio.charting3d.interop.SCRTImpulseSceneEntity;
import com.ixvevio.charting3d.interop.TSRMaterial;
import com.ixvevio.charting3d.visuals.pointMarkers.BaseMeshPointMarker3D;
import com.ixvevio.charting3d.visuals.renderableSeries.BaseRenderableSeriesSceneEntity3D;
import com.ixvevio.core.model.FloatValues;
import com.ixvevio.core.model.IntegerValues;
import com.ixvevio.core.utility.Guard;

public class ImpulseSceneEntity extends BaseRenderableSeriesSceneEntity3D<ImpulseRenderPassData3D> {
    private SCRTImpulseSceneEntity nativeSceneEntity;

    public ImpulseSceneEntity() {
        super(ImpulseRenderPassData3D.class);

        nativeSceneEntity = null;
    }

    @Override
    protected void updateScene(ImpulseRenderPassData3D currentRenderPassData) {
        // updateNativeMeshes and updateNativeEntity use nativeSceneEntity with no null check, so
        // it is created before the base update runs.
        createNativeEntityIfNeeded();
        super.updateScene(currentRenderPassData);
    }

    // lazily creates the native scene entity on first update
    private void createNativeEntityIfNeeded() {
        if (nativeSceneEntity == null) {
            nativeSceneEntity = new SCRTImpulseSceneEntity();
            addChildEntityInternal(nativeSceneEntity);

            // The native child is given the same entity id as this wrapper.
            nativeSceneEntity.setEntityId(getEntityId());
        }
    }

    @Override
    protected void updateNativeMeshes(ImpulseRenderPassData3D currentRenderPassData) {
        int pointsCount = currentRenderPassData.getPointsCount();

        FloatValues xCoords = currentRenderPassData.xCoords;
        FloatValues yCoords = currentRenderPassData.yCoords;
        FloatValues zCoords = currentRenderPassData.zCoords;

        IntegerValues pointColors = currentRenderPassData.pointColors;
        FloatValues pointScales = currentRenderPassData.pointScales;
        IntegerValues columnColors = currentRenderPassData.columnColors;

        // pointsCount is passed together with the raw item arrays as the number of entries in use.
        nativeSceneEntity.updateMeshes(xCoords.getItemsArray(), yCoords.getItemsArray(), zCoords.getItemsArray(),
                pointColors.getItemsArray(), pointScales.getItemsArray(), columnColors.getItemsArray(), pointsCount);
    }

    @Override
    protected void updateNativeEntity(ImpulseRenderPassData3D currentRenderPassData) {
        ImpulseRenderableSeries3D renderableSeries = (ImpulseRenderableSeries3D) this.renderableSeries;
        BaseMeshPointMarker3D pointMarker = Guard.as(renderableSeries.getPointMarker(), BaseMeshPointMarker3D.class);

        // A null here, from a missing marker or from one Guard.as does not accept as
        // BaseMeshPointMarker3D, stops the update, because the marker's mesh is required below.
        if (pointMarker == null) {
            throw new UnsupportedOperationException("Impulse series should have BaseMeshPointMarker3D");
        }

        int pointColor = pointMarker.getFill();
        int columnColor = renderableSeries.getStroke();

        // Point size and colour come from the marker, and column size and colour come from the
        // series' stroke thickness and stroke.
        nativeSceneEntity.setPointSize(pointMarker.getSize());
        nativeSceneEntity.setPointColor(pointColor);

        nativeSceneEntity.setColumnSize(renderableSeries.getStrokeThickness());
        nativeSceneEntity.setColumnColor(columnColor);

        nativeSceneEntity.setPointMarkerMesh(pointMarker.getPointsMesh());
    }

    @Override
    public void setMaterial(TSRMaterial _material) {
        // nativeSceneEntity may still be null before the first updateScene, so it is created here
        // if needed.
        createNativeEntityIfNeeded();
        super.setMaterial(_material);
        nativeSceneEntity.setMaterial(_material);
    }

    @Override
    protected void onVisibilityChanged(boolean isVisible) {
        // Like setMaterial, this needs the native entity, so it is created here if needed.
        createNativeEntityIfNeeded();
        super.onVisibilityChanged(isVisible);

        // The base call handles the wrapper's own visibility first, and the result is then
        // mirrored onto the native child.
        nativeSceneEntity.setVisible(isVisible);
    }
}
