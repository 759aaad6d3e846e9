/*
 * Base for chart series that turn an observed data series into cached render pass data and draw
 * it. updateRenderPassData rebuilds that data under its write lock through the subclass's
 * internalUpdateRenderPassData. update then refreshes the palette provider, and onDraw reads the
 * same data under the read lock and passes it to internalDraw. A dirty flag forces a rebuild even
 * when the axes and viewport have not changed; it is set when the data series is replaced or
 * reports a change. updateAxes clears the flag only after both axes are told their data range
 * changed. Hit tests read the data series and the render pass data under both read locks, swapping
 * x and y in vertical charts.
 */
package com.ixvevio.charting.visuals.renderableSeries;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;

import com.ixvevio.charting.model.dataSeries.IDataSeries;
import com.ixvevio.charting.model.dataSeries.IDataSeriesCore;
import com.ixvevio.charting.model.dataSeries.IDataSeriesObserver;
import com.ixvevio.charting.numerics.coordinateCalculators.ICoordinateCalculator;
import com.ixvevio.charting.themes.IThemeProvider;
import com.ixvevio.charting.themes.ThemeManager;
import com.ixvevio.charting.utility.IReadWriteLock;
import com.ixvevio.charting.visuals.IIxveVioSurface;
import com.ixvevio.charting.visuals.IIxveVioSurfaceProvider;
import com.ixvevio.charting.visuals.animations.IRenderPassDataTransformation;
import com.ixvevio.charting.visuals.axes.IAxis;
import com.ixvevio.charting.visuals.pointmarkers.IPointMarker;
import com.ixvevio.charting.visuals.renderableSeries.data.ISeriesRenderPassData;
import com.ixvevio.charting.visuals.renderableSeries.hitTest.HitTestInfo;
import com.ixvevio.charting.visuals.renderableSeries.hitTest.IHitProvider;
import com.ixvevio.charting.visuals.renderableSeries.hitTest.INearestPointProvider;
import com.ixvevio.charting.visuals.renderableSeries.hitTest.ISeriesInfoProvider;
import com.ixvevio.charting.visuals.renderableSeries.paletteProviders.IPaletteProvider;
import com.ixvevio.charting.visuals.renderableSeries.paletteProviders.IPointMarkerPaletteProvider;
import com.ixvevio.charting.visuals.rendering.RenderPassState;
import com.ixvevio.core.IServiceContainer;
import com.ixvevio.core.common.Size;
import com.ixvevio.core.framework.SmartProperty;
import com.ixvevio.core.framework.SmartPropertyBoolean;
import com.ixvevio.core.framework.SmartPropertyDouble;
import com.ixvevio.core.licensing.Credentials;
import com.ixvevio.core.licensing.ILicenseProvider;
import com.ixvevio.core.model.FloatValues;
import com.ixvevio.core.utility.AttachableHelper;
import com.ixvevio.core.utility.Guard;
import com.ixvevio.core.utility.IxveVioDebugLogger;
import com.ixvevio.data.model.IRange;
import com.ixvevio.data.numerics.ResamplingMode;
import com.ixvevio.data.numerics.pointresamplers.IPointResamplerFactory;
import com.ixvevio.data.numerics.pointresamplers.NativePointResamplerFactory;
import com.ixvevio.drawing.common.BrushStyle;
import com.ixvevio.drawing.common.IAssetManager2D;
import com.ixvevio.drawing.common.IDrawingContext;
import com.ixvevio.drawing.common.IRenderContext2D;
import com.ixvevio.drawing.common.PenStyle;
import com.ixvevio.drawing.common.SolidPenStyle;

import java.util.Objects;

