/*
 * Bridges a SurfaceMeshRenderableSeries3D to a native grid mesh entity that it holds as a child.
 * updateNativeMeshes pushes per-vertex heights, optional colors, grid dimensions and resolution.
 * updateNativeEntity pushes the drawing properties, the mesh's coordinate extent, the visible axis
 * extent, the height scale and offset, and the color map texture. Entity id, material and
 * visibility changes are copied onto the child so it stays in step with this entity. The three
 * SCRTAxisRange fields are scratch objects that are reassigned before each native call.
 */
package com.ixvevio.charting3d.visuals.renderableSeries.surfaceMesh;

import com.ixvevio.charting.numerics.coordinateCalculators.ICoordinateCalculator;
import com.ixvevio.charting3d.interop.SCRTAxisRange;
import com.ixvevio.charting3d.interop.SCRTGridMeshEntity;
import com.ixvevio.charting3d.interop.TSRMaterial;
import com.ixvevio.charting3d.model.dataSeries.IDataSeries3D;
import com.ixvevio.charting3d.visuals.renderableSeries.ContourMeshRenderableSeriesEntityBase;
import com.ixvevio.charting3d.visuals.renderableSeries.data.GridDrawingPropertiesWrapper;
import com.ixvevio.core.model.FloatValues;
import com.ixvevio.data.model.IRange;

public class SurfaceMeshSceneEntity extends ContourMeshRenderableSeriesEntityBase<SurfaceMeshRenderPassData3D> {

    /**
     * Receives every setting that this entity forwards.
     */
    private final SCRTGridMeshEntity meshEntity = new SCRTGridMeshEntity();
    private final GridDrawingPropertiesWrapper gridDrawingProperties = new GridDrawingPropertiesWrapper();

    /**
     * Filled first with the mesh extent and then with the visible extent inside
     * updateNativeEntity.
     */
    private final SCRTAxisRange xAxisRange = new SCRTAxisRange();
    private final SCRTAxisRange yAxisRange = new SCRTAxisRange();
    private final SCRTAxisRange zAxisRange = new SCRTAxisRange();

    public SurfaceMeshSceneEntity() {
        super(SurfaceMeshRenderPassData3D.class);
        // Registers the mesh as a child of this scene entity.
        addChildEntityInternal(meshEntity);
    }

    @Override
    public void setEntityId(int value) {
        super.setEntityId(value);
        // The child takes the same id, so a lookup by id finds the same series through either
        // entity.
        meshEntity.setEntityId(value);
    }

    @Override
    protected void updateNativeMeshes(SurfaceMeshRenderPassData3D currentRenderPassData) {
        // Heights come from yCoords, not from the raw yValues that the series copied.
        FloatValues yCoords = currentRenderPassData.yCoords;
        int[] itemsArray = currentRenderPassData.colors.getItemsArray();
        // An empty color buffer is sent as null, so the native call gets no colors instead of a
        // zero-length array.
        int[] colorItems = itemsArray.length == 0 ? null : itemsArray;

        meshEntity.updateMeshes(yCoords.getItemsArray(), null, colorItems, currentRenderPassData.countX, currentRenderPassData.countZ, currentRenderPassData.meshResolution);
    }

    @Override
    protected void updateNativeEntity(SurfaceMeshRenderPassData3D currentRenderPassData) {
        // This cast holds only when the entity is paired with a SurfaceMeshRenderableSeries3D, as
        // that series' public constructor does.
        SurfaceMeshRenderableSeries3D renderableSeries = (SurfaceMeshRenderableSeries3D) this.renderableSeries;

        // The contour interval, contour offset and skirt flag are packed into the wrapper, and its
        // native struct goes to the mesh.
        gridDrawingProperties.initFrom(renderableSeries, renderableSeries.getContourInterval(), renderableSeries.getContourOffset(), renderableSeries.getDrawSkirt());
        meshEntity.setGridDrawingProperties(gridDrawingProperties.nativeProperties);

        IDataSeries3D dataSeries = renderableSeries.getDataSeries();
        IRange xRange = dataSeries.getXRange();
        IRange zRange = dataSeries.getZRange();

        ICoordinateCalculator xCoordinateCalculator = currentRenderPassData.getXCoordinateCalculator();
        ICoordinateCalculator yCoordinateCalculator = currentRenderPassData.getYCoordinateCalculator();
        ICoordinateCalculator zCoordinateCalculator = currentRenderPassData.getZCoordinateCalculator();

        // The X and Z extents come from the data series' own ranges; for example, X data spanning
        // 0 to 10 that maps to 100 and 300 gives start 100, end 300 and size 200.
        float xStart = xCoordinateCalculator.getCoordinate(xRange.getMinAsDouble());
        float xEnd = xCoordinateCalculator.getCoordinate(xRange.getMaxAsDouble());

        // The Y extent uses the series' minimum and maximum instead of the data's Y range, so
        // these two settings fix the mesh's vertical span.
        float yStart = yCoordinateCalculator.getCoordinate(renderableSeries.getMinimum());
        float yEnd = yCoordinateCalculator.getCoordinate(renderableSeries.getMaximum());

        float zStart = zCoordinateCalculator.getCoordinate(zRange.getMinAsDouble());
        float zEnd = zCoordinateCalculator.getCoordinate(zRange.getMaxAsDouble());

        //set the range for the whole mesh
        xAxisRange.assign(xStart, xEnd, xEnd - xStart);
        yAxisRange.assign(yStart, yEnd, yEnd - yStart);
        zAxisRange.assign(zStart, zEnd, zEnd - zStart);

        meshEntity.setMeshRange(xAxisRange, yAxisRange, zAxisRange);

        // The second set of ranges uses each calculator's own min and max, which is the axis
        // extent rather than the data extent.
        xStart = xCoordinateCalculator.getCoordinate(xCoordinateCalculator.getMinAsDouble());
        xEnd = xCoordinateCalculator.getCoordinate(xCoordinateCalculator.getMaxAsDouble());

        yStart = yCoordinateCalculator.getCoordinate(yCoordinateCalculator.getMinAsDouble());
        yEnd = yCoordinateCalculator.getCoordinate(yCoordinateCalculator.getMaxAsDouble());

        zStart = zCoordinateCalculator.getCoordinate(zCoordinateCalculator.getMinAsDouble());
        zEnd = zCoordinateCalculator.getCoordinate(zCoordinateCalculator.getMaxAsDouble());

        //set visible range on calculated coordinates
        xAxisRange.assign(xStart, xEnd, xEnd - xStart);
        yAxisRange.assign(yStart, yEnd, yEnd - yStart);
        zAxisRange.assign(zStart, zEnd, zEnd - zStart);

        meshEntity.setVisibleRange(xAxisRange, yAxisRange, zAxisRange);

        float yOffset = renderableSeries.getYOffset();

        // Scale and offset are sent together from the series settings.
        meshEntity.setHeightmapScaleOffset(renderableSeries.getHeightScaleFactor(), yOffset);
        // The mesh is colored by sampling the series' color map texture.
        meshEntity.setTexture(renderableSeries.getColorMapTexture().tsrTexture);
    }

    @Override
    public void setMaterial(TSRMaterial material) {
        super.setMaterial(material);
        // Copied onto the child so that the rendered mesh uses the same material.
        meshEntity.setMaterial(material);
    }

    @Override
    protected void onVisibilityChanged(boolean isVisible) {
        super.onVisibilityChanged(isVisible);
        // Copied onto the child so that hiding the series also hides the native mesh.
        meshEntity.setVisible(isVisible);
    }
}
