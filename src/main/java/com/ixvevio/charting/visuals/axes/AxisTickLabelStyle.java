package com.ixvevio.charting.visuals.axes;

/**
 * Gravity of a tick label in its slot, and the margins around its text.
 */
public final class AxisTickLabelStyle {
    public final int gravity;
    public final int leftMargin;
    public final int topMargin;
    public final int rightMargin;
    public final int bottomMargin;

    /**
     * The margins are added to the text size to give the label's width and height.
     */
    public AxisTickLabelStyle(int gravity, int leftMargin, int topMargin, int rightMargin, int bottomMargin) {
        this.gravity = gravity;
        this.leftMargin = leftMargin;
        this.topMargin = topMargin;
        this.rightMargin = rightMargin;
        this.bottomMargin = bottomMargin;
    }
}
