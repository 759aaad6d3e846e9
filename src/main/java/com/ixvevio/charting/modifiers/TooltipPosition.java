package com.ixvevio.charting.modifiers;

/**
 * Used to represent the position of a popup relative to its anchor
 */
public enum TooltipPosition
{
    TopLeft,

    TopRight,

    BottomLeft,

    BottomRight;
}
