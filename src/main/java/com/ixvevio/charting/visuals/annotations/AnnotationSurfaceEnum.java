package com.ixvevio.charting.visuals.annotations;

/**
 * The layer an annotation is placed on: over or under the series, or over an axis.
 */
public enum AnnotationSurfaceEnum {
    AboveChart,
    BelowChart,
    /**
     * Drawn over the X axis rather than over the series area.
     */
    XAxis,
    YAxis
}
