/*
 * Measures, lays out and draws an axis's tick marks as line segments. measure reads the tick
 * provider's ticks and the axis's draw flags to pick a length for each tick kind, then hands the
 * longer length to the subclass so it can reserve that much space across the axis. arrange turns
 * the tick coordinates into flat x1,y1,x2,y2 arrays through the subclass's edge-specific
 * updateTicks, and onDraw draws those arrays. measure has to run before arrange, because arrange
 * uses the lengths that measure stores.
 */
package com.ixvevio.charting.visuals.axes;

import com.ixvevio.charting.numerics.tickCoordinatesProviders.TickCoordinates;
import com.ixvevio.charting.numerics.tickProviders.AxisTicks;
import com.ixvevio.core.model.FloatValues;
import com.ixvevio.drawing.common.IAssetManager2D;
import com.ixvevio.drawing.common.IRenderContext2D;
import com.ixvevio.drawing.common.PenStyle;
import com.ixvevio.drawing.common.Style;

abstract class AxisTicksRendererComponent extends AxisRendererComponentBase {

	/**
	 * Reused endpoint buffers holding four floats per tick; arrange refills them and dispose frees
	 * them.
	 */
	private final FloatValues majorTickLines = new FloatValues();
	private final FloatValues minorTickLines = new FloatValues();

	/**
	 * Set by measure and read by arrange; when a kind is hidden or has no ticks its length is 0,
	 * so any segments built for it have both ends at the same point.
	 */
	private float minorTickLength;
	private float majorTickLength;

	/**
	 * Captured in arrange for onDraw to use, and set to null by dispose.
	 */
	private PenStyle majorTickLineStyle;
	private PenStyle minorTickLineStyle;

	public void measure(final IAxis axis) {
		final AxisTicks ticks = axis.getTickProvider().getTicks();

		// A tick kind counts as present only when the provider returned ticks of that kind and the
		// axis is set to draw them.
		final boolean isMajorTicksPresent = ticks.getMajorTicks().size() > 0 && axis.getDrawMajorTicks();
		final boolean isMinorTicksPresent = ticks.getMinorTicks().size() > 0 && axis.getDrawMinorTicks();

		minorTickLength = isMinorTicksPresent ? axis.getMinorTickLineLength() : 0;
		majorTickLength = isMajorTicksPresent ? axis.getMajorTickLineLength() : 0;

		// Example: minor length 4 and major length 8 reserve 8; if both kinds are hidden, 0 is
		// reserved.
		internalMeasure(Math.max(minorTickLength, majorTickLength));
	}

	protected abstract void internalMeasure(float maxTickLength);

	/**
	 * width and height are the component's arranged size; the bottom and right variants use them
	 * to place ticks on the far edge.
	 */
	public void arrange(final int width, final int height, final IAxis axis) {
		majorTickLineStyle = axis.getMajorTickLineStyle();
		minorTickLineStyle = axis.getMinorTickLineStyle();
		final TickCoordinates ticks = axis.getTickCoordinatesProvider().getTickCoordinates();

		final FloatValues majorTicks = ticks.getMajorTickCoordinates();
		final FloatValues minorTicks = ticks.getMinorTickCoordinates();

		final float axisOffset = axis.getAxisOffset();

		majorTickLines.clear();
		minorTickLines.clear();

		// These lengths are the ones measure stored, so they only match the current ticks if
		// measure ran first.
		updateTicks(majorTickLines, majorTicks, majorTickLength, width, height, axisOffset);
		updateTicks(minorTickLines, minorTicks, minorTickLength, width, height, axisOffset);
	}

	protected abstract void updateTicks(final FloatValues tickLines,
			final FloatValues tickCoordinates,
			final float tickSize,
			final int width,
			final int height,
			final float axisOffset);

	/**
	 * Builds vertical segments for a horizontal axis, each at x = coordinate - axisOffset and
	 * running from y = tickStart to y = tickEnd. Example: coordinate 120, offset 20, start 30, end
	 * 22 gives 100,30,100,22.
	 */
	protected static void updateHorizontalTicks(final FloatValues tickLines,
			final FloatValues tickCoordinates,
			final float tickStart,
			final float tickEnd,
			final float axisOffset) {

		final int coordinatesCount = tickCoordinates.size();
		// The size is set to four floats per tick before the backing array is fetched, so the
		// writes below fit; no coordinates gives an empty list.
		tickLines.setSize(coordinatesCount * 4);

		final float[] coordinates = tickCoordinates.getItemsArray();
		final float[] lines = tickLines.getItemsArray();
		for (int i = 0, index = 0; i < coordinatesCount; i++) {
			final float coordinate = coordinates[i] - axisOffset;

			lines[index++] = coordinate;
			lines[index++] = tickStart;
			lines[index++] = coordinate;
			lines[index++] = tickEnd;
		}
	}

