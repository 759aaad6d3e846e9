/*
 * Configures a surface mesh series over grid-shaped 3D data and fills the render pass data that
 * its scene entity reads. Every setting lives in a property created with
 * invalidateElementCallback, so each one is tied to the series' element invalidation. Only series
 * implementing IGridDataSeries3DValues are accepted. internalUpdateRenderPassData copies their X,
 * Y and Z values and grid dimensions into SurfaceMeshRenderPassData3D.
 * internalUpdateRenderPassMetadata fills mesh colors and the native resolution factor.
 * SurfaceMeshSceneEntity later reads those fields, plus the getters here, to drive the native
 * mesh.
 */
package com.ixvevio.charting3d.visuals.renderableSeries.surfaceMesh;

import com.ixvevio.charting3d.model.dataSeries.IDataSeries3D;
import com.ixvevio.charting3d.model.dataSeries.grid.IGridDataSeries3DValues;
import com.ixvevio.charting3d.visuals.renderableSeries.BaseRenderableSeriesSceneEntity3D;
import com.ixvevio.charting3d.visuals.renderableSeries.ContourMeshRenderableSeries3DBase;
import com.ixvevio.charting3d.visuals.renderableSeries.ISeriesRenderPassData3D;
import com.ixvevio.charting3d.visuals.renderableSeries.metadataProviders.IMetadataProvider3D;
import com.ixvevio.core.framework.SmartProperty;
import com.ixvevio.core.framework.SmartPropertyBoolean;
import com.ixvevio.core.framework.SmartPropertyDouble;
import com.ixvevio.core.framework.SmartPropertyFloat;
import com.ixvevio.data.model.IDoubleValuesProvider;

public class SurfaceMeshRenderableSeries3D extends ContourMeshRenderableSeries3DBase {

    /**
     * Defaults are skirt drawn, vertical range 0 to 1, resolution x1, height scale 1 and Y offset
     * 0.
     */
    protected final SmartPropertyBoolean drawSkirtProperty = new SmartPropertyBoolean(invalidateElementCallback, true);
    protected final SmartPropertyDouble minimumProperty = new SmartPropertyDouble(invalidateElementCallback, 0);
    protected final SmartPropertyDouble maximumProperty = new SmartPropertyDouble(invalidateElementCallback, 1.0);
    protected final SmartProperty<MeshResolution> meshResolutionProperty = new SmartProperty<>(invalidateElementCallback, MeshResolution.x1);
    protected final SmartPropertyFloat heightScaleFactorProperty = new SmartPropertyFloat(invalidateElementCallback, 1.0f);
    protected final SmartPropertyFloat yOffsetProperty = new SmartPropertyFloat(invalidateElementCallback, 0);

    /**
     * Pairs fresh render pass data with a new SurfaceMeshSceneEntity, which casts both the pass
     * data and this series back to these concrete types.
     */
    public SurfaceMeshRenderableSeries3D() {
        super(new SurfaceMeshRenderPassData3D(), new SurfaceMeshSceneEntity());
    }

    /**
     * Lets a subclass supply its own pass data and scene entity; internalUpdateRenderPassData
     * still casts the pass data to SurfaceMeshRenderPassData3D.
     */
    protected SurfaceMeshRenderableSeries3D(SurfaceMeshRenderPassData3D currentRenderPassData, BaseRenderableSeriesSceneEntity3D sceneEntity) {
        super(currentRenderPassData, sceneEntity);
    }

    public final void setDrawSkirt(boolean drawSkirt) {
        drawSkirtProperty.setStrongValue(drawSkirt);
    }

    public final boolean getDrawSkirt() {
        return drawSkirtProperty.getValue();
    }

    /**
     * Minimum and maximum are Y data values, not coordinates; the scene entity maps both through
     * the Y coordinate calculator to get the mesh's vertical extent, so the defaults span the
     * coordinates of 0 through 1.
     */
    public final void setMinimum(double minimum) {
        minimumProperty.setStrongValue(minimum);
    }

