/*
 * Holds one 3D series' data series, point marker, metadata and series-info providers and lighting
 * material values, and turns their changes into redraw requests on the parent surface. Data series
 * notifications OR their update flags into a private accumulator. updateRenderPassData later takes
 * those flags and compares the axes' coordinate calculators with those stored in the render pass
 * data. If a rebuild is needed, it holds the render pass data write lock and either clears the
 * data or has the subclass fill geometry and metadata, then marks the scene entity's native meshes
 * dirty. Before attachTo sets the surface, invalidation has no surface to reach.
 */
package com.ixvevio.charting3d.visuals.renderableSeries;

import android.content.Context;

import com.ixvevio.charting.model.dataSeries.IDataSeriesCore;
import com.ixvevio.charting.model.dataSeries.IDataSeriesObserver;
import com.ixvevio.charting.numerics.coordinateCalculators.ICoordinateCalculator;
import com.ixvevio.charting.themes.IThemeProvider;
import com.ixvevio.charting.themes.ThemeManager;
import com.ixvevio.charting.utility.IReadWriteLock;
import com.ixvevio.charting.visuals.renderableSeries.RenderableSeriesCore;
import com.ixvevio.charting3d.model.dataSeries.IDataSeries3D;
import com.ixvevio.charting3d.utility.SelectionPassManager;
import com.ixvevio.charting3d.visuals.IIxveVioSurface3D;
import com.ixvevio.charting3d.visuals.axes.IAxis3D;
import com.ixvevio.charting3d.visuals.pointMarkers.BasePointMarker3D;
import com.ixvevio.charting3d.visuals.renderableSeries.hitTest.HitTestInfo3D;
import com.ixvevio.charting3d.visuals.renderableSeries.hitTest.ISeriesInfo3DProvider;
import com.ixvevio.charting3d.visuals.renderableSeries.metadataProviders.IFillMetadataProvider3D;
import com.ixvevio.charting3d.visuals.renderableSeries.metadataProviders.IMetadataProvider3D;
import com.ixvevio.charting3d.visuals.renderableSeries.metadataProviders.IPointMetadataProvider3D;
import com.ixvevio.charting3d.visuals.renderableSeries.metadataProviders.IStrokeMetadataProvider3D;
import com.ixvevio.charting3d.visuals.renderableSeries.metadataProviders.ISurfaceMeshMetadataProvider3D;
import com.ixvevio.charting3d.visuals.rendering.RenderPassState3D;
import com.ixvevio.core.IServiceContainer;
import com.ixvevio.core.framework.SmartProperty;
import com.ixvevio.core.framework.SmartPropertyBoolean;
import com.ixvevio.core.framework.SmartPropertyFloat;
import com.ixvevio.core.framework.SmartPropertyInteger;
import com.ixvevio.core.model.FloatValues;
import com.ixvevio.core.model.IntegerValues;
import com.ixvevio.core.utility.AttachableHelper;
import com.ixvevio.core.utility.Guard;
import com.ixvevio.core.utility.IxveVioDebugLogger;

import java.util.Arrays;

/**
 * Subclasses pass in the render pass data and scene entity at construction, and implement the data
 * series type check and the two internal update steps.
 */
