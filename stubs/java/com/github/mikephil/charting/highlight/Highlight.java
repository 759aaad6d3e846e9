// Stand-in for MPAndroidChart's Highlight (com.github.mikephil.charting.highlight): a selected value and where it was drawn.
package com.github.mikephil.charting.highlight;

public class Highlight {

    private final float mX;
    private final int mDataSetIndex;

    // pixel position, set by the renderer when it draws the highlight
    private float mDrawX = Float.NaN;
    private float mDrawY = Float.NaN;

    public Highlight(float x, int dataSetIndex) {
        mX = x;
        mDataSetIndex = dataSetIndex;
    }

    public float getX() {
        return mX;
    }

    public int getDataSetIndex() {
        return mDataSetIndex;
    }

    public void setDraw(float x, float y) {
        mDrawX = x;
        mDrawY = y;
    }

    public float getDrawX() {
        return mDrawX;
    }

    public float getDrawY() {
        return mDrawY;
    }
}
