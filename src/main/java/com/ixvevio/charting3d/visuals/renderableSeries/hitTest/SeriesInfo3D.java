/*
 * Holds what a 3D hit test found for one series. update copies the series colour, its data series
 * name and the hit flag, while subclasses fill hitVertex with data values and hitVertexCoords with
 * world coordinates. The formatted getters pass those data values to the parent surface's matching
 * axis for cursor text, so update has to run before the getters reflect a hit.
 */
package com.ixvevio.charting3d.visuals.renderableSeries.hitTest;

import com.ixvevio.charting.visuals.renderableSeries.hitTest.SeriesInfoCore;
import com.ixvevio.charting3d.common.math.DoublePoint3D;
import com.ixvevio.charting3d.common.math.Point3D;
import com.ixvevio.charting3d.model.dataSeries.IDataSeries3D;
import com.ixvevio.charting3d.visuals.renderableSeries.IRenderableSeries3D;

public class SeriesInfo3D<T extends IRenderableSeries3D> extends SeriesInfoCore<T> implements IHitTestInfoUpdatable3D {

	/**
	 * Both points are final and are reassigned in place by update and clear, so one object serves
	 * every update.
	 */
	public final DoublePoint3D hitVertex = new DoublePoint3D();
	public final Point3D hitVertexCoords = new Point3D();

	public SeriesInfo3D(T renderableSeries) {
		super(renderableSeries);
	}

	@Override
	public void update(HitTestInfo3D hitInfo) {
		this.seriesColor = renderableSeries.getSeriesColor();
		final IDataSeries3D dataSeries = renderableSeries.getDataSeries();
		// A series without a data series gets a null name rather than failing the update.
		this.seriesName = dataSeries != null ? dataSeries.getSeriesName() : null;
		this.isHit = hitInfo.isHit;
	}

	@Override
	public void clear() {
		super.clear();
		this.hitVertex.clear();
		this.hitVertexCoords.clear();
	}

	@Override
	public final IRenderableSeries3D getRenderableSeries() {
		return renderableSeries;
	}

	/**
	 * These final getters fix which vertex component is formatted, while the protected hooks below
	 * let subclasses change how the text is produced.
	 */
	public final CharSequence getFormattedXValue() {
		return formatXCursorValue(hitVertex.x);
	}

	protected CharSequence formatXCursorValue(Comparable<?> xValue) {
		return renderableSeries.getParentSurface().getXAxis().formatCursorText(xValue);
	}

	public final CharSequence getFormattedYValue() {
		return formatYCursorValue(hitVertex.y);
	}

	protected CharSequence formatYCursorValue(Comparable<?> yValue) {
		return renderableSeries.getParentSurface().getYAxis().formatCursorText(yValue);
	}

	public final CharSequence getFormattedZValue() {
		return formatZCursorValue(hitVertex.z);
	}

	protected CharSequence formatZCursorValue(Comparable<?> zValue) {
		return renderableSeries.getParentSurface().getZAxis().formatCursorText(zValue);
	}
}
