/*
 * onLayout reads the axis's styles and tick coordinates and turns each tick into a segment
 * spanning the series area. It stores major lines, minor lines and band rectangles as flat float
 * lists. onDraw is called with one render layer at a time and draws only that layer's list, so
 * bands and each kind of line can sit at different depths. A list is drawn only when it has items
 * and its style is set and visible.
 */
package com.ixvevio.charting.visuals.axes;

import com.ixvevio.charting.numerics.tickCoordinatesProviders.TickCoordinates;
import com.ixvevio.charting.visuals.rendering.RenderOperationLayers;
import com.ixvevio.core.model.FloatValues;
import com.ixvevio.drawing.common.BrushStyle;
import com.ixvevio.drawing.common.IAssetManager2D;
import com.ixvevio.drawing.common.IRenderContext2D;
import com.ixvevio.drawing.common.PenStyle;
import com.ixvevio.drawing.common.TextureMappingMode;

/**
 * Draws an axis's grid lines across the series area at its tick coordinates, and a band between
 * every other pair of major ticks.
 */
public class DefaultGridLinesRenderer extends AxisAttachableBase implements IAxisGridLinesRenderer {
    /**
     * Four floats per line or band rectangle, in series-area pixels.
     */
    private final FloatValues majorGridLines = new FloatValues();
    private final FloatValues minorGridLines = new FloatValues();
    private final FloatValues bands = new FloatValues();

    /**
     * Read in onLayout and kept for onDraw, so a style change shows only after the next layout.
     */
    private PenStyle majorGridLineStyle;
    private PenStyle minorGridLineStyle;
    private BrushStyle bandsStyle;

    @Override
    public void onRenderSurfaceChanged() {
    }

    /**
     * Builds the lines (four floats each) and band rectangles for a series area of the given size.
     */
    @Override
    public void onLayout(IAssetManager2D assetManager, int width, int height) {
        // Cleared first, so a kind that has been switched off leaves an empty list and draws
        // nothing.
        majorGridLines.clear();
        minorGridLines.clear();
        bands.clear();

        majorGridLineStyle = axis.getMajorGridLineStyle();
        minorGridLineStyle = axis.getMinorGridLineStyle();
        bandsStyle = axis.getAxisBandsStyle();

        final boolean isHorizontal = axis.isHorizontalAxis();
        final TickCoordinates tickCoordinates = axis.getTickCoordinatesProvider().getTickCoordinates();
        final FloatValues majorTicks = tickCoordinates.getMajorTickCoordinates();

        if (axis.getDrawMajorGridLines()) {
            addLines(majorGridLines, majorTicks, isHorizontal, width, height);
        }
        if (axis.getDrawMinorGridLines()) {
            addLines(minorGridLines, tickCoordinates.getMinorTickCoordinates(), isHorizontal, width, height);
        }
        if (axis.getDrawMajorBands()) {
            // Bands start at the even major ticks; the first tick may be odd.
            final int first = axis.getTickProvider().getTicks().isFirstMajorTickEven() ? 0 : 1;
            // Stops before a last tick that has no partner. With six ticks, an even first tick
            // gives bands 0-1, 2-3 and 4-5; an odd one gives 1-2 and 3-4.
            for (int i = first; i + 1 < majorTicks.size(); i += 2) {
                final float start = majorTicks.get(i);
                final float end = majorTicks.get(i + 1);
                addSegment(bands, isHorizontal, start, end, width, height);
            }
        }
    }

    /**
     * One line per coordinate, each a segment whose start and end coincide along the axis.
     */
    private static void addLines(FloatValues lines, FloatValues coordinates, boolean isHorizontal, int width, int height) {
        for (int i = 0; i < coordinates.size(); i++) {
            final float coordinate = coordinates.get(i);
            addSegment(lines, isHorizontal, coordinate, coordinate, width, height);
        }
    }

    /**
     * From start to end along the axis, across the whole area; a line when start equals end.
     */
    private static void addSegment(FloatValues values, boolean isHorizontal, float start, float end, int width, int height) {
        // A horizontal axis's coordinates are x positions, so its segments run from y 0 to height;
        // a vertical axis's run from x 0 to width.
        if (isHorizontal) {
            values.add(new float[]{start, 0, end, height});
        } else {
            values.add(new float[]{0, start, width, end});
        }
    }

    @Override
    public void onDraw(IRenderContext2D renderContext, IAssetManager2D assetManager, RenderOperationLayers layer) {
        // Any other layer draws nothing.
        switch (layer) {
            case AxisBands:
                if (bands.size() > 0 && bandsStyle != null && bandsStyle.isVisible()) {
                    renderContext.fillRects(bands.getItemsArray(), 0, bands.size(), assetManager.createBrush(bandsStyle, TextureMappingMode.PerScreen, 1f));
                }
                break;
            case AxisMinorGridLines:
                drawLines(renderContext, assetManager, minorGridLines, minorGridLineStyle);
                break;
            case AxisMajorGridLines:
                drawLines(renderContext, assetManager, majorGridLines, majorGridLineStyle);
                break;
        }
    }

    private static void drawLines(IRenderContext2D renderContext, IAssetManager2D assetManager, FloatValues lines, PenStyle style) {
        if (lines.size() > 0 && style != null && style.isVisible()) {
            renderContext.drawLines(lines.getItemsArray(), 0, lines.size(), assetManager.createPen(style));
        }
    }

    @Override
    public void dispose() {
        majorGridLines.disposeItems();
        minorGridLines.disposeItems();
        bands.disposeItems();
    }

    @Override
    public void close() {
        dispose();
    }
}
