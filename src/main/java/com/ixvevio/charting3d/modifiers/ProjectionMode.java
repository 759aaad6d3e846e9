package com.ixvevio.charting3d.modifiers;

/**
 * How the crosshair lines project the hit point onto the axis planes.
 */
public enum ProjectionMode {
    /**
     * Picks how crosshair lines reach the axis planes; None projects nothing.
     */
    None, Crosshair, Angular
}
