package com.ixvevio.charting.visuals.annotations;

/**
 * Defines enum for the label placement
 */
public enum LabelPlacement {
    Right,
    TopRight,
    BottomRight,
    Bottom,
    Left,
    TopLeft,
    BottomLeft,
    Top,
    Axis,
    /**
     * Auto is not a final position; subclasses turn it into one of the other values, as
     * resolveAutoPlacement does.
     */
    Auto
}