    public final double getMinimum() {
        return minimumProperty.getValue();
    }

    public final void setMaximum(double maximum) {
        maximumProperty.setStrongValue(maximum);
    }

    public final double getMaximum() {
        return maximumProperty.getValue();
    }

    /**
     * Must not be null, because internalUpdateRenderPassMetadata reads nativeMeshResolution from
     * the stored value.
     */
    public final void setMeshResolution(MeshResolution meshResolution) {
        meshResolutionProperty.setStrongValue(meshResolution);
    }

    public final MeshResolution getMeshResolution() {
        return meshResolutionProperty.getValue();
    }

    /**
     * The scene entity passes this together with the Y offset to setHeightmapScaleOffset.
     */
    public final void setHeightScaleFactor(float heightScaleFactor) {
        heightScaleFactorProperty.setStrongValue(heightScaleFactor);
    }

    public final float getHeightScaleFactor() {
        return heightScaleFactorProperty.getValue();
    }

    public final void setYOffset(float yOffset) {
        yOffsetProperty.setStrongValue(yOffset);
    }

    public final float getYOffset() {
        return yOffsetProperty.getValue();
    }

    @Override
    protected boolean isOfValidType(IDataSeries3D dataSeries) {
        // The casts in internalUpdateRenderPassData rely on this check having admitted only grid
        // series.
        return dataSeries instanceof IGridDataSeries3DValues;
    }

    @Override
    protected void internalUpdateRenderPassData(ISeriesRenderPassData3D renderPassDataToUpdate, IDataSeries3D<?, ?, ?> dataSeries, int updateFlags) {
        SurfaceMeshRenderPassData3D renderPassData = (SurfaceMeshRenderPassData3D) renderPassDataToUpdate;
        IGridDataSeries3DValues values = (IGridDataSeries3DValues) dataSeries;
        // Point values are copied first and the grid dimensions second; the native mesh later gets
        // countX and countZ to lay the copied points out as a grid.
        updateGridRenderPassData3D(renderPassData, values);
        renderPassData.countX = values.getXSize();
        renderPassData.countZ = values.getZSize();
    }

    /**
     * Copies the first getCount() values of each axis provider into the matching pass data
     * buffers, always starting at index 0.
     */
    protected static <TX extends Comparable<TX>, TY extends Comparable<TY>, TZ extends Comparable<TZ>> void updateGridRenderPassData3D(
            SurfaceMeshRenderPassData3D surfaceMeshRenderPassData3D,
            IGridDataSeries3DValues<TX, TY, TZ> xyzDataSeries3DValues)
    {
        IDoubleValuesProvider xValues = xyzDataSeries3DValues.getXValues();
        IDoubleValuesProvider yValues = xyzDataSeries3DValues.getYValues();
        IDoubleValuesProvider zValues = xyzDataSeries3DValues.getZValues();
        int count = xyzDataSeries3DValues.getCount();
        xValues.getDoubleValues(surfaceMeshRenderPassData3D.xValues, 0, count);
        yValues.getDoubleValues(surfaceMeshRenderPassData3D.yValues, 0, count);
        zValues.getDoubleValues(surfaceMeshRenderPassData3D.zValues, 0, count);
    }

    @Override
    protected void internalUpdateRenderPassMetadata(ISeriesRenderPassData3D renderPassDataToUpdate, IMetadataProvider3D metadataProvider) {
        SurfaceMeshRenderPassData3D renderPassData = (SurfaceMeshRenderPassData3D) renderPassDataToUpdate;
        // Colors are written into renderPassData.colors, and the scene entity passes null to the
        // native side when that array is empty.
        updateMeshColors(getMetadataProvider(), renderPassData.colors);
        // Stores the enum's plain int factor, for example 4 for x4, which the scene entity
        // forwards to updateMeshes.
        renderPassData.meshResolution = getMeshResolution().nativeMeshResolution;
    }
}
