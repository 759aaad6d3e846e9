// Stand-in for MPAndroidChart's Legend (com.github.mikephil.charting.components): one row of colour form and label per data set.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.utils.Utils;

public class Legend extends ComponentBase {

    /**
     * Only SQUARE and LINE exist here; the library's LegendForm also has NONE, EMPTY, DEFAULT and
     * CIRCLE.
     */
    public enum LegendForm {
        SQUARE, LINE
    }

    /**
     * There is no CENTER here, unlike the library.
     */
    public enum LegendHorizontalAlignment {
        LEFT, RIGHT
    }

    /**
     * There is no CENTER here either.
     */
    public enum LegendVerticalAlignment {
        TOP, BOTTOM
    }

    private LegendForm mForm = LegendForm.SQUARE;
    private float mFormSize = Utils.convertDpToPixel(8f);
    private float mFormLineWidth = Utils.convertDpToPixel(3f);
    private LegendHorizontalAlignment mHorizontalAlignment = LegendHorizontalAlignment.LEFT;
    private LegendVerticalAlignment mVerticalAlignment = LegendVerticalAlignment.BOTTOM;

    public void setForm(LegendForm form) {
        mForm = form;
    }

    public LegendForm getForm() {
        return mForm;
    }

    public float getFormSize() {
        return mFormSize;
    }

    /** Width in dp of the LINE form. */
    public void setFormLineWidth(float width) {
        mFormLineWidth = Utils.convertDpToPixel(width);
    }

    public float getFormLineWidth() {
        return mFormLineWidth;
    }

    public void setHorizontalAlignment(LegendHorizontalAlignment alignment) {
        mHorizontalAlignment = alignment;
    }

    public LegendHorizontalAlignment getHorizontalAlignment() {
        return mHorizontalAlignment;
    }

    public void setVerticalAlignment(LegendVerticalAlignment alignment) {
        mVerticalAlignment = alignment;
    }

    public LegendVerticalAlignment getVerticalAlignment() {
        return mVerticalAlignment;
    }
}
