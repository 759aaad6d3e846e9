package com.ixvevio.charting3d.modifiers;

/**
 * What the 3D tooltip draws through the hit point.
 */
public enum CrosshairMode {
    /**
     * None draws nothing through the hit point; the other two draw lines or planes.
     */
    None, Lines, Planes
}
