/*
 * Draws an XYZ series as impulses, a column plus a point marker at each point, with the column
 * stroke colour and thickness kept in two smart properties. The public constructor pairs an
 * ImpulseRenderPassData3D with an ImpulseSceneEntity, and that entity reads these properties when
 * it updates its native entity. Themes supply the stroke values, and getSeriesColor reports the
 * stroke. The metadata pass fills per-point column colours from the stroke, and per-point marker
 * colours and scales from the marker fill.
 */
package com.ixvevio.charting3d.visuals.renderableSeries.impulse;

import com.ixvevio.charting.themes.IThemeProvider;
import com.ixvevio.charting3d.visuals.pointMarkers.BasePointMarker3D;
import com.ixvevio.charting3d.visuals.renderableSeries.BaseRenderableSeriesSceneEntity3D;
import com.ixvevio.charting3d.visuals.renderableSeries.ISeriesRenderPassData3D;
import com.ixvevio.charting3d.visuals.renderableSeries.XyzRenderableSeries3DBase;
import com.ixvevio.charting3d.visuals.renderableSeries.metadataProviders.IMetadataProvider3D;
import com.ixvevio.core.framework.SmartPropertyFloat;
import com.ixvevio.core.framework.SmartPropertyInteger;
import com.ixvevio.drawing.common.PenStyle;

public class ImpulseRenderableSeries3D extends XyzRenderableSeries3DBase {

    protected final SmartPropertyInteger strokeProperty;
    protected final SmartPropertyFloat strokeThicknessProperty;

    protected ImpulseRenderableSeries3D(ImpulseRenderPassData3D currentRenderPassData, BaseRenderableSeriesSceneEntity3D sceneEntity) {
        super(currentRenderPassData, sceneEntity);

        // Both properties are built with invalidateElementCallback, so changing the stroke or its
        // thickness hands control to that callback; stroke starts at -1 and thickness at 1 until a
        // setter or a theme changes them.
        strokeProperty = new SmartPropertyInteger(invalidateElementCallback, -1);
        strokeThicknessProperty = new SmartPropertyFloat(invalidateElementCallback, 1);
    }

    public ImpulseRenderableSeries3D() {
        this(new ImpulseRenderPassData3D(), new ImpulseSceneEntity());
    }

    public final void setStroke(int value) {
        strokeProperty.setStrongValue(value);
    }

    public final int getStroke() {
        return strokeProperty.getValue();
    }

    public final void setStrokeThickness(float value) {
        strokeThicknessProperty.setStrongValue(value);
    }

    public final float getStrokeThickness() {
        return strokeThicknessProperty.getValue();
    }

    @Override
    public void applyThemeProvider(IThemeProvider themeProvider) {
        super.applyThemeProvider(themeProvider);
        // The theme's default column line style supplies both values through setWeakValue, whereas
        // the public setters use setStrongValue.
        final PenStyle columnLineStyle = themeProvider.getDefaultColumnLineStyle();
        strokeProperty.setWeakValue(columnLineStyle.getColor());
        strokeThicknessProperty.setWeakValue(columnLineStyle.thickness);
    }

    @Override
    public int getSeriesColor() {
        return getStroke();
    }

    @Override
    protected void internalUpdateRenderPassMetadata(ISeriesRenderPassData3D renderPassDataToUpdate, IMetadataProvider3D metadataProvider) {
        final ImpulseRenderPassData3D renderPassData = (ImpulseRenderPassData3D) renderPassDataToUpdate;

        int pointsCount = renderPassData.getPointsCount();
        BasePointMarker3D pointMarker = getPointMarker();
        // Without a point marker, the point colour falls back to a fixed constant, and the scale
        // passed below is 1 in every case.
        int defaultPointColor = pointMarker != null ? pointMarker.getFill() : 0xffffffff;

        // columnColors get per-point stroke colours with getStroke() as the default, and
        // pointColors and pointScales get per-point marker values; both calls use this pass's
        // pointsCount.
        updateStrokeMetadata(metadataProvider, renderPassData.columnColors, getStroke(), pointsCount);
        updatePointMetadata(metadataProvider, renderPassData.pointColors, renderPassData.pointScales, defaultPointColor, 1f, pointsCount);
    }
}
