/*
 * Lists eight positions: four sides and four corners.
 */
package com.ixvevio.charting.modifiers;

public enum Placement {
    Left,
    Top,
    Right,
    Bottom,
    TopLeft,
    TopRight,
    BottomLeft,
    BottomRight
}