public abstract class BaseRenderableSeries3D extends RenderableSeriesCore implements
        IDataSeriesObserver, IRenderableSeries3D {

    protected static final String TAG = "RenderableSeries3D";

    /**
     * Subclasses can give this to their own smart properties so a change both marks native meshes
     * dirty and requests a redraw. The material properties below use invalidateElementCallback
     * instead, because updateMaterial re-reads their values on every scene update.
     */
    protected final InvalidateMeshCallback invalidateMeshCallback = new InvalidateMeshCallback(this);

    /**
     * Pending update flags, added on each data series notification or replacement and reset by
     * takeFlags in updateRenderPassData.
     */
    private final DirtyFlags renderPassFlags = new DirtyFlags();

    protected final SmartPropertyFloat shininessProperty = new SmartPropertyFloat(
            invalidateElementCallback, 64.0f
    );

    protected final SmartPropertyFloat specularStrengthProperty = new SmartPropertyFloat(
            invalidateElementCallback, 1.0f
    );

    protected final SmartPropertyInteger specularColorProperty = new SmartPropertyInteger(
            invalidateElementCallback, -10066330
    );

    protected final SmartPropertyInteger diffuseColorProperty = new SmartPropertyInteger(
            invalidateElementCallback, -1
    );

    protected final SmartPropertyInteger selectedVertexColorProperty = new SmartPropertyInteger(
            invalidateElementCallback, -1
    );

    private final ISeriesRenderPassData3D renderPassData;

    private final BaseRenderableSeriesSceneEntity3D sceneEntity;

    private IIxveVioSurface3D surface;

    private IDataSeries3D dataSeries;

    private BasePointMarker3D pointMarker;

    private ISeriesInfo3DProvider seriesInfoProvider;

    private IMetadataProvider3D metadataProvider;

    /**
     * Set when the metadata provider is replaced or invalidated, so the next updateRenderPassData
     * rebuilds even with no data flags and unchanged calculators. Cleared after every pass that
     * gets past the required-update check.
     */
    private volatile boolean metadataDirty;

    /**
     * Registers this series in its service container under IRenderableSeries3D; the scene entity's
     * attachTo looks it up there.
     */
    protected BaseRenderableSeries3D(
            final ISeriesRenderPassData3D currentRenderPassData,
            final BaseRenderableSeriesSceneEntity3D sceneEntity
    ) {
        this.renderPassData = currentRenderPassData;
        this.sceneEntity = sceneEntity;
        services.registerService(IRenderableSeries3D.class, this);
    }

    @Override
    public final void setDataSeries(final IDataSeries3D dataSeries) {
        // The same instance is a no-op: no observer re-subscription and no full recalculation.
        if (this.dataSeries == dataSeries) {
            return;
        }

        // Null is accepted to remove the series; any other series must pass the subclass type
        // check before any field changes. A rejected series therefore leaves the old one attached
        // and observed.
        final boolean isValidOrNull = dataSeries == null || isOfValidType(dataSeries);
        if (!isValidOrNull) {
            throw new UnsupportedOperationException(
                    String.format(
                            "%s is not valid DataSeries type",
                            dataSeries.getClass().getSimpleName()
                    )
            );
        }

        final IDataSeries3D previousDataSeries = this.dataSeries;

        // Unsubscribing the old series first stops its later changes from adding flags for data no
        // longer shown.
        if (previousDataSeries != null) {
            previousDataSeries.removeObserver(this);
        }

        this.dataSeries = dataSeries;

        if (dataSeries != null) {
            dataSeries.addObserver(this);
        }

        notifyDataSeriesReplaced(dataSeries);
    }

    /**
     * Unlike onDataSeriesChanged, a replacement forces all flags and reports a drastic change to
     * the metadata provider, also when the new series is null.
     */
    private void notifyDataSeriesReplaced(final IDataSeriesCore dataSeries) {
        // all bits set: everything has to be recalculated
        renderPassFlags.addFlags(-1);

        final IMetadataProvider3D metadataProvider = this.metadataProvider;
        if (metadataProvider != null) {
            metadataProvider.onDataSeriesDrasticallyChanged(dataSeries);
        }
        invalidateElement();
    }

    @Override
    public void onDataSeriesChanged(final IDataSeriesCore dataSeries, final int dataSeriesUpdate) {
        renderPassFlags.addFlags(dataSeriesUpdate);

        final IMetadataProvider3D metadataProvider = this.metadataProvider;
        if (metadataProvider != null) {
            metadataProvider.onDataSeriesChanged(dataSeries, dataSeriesUpdate);
        }
        invalidateElement();
    }

    @Override
    public final IDataSeries3D getDataSeries() {
        return dataSeries;
    }

    @Override
    public final boolean hasDataSeries() {
        return this.dataSeries != null;
    }

    /**
     * Requires a data series to be set; with none, the dereference throws a NullPointerException.
     */
    @Override
    public final IReadWriteLock getDataSeriesLock() {
        return this.dataSeries.getLock();
    }

    @Override
    public IReadWriteLock getRenderPassDataLock() {
        return this.renderPassData.getLock();
    }

    @Override
    public final BasePointMarker3D getPointMarker() {
        return pointMarker;
    }

    @Override
    public final void setPointMarker(final BasePointMarker3D pointMarker) {
        final BasePointMarker3D previousPointMarker = this.pointMarker;

        if (previousPointMarker == pointMarker) {
            return;
        }

        AttachableHelper.tryDetachFrom(this, previousPointMarker);

        this.pointMarker = pointMarker;

        AttachableHelper.tryAttachTo(this, pointMarker);

        invalidateMeshes();
    }

    @Override
    public final IMetadataProvider3D getMetadataProvider() {
        return metadataProvider;
    }

    @Override
    public final void setMetadataProvider(final IMetadataProvider3D metadataProvider) {
        final IMetadataProvider3D previousMetadataProvider = this.metadataProvider;
        if (previousMetadataProvider == metadataProvider) {
            return;
        }

        AttachableHelper.tryDetachFrom(this, previousMetadataProvider);
        this.metadataProvider = metadataProvider;
        AttachableHelper.tryAttachTo(this, metadataProvider);

        metadataDirty = true;
        invalidateElement();
    }

    @Override
    public final ISeriesInfo3DProvider getSeriesInfoProvider() {
        return this.seriesInfoProvider;
    }

    @Override
    public final void setSeriesInfoProvider(final ISeriesInfo3DProvider seriesInfoProvider) {
        final ISeriesInfo3DProvider previousInfoProvider = this.seriesInfoProvider;
        if (previousInfoProvider == seriesInfoProvider) {
            return;
        }

        AttachableHelper.tryDetachFrom(this, previousInfoProvider);
        this.seriesInfoProvider = seriesInfoProvider;
        AttachableHelper.tryAttachTo(this, seriesInfoProvider);

        invalidateElement();
    }

    @Override
    public final void setShininess(final float shininess) {
        this.shininessProperty.setStrongValue(shininess);
    }

    @Override
    public final float getShininess() {
        return shininessProperty.getValue();
    }

    @Override
    public final void setSpecularStrength(final float specularStrength) {
        this.specularStrengthProperty.setStrongValue(specularStrength);
    }

    @Override
    public final float getSpecularStrength() {
        return specularStrengthProperty.getValue();
    }

    @Override
    public final void setDiffuseColor(final int color) {
        this.diffuseColorProperty.setStrongValue(color);
    }

    @Override
    public final int getDiffuseColor() {
        return diffuseColorProperty.getValue();
    }

    @Override
    public final void setSpecularColor(final int specularColor) {
        this.specularColorProperty.setStrongValue(specularColor);
    }

    @Override
    public final int getSpecularColor() {
        return specularColorProperty.getValue();
    }

    public final void setSelectedVertexColor(final int selectedVertexColor) {
        this.selectedVertexColorProperty.setStrongValue(selectedVertexColor);
    }

    public final int getSelectedVertexColor() {
        return selectedVertexColorProperty.getValue();
    }

    @Override
    public final ISeriesRenderPassData3D getCurrentRenderPassData() {
        return renderPassData;
    }

    @Override
    public void attachTo(final IServiceContainer services) {
        super.attachTo(services);
        surface = services.getService(IIxveVioSurface3D.class);
        surface.getRootSceneEntity().addEntity(sceneEntity);
        final IThemeProvider themeProvider = ThemeManager.getThemeProvider(surface.getTheme());
        if (themeProvider != null) {
            applyThemeProvider(themeProvider);
        }

        AttachableHelper.tryAttachTo(this, sceneEntity);
        AttachableHelper.tryAttachTo(this, this.seriesInfoProvider);
        AttachableHelper.tryAttachTo(this, this.metadataProvider);
    }

    @Override
    public void detach() {
        AttachableHelper.tryDetachFrom(this, this.metadataProvider);
        AttachableHelper.tryDetachFrom(this, this.seriesInfoProvider);
        AttachableHelper.tryDetachFrom(this, this.sceneEntity);

        surface.getRootSceneEntity().removeEntity(sceneEntity);
        surface = null;
        super.detach();
    }

    @Override
    public void invalidateElement() {
        if (getIsSuspended()) {
            IxveVioDebugLogger.instance().writeLine(TAG, "IsSuspended=true. Ignoring InvalidateElement() call");
            return;
        }

        // Read once into a local so the null check and the call use the same reference.
        final IIxveVioSurface3D surface = this.surface;
        if (surface != null) {
            surface.invalidateElement();
        }
    }

    @Override
    public final void invalidateMetadata() {
        metadataDirty = true;
        invalidateElement();
    }

    /**
     * The scene entity rebuilds its native meshes at its next renderable update; the redraw
     * request triggers that update.
     */
    public final void invalidateMeshes() {
        sceneEntity.requestNativeMeshesUpdate();
        invalidateElement();
    }

    @Override
    public final BaseRenderableSeriesSceneEntity3D getSceneEntity() {
        return sceneEntity;
    }

    @Override
    public final Context getContext() {
        final IIxveVioSurface3D surface = this.surface;
        return surface != null ? surface.getContext() : null;
    }

    @Override
    public final IIxveVioSurface3D getParentSurface() {
        return surface;
    }

    @Override
    public boolean isValidForUpdate() {
        final IDataSeries3D currentDataSeries = this.dataSeries;

        return
                (currentDataSeries != null && currentDataSeries.getHasValues())
                        && getIsVisible();
    }

    @Override
    public boolean isValidForDrawing() {
        // Drawing also needs the render pass data from the last update to be valid.
        return renderPassData.isValid() && isValidForUpdate();
    }

    @Override
    public final void updateRenderPassData(
            final IAxis3D xAxis,
            final IAxis3D yAxis,
            final IAxis3D zAxis,
            final RenderPassState3D renderPassState
    ) {
        if (!canUpdateRenderPassData(renderPassState)) {
            return;
        }

        final ICoordinateCalculator xCoordCalc = xAxis.getCurrentCoordinateCalculator();
        final ICoordinateCalculator yCoordCalc = yAxis.getCurrentCoordinateCalculator();
        final ICoordinateCalculator zCoordCalc = zAxis.getCurrentCoordinateCalculator();

        final int updateFlags = renderPassFlags.takeFlags();
        if (!isUpdateOfRenderPassDataRequired(xCoordCalc, yCoordCalc, zCoordCalc, updateFlags)) {
            return;
        }

        final IDataSeries3D dataSeries = getDataSeries();
        final IMetadataProvider3D metadataProvider = getMetadataProvider();
        final IReadWriteLock renderPassDataLock = this.renderPassData.getLock();

        renderPassDataLock.writeLock();
        try {
            // Each calculator must have a viewport wider than one pixel; on any failure the old
            // data is cleared so stale geometry is not drawn.
            if (!isValidForUpdate()
                    || !isCalculatorValid(xCoordCalc)
                    || !isCalculatorValid(yCoordCalc)
                    || !isCalculatorValid(zCoordCalc)
                    || !this.renderPassData.isValidForUpdate(
                    dataSeries,
                    xCoordCalc,
                    yCoordCalc,
                    zCoordCalc
            )) {
                this.renderPassData.clear();

            } else {
                try {
                    this.renderPassData.onBeginDataUpdate(
                            xCoordCalc,
                            yCoordCalc,
                            zCoordCalc,
                            updateFlags
                    );

                    internalUpdateRenderPassData(this.renderPassData, dataSeries, updateFlags);

                    // Metadata is computed only after onEndDataUpdate, so the subclass metadata
                    // step sees the point data as finished.
                    this.renderPassData.onEndDataUpdate();

                    internalUpdateRenderPassMetadata(this.renderPassData, metadataProvider);

                } catch (final Exception e) {
                    IxveVioDebugLogger.instance().handleException(e);
                    this.renderPassData.clear();
                }
            }

        } finally {
            renderPassDataLock.writeUnlock();
        }

        // Reached on both the clear and the fill path, so dirty metadata is consumed either way.
        // Meshes are always flagged for re-upload afterwards.
        this.metadataDirty = false;
        sceneEntity.requestNativeMeshesUpdate();
    }

    /**
     * Hook for subclasses. Returning false skips the pass before flags are taken, so they stay
     * pending for a later pass.
     */
    protected boolean canUpdateRenderPassData(final RenderPassState3D renderPassState) {
        return true;
    }

    protected boolean isUpdateOfRenderPassDataRequired(
            final ICoordinateCalculator xCoordCalc,
            final ICoordinateCalculator yCoordCalc,
            final ICoordinateCalculator zCoordCalc,
            final int updateFlags
    ) {
        // Calculators are compared by reference, so a new calculator instance from an axis counts
        // as a change even if its range is equal.
        return updateFlags != 0
                || metadataDirty
                || this.renderPassData.getXCoordinateCalculator() != xCoordCalc
                || this.renderPassData.getYCoordinateCalculator() != yCoordCalc
                || this.renderPassData.getZCoordinateCalculator() != zCoordCalc;
    }

    /**
     * Null fails; a viewport dimension of 1 fails and 2 passes.
     */
    private static boolean isCalculatorValid(final ICoordinateCalculator calculator) {
        return calculator != null
                && calculator.getViewportDimension() > 1;
    }

    @Override
    public final void update(final RenderPassState3D renderPassState) {
        if (this.renderPassData.isValid()) {
            internalUpdate(renderPassState);
        }
    }

    protected void internalUpdate(final RenderPassState3D renderPassState) {
    }

    @Override
    public void applyThemeProvider(final IThemeProvider themeProvider) {

    }

    @Override
    public final void hitTest(final HitTestInfo3D hitTestResult, final float x, final float y) {
        final long selectionId = SelectionPassManager.getSelectionId(x, y);
        sceneEntity.hitTest(hitTestResult, selectionId);
    }

    @Override
    public final void hitTest(final HitTestInfo3D hitTestResult, final long selectionId) {
        sceneEntity.hitTest(hitTestResult, selectionId);
    }

    protected abstract void internalUpdateRenderPassData(
            final ISeriesRenderPassData3D renderPassData,
            final IDataSeries3D<?, ?, ?> dataSeries,
            final int updateFlags
    );

    protected abstract void internalUpdateRenderPassMetadata(
            final ISeriesRenderPassData3D renderPassData,
            final IMetadataProvider3D metadataProvider
    );

    /**
     * Called by setDataSeries for each non-null series; returning false makes it throw.
     */
    protected abstract boolean isOfValidType(final IDataSeries3D dataSeries);

    /**
     * A point metadata provider fills colours and scales itself from the defaults. Without one,
     * both lists are sized to pointsCount and each entry gets the default: 3 points give colours
     * [c, c, c] and scales [s, s, s].
     */
    protected static void updatePointMetadata(
            final IMetadataProvider3D metadataProvider,
            final IntegerValues pointColorsToUpdate,
            final FloatValues pointScalesToUpdate,
            final int defaultColor,
            final float defaultScale,
            final int pointsCount
    ) {
        final IPointMetadataProvider3D pointMetadataProvider = Guard.as(
                metadataProvider,
                IPointMetadataProvider3D.class
        );

        if (pointMetadataProvider != null) {
            pointMetadataProvider.updatePointMetadata(
                    pointColorsToUpdate, pointScalesToUpdate,
                    defaultColor, defaultScale
            );
        } else {
            fillIntegerValues(pointColorsToUpdate, defaultColor, pointsCount);
            pointScalesToUpdate.setSize(pointsCount);

            final float[] itemsArray = pointScalesToUpdate.getItemsArray();

            for (int i = 0; i < pointsCount; i++) {
                itemsArray[i] = defaultScale;
            }
        }
    }

    /**
     * Same pattern as updatePointMetadata, for stroke colours only.
     */
    protected static void updateStrokeMetadata(
            final IMetadataProvider3D metadataProvider,
            final IntegerValues strokeColorsToUpdate,
            final int defaultStroke,
            final int pointsCount
    ) {
        final IStrokeMetadataProvider3D strokeMetadataProvider = Guard.as(
                metadataProvider,
                IStrokeMetadataProvider3D.class
        );

        if (strokeMetadataProvider != null) {
            strokeMetadataProvider.updateStrokeColors(strokeColorsToUpdate, defaultStroke);
        } else {
            fillIntegerValues(strokeColorsToUpdate, defaultStroke, pointsCount);
        }
    }

    /**
     * Same pattern as updatePointMetadata, for fill colours only.
     */
    protected static void updateFillMetadata(
            final IMetadataProvider3D metadataProvider,
            final IntegerValues fillColorsToUpdate,
            final int defaultFill,
            final int pointsCount
    ) {
        final IFillMetadataProvider3D fillMetadataProvider = Guard.as(
                metadataProvider,
                IFillMetadataProvider3D.class
        );

        if (fillMetadataProvider != null) {
            fillMetadataProvider.updateFillColors(fillColorsToUpdate, defaultFill);
        } else {
            fillIntegerValues(fillColorsToUpdate, defaultFill, pointsCount);
        }
    }

    /**
     * Without a surface mesh provider, the colour list is disposed rather than filled with a
     * default.
     */
    protected static void updateMeshColors(
            final IMetadataProvider3D metadataProvider,
            final IntegerValues meshColorsToUpdate
    ) {
        final ISurfaceMeshMetadataProvider3D surfaceMetadataProvider = Guard.as(
                metadataProvider,
                ISurfaceMeshMetadataProvider3D.class
        );

        if (surfaceMetadataProvider != null) {
            surfaceMetadataProvider.updateMeshColors(meshColorsToUpdate);
        } else {
            meshColorsToUpdate.disposeItems();
        }
    }

    /**
     * Sizes the list first, then fills only indices 0 to pointsCount - 1 of its backing array.
     */
    private static void fillIntegerValues(
            final IntegerValues values,
            final int value,
            final int pointsCount
    ) {
        values.setSize(pointsCount);

        final int[] itemsArray = values.getItemsArray();
        Arrays.fill(itemsArray, 0, pointsCount, value);
    }

    /**
     * Every property type gets the same reaction: old and new values are ignored, and any change
     * rebuilds native meshes and requests a redraw.
     */
    public static class InvalidateMeshCallback implements
            SmartProperty.IPropertyChangeListener,
            SmartPropertyBoolean.IPropertyChangeListener,
            SmartPropertyFloat.IPropertyChangeListener,
            SmartPropertyInteger.IPropertyChangeListener {

        private final BaseRenderableSeries3D renderableSeries;

        InvalidateMeshCallback(final BaseRenderableSeries3D renderableSeries) {
            this.renderableSeries = renderableSeries;
        }

        @Override
        public void onPropertyChanged(final boolean oldValue, final boolean newValue) {
            renderableSeries.invalidateMeshes();
        }

        @Override
        public void onPropertyChanged(final float oldValue, final float newValue) {
            renderableSeries.invalidateMeshes();
        }

        @Override
        public void onPropertyChanged(final Object oldValue, final Object newValue) {
            renderableSeries.invalidateMeshes();
        }

        @Override
        public void onPropertyChanged(final int oldValue, final int newValue) {
            renderableSeries.invalidateMeshes();
        }
    }

    // Accumulates data series update flags until the next render pass data update takes them.
    private static final class DirtyFlags {

        private int flags;

        /**
         * Synchronized together with takeFlags, so a flag added during a take is kept for the next
         * pass.
         */
        final synchronized void addFlags(final int flags) {
            this.flags |= flags;
        }

        synchronized int takeFlags() {
            final int flags = this.flags;
            this.flags = 0;
            return flags;
        }
    }
}
