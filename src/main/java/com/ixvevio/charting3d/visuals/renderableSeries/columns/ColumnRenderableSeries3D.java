/*
 * Holds the settings of a 3D column series and turns them into per-pass render data. Fill colour,
 * width factors, spacing mode, fixed size and mesh shape are kept in smart properties built with
 * the element-invalidation callback. On each update, internalUpdate writes columnSize into the
 * current ColumnRenderPassData3D, either as the fixed size or from the closest pair of points in
 * the scaled X/Z plane. internalUpdateRenderPassMetadata fills the per-point colour and scale
 * buffers through the metadata provider, using the fill as input. The fill is also reported as the
 * series colour and is set from the theme as a weak value.
 */
package com.ixvevio.charting3d.visuals.renderableSeries.columns;

import com.ixvevio.charting.numerics.coordinateCalculators.ICoordinateCalculator;
import com.ixvevio.charting.themes.IThemeProvider;
import com.ixvevio.charting3d.visuals.renderableSeries.BaseRenderableSeriesSceneEntity3D;
import com.ixvevio.charting3d.visuals.renderableSeries.ISeriesRenderPassData3D;
import com.ixvevio.charting3d.visuals.renderableSeries.XyzRenderPassData3D;
import com.ixvevio.charting3d.visuals.renderableSeries.XyzRenderableSeries3DBase;
import com.ixvevio.charting3d.visuals.renderableSeries.metadataProviders.IMetadataProvider3D;
import com.ixvevio.charting3d.visuals.rendering.RenderPassState3D;
import com.ixvevio.charting3d.visuals.rendering.IxveVioMeshTemplate;
import com.ixvevio.core.framework.SmartProperty;
import com.ixvevio.core.framework.SmartPropertyDouble;
import com.ixvevio.core.framework.SmartPropertyFloat;
import com.ixvevio.core.framework.SmartPropertyInteger;
import com.ixvevio.core.model.FloatValues;
import com.ixvevio.drawing.common.BrushStyle;
import com.ixvevio.drawing.utility.PointUtil;

public class ColumnRenderableSeries3D extends XyzRenderableSeries3DBase {
	/**
	 * Fill colour used by updatePointMetadata and returned by getSeriesColor; setFill stores a
	 * strong value, while applyThemeProvider stores a weak one.
	 */
	protected final SmartPropertyInteger fillProperty = new SmartPropertyInteger(
			invalidateElementCallback, -14774017);
	/**
	 * In MaxNonOverlapping mode this caps both axis factors: X uses min(dataPointWidth,
	 * dataPointWidthX) and Z uses min(dataPointWidth, dataPointWidthZ), so the defaults give 0.8
	 * for X and 1.0 for Z.
	 */
	protected final SmartPropertyDouble dataPointWidthProperty = new SmartPropertyDouble(
			invalidateElementCallback, 1.0);
	protected final SmartPropertyDouble dataPointWidthXProperty = new SmartPropertyDouble(
			invalidateElementCallback, 0.8);
	protected final SmartPropertyDouble dataPointWidthZProperty = new SmartPropertyDouble(
			invalidateElementCallback, 1.0);
	protected final SmartProperty<ColumnSpacingMode> columnSpacingModeProperty = new SmartProperty<ColumnSpacingMode>(
			invalidateElementCallback, ColumnSpacingMode.MaxNonOverlapping);
	/**
	 * Read only when the spacing mode is FixedSize, where it becomes columnSize directly.
	 */
	protected final SmartPropertyFloat columnFixedSizeProperty = new SmartPropertyFloat(
			invalidateElementCallback, 10.f);
	/**
	 * ColumnSceneEntity reads this shape to pick the instance mesh from AssetManager.
	 */
	protected final SmartProperty<IxveVioMeshTemplate> columnShapeProperty = new SmartProperty<IxveVioMeshTemplate>(
			invalidateElementCallback, IxveVioMeshTemplate.Cylinder);

	/**
	 * Lets subclasses supply their own pass data and scene entity; the public constructor below
	 * passes fresh column-specific ones.
	 */
	protected ColumnRenderableSeries3D(
			ColumnRenderPassData3D currentRenderPassData,
			BaseRenderableSeriesSceneEntity3D sceneEntity) {
		super(currentRenderPassData, sceneEntity);
	}

	public ColumnRenderableSeries3D() {
		this(new ColumnRenderPassData3D(), new ColumnSceneEntity());
	}

	public final void setFill(int value) {
		fillProperty.setStrongValue(value);
	}

	public final int getFill() {
		return fillProperty.getValue();
	}

	public final void setDataPointWidth(double value) {
		dataPointWidthProperty.setStrongValue(value);
	}

	public final double getDataPointWidth() {
		return dataPointWidthProperty.getValue();
	}

	public final void setDataPointWidthX(double value) {
		dataPointWidthXProperty.setStrongValue(value);
	}

	public final double getDataPointWidthX() {
		return dataPointWidthXProperty.getValue();
	}

	public final void setDataPointWidthZ(double value) {
		dataPointWidthZProperty.setStrongValue(value);
	}

	public final double getDataPointWidthZ() {
		return dataPointWidthZProperty.getValue();
	}

	public final void setColumnSpacingMode(ColumnSpacingMode value) {
		columnSpacingModeProperty.setStrongValue(value);
	}

	public final ColumnSpacingMode getColumnSpacingMode() {
		return columnSpacingModeProperty.getValue();
	}

	public final void setColumnFixedSize(float value) {
		columnFixedSizeProperty.setStrongValue(value);
	}

	public final float getColumnFixedSize() {
		return columnFixedSizeProperty.getValue();
	}

