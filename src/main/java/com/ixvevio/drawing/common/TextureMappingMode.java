package com.ixvevio.drawing.common;

/**
 * How a gradient or texture brush is laid out: over each shape's own bounds, or once over the
 * whole screen.
 */
public enum TextureMappingMode {
    PerPrimitive,
    PerScreen
}
