// Stand-in for MPAndroidChart's Transformer (com.github.mikephil.charting.utils): maps chart values to pixels and back.
package com.github.mikephil.charting.utils;

public class Transformer {

    protected final ViewPortHandler mViewPortHandler;

    private float mXMin;
    private float mScaleX = 1f;
    private float mYMin;
    private float mScaleY = 1f;

    public Transformer(ViewPortHandler viewPortHandler) {
        mViewPortHandler = viewPortHandler;
    }

    /** The value window [xMin, xMin + xRange] x [yMin, yMin + yRange] fills the content area. */
    public void prepare(float xMin, float xRange, float yMin, float yRange) {
        mXMin = xMin;
        mYMin = yMin;
        mScaleX = xRange > 0f ? mViewPortHandler.contentWidth() / xRange : 1f;
        mScaleY = yRange > 0f ? mViewPortHandler.contentHeight() / yRange : 1f;
    }

    /** Turns pairs of (x, y) values into pixel positions, in place. */
    public void pointValuesToPixel(float[] pts) {
        // No zoom or pan is applied, unlike the library's matrices.
        for (int i = 0; i + 1 < pts.length; i += 2) {
            pts[i] = mViewPortHandler.contentLeft() + (pts[i] - mXMin) * mScaleX;
            pts[i + 1] = mViewPortHandler.contentBottom() - (pts[i + 1] - mYMin) * mScaleY;
        }
    }

    /** Turns pairs of pixel positions into (x, y) values, in place. */
    public void pixelsToValue(float[] pts) {
        for (int i = 0; i + 1 < pts.length; i += 2) {
            pts[i] = mXMin + (pts[i] - mViewPortHandler.contentLeft()) / mScaleX;
            pts[i + 1] = mYMin + (mViewPortHandler.contentBottom() - pts[i + 1]) / mScaleY;
        }
    }
}
