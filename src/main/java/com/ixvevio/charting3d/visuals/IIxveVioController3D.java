package com.ixvevio.charting3d.visuals;

import com.ixvevio.charting.visuals.IIxveVioController;

/**
 * The zoom controls of a 3D chart, with Z beside X and Y.
 */
public interface IIxveVioController3D extends IIxveVioController {
    /**
     * Z counterparts of the X and Y zoom calls of the base controller.
     */
    void zoomExtentsZ();

    void animateZoomExtentsZ(long durationMilliseconds);
}
