/*
 * Bridges a waterfall series to a native waterfall entity that it owns as a child entity.
 * updateNativeMeshes resolves the palette textures and point marker. It then converts X slice
 * positions and the Z range into world coordinates centred on the origin and rebuilds the native
 * meshes. updateNativeEntity pushes the palette modes, clip mode and stroke settings, and
 * updateScene copies the selected-slice list into the native entity. hitTest turns a native vertex
 * id into slice and point indices. Entity id, material and visibility are forwarded to the native
 * entity.
 */
package com.ixvevio.charting3d.visuals.renderableSeries.waterfall;

import com.ixvevio.charting.numerics.coordinateCalculators.ICoordinateCalculator;
import com.ixvevio.charting3d.common.math.Vector3;
import com.ixvevio.charting3d.interop.SCRTWaterfallSceneEntity;
import com.ixvevio.charting3d.interop.TSRIndexedMesh;
import com.ixvevio.charting3d.interop.TSRMaterial;
import com.ixvevio.charting3d.interop.TSRTexture;
import com.ixvevio.charting3d.visuals.pointMarkers.BaseMeshPointMarker3D;
import com.ixvevio.charting3d.visuals.pointMarkers.BasePointMarker3D;
import com.ixvevio.charting3d.visuals.pointMarkers.BaseTexturePointMarker3D;
import com.ixvevio.charting3d.visuals.pointMarkers.MarkerType;
import com.ixvevio.charting3d.visuals.renderableSeries.BaseRenderableSeriesSceneEntity3D;
import com.ixvevio.charting3d.visuals.renderableSeries.data.MeshColorPalette;
import com.ixvevio.charting3d.visuals.renderableSeries.hitTest.HitTestInfo3D;
import com.ixvevio.charting3d.visuals.rendering.Texture2D;
import com.ixvevio.core.model.DoubleValues;
import com.ixvevio.core.model.FloatValues;
import com.ixvevio.core.model.IntegerValues;

public class WaterfallSceneEntity extends BaseRenderableSeriesSceneEntity3D<WaterfallRenderPassData3D> {
    /**
     * Last resolved textures. updateTextures reassigns them only when a matching palette exists,
     * and detach clears them.
     */
    private Texture2D strokeTexture;
    private Texture2D fillTexture;
    private Texture2D selectedTexture;

    private final SCRTWaterfallSceneEntity nativeEntity = new SCRTWaterfallSceneEntity();
    /**
     * Reused across mesh updates to hold X world coordinates.
     */
    private final FloatValues xCoords = new FloatValues();

    public WaterfallSceneEntity() {
        super(WaterfallRenderPassData3D.class);

        addChildEntityInternal(nativeEntity);
    }

    @Override
    public void detach() {
        strokeTexture = null;
        fillTexture = null;
        selectedTexture = null;

        super.detach();
    }

    @Override
    public void setEntityId(int entityId) {
        super.setEntityId(entityId);
        nativeEntity.setEntityId(entityId);
    }

    @Override
    protected void updateScene(WaterfallRenderPassData3D currentRenderPassData) {
        super.updateScene(currentRenderPassData);

        IntegerValues selectedSlices = currentRenderPassData.selectedSlices;

        nativeEntity.deselectAllSlices();

        for (int i = 0, l = selectedSlices.size(); i < l; i++) {
            nativeEntity.selectSlice(selectedSlices.get(i));
        }
    }

    @Override
    protected void updateNativeMeshes(WaterfallRenderPassData3D currentRenderPassData) {
        final WaterfallRenderableSeries3D renderableSeries = (WaterfallRenderableSeries3D) this.renderableSeries;

        // Textures and the point marker are refreshed before the meshes are rebuilt, on every mesh
        // update.
        updateTextures(1024, 1);
        updatePointMarker();

        final Vector3 worldC = renderableSeries.getParentSurface().getWorldDimensions();
        // Half the world width and depth are subtracted so the grid is centred on the origin. For
        // example, a world width of 200 shifts an X coordinate of 150 to 50.
        final float hw = worldC.getX() * 0.5f;
        final float hd = worldC.getZ() * 0.5f;

        final WaterfallRenderPassData3D localPassData = currentRenderPassData;
        final ICoordinateCalculator xCalc = localPassData.getXCoordinateCalculator();
        final DoubleValues slicePoints = localPassData.slicePoints;

        final int xSize = slicePoints.size();

        xCoords.setSize(xSize);
        final float[] xArray = xCoords.getItemsArray();
        // Converts the xSize slice data values into coordinates in place in the reused float
        // array.
        xCalc.getCoordinates(slicePoints.getItemsArray(), xArray, xSize);

        for (int x = 0; x < xSize; x++) {
            xArray[x] -= hw;
        }

        final ICoordinateCalculator zCalc = currentRenderPassData.getZCoordinateCalculator();

        // The Z coordinates of the first and last slices, centred the same way as X.
        final float zMinCoord = zCalc.getCoordinate(currentRenderPassData.sliceMin) - hd;
        final float zMaxCoord = zCalc.getCoordinate(currentRenderPassData.sliceMax) - hd;

        final float sliceTickness = renderableSeries.getSliceThickness();

        // Y is taken already in coordinate form from the pass data's yCoords, not from its raw Y
        // values.
        final float[] yCoords = currentRenderPassData.yCoords.getItemsArray();

        nativeEntity.updateMeshes(xArray, yCoords,
                localPassData.countX, localPassData.countZ, zMinCoord, zMaxCoord, sliceTickness);
    }