	/**
	 * Mirror of updateHorizontalTicks for vertical axes: each segment sits at y = coordinate -
	 * axisOffset and runs from x = tickStart to x = tickEnd.
	 */
	protected static void updateVerticalTicks(final FloatValues tickLines,
			final FloatValues tickCoordinates,
			final float tickStart,
			final float tickEnd,
			final float axisOffset) {

		final int coordinatesCount = tickCoordinates.size();
		tickLines.setSize(coordinatesCount * 4);

		final float[] coordinates = tickCoordinates.getItemsArray();
		final float[] lines = tickLines.getItemsArray();
		for (int i = 0, index = 0; i < coordinatesCount; i++) {
			final float coordinate = coordinates[i] - axisOffset;

			lines[index++] = tickStart;
			lines[index++] = coordinate;
			lines[index++] = tickEnd;
			lines[index++] = coordinate;
		}
	}

	@Override
	public void onDraw(final IRenderContext2D renderContext, final IAssetManager2D assetManager) {
		// Minor lines are drawn first, so major lines paint over them wherever the two overlap.
		drawTickLines(renderContext, assetManager, minorTickLines, minorTickLineStyle);
		drawTickLines(renderContext, assetManager, majorTickLines, majorTickLineStyle);
	}

	private static void drawTickLines(final IRenderContext2D renderContext,
			final IAssetManager2D assetManager,
			final FloatValues tickLines,
			final PenStyle tickLineStyle) {
		// Empty lists and invisible styles are skipped, so no pen is created for them. The size is
		// checked before the style, so a component that was never arranged returns here without
		// touching its null style.
		if (!hasVisibleLines(tickLines, tickLineStyle)) {
			return;
		}

		// The count passed is the number of floats, which is four per segment, not the number of
		// segments.
		renderContext.drawLines(tickLines.getItemsArray(), 0, tickLines.size(), assetManager.createPen(tickLineStyle));
	}

	private static boolean hasVisibleLines(final FloatValues tickLines, final Style tickLineStyle) {
		return tickLines.size() > 0 && tickLineStyle.isVisible();
	}

	@Override
	public void dispose() {
		// Frees both endpoint buffers and drops the style references taken in arrange.
		majorTickLines.disposeItems();
		minorTickLines.disposeItems();

		majorTickLineStyle = null;
		minorTickLineStyle = null;
	}

	/**
	 * Ticks start at the bottom edge (y = height) and extend tickSize upward; measure reserves
	 * height only.
	 */
	public static class BottomAlignedAxisTicksRendererComponent extends AxisTicksRendererComponent {

		@Override
		protected void internalMeasure(final float maxTickLength) {
			setMeasuredDimensions(0, (int)maxTickLength);
		}

		@Override
		protected void updateTicks(final FloatValues tickLines,
				final FloatValues tickCoordinates,
				final float tickSize,
				final int width,
				final int height,
				final float axisOffset) {
			updateHorizontalTicks(tickLines, tickCoordinates, height, height - tickSize, axisOffset);
		}
	}

	/**
	 * Ticks start at the top edge (y = 0) and extend tickSize downward; measure reserves height
	 * only.
	 */
	public static class TopAlignedAxisTicksRendererComponent extends AxisTicksRendererComponent {

		@Override
		protected void internalMeasure(final float maxTickLength) {
			setMeasuredDimensions(0, (int)maxTickLength);
		}

		@Override
		protected void updateTicks(final FloatValues tickLines,
				final FloatValues tickCoordinates,
				final float tickSize,
				final int width,
				final int height,
				final float axisOffset) {
			updateHorizontalTicks(tickLines, tickCoordinates, 0, tickSize, axisOffset);
		}
	}

	/**
	 * Ticks start at the left edge (x = 0) and extend tickSize to the right; measure reserves
	 * width only.
	 */
	public static class LeftAlignedAxisTicksRendererComponent extends AxisTicksRendererComponent {
		@Override
		protected void internalMeasure(final float maxTickLength) {
			setMeasuredDimensions((int)maxTickLength, 0);
		}

		@Override
		protected void updateTicks(final FloatValues tickLines,
				final FloatValues tickCoordinates,
				final float tickSize,
				final int width,
				final int height,
				final float axisOffset) {
			updateVerticalTicks(tickLines, tickCoordinates, 0, tickSize, axisOffset);
		}
	}

	/**
	 * Ticks start at the right edge (x = width) and extend tickSize to the left; measure reserves
	 * width only.
	 */
	public static class RightAlignedAxisTicksRendererComponent extends AxisTicksRendererComponent {
		@Override
		protected void internalMeasure(final float maxTickLength) {
			setMeasuredDimensions((int)maxTickLength, 0);
		}

		@Override
		protected void updateTicks(final FloatValues tickLines,
				final FloatValues tickCoordinates,
				final float tickSize,
				final int width,
				final int height,
				final float axisOffset) {
			updateVerticalTicks(tickLines, tickCoordinates, width, width - tickSize, axisOffset);
		}
	}
}
