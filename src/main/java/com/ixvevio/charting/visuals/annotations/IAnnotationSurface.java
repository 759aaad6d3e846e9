package com.ixvevio.charting.visuals.annotations;

/**
 * A layer above or below the series where annotations are placed.
 */
public interface IAnnotationSurface {
    void layoutArea(int left, int top, int right, int bottom);
}
