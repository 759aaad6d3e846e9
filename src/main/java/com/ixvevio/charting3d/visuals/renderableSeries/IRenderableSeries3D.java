/*
 * Declares what the 3D renderer, hit testing and selection need from a series. When all three axes
 * are set, IxveVio3DRenderer calls updateRenderPassData with those axes and the frame state on
 * every series each frame, then update with the same state. The data series and the render pass
 * data each have their own read-write lock, so readers of one need not block users of the other.
 */
package com.ixvevio.charting3d.visuals.renderableSeries;

import android.content.Context;
import com.ixvevio.charting.model.dataSeries.IDataSeriesCore;
import com.ixvevio.charting.themes.IThemeable;
import com.ixvevio.charting.utility.IReadWriteLock;
import com.ixvevio.charting.visuals.renderableSeries.IRenderableSeriesCore;
import com.ixvevio.charting3d.model.dataSeries.IDataSeries3D;
import com.ixvevio.charting3d.visuals.IIxveVioSurface3D;
import com.ixvevio.charting3d.visuals.axes.IAxis3D;
import com.ixvevio.charting3d.visuals.pointMarkers.BasePointMarker3D;
import com.ixvevio.charting3d.visuals.renderableSeries.hitTest.HitTestInfo3D;
import com.ixvevio.charting3d.visuals.renderableSeries.hitTest.ISeriesInfo3DProvider;
import com.ixvevio.charting3d.visuals.renderableSeries.metadataProviders.IMetadataProvider3D;
import com.ixvevio.charting3d.visuals.rendering.RenderPassState3D;

/**
 * A series drawn on a 3D chart.
 */
public interface IRenderableSeries3D extends IRenderableSeriesCore, IThemeable {
    void setDataSeries(IDataSeries3D dataSeries);

    void onDataSeriesChanged(IDataSeriesCore dataSeries, int dataSeriesUpdate);

    IDataSeries3D getDataSeries();

    boolean hasDataSeries();

    IReadWriteLock getDataSeriesLock();

    /**
     * Separate from getDataSeriesLock; it guards the data built in updateRenderPassData, not the
     * source values.
     */
    IReadWriteLock getRenderPassDataLock();

    BasePointMarker3D getPointMarker();

    void setPointMarker(BasePointMarker3D pointMarker);

    IMetadataProvider3D getMetadataProvider();

    void setMetadataProvider(IMetadataProvider3D metadataProvider);

    ISeriesInfo3DProvider getSeriesInfoProvider();

    void setSeriesInfoProvider(ISeriesInfo3DProvider seriesInfoProvider);

    void setShininess(float shininess);

    float getShininess();

    void setSpecularStrength(float specularStrength);

    float getSpecularStrength();

    void setDiffuseColor(int color);

    int getDiffuseColor();

    void setSpecularColor(int specularColor);

    int getSpecularColor();

    ISeriesRenderPassData3D getCurrentRenderPassData();

    void invalidateElement();

    void invalidateMetadata();

    BaseRenderableSeriesSceneEntity3D getSceneEntity();

    Context getContext();

    IIxveVioSurface3D getParentSurface();

    boolean isValidForUpdate();

    boolean isValidForDrawing();

    /**
     * Runs only when the X, Y and Z axes are all non-null; otherwise the renderer records an error
     * in the state and skips every series.
     */
    void updateRenderPassData(IAxis3D xAxis, IAxis3D yAxis, IAxis3D zAxis, RenderPassState3D renderPassState);

    /**
     * Called right after updateRenderPassData for the same series in the same loop, so it sees
     * this frame's pass data.
     */
    void update(RenderPassState3D renderPassState);

    /**
     * One form hits by screen point, the other by selection id; both write into the given
     * HitTestInfo3D instead of returning a result.
     */
    void hitTest(HitTestInfo3D hitTestResult, float x, float y);

    void hitTest(HitTestInfo3D hitTestResult, long selectionId);

    int getSeriesColor();

    /**
     * This form sets the selection state explicitly; the one-argument overload takes only the hit
     * info.
     */
    void performSelection(boolean isSelected, HitTestInfo3D hitTestInfo3D);

    void performSelection(HitTestInfo3D hitTestInfo3D);

    void deselectAll();
}