    @Override
    protected void updateNativeEntity(WaterfallRenderPassData3D currentRenderPassData) {
        final WaterfallRenderableSeries3D renderableSeries = (WaterfallRenderableSeries3D) this.renderableSeries;

        final MeshColorPalette zColorMapping = renderableSeries.getZColorMapping();
        // Mode 2 when a Z palette is set, otherwise 1 when a Y palette is set, otherwise 0. For
        // example, Y and Z both set gives 2.
        final int paletteMode = zColorMapping != null ? 2 : renderableSeries.getYColorMapping() != null ? 1 : 0;

        nativeEntity.setPaletteMode(paletteMode);


        final MeshColorPalette zStrokeMapping = renderableSeries.getZStrokeColorMapping();
        // The stroke palette mode is chosen by the same Z-over-Y precedence.
        final int strokePaletteMode = zStrokeMapping != null ? 2 : renderableSeries.getYStrokeColorMapping() != null ? 1 : 0;

        nativeEntity.setStrokePaletteMode(strokePaletteMode);

        nativeEntity.setClipMode(renderableSeries.getClipMode().nativeValue);

        nativeEntity.setStrokeProps(renderableSeries.getStrokeThickness(), renderableSeries.getStroke());

    }

    /**
     * Resolves each palette to a texture of the given width, using Z over Y for fill and for
     * stroke. If a palette is null, its texture field keeps whatever it held before.
     */
    private void updateTextures(final int width, final int deffered) {
        WaterfallRenderableSeries3D renderableSeries = (WaterfallRenderableSeries3D) this.renderableSeries;

        MeshColorPalette yColorMapping = renderableSeries.getYColorMapping();
        MeshColorPalette zColorMapping = renderableSeries.getZColorMapping();
        MeshColorPalette selectedColorMapping = renderableSeries.getSelectedColorMapping();
        MeshColorPalette yStrokeColorMapping = renderableSeries.getYStrokeColorMapping();
        MeshColorPalette zStrokeColorMapping = renderableSeries.getZStrokeColorMapping();

        boolean hasYColorMapping = yColorMapping != null;
        boolean hasZColorMapping = zColorMapping != null;
        boolean hasSelectedColorMapping = selectedColorMapping != null;
        boolean hasYStrokeColorMapping = yStrokeColorMapping != null;
        boolean hasZStrokeColorMapping = zStrokeColorMapping != null;


        if (hasZColorMapping) {
            fillTexture = zColorMapping.getTexture(width, deffered);
        } else if (hasYColorMapping) {
            fillTexture = yColorMapping.getTexture(width, deffered);
        }

        if (hasSelectedColorMapping) {
            selectedTexture = selectedColorMapping.getTexture(width, deffered);
        }

        if (hasZStrokeColorMapping) {
            strokeTexture = zStrokeColorMapping.getTexture(width, deffered);
        } else if (hasYStrokeColorMapping) {
            strokeTexture = yStrokeColorMapping.getTexture(width, deffered);
        }


        // Each texture field, possibly null, is converted to its native handle and passed on.
        nativeEntity.setFillTexture(Texture2D.getNativeTexture(fillTexture));
        nativeEntity.setSelectedTexture(Texture2D.getNativeTexture(selectedTexture));
        nativeEntity.setStrokeTexture(Texture2D.getNativeTexture(strokeTexture));

    }

    /**
     * Maps the series point marker to native settings. Pixel is code 0 with size 0, TexturedQuad
     * is 1 with a texture, and InstancedMesh is 2 with a mesh. With no marker, all values are zero
     * or null.
     */
    private void updatePointMarker() {
        BasePointMarker3D pointMarker = renderableSeries.getPointMarker();

        int markerType;
        float size;
        TSRIndexedMesh tsrIndexedMesh;
        TSRTexture pointMarkerTexture;
        int fill;

        if (pointMarker != null) {

            MarkerType instancedMeshMarkerType = pointMarker.markerType;

            size = instancedMeshMarkerType != MarkerType.Pixel ? pointMarker.getSize() : 0;

            fill = pointMarker.getFill();

            switch (instancedMeshMarkerType) {
                case Pixel:
                    markerType = 0;
                    tsrIndexedMesh = null;
                    pointMarkerTexture = null;
                    break;
                case TexturedQuad:
                    markerType = 1;
                    // The cast requires TexturedQuad markers to be texture point markers.
                    pointMarkerTexture = ((BaseTexturePointMarker3D) pointMarker).getPointTexture().tsrTexture;
                    tsrIndexedMesh = null;
                    break;
                case InstancedMesh:
                    markerType = 2;
                    // The cast requires InstancedMesh markers to be mesh point markers.
                    tsrIndexedMesh = ((BaseMeshPointMarker3D) pointMarker).getPointsMesh();
                    pointMarkerTexture = null;
                    break;
                default:
                    throw new IllegalArgumentException("Unsupported marker type");
            }

        } else {
            markerType = 0;
            tsrIndexedMesh = null;
            pointMarkerTexture = null;
            size = 0;
            fill = 0;
        }

        nativeEntity.setPointMarkerProps(size, fill, markerType, pointMarkerTexture, tsrIndexedMesh);
    }

    @Override
    public void setMaterial(TSRMaterial _material) {
        super.setMaterial(_material);

        nativeEntity.setMaterial(_material);
    }

    @Override
    public void hitTest(HitTestInfo3D hitTestResult, long selectionId) {
        super.hitTest(hitTestResult, selectionId);

        int[] zIndex = new int[1];
        int[] xIndex = new int[1];

        nativeEntity.convertVertexIdToSliceIndexAndPointIndex(hitTestResult.vertexId, zIndex, xIndex);

        hitTestResult.zIndex = zIndex[0];
        hitTestResult.xIndex = xIndex[0];
    }

    @Override
    protected void onVisibilityChanged(boolean isVisible) {
        super.onVisibilityChanged(isVisible);

        nativeEntity.setVisible(isVisible);
    }
}
