/*
 * Holds the appearance settings of a waterfall series and turns a waterfall data series into
 * render pass data. Each setting is a smart property that calls the mesh-invalidation callback
 * when changed, except clip mode, which calls the element-invalidation callback. On a data update
 * it copies the Y values and builds evenly spaced X slice positions from the series start and
 * step. It also records the Z range and the X and Z grid counts for the scene entity. Slice
 * selection is kept as a list of Z slice indices inside the current render pass data; the
 * selection methods edit that list and invalidate the element.
 */
package com.ixvevio.charting3d.visuals.renderableSeries.waterfall;

import com.ixvevio.charting3d.model.dataSeries.IDataSeries3D;
import com.ixvevio.charting3d.model.dataSeries.waterfall.IWaterfallDataSeries3DValues;
import com.ixvevio.charting3d.visuals.renderableSeries.BaseRenderableSeries3D;
import com.ixvevio.charting3d.visuals.renderableSeries.BaseRenderableSeriesSceneEntity3D;
import com.ixvevio.charting3d.visuals.renderableSeries.ISeriesRenderPassData3D;
import com.ixvevio.charting3d.visuals.renderableSeries.data.MeshColorPalette;
import com.ixvevio.charting3d.visuals.renderableSeries.data.SolidColorBrushPalette;
import com.ixvevio.charting3d.visuals.renderableSeries.hitTest.DefaultWaterfallSeriesInfo3DProvider;
import com.ixvevio.charting3d.visuals.renderableSeries.hitTest.HitTestInfo3D;
import com.ixvevio.charting3d.visuals.renderableSeries.metadataProviders.IMetadataProvider3D;
import com.ixvevio.charting3d.visuals.rendering.RenderPassState3D;
import com.ixvevio.core.framework.SmartProperty;
import com.ixvevio.core.framework.SmartPropertyFloat;
import com.ixvevio.core.framework.SmartPropertyInteger;
import com.ixvevio.core.model.DoubleValues;
import com.ixvevio.core.model.IntegerValues;
import com.ixvevio.data.model.IDoubleValuesProvider;
import com.ixvevio.data.model.IRange;
import com.ixvevio.data.model.SciListUtil;
import com.ixvevio.data.numerics.SearchMode;
import com.ixvevio.data.numerics.math.IMath;

public class WaterfallRenderableSeries3D extends BaseRenderableSeries3D {

    protected final SmartPropertyInteger strokeProperty = new SmartPropertyInteger(invalidateMeshCallback, 0xFFFFFFFF);

    protected final SmartPropertyFloat strokeThicknessProperty = new SmartPropertyFloat(invalidateMeshCallback, 1.0f);

    /**
     * Slice thickness starts at 0 and reaches the native mesh through updateNativeMeshes in the
     * scene entity.
     */
    protected final SmartPropertyFloat sliceThicknessProperty = new SmartPropertyFloat(invalidateMeshCallback, 0);

    /**
     * The selected palette starts non-null, so updateTextures in the scene entity resolves a
     * selected texture unless this is explicitly set to null.
     */
    protected final SmartProperty<MeshColorPalette> selectedColorMappingProperty = new SmartProperty<MeshColorPalette>(
            invalidateMeshCallback, new SolidColorBrushPalette(0xFFFFFFFF));

    /**
     * The Y and Z fill palettes start null. When both are set, the scene entity uses Z (palette
     * mode 2) over Y (mode 1); with neither set the mode is 0.
     */
    protected final SmartProperty<MeshColorPalette> yColorMappingProperty = new SmartProperty<MeshColorPalette>(
            invalidateMeshCallback, null);

    protected final SmartProperty<MeshColorPalette> zColorMappingProperty = new SmartProperty<MeshColorPalette>(
            invalidateMeshCallback, null);

    /**
     * The scene entity reads nativeValue from this value in updateNativeEntity without a null
     * check, so it must stay non-null; the default is None.
     */
    protected final SmartProperty<WaterfallClipMode> clipModeProperty = new SmartProperty<WaterfallClipMode>(
            invalidateElementCallback, WaterfallClipMode.None);

    /**
     * The stroke palettes follow the same rule as the fill palettes: a Z mapping wins over a Y
     * mapping when picking the stroke texture and the stroke palette mode.
     */
    protected final SmartProperty<MeshColorPalette> yStrokeColorMappingProperty = new SmartProperty<MeshColorPalette>(
            invalidateMeshCallback, null);

