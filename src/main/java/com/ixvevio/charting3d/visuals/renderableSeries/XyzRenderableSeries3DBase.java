/*
 * Base class for 3D series that draw XYZ point data. It accepts only data series that expose XYZ
 * double values and copies those values into an XyzRenderPassData3D for each render pass. Vertex
 * selection follows the same pattern as the mesh series: it is delegated to a selection-capable
 * metadata provider, or a warning is logged.
 */
package com.ixvevio.charting3d.visuals.renderableSeries;

import com.ixvevio.charting3d.model.dataSeries.IDataSeries3D;
import com.ixvevio.charting3d.model.dataSeries.xyz.IXyzDataSeries3DValues;
import com.ixvevio.charting3d.visuals.renderableSeries.hitTest.DefaultXyzSeriesInfo3DProvider;
import com.ixvevio.charting3d.visuals.renderableSeries.hitTest.HitTestInfo3D;
import com.ixvevio.charting3d.visuals.renderableSeries.metadataProviders.ISelectableMetadataProvider3D;
import com.ixvevio.core.utility.Guard;
import com.ixvevio.core.utility.IxveVioDebugLogger;

public abstract class XyzRenderableSeries3DBase extends BaseRenderableSeries3D {

    /**
     * The render pass data passed in is an XyzRenderPassData3D, which is what lets
     * internalUpdateRenderPassData cast it back safely.
     */
    protected XyzRenderableSeries3DBase(XyzRenderPassData3D currentRenderPassData, BaseRenderableSeriesSceneEntity3D sceneEntity) {
        super(currentRenderPassData, sceneEntity);
        setSeriesInfoProvider(new DefaultXyzSeriesInfo3DProvider());
    }

    @Override
    protected boolean isOfValidType(IDataSeries3D dataSeries) {
        // Data series that do not expose XYZ values are rejected here, so the cast in
        // internalUpdateRenderPassData only sees compatible series.
        return dataSeries instanceof IXyzDataSeries3DValues;
    }

    @Override
    protected void internalUpdateRenderPassData(ISeriesRenderPassData3D renderPassDataToUpdate, IDataSeries3D<?, ?, ?> dataSeries, int updateFlags) {
        // Fills the x, y and z value arrays directly. onEndDataUpdate later sizes and computes the
        // matching coordinate arrays from them.
        XyzRenderPassData3D renderPassData = (XyzRenderPassData3D) renderPassDataToUpdate;
        ((IXyzDataSeries3DValues)dataSeries).toXyzDoubleValues(renderPassData.xValues, renderPassData.yValues, renderPassData.zValues);
    }

    @Override
    public void performSelection(boolean isSelected, HitTestInfo3D hitTestInfo3D) {
        // Delegates to the provider with the hit vertex id only when the provider supports
        // selection. Otherwise it logs a warning.
        ISelectableMetadataProvider3D selectableProvider = Guard.as(getMetadataProvider(), ISelectableMetadataProvider3D.class);
        if (selectableProvider != null) {
            selectableProvider.performSelection(isSelected, hitTestInfo3D.vertexId);
        } else {
            IxveVioDebugLogger.instance().logWarning("RenderableSeries3D", "To use vertex selection please ensure that you set metadata provider for RenderableSeries which implements ISelectableMetadataProvider3D");
        }
    }

    @Override
    public void performSelection(HitTestInfo3D hitTestInfo3D) {
        // Same delegation as above, without an explicit selected state.
        ISelectableMetadataProvider3D selectableProvider = Guard.as(getMetadataProvider(), ISelectableMetadataProvider3D.class);
        if (selectableProvider != null) {
            selectableProvider.performSelection(hitTestInfo3D.vertexId);
        } else {
            IxveVioDebugLogger.instance().logWarning("RenderableSeries3D", "To use vertex selection please ensure that you set metadata provider for RenderableSeries which implements ISelectableMetadataProvider3D");
        }
    }

    @Override
    public void deselectAll() {
        ISelectableMetadataProvider3D selectableProvider = Guard.as(getMetadataProvider(), ISelectableMetadataProvider3D.class);
        // Clears all selections through a selection-capable provider. Otherwise it logs the same
        // warning as the selection methods.
        if (selectableProvider != null) {
            selectableProvider.deselectAll();
        } else {
            IxveVioDebugLogger.instance().logWarning("RenderableSeries3D", "To use vertex selection please ensure that you set metadata provider for RenderableSeries which implements ISelectableMetadataProvider3D");
        }
    }
}
