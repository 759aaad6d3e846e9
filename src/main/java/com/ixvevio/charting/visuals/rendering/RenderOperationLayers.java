package com.ixvevio.charting.visuals.rendering;

/**
 * The drawing passes of the axes under the series, in drawing order: the surface draws one layer
 * for all axes before the next, so no axis's bands cover another axis's grid lines.
 */
public enum RenderOperationLayers {
    /**
     * Declaration order is drawing order; reordering the constants changes what covers what.
     */
    AxisBands,
    AxisMinorGridLines,
    AxisMajorGridLines
}