public abstract class BaseRenderableSeries extends RenderableSeriesCore implements IDataSeriesObserver,
        IIxveVioSurfaceProvider,
        IRenderableSeries {

    protected static final String TAG = "RenderableSeries";

    /**
     * Sets the series' isLicensed2D flag from the inherited credential checks and ignores any
     * object that is not a BaseRenderableSeries. canDraw reads this flag, so a series without the
     * 2D feature still updates its data but onDraw never draws it.
     */
    private static final class LicenseValidator extends Credentials implements ILicenseProvider {
        @Override
        public void validate(Object obj) {
            if(obj instanceof BaseRenderableSeries) {
                BaseRenderableSeries renderableSeries = (BaseRenderableSeries) obj;
                renderableSeries.isLicensed2D = isLicenseValid() && (hasFeature(FEATURE_2D));
            }
        }
    }

    /**
     * Each property is built with invalidateElementCallback, which it is given for value changes,
     * and with the default shown: Auto resampling, NaN values drawn as gaps, and a zero line at 0.
     */
    protected final SmartProperty<ResamplingMode> resamplingModeProperty = new SmartProperty<>(invalidateElementCallback, ResamplingMode.Auto);
    protected final SmartProperty<LineDrawMode> drawNaNAsProperty = new SmartProperty<>(invalidateElementCallback, LineDrawMode.Gaps);
    protected final SmartPropertyDouble zeroLineYProperty = new SmartPropertyDouble(invalidateElementCallback, 0d);

    protected final SmartProperty<PenStyle> strokeStyleProperty = new SmartProperty<>(invalidateElementCallback,
            SolidPenStyle.DEFAULT_PEN_STYLE);

    /**
     * Both ids start as the same string. This class only stores them; updateRenderPassData is
     * handed the actual axes.
     */
    protected final SmartProperty<String> xAxisIdProperty = new SmartProperty<>(invalidateElementCallback, "DefaultAxisId");
    protected final SmartProperty<String> yAxisIdProperty = new SmartProperty<>(invalidateElementCallback, "DefaultAxisId");

    protected final SmartPropertyBoolean clipToBoundsProperty = new SmartPropertyBoolean(invalidateElementCallback, false);

    /**
     * Reused on every clipped draw; setClipRect overwrites all four edges each time, so no values
     * carry over from an earlier frame.
     */
    private final Rect clipRect = new Rect();

    /**
     * Owned for the life of the series. Its lock guards both rebuild and draw. It is cleared on a
     * failed or rejected update and disposed on attach and detach.
     */
    private final ISeriesRenderPassData currentRenderPassData;

    private final IHitProvider hitProvider;

    private final INearestPointProvider nearestPointProvider;

    private IDataSeries dataSeries;

    private IPointMarker pointMarker;

    private IPaletteProvider paletteProvider;

    private ISeriesInfoProvider seriesInfoProvider;

    private IRenderPassDataTransformation renderPassDataTransformation;

    private IAxis xAxis;

    private IAxis yAxis;

    private IIxveVioSurface parentSurface;

    /**
     * Written by setDataSeries and onDataSeriesChanged and read during the render pass; volatile
     * makes a write from another thread visible there. Only updateAxes resets it.
     */
    private volatile boolean renderPassDataDirty;

    private boolean isLicensed2D;

    /**
     * The hit provider, nearest point provider and render pass data are fixed for the life of the
     * series. The constructor registers the series in its own service container under
     * IRenderableSeries and runs the license check once before any surface is attached.
     */
    protected BaseRenderableSeries(final ISeriesRenderPassData currentRenderPassData,
                                   final IHitProvider hitProvider,
                                   final INearestPointProvider nearestPointProvider) {

        this.currentRenderPassData = currentRenderPassData;
        this.hitProvider = hitProvider;
        this.nearestPointProvider = nearestPointProvider;

        services.registerService(IRenderableSeries.class, this);

        new LicenseValidator().validate(this);
    }

    //region Public API

    @Override
    public int getSeriesColor() {
        final PenStyle strokeStyle = this.getStrokeStyle();
        // Falls back to white when the stroke style is null.
        return strokeStyle != null ? strokeStyle.getColor() : Color.WHITE;
    }

    @Override
    public final PenStyle getStrokeStyle() {
        return strokeStyleProperty.getValue();
    }

    @Override
    public final void setStrokeStyle(final PenStyle strokeStyle) {
        strokeStyleProperty.setStrongValue(strokeStyle);
    }

    @Override
    public final ResamplingMode getResamplingMode() {
        return this.resamplingModeProperty.getValue();
    }

    @Override
    public void setResamplingMode(final ResamplingMode resamplingMode) {
        this.resamplingModeProperty.setStrongValue(resamplingMode);
    }

	@Override
    public final IDataSeries getDataSeries() {
        return dataSeries;
    }

    @Override
    public final void setDataSeries(final IDataSeries dataSeries) {
        // Assigning the same instance returns at once, so the observer is not registered twice.
        // The type check runs before any state changes, so a rejected series throws and leaves the
        // old one in place and observed. Null passes the check and just unhooks the current
        // series.
        if (this.dataSeries == dataSeries) {
            return;
        }

        final boolean isOfValidType = dataSeries == null || isOfValidType(dataSeries);
        if (!isOfValidType) {
            throw new UnsupportedOperationException(String.format("%s is not valid DataSeries type", dataSeries.getClass().getSimpleName()));
        }

        if (this.dataSeries != null) {
            this.dataSeries.removeObserver(this);
        }

        this.dataSeries = dataSeries;
        // Forces the next updateRenderPassData to rebuild even if the viewport and calculators are
        // unchanged.
        this.renderPassDataDirty = true;

        if (this.dataSeries != null) {
            this.dataSeries.addObserver(this);
        }

        this.invalidateElement();
    }

    @Override
    public final boolean hasDataSeries() {
        return dataSeries != null;
    }

    @Override
    public final IPointMarker getPointMarker() {
        return pointMarker;
    }

    @Override
    public final void setPointMarker(final IPointMarker pointMarker) {
        // The old value is detached before the new one is attached; assigning the same instance
        // returns early and skips both steps. The palette provider, series info provider and
        // transformation setters below follow the same pattern.
        final IPointMarker oldValue = this.pointMarker;
        if (oldValue == pointMarker) {
            return;
        }

        AttachableHelper.tryDetachFrom(this, oldValue);
        this.pointMarker = pointMarker;
        AttachableHelper.tryAttachTo(this, this.pointMarker);

        this.invalidateElement();
    }

    @Override
    public final IPaletteProvider getPaletteProvider() {
        return paletteProvider;
    }

    @Override
    public final void setPaletteProvider(final IPaletteProvider paletteProvider) {
        final IPaletteProvider oldValue = this.paletteProvider;
        if (oldValue == paletteProvider) {
            return;
        }

        AttachableHelper.tryDetachFrom(this, oldValue);
        this.paletteProvider = paletteProvider;
        AttachableHelper.tryAttachTo(this, this.paletteProvider);

        this.invalidateElement();
    }

    @Override
    public final ISeriesInfoProvider getSeriesInfoProvider() {
        return seriesInfoProvider;
    }

    @Override
    public final void setSeriesInfoProvider(final ISeriesInfoProvider seriesInfoProvider) {
        final ISeriesInfoProvider oldValue = this.seriesInfoProvider;
        if (oldValue == seriesInfoProvider) {
            return;
        }

        AttachableHelper.tryDetachFrom(this, oldValue);
        this.seriesInfoProvider = seriesInfoProvider;
        AttachableHelper.tryAttachTo(this, this.seriesInfoProvider);

        this.invalidateElement();
    }

    @Override
    public final IRenderPassDataTransformation getRenderPassDataTransformation() {
        return renderPassDataTransformation;
    }

    @Override
    public final void setRenderPassDataTransformation(final IRenderPassDataTransformation renderPassDataTransformation) {
        final IRenderPassDataTransformation oldValue = this.renderPassDataTransformation;
        if (oldValue == renderPassDataTransformation) {
            return;
        }

        AttachableHelper.tryDetachFrom(this, oldValue);
        this.renderPassDataTransformation = renderPassDataTransformation;
        AttachableHelper.tryAttachTo(this, this.renderPassDataTransformation);

        this.invalidateElement();
    }

    @Override
    public final String getXAxisId() {
        return xAxisIdProperty.getValue();
    }

    @Override
    public final void setXAxisId(final String xAxisId) {
        xAxisIdProperty.setStrongValue(xAxisId);
    }

    @Override
    public final String getYAxisId() {
        return yAxisIdProperty.getValue();
    }

    @Override
    public final void setYAxisId(final String yAxisId) {
        yAxisIdProperty.setStrongValue(yAxisId);
    }

    @Override
    public final IAxis getXAxis() {
        return this.xAxis;
    }

    @Override
    public final IAxis getYAxis() {
        return this.yAxis;
    }

    public final LineDrawMode getDrawNaNAs() {
        return drawNaNAsProperty.getValue();
    }

    public final void setDrawNaNAs(final LineDrawMode drawNaNAs) {
        drawNaNAsProperty.setStrongValue(drawNaNAs);
    }

    public final double getZeroLineY() {
        return zeroLineYProperty.getValue();
    }

    public final void setZeroLineY(final double zeroLineY) {
        zeroLineYProperty.setStrongValue(zeroLineY);
    }

    public final boolean getClipToBounds() {
        return clipToBoundsProperty.getValue();
    }

    public final void setClipToBounds(final boolean clipToBounds) {
        clipToBoundsProperty.setStrongValue(clipToBounds);
    }

    @Override
    public void attachTo(final IServiceContainer services) {
        super.attachTo(services);
        // getContext and invalidateElement go through this surface, and both do nothing once
        // detach sets it back to null.
        this.parentSurface = services.getService(IIxveVioSurface.class);

        // The license is checked again here, so isLicensed2D reflects the state at attach time as
        // well as at construction.
        new LicenseValidator().validate(this);

        // Throws if the container has no IIxveVioSurface, because the surface is dereferenced
        // without a check.
        final IThemeProvider themeProvider = ThemeManager.getThemeProvider(this.parentSurface.getTheme());
        if(themeProvider != null) {
            applyThemeProvider(themeProvider);
        }

        // Helpers set before the series joined a surface are attached now that the series has a
        // container.
        AttachableHelper.tryAttachTo(this, this.hitProvider);
        AttachableHelper.tryAttachTo(this, this.nearestPointProvider);
        AttachableHelper.tryAttachTo(this, this.paletteProvider);
        AttachableHelper.tryAttachTo(this, this.pointMarker);
        AttachableHelper.tryAttachTo(this, this.seriesInfoProvider);

        // Drops any render pass data cached on a previous surface.
        this.disposeCachedData();
    }

    /**
     * Disposes the cached render pass data
     */
    protected void disposeCachedData() {
        this.currentRenderPassData.dispose();
    }

    @Override
    public void detach() {
        // Helpers are detached first. The surface reference is then cleared before super.detach,
        // so any invalidateElement call after this point is a no-op.
        AttachableHelper.tryDetachFrom(this, this.paletteProvider);
        AttachableHelper.tryDetachFrom(this, this.pointMarker);
        AttachableHelper.tryDetachFrom(this, this.seriesInfoProvider);
        AttachableHelper.tryDetachFrom(this, this.nearestPointProvider);
        AttachableHelper.tryDetachFrom(this, this.hitProvider);

        this.parentSurface = null;
        super.detach();

        this.disposeCachedData();
    }

    @Override
    public void onRenderSurfaceChanged() {
        if (this.pointMarker != null) {
            this.pointMarker.onRenderSurfaceChanged();
		}
    }

    @Override
    public final Context getContext() {
        return this.parentSurface != null ? this.parentSurface.getContext() : null;
    }

    @Override
    public final IIxveVioSurface getParentSurface() {
        return this.parentSurface;
    }

    @Override
    public final ISeriesRenderPassData getCurrentRenderPassData() {
        return this.currentRenderPassData;
    }

    @Override
    public void applyThemeProvider(final IThemeProvider themeProvider) {}

    /**
     * The read lock is held for the whole draw, so updateRenderPassData, which needs the write
     * lock, cannot rewrite the data mid-frame. Drawing is skipped when the data series is missing
     * or empty, the pass data is invalid, or the series is hidden, suspended or unlicensed.
     */
    @Override
    public final void onDraw(final IRenderContext2D renderContext, final IAssetManager2D assetManager) {
        IReadWriteLock lock = this.currentRenderPassData.getLock();
        lock.readLock();
        try {
            if(!this.isValidForDrawing() || !this.canDraw()) {
                return;
            }

            // The transformation runs on every drawn frame, inside the read lock and before the
            // subclass draws.
            if(this.renderPassDataTransformation != null) {
                this.renderPassDataTransformation.transform();
            }

            // save and restore bracket the clip so it does not carry over to later drawing;
            // restore sits in finally so the clip is removed even if internalDraw throws.
            if (getClipToBounds()) {
                renderContext.save();
                try {
                    this.setClipRect(clipRect);
                    renderContext.setClipRect(clipRect.left, clipRect.top, clipRect.right, clipRect.bottom);

                    this.internalDraw(renderContext, assetManager, currentRenderPassData);
                }
                finally {
                    renderContext.restore();
                }
            }
            else {
                this.internalDraw(renderContext, assetManager, currentRenderPassData);
            }

        } finally {
            lock.readUnlock();
        }
    }

    @Override
    public boolean isValidForUpdate() {
        // Also used inside updateRenderPassData's re-check. isValidForDrawing adds the requirement
        // that the cached render pass data is valid.
        return dataSeries != null && dataSeries.getHasValues() && getIsVisible();
    }

    @Override
    public boolean isValidForDrawing() {
        return currentRenderPassData.isValid() && this.isValidForUpdate();
    }

    private boolean canDraw() {
        return !getIsSuspended() && isLicensed2D;
    }

    /**
     * Builds the clip from each calculator's offset and viewport dimension. In a vertical chart
     * the roles swap: the Y calculator gives left and right, the X calculator top and bottom.
     * Example, horizontal: X offset 10 with dimension 200 and Y offset 5 with dimension 100 give
     * left 10, right 210, top 5, bottom 105.
     */
    protected void setClipRect(final Rect clipRect) {
        final ICoordinateCalculator xCoordinateCalculator = currentRenderPassData.getXCoordinateCalculator();
        final ICoordinateCalculator yCoordinateCalculator = currentRenderPassData.getYCoordinateCalculator();

        if (currentRenderPassData.isVerticalChart()) {
            clipRect.left = yCoordinateCalculator.getCoordinatesOffset();
            clipRect.right = clipRect.left + yCoordinateCalculator.getViewportDimension();
            clipRect.top = xCoordinateCalculator.getCoordinatesOffset();
            clipRect.bottom = clipRect.top + xCoordinateCalculator.getViewportDimension();
        } else {
            clipRect.left = xCoordinateCalculator.getCoordinatesOffset();
            clipRect.right = clipRect.left + xCoordinateCalculator.getViewportDimension();
            clipRect.top = yCoordinateCalculator.getCoordinatesOffset();
            clipRect.bottom = clipRect.top + yCoordinateCalculator.getViewportDimension();
        }

    }

    /**
     * Does nothing without a point marker. Stroke and fill come from the marker, not from the
     * series, and the drawing manager is looked up from the services container. When the palette
     * provider also implements IPointMarkerPaletteProvider, the style is wrapped in
     * PaletteAwarePointStyle and the provider is passed to iteratePoints with the coordinates.
     */
    protected final void drawPointMarkers(final IRenderContext2D renderContext,
                                          final IAssetManager2D assetManager,
                                          final FloatValues xCoords,
                                          final FloatValues yCoords) {
        final IPointMarker pointMarker = this.getPointMarker();
        if (pointMarker != null) {
            final IPaletteProvider paletteProvider = this.getPaletteProvider();
            final IDrawingContext pointMarkerDrawingContext = PointMarkerContextProvider.createDrawingContext(assetManager, pointMarker, getOpacity());
            final ISeriesDrawingManager drawingManager = this.getServices().getService(ISeriesDrawingManager.class);
            PenStyle pointMarkerPenStyle = pointMarker.getStrokeStyle();
            BrushStyle pointMarkerBrushStyle = pointMarker.getFillStyle();
            final PointMarkerStyle pointMarkerStyle = new PointMarkerStyle(pointMarkerBrushStyle, pointMarkerPenStyle);

            drawingManager.beginDraw(renderContext, this.currentRenderPassData);

            if (paletteProvider instanceof IPointMarkerPaletteProvider) {
                final IPointMarkerPaletteProvider pointMarkerPaletteProvider = (IPointMarkerPaletteProvider) paletteProvider;
                drawingManager.iteratePoints(pointMarkerDrawingContext, new PaletteAwarePointStyle(pointMarkerStyle), xCoords, yCoords, pointMarkerPaletteProvider);
            } else {
                drawingManager.iteratePoints(pointMarkerDrawingContext, pointMarkerStyle, xCoords, yCoords);
            }

            drawingManager.endDraw();
        }
    }

    @Override
    public final void update(final IAssetManager2D assetManager,
                             final RenderPassState renderPassState) {

        // internalUpdate runs only while the render pass data is valid, so palette providers are
        // not updated after a rebuild was rejected or failed.
        if(this.currentRenderPassData.isValid()) {
            this.internalUpdate(assetManager, renderPassState);
        }
    }

    /**
     * Rebuilds only when the dirty flag is set, the viewport size differs from the cached one, or
     * either calculator instance changed. updateAxes runs whether or not a rebuild happened.
     */
    @Override
    public final void updateRenderPassData(final IAxis xAxis,
                                           final IAxis yAxis,
                                           final RenderPassState renderPassState) {

        final Size viewportSize = renderPassState.getViewportSize();
        final ICoordinateCalculator xCoordCalc = xAxis.getCurrentCoordinateCalculator();
        final ICoordinateCalculator yCoordCalc = yAxis.getCurrentCoordinateCalculator();

        // skip the update when nothing affecting the render pass data has changed
        if(this.isUpdateOfRenderPassDataRequired(xCoordCalc, yCoordCalc, viewportSize)) {

            final IDataSeries<?, ?> dataSeries = this.getDataSeries();

            final IReadWriteLock lock = this.currentRenderPassData.getLock();

            // The write lock shuts out onDraw and both hit tests, which take the read lock. The
            // conditions are checked again once the lock is held.
            lock.writeLock();
            try {
                // re-check after locking
                if(this.isValidForUpdate()
                        && isValidCoordinateCalculator(xCoordCalc)
                        && isValidCoordinateCalculator(yCoordCalc)
                        && isValidViewportSize(viewportSize)
                        && this.currentRenderPassData.isValidForUpdate(dataSeries, xCoordCalc, yCoordCalc)) {

                    // An exception from the subclass is logged and the data is cleared rather than
                    // left half-written. In both outcomes the transformation is notified that the
                    // data changed.
                    try {
                        this.currentRenderPassData.onBeginDataUpdate(xCoordCalc, yCoordCalc, viewportSize);

                        final IPointResamplerFactory pointResamplerFactory = NativePointResamplerFactory.instance();

                        this.internalUpdateRenderPassData(this.currentRenderPassData, dataSeries, this.getResamplingMode(), pointResamplerFactory);

                        this.currentRenderPassData.onEndDataUpdate(dataSeries.isDataSortedAscending(), dataSeries.isDataEvenlySpaced());
                    } catch (final Exception e) {
                        IxveVioDebugLogger.instance().handleException(e);
                        this.currentRenderPassData.clear();
                    }
                    this.notifyRenderPassDataTransformation();
                } else {
                    // Nothing to draw (no values, hidden, a viewport or calculator of one pixel or
                    // less, or the data itself rejects the update), so the older pass is cleared.
                    this.currentRenderPassData.clear();
                }
            } finally {
                lock.writeUnlock();
            }
        }

        this.updateAxes(xAxis, yAxis, renderPassState);
    }

    //endregion

    //region Implementation API

    protected abstract void internalDraw(final IRenderContext2D renderContext,
                                         final IAssetManager2D assetManager,
                                         final ISeriesRenderPassData currentRenderPassData);

    /**
     * The field is read once into a local so the null check and the call use the same provider.
     */
    protected void internalUpdate(final IAssetManager2D assetManager, final RenderPassState renderPassState) {
        final IPaletteProvider paletteProvider = this.paletteProvider;
        if(paletteProvider != null) {
            paletteProvider.update();
        }
    }

    protected abstract void internalUpdateRenderPassData(final ISeriesRenderPassData renderPassData,
                                                   final IDataSeries<?, ?> dataSeries,
                                                   final ResamplingMode resamplingMode,
                                                   final IPointResamplerFactory pointResamplerFactory) throws Exception;

    /**
     * Calculators are compared by reference, so a new calculator instance forces a rebuild even if
     * it maps values identically. Objects.equals lets either viewport size be null without
     * throwing.
     */
    protected boolean isUpdateOfRenderPassDataRequired(final ICoordinateCalculator xCoordCalc,
                                                       final ICoordinateCalculator yCoordCalc,
                                                       final Size viewportSize) {
        return this.renderPassDataDirty
                || !Objects.equals(this.currentRenderPassData.getViewportSize(), viewportSize)
                || this.currentRenderPassData.getXCoordinateCalculator() != xCoordCalc
                || this.currentRenderPassData.getYCoordinateCalculator() != yCoordCalc;
    }

    protected abstract boolean isOfValidType(final IDataSeries dataSeries);

    /**
     * Rejects empty and one-pixel viewports.
     */
    private static boolean isValidViewportSize(final Size viewportSize) {
        return !viewportSize.isEmpty() && !viewportSize.isOnePixelSize();
    }

    private static boolean isValidCoordinateCalculator(final ICoordinateCalculator coordinateCalculator) {
        // Null, 0 and 1 fail; a viewport dimension of 2 is the smallest accepted.
        return coordinateCalculator != null && coordinateCalculator.getViewportDimension() > 1;
    }

    private void notifyRenderPassDataTransformation() {
        IRenderPassDataTransformation renderPassDataTransformation = this.renderPassDataTransformation;
        if (renderPassDataTransformation != null) {
            renderPassDataTransformation.onRenderPassDataChanged();
        }
    }

    /**
     * On an axis change both the previous and the new axis are notified; on the first pass the
     * previous one may be null. When the data is dirty both current axes are notified as well. The
     * flag is reset in finally, so a throwing notification does not leave it set.
     */
    private void updateAxes(final IAxis xAxis, final IAxis yAxis, final RenderPassState renderPassState) {
        if (xAxis != this.xAxis) {
            renderPassState.notifyDataRangeChanged(this.xAxis);
            this.xAxis = xAxis;
            renderPassState.notifyDataRangeChanged(this.xAxis);
        }

        if (yAxis != this.yAxis) {
            renderPassState.notifyDataRangeChanged(this.yAxis);
            this.yAxis = yAxis;
            renderPassState.notifyDataRangeChanged(this.yAxis);
        }

        if(this.renderPassDataDirty) {
            try {
                renderPassState.notifyDataRangeChanged(this.xAxis);
                renderPassState.notifyDataRangeChanged(this.yAxis);
            } finally {
                this.renderPassDataDirty = false;
            }
        }
    }

    /**
     * Pixel position of the zeroLineY value on the given Y calculator; with the default 0 it is
     * where Y = 0 falls.
     */
    protected float getYZeroCoord(final ICoordinateCalculator yCoordCalc) {
        return yCoordCalc.getCoordinate(getZeroLineY());
    }

    //endregion

    //region IRenderableSeries

    @Override
    public void onDataSeriesChanged(IDataSeriesCore dataSeries, int dataSeriesUpdate) {
        // Every kind of update marks the data dirty; the update argument is not inspected.
        this.renderPassDataDirty = true;
        this.invalidateElement();
    }

    @Override
    public final IReadWriteLock getRenderPassDataLock() {
        return this.currentRenderPassData.getLock();
    }

    @Override
    public final IReadWriteLock getDataSeriesLock() {
        // Requires a data series to be set.
        return this.dataSeries.getLock();
    }

    @Override
    public void invalidateElement() {
        // While suspended the request is logged and dropped; before attach, with no surface, it is
        // silently ignored.
        if(this.getIsSuspended()) {
            IxveVioDebugLogger.instance().writeLine(TAG, "IsSuspended=true. Ignoring InvalidateElement() call");
        } else if(this.parentSurface != null) {
            this.parentSurface.invalidateElement();
        }
    }

    @Override
    public IRange getXRange() {
        // Both ranges come straight from the data series, so one must be set.
        return this.getDataSeries().getXRange();
    }

    @Override
    public IRange getYRange(final ICoordinateCalculator xCoordinateCalculator, final boolean getPositiveRange) {
        return this.getDataSeries().getWindowedYRange(xCoordinateCalculator, getPositiveRange);
    }

    @Override
    public final void hitTest(HitTestInfo hitTestResult, final float x, final float y) {
        // Uses a default radius of 10.
        hitTest(hitTestResult, x, y, 10);
    }

    @Override
    public final void hitTest(HitTestInfo hitTestResult, final float x, final float y, final float hitTestRadius) {
        // The result is cleared first, so a missing data series or an invalid render pass returns
        // an empty result. Locks are taken data series first, render pass data second, and
        // released in reverse; verticalSliceHitTest uses the same order.
        Guard.notNull(hitTestResult, "hitTestResult");
        hitTestResult.clear();

        final IDataSeries dataSeries = this.dataSeries;
        if(dataSeries == null) {
            return;
        }

        final IReadWriteLock dataSeriesLock = dataSeries.getLock();
        final IReadWriteLock renderPassDataLock = this.currentRenderPassData.getLock();

        dataSeriesLock.readLock();
        renderPassDataLock.readLock();
        try {
            if(this.currentRenderPassData.isValid()) {
                // We need to pass points transformed into this renderableSeries coordinate space.
                // HitTest is passed in render surface coordinate space
                if(this.currentRenderPassData.isVerticalChart()) {
                    this.nearestPointProvider.setNearestPoint2D(hitTestResult, y, x, hitTestRadius);
                } else {
                    this.nearestPointProvider.setNearestPoint2D(hitTestResult, x, y, hitTestRadius);
                }

                if(!hitTestResult.isEmpty()) {
                    hitProvider.update2D(hitTestResult);
                }

                // Set on every valid pass, so a miss leaves null rather than an earlier series.
                hitTestResult.hitRenderableSeries = hitTestResult.isHit ? this : null;
            }
        }
        finally {
            renderPassDataLock.readUnlock();
            dataSeriesLock.readUnlock();
        }
    }

    /**
     * Same clearing, locking and x/y swap as hitTest, but finds the nearest point along the
     * horizontal with no radius and refines it with updateVertical.
     */
    @Override
    public final void verticalSliceHitTest(HitTestInfo hitTestResult, final float x, final float y) {
        Guard.notNull(hitTestResult, "hitTestResult");
        hitTestResult.clear();

        final IDataSeries dataSeries = this.dataSeries;
        if(dataSeries == null) {
            return;
        }

        final IReadWriteLock dataSeriesLock = dataSeries.getLock();
        final IReadWriteLock renderPassDataLock = this.currentRenderPassData.getLock();

        dataSeriesLock.readLock();
        renderPassDataLock.readLock();
        try {
            if(this.currentRenderPassData.isValid()) {
                // We need to pass points transformed into this renderableSeries coordinate space.
                // HitTest is passed in render surface coordinate space
                if(this.currentRenderPassData.isVerticalChart()) {
                    this.nearestPointProvider.setNearestHorizontalPointResult(hitTestResult, y, x);
                } else {
                    this.nearestPointProvider.setNearestHorizontalPointResult(hitTestResult, x, y);
                }

                if(!hitTestResult.isEmpty()) {
                    hitProvider.updateVertical(hitTestResult);
                }

                hitTestResult.hitRenderableSeries = hitTestResult.isHit ? this : null;
            }
        }
        finally {
            renderPassDataLock.readUnlock();
            dataSeriesLock.readUnlock();
        }
    }

    //endregion
}