	public final IxveVioMeshTemplate getColumnShape() {
		return columnShapeProperty.getValue();
	}

	public final void setColumnShape(IxveVioMeshTemplate value) {
		columnShapeProperty.setStrongValue(value);
	}

	@Override
	protected void internalUpdateRenderPassMetadata(
			ISeriesRenderPassData3D renderPassDataToUpdate,
			IMetadataProvider3D metadataProvider) {
		// The cast relies on the pass data being a ColumnRenderPassData3D, which is the type the
		// constructors supply.
		ColumnRenderPassData3D columnRenderPassData = (ColumnRenderPassData3D) renderPassDataToUpdate;

		final int count = renderPassDataToUpdate.getPointsCount();

		// Writes count entries into the colour and instance-scale buffers, passing the series fill
		// and a scale of 1.0f to updatePointMetadata.
		updatePointMetadata(metadataProvider, columnRenderPassData.colors,
				columnRenderPassData.instanceScales, getFill(), 1.0f, count);
	}

	@Override
	protected void internalUpdate(RenderPassState3D renderPassState) {
		super.internalUpdate(renderPassState);

		final ColumnRenderPassData3D currentRenderPassData = (ColumnRenderPassData3D) getCurrentRenderPassData();

		// The default branch throws for any spacing mode not handled here, so adding a mode
		// requires a case.
		switch (getColumnSpacingMode()) {
		case MaxNonOverlapping:
			final double dataPointWidth = getDataPointWidth();
			// Example: with dataPointWidth 1.0, X 0.8 and Z 1.0, the factors are 0.8 and 1.0; two
			// points at x 0 and 1 with equal z give a columnSize of 0.8.
			currentRenderPassData.columnSize = computeColumnSize(
					currentRenderPassData,
					(float) Math.min(dataPointWidth, getDataPointWidthX()),
					(float) Math.min(dataPointWidth, getDataPointWidthZ()));
			break;
		case FixedSize:
			currentRenderPassData.columnSize = getColumnFixedSize();
			break;
		default:
			throw new UnsupportedOperationException();
		}
	}

	/**
	 * With two or more points the size is the scaled X/Z distance between the closest pair,
	 * found in scaled space; with zero or one point it falls back to a viewport-based size.
	 */
	private static float computeColumnSize(
			final XyzRenderPassData3D renderPassData, final float parameterFactor,
			final float perspectiveFactor) {
		// Pairwise search needs at least two points; with zero or one the viewport fallback is
		// used.
		if (renderPassData.getPointsCount() > 1) {
			final FloatValues xCoords = renderPassData.xCoords;
			final FloatValues zCoords = renderPassData.zCoords;
			int[] indices = findClosestPointIndices(xCoords, zCoords, parameterFactor, perspectiveFactor);

			final int index0 = indices[0];
			final int index1 = indices[1];
			// Recomputes the chosen pair's distance from the coordinates, using the same scaling
			// the search used.
			return PointUtil.distance(xCoords.get(index0) * parameterFactor,
					zCoords.get(index0) * perspectiveFactor,
					xCoords.get(index1) * parameterFactor,
					zCoords.get(index1) * perspectiveFactor);
		}
		return computeViewportColumnSize(renderPassData, parameterFactor,
				perspectiveFactor);
	}

	private static float computeViewportColumnSize(
			final XyzRenderPassData3D renderPassData, final float parameterFactor,
			final float perspectiveFactor) {
		final ICoordinateCalculator xCoordinateCalculator = renderPassData
				.getXCoordinateCalculator();
		final ICoordinateCalculator zCoordinateCalculator = renderPassData
				.getZCoordinateCalculator();
		// Takes the smaller scaled viewport dimension; for example, viewports of 200 and 100 with
		// factors 0.8 and 1.0 give min(160, 100) = 100.
		return Math.min(xCoordinateCalculator.getViewportDimension()
				* parameterFactor, zCoordinateCalculator.getViewportDimension()
				* perspectiveFactor);
	}

	private static int[] findClosestPointIndices(final FloatValues xValues,
			final FloatValues zValues, final float parameterFactor,
			final float perspectiveFactor) {
		// Loop bounds come from xValues alone, so zValues must hold at least as many items.
		final int size = xValues.size();
		final float[] xItems = xValues.getItemsArray();
		final float[] zItems = zValues.getItemsArray();

		// Stays {0, 0} if the loops never run, which happens only for fewer than two items.
		int[] indices = new int[]{0, 0};

		// Starting from Float.MAX_VALUE makes the first pair the initial best; the strict
		// less-than keeps the earliest pair on ties.
		float minDistance = Float.MAX_VALUE;

		// Brute-force check of every unordered pair, which is quadratic in the point count.
		for (int i = 0; i < size - 1; ++i) {
			for (int j = i + 1; j < size; ++j) {
				final float outX1 = xItems[i] * parameterFactor;
				final float outX2 = xItems[j] * parameterFactor;

				final float distance = PointUtil.distance(outX1, zItems[i]
						* perspectiveFactor, outX2, zItems[j] * perspectiveFactor);

				if (distance < minDistance) {
					indices[0] = i;
					indices[1] = j;
					minDistance = distance;
				}
			}
		}
		return indices;
	}

	@Override
	public void applyThemeProvider(IThemeProvider themeProvider) {
		super.applyThemeProvider(themeProvider);
		final BrushStyle defaultColumnFillStyle = themeProvider.getDefaultColumnFillStyle();
		// A weak value, unlike the strong value that setFill stores.
		fillProperty.setWeakValue(defaultColumnFillStyle.getColor());
	}

	@Override
	public int getSeriesColor() {
		return getFill();
	}
}
