package com.ixvevio.charting.visuals.annotations;

/**
 * How an annotation's X1, Y1, X2, Y2 are read: data values on the axes (Absolute), or fractions of
 * the annotation surface's width and height (Relative, or in one direction only).
 */
public enum AnnotationCoordinateMode {
    /**
     * X1, Y1, X2 and Y2 are data values on the axes.
     */
    Absolute,
    Relative,
    /**
     * Only X is a fraction of the surface's width; Y stays a data value.
     */
    RelativeX,
    RelativeY
}