    protected final SmartProperty<MeshColorPalette> zStrokeColorMappingProperty = new SmartProperty<MeshColorPalette>(
            invalidateMeshCallback, null);

    /**
     * Lets subclasses supply their own pass data and scene entity. Hit-test results are described
     * by the waterfall-specific info provider.
     */
    protected WaterfallRenderableSeries3D(WaterfallRenderPassData3D currentRenderPassData, BaseRenderableSeriesSceneEntity3D sceneEntity) {
        super(currentRenderPassData, sceneEntity);

        setSeriesInfoProvider(new DefaultWaterfallSeriesInfo3DProvider());
    }

    public WaterfallRenderableSeries3D() {
        this(new WaterfallRenderPassData3D(), new WaterfallSceneEntity());
    }

    public final void setStroke(int stroke) {
        strokeProperty.setStrongValue(stroke);
    }

    public final int getStroke() {
        return strokeProperty.getValue();
    }

    public final void setStrokeThickness(float strokeThickness) {
        strokeThicknessProperty.setStrongValue(strokeThickness);
    }

    public final float getStrokeThickness() {
        return strokeThicknessProperty.getValue();
    }

    /**
     * Passing null here makes the scene entity fail when it reads nativeValue.
     */
    public final void setClipMode(WaterfallClipMode clipMode) {
        this.clipModeProperty.setStrongValue(clipMode);
    }

    public final WaterfallClipMode getClipMode() {
        return clipModeProperty.getValue();
    }

    public final void setYColorMapping(final MeshColorPalette yColorMapping) {
        this.yColorMappingProperty.setStrongValue(yColorMapping);
    }

    public final MeshColorPalette getYColorMapping() {
        return yColorMappingProperty.getValue();
    }

    public final void setZColorMapping(final MeshColorPalette zColorMapping) {
        this.zColorMappingProperty.setStrongValue(zColorMapping);
    }

    public final MeshColorPalette getZColorMapping() {
        return zColorMappingProperty.getValue();
    }

    public final void setSelectedColorMapping(final MeshColorPalette selectedColorMapping) {
        this.selectedColorMappingProperty.setStrongValue(selectedColorMapping);
    }

    public final MeshColorPalette getSelectedColorMapping() {
        return selectedColorMappingProperty.getValue();
    }

    public final void setSliceThickness(final float sliceThickness) {
        this.sliceThicknessProperty.setStrongValue(sliceThickness);
    }

    public final float getSliceThickness() {
        return sliceThicknessProperty.getValue();
    }

    public final void setYStrokeColorMapping(final MeshColorPalette yStrokeColorMapping) {
        this.yStrokeColorMappingProperty.setStrongValue(yStrokeColorMapping);
    }

    public final MeshColorPalette getYStrokeColorMapping() {
        return yStrokeColorMappingProperty.getValue();
    }

    public final void setZStrokeColorMapping(final MeshColorPalette zStrokeColorMapping) {
        this.zStrokeColorMappingProperty.setStrongValue(zStrokeColorMapping);
    }

    public final MeshColorPalette getZStrokeColorMapping() {
        return zStrokeColorMappingProperty.getValue();
    }

    /**
     * Only waterfall data series are accepted.
     */
    @Override
    protected boolean isOfValidType(final IDataSeries3D dataSeries) {
        return dataSeries instanceof IWaterfallDataSeries3DValues;
    }

    /**
     * The waterfall needs vertex textures. Without them an error is added to the pass state and
     * the update is refused before the base checks run.
     */
    @Override
    protected boolean canUpdateRenderPassData(final RenderPassState3D renderPassState) {
        if (!renderPassState.isVertexTexturesSupported) {
            renderPassState.addError("Device does not support vertex textures.");

            return false;
        }

        return super.canUpdateRenderPassData(renderPassState);
    }

    @Override
    protected void internalUpdateRenderPassData(final ISeriesRenderPassData3D renderPassDataToUpdate,
                                                final IDataSeries3D<?, ?, ?> dataSeries,
                                                final int updateFlags) {
        // Both casts require the pass data to be a WaterfallRenderPassData3D and the data series
        // to be a waterfall one.
        final WaterfallRenderPassData3D localPass = (WaterfallRenderPassData3D) renderPassDataToUpdate;
        final IWaterfallDataSeries3DValues values = (IWaterfallDataSeries3DValues) dataSeries;

        fillRenderPassData(localPass, values);
    }

