package com.ixvevio.drawing.common;

/**
 * Builds a line or triangle strip point by point; end() draws it.
 */
public interface IPathDrawingContext {
    /**
     * begin and moveTo return a context, so calls can be chained.
     */
    IPathDrawingContext begin(IPathColor color, float x, float y);

    IPathDrawingContext moveTo(float x, float y);

    IPathDrawingContext moveToPoints(float[] points, int startIdx, int length);

    void end();
}
