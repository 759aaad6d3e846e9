/*
 * Bridges scatter render-pass data to a native SCRTPoint3DSceneEntity, the point-only counterpart
 * of the point-line entity. The native entity is created once, added as a child, and kept in step
 * with the entity id, visibility and material. updateNativeMeshes sends coordinates, per-point
 * colours and sizes. updateNativeEntity sets the marker kind, texture, mesh and size, plus a
 * single point colour taken from the current marker's fill. Unlike PointLineSceneEntity, there is
 * no updateScene override here that adds a minimum point count.
 */
package com.ixvevio.charting3d.visuals.renderableSeries.scatter;

import com.ixvevio.charting3d.interop.SCRTPoint3DSceneEntity;
import com.ixvevio.charting3d.interop.TSRMaterial;
import com.ixvevio.charting3d.visuals.pointMarkers.BaseMeshPointMarker3D;
import com.ixvevio.charting3d.visuals.pointMarkers.BasePointMarker3D;
import com.ixvevio.charting3d.visuals.pointMarkers.BaseTexturePointMarker3D;
import com.ixvevio.charting3d.visuals.renderableSeries.BaseRenderableSeriesSceneEntity3D;
import com.ixvevio.core.model.FloatValues;
import com.ixvevio.core.model.IntegerValues;

public class Points3DSceneEntity extends BaseRenderableSeriesSceneEntity3D<ScatterRenderPassData3D> {

    private final SCRTPoint3DSceneEntity nativePointSceneEntity;

    public Points3DSceneEntity() {
        super(ScatterRenderPassData3D.class);
        nativePointSceneEntity = new SCRTPoint3DSceneEntity();

        addChildEntityInternal(nativePointSceneEntity);
    }

    @Override
    public void setEntityId(int entityId) {
        super.setEntityId(entityId);
        // The one native point entity is given the same id as this wrapper.
        nativePointSceneEntity.setEntityId(entityId);
    }

    @Override
    protected void onVisibilityChanged(boolean isVisible) {
        super.onVisibilityChanged(isVisible);
        nativePointSceneEntity.setVisible(isVisible);
    }

    @Override
    protected void updateNativeMeshes(ScatterRenderPassData3D currentRenderPassData) {
        int pointsCount = currentRenderPassData.getPointsCount();
        FloatValues xCoords = currentRenderPassData.xCoords;
        FloatValues yCoords = currentRenderPassData.yCoords;
        FloatValues zCoords = currentRenderPassData.zCoords;
        IntegerValues pointColors = currentRenderPassData.pointColors;
        FloatValues pointSizes = currentRenderPassData.pointSizes;

        // Only point buffers are sent, since scatter data has no line colour buffer, and
        // pointsCount is passed alongside the raw item arrays.
        nativePointSceneEntity.updateMeshes(xCoords.getItemsArray(), yCoords.getItemsArray(), zCoords.getItemsArray(), pointColors.getItemsArray(), pointSizes.getItemsArray(), pointsCount);
    }

    @Override
    protected void updateNativeEntity(ScatterRenderPassData3D currentRenderPassData) {
        // No cast is needed here, as the base type's renderableSeries already exposes
        // getPointMarker.
        BasePointMarker3D pointMarker = renderableSeries.getPointMarker();
        if (pointMarker != null) {
            // The fill is read once and applied as the native point colour in every branch. The
            // point-line entity, by contrast, sets no single point colour.
            int fill =  pointMarker.getFill();
            // The codes match PointLineSceneEntity: 0 for Pixel, 1 for TexturedQuad and 2 for
            // InstancedMesh. Unused texture or mesh slots are reset to null, and the casts require
            // markerType to agree with the marker's subclass.
            switch (pointMarker.markerType) {
                case Pixel:
                    nativePointSceneEntity.setPointMarkerType(0);
                    nativePointSceneEntity.setPointMarkerTexture(null);
                    nativePointSceneEntity.setPointMarkerMesh(null);
                    nativePointSceneEntity.setPointSize(0);
                    nativePointSceneEntity.setPointColor(fill);
                    break;
                case InstancedMesh:
                    nativePointSceneEntity.setPointMarkerType(2);
                    nativePointSceneEntity.setPointMarkerTexture(null);
                    nativePointSceneEntity.setPointMarkerMesh(((BaseMeshPointMarker3D)pointMarker).getPointsMesh());
                    nativePointSceneEntity.setPointSize(pointMarker.getSize());
                    nativePointSceneEntity.setPointColor(fill);
                    break;
                case TexturedQuad:
                    nativePointSceneEntity.setPointMarkerType(1);
                    nativePointSceneEntity.setPointMarkerTexture(((BaseTexturePointMarker3D)pointMarker).getPointTexture().tsrTexture);
                    nativePointSceneEntity.setPointMarkerMesh(null);
                    nativePointSceneEntity.setPointSize(pointMarker.getSize());
                    nativePointSceneEntity.setPointColor(fill);
                    break;
                default:
                    throw new UnsupportedOperationException();
            }
        }
    }

    @Override
    public void setMaterial(TSRMaterial _material) {
        super.setMaterial(_material);
        nativePointSceneEntity.setMaterial(_material);
    }
}