    /**
     * Fills the pass data with raw values only; the scene entity converts them to coordinates
     * later. Y is copied as a flat block of count values, X is generated rather than read, and Z
     * is kept only as its min and max.
     */
    private static <TX extends Comparable<TX>,
            TY extends Comparable<TY>,
            TZ extends Comparable<TZ>> void fillRenderPassData(WaterfallRenderPassData3D localPass,
                                                               IWaterfallDataSeries3DValues<TX, TY, TZ> values) {
        final int xSize = values.getXSize();
        final int zSize = values.getZSize();
        final int count = values.getCount();

        final IDoubleValuesProvider yValues = values.getYValues();
        final DoubleValues yBuffer = localPass.yValues;

        // Copies count Y values into the reused pass buffer, starting at index 0.
        yValues.getDoubleValues(yBuffer, 0, count);

        DoubleValues xBuffer = localPass.slicePoints;
        // The buffer is resized before the array is fetched, so the array is large enough for
        // xSize entries.
        xBuffer.setSize(xSize);

        final IMath xMath = values.getXMath();
        final double step = xMath.toDouble(values.getStepX());

        double[] xArray = xBuffer.getItemsArray();

        double val = xMath.toDouble(values.getStartX());

        // Positions accumulate by repeated addition. For example, start 10, step 2 and xSize 3
        // give 10, 12, 14.
        for (int x = 0; x < xSize; x++, val += step) {
            xArray[x] = val;
        }

        final IMath zMath = values.getZMath();
        final IRange zRange = values.getZRange();

        // Only the range ends are stored. The scene entity maps them to Z coordinates as the first
        // and last slice positions.
        localPass.sliceMin = zMath.toDouble(zRange.getMin());
        localPass.sliceMax = zMath.toDouble(zRange.getMax());

        localPass.countX = xSize;
        localPass.countZ = zSize;
    }

    /**
     * Sets one slice's selection explicitly. The slice index is added only if absent and removed
     * only if present, and the element is invalidated only when the list actually changes. New
     * indices are appended, so the list keeps selection order.
     */
    @Override
    public void performSelection(boolean isSelected, HitTestInfo3D hitTestInfo3D) {
        IntegerValues values = ((WaterfallRenderPassData3D) getCurrentRenderPassData()).selectedSlices;
        int[] items = values.getItemsArray();
        int size = values.size();

        int sliceIndex = hitTestInfo3D.zIndex;

        // A result of -1 means the slice index is not in the selected list.
        int index = SciListUtil.instance().findIndex(items, 0, size, false, sliceIndex, SearchMode.Exact);

        if (isSelected) {

            if (index == -1) {
                values.add(sliceIndex);
                invalidateElement();
            }
        } else {
            if (index != -1) {
                values.remove(index);
                invalidateElement();
            }
        }
    }

    /**
     * Toggles the hit slice: it is removed if already selected and added otherwise. The element is
     * always invalidated.
     */
    @Override
    public void performSelection(HitTestInfo3D hitTestInfo3D) {
        IntegerValues values = ((WaterfallRenderPassData3D) getCurrentRenderPassData()).selectedSlices;
        int[] items = values.getItemsArray();
        int size = values.size();

        int sliceIndex = hitTestInfo3D.zIndex;

        int index = SciListUtil.instance().findIndex(items, 0, size, false, sliceIndex, SearchMode.Exact);

        if (index == -1) {
            values.add(sliceIndex);
        } else {
            values.remove(index);
        }

        invalidateElement();
    }

    /**
     * Empties the selected-slice list; the scene entity then deselects every native slice on its
     * next scene update.
     */
    @Override
    public void deselectAll() {
        WaterfallRenderPassData3D renderPassData = (WaterfallRenderPassData3D) getCurrentRenderPassData();
        renderPassData.selectedSlices.clear();
        invalidateElement();
    }

    /**
     * Waterfall series use no per-point metadata.
     */
    @Override
    protected void internalUpdateRenderPassMetadata(ISeriesRenderPassData3D renderPassData,
                                                    IMetadataProvider3D metadataProvider) {
    }

    /**
     * The series colour is the stroke colour.
     */
    @Override
    public int getSeriesColor() {
        return getStroke();
    }
}
