package com.ixvevio.charting3d.visuals.axes;

/**
 * How the axis cube aligns tick labels; nativeAlignment is the engine's code.
 */
public enum TextAlignment3D {
    ScreenAutoRotated(0),
    Screen(1),
    Plane(2);

    /**
     * Each constant's code as passed to the engine, from 0 to 2.
     */
    public final int nativeAlignment;

    TextAlignment3D(int nativeAlignment) {
        this.nativeAlignment = nativeAlignment;
    }
}
