/*
 * Defines a 3D series that draws points joined by a line, pairing PointLineRenderPassData3D with a
 * PointLineSceneEntity that turns that data into native meshes. Four smart properties hold the
 * stroke colour, stroke thickness, antialiasing and strip mode. The theme supplies colour and
 * thickness through setWeakValue, while the public setters write with setStrongValue. At each
 * metadata update, the stroke colour and the point marker fill serve as the defaults for the
 * per-point line and point colour buffers.
 */
package com.ixvevio.charting3d.visuals.renderableSeries.pointLine;

import android.graphics.Color;

import com.ixvevio.charting.themes.IThemeProvider;
import com.ixvevio.charting3d.visuals.pointMarkers.BasePointMarker3D;
import com.ixvevio.charting3d.visuals.renderableSeries.BaseRenderableSeriesSceneEntity3D;
import com.ixvevio.charting3d.visuals.renderableSeries.ISeriesRenderPassData3D;
import com.ixvevio.charting3d.visuals.renderableSeries.XyzRenderableSeries3DBase;
import com.ixvevio.charting3d.visuals.renderableSeries.metadataProviders.IMetadataProvider3D;
import com.ixvevio.core.framework.SmartPropertyBoolean;
import com.ixvevio.core.framework.SmartPropertyFloat;
import com.ixvevio.core.framework.SmartPropertyInteger;
import com.ixvevio.drawing.common.PenStyle;

public class PointLineRenderableSeries3D extends XyzRenderableSeries3DBase {
    /**
     * Stroke is the only property wired to invalidateElementCallback, while the other three use
     * invalidateMeshCallback. Those three are read when PointLineSceneEntity rebuilds the native
     * meshes, whereas the stroke colour reaches the renderer through the per-point line colours.
     */
    protected final SmartPropertyInteger strokeProperty = new SmartPropertyInteger(invalidateElementCallback, Color.WHITE);
    protected final SmartPropertyFloat strokeThicknessProperty = new SmartPropertyFloat(invalidateMeshCallback, 1.f);
    protected final SmartPropertyBoolean isAntialiasedProperty = new SmartPropertyBoolean(invalidateMeshCallback, true);
    protected final SmartPropertyBoolean isLineStripsProperty = new SmartPropertyBoolean(invalidateMeshCallback, true);

    /**
     * Subclasses can supply their own render-pass data and scene entity; the public constructor
     * passes fresh point-line instances.
     */
    protected PointLineRenderableSeries3D(PointLineRenderPassData3D currentRenderPassData, BaseRenderableSeriesSceneEntity3D sceneEntity) {
        super(currentRenderPassData, sceneEntity);
    }

    public PointLineRenderableSeries3D() {
        this(new PointLineRenderPassData3D(), new PointLineSceneEntity());
    }

    public final int getStroke() {
        return strokeProperty.getValue();
    }

    public final void setStroke(int stroke) {
        strokeProperty.setStrongValue(stroke);
    }

    public final float getStrokeThickness() {
        return strokeThicknessProperty.getValue();
    }

    public final void setStrokeThickness(float strokeThickness) {
        strokeThicknessProperty.setStrongValue(strokeThickness);
    }

    public final boolean getIsAntialiased() {
        return isAntialiasedProperty.getValue();
    }

    public final void setIsAntialiased(boolean isAntialiased) {
        isAntialiasedProperty.setStrongValue(isAntialiased);
    }

    public final boolean getIsLineStrips() {
        return isLineStripsProperty.getValue();
    }

    public final void setIsLineStrips(boolean isLineStrips) {
        isLineStripsProperty.setStrongValue(isLineStrips);
    }

    @Override
    public void applyThemeProvider(IThemeProvider themeProvider) {
        super.applyThemeProvider(themeProvider);

        final PenStyle defaultLineSeriesStyle = themeProvider.getDefaultLineSeriesStyle();
        strokeProperty.setWeakValue(defaultLineSeriesStyle.getColor());
        strokeThicknessProperty.setWeakValue(defaultLineSeriesStyle.thickness);
    }

    /**
     * Reports the stroke as the series colour, so the point marker fill plays no part in it.
     */
    @Override
    public int getSeriesColor() {
        return getStroke();
    }

    @Override
    protected void internalUpdateRenderPassMetadata(ISeriesRenderPassData3D renderPassDataToUpdate, IMetadataProvider3D metadataProvider) {
        PointLineRenderPassData3D d = (PointLineRenderPassData3D)renderPassDataToUpdate;
        int pointsCount = d.getPointsCount();
        BasePointMarker3D pointMarker = getPointMarker();
        // Without a point marker, points default to white, and the default point size passed below
        // is 1.
        int i = pointMarker != null ? pointMarker.getFill() : Color.WHITE;

        // Line colours default to the stroke and point colours to the marker fill, each over
        // pointsCount entries. Both buffers live on the render-pass data and are read later by
        // PointLineSceneEntity.updateNativeMeshes.
        updateStrokeMetadata(metadataProvider, d.lineColors, getStroke(), pointsCount);
        updatePointMetadata(metadataProvider, d.pointColors, d.pointSizes, i, 1.f, pointsCount);
    }
}
