package com.ixvevio.charting3d.visuals.pointMarkers;

/**
 * A marker of single pixels.
 */
public class PixelPointMarker3D extends BasePointMarker3D {
    /**
     * Uses no texture and no mesh; each point draws as a single pixel.
     */
    public PixelPointMarker3D() {
        super(MarkerType.Pixel);
    }
}
