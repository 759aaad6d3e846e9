package com.ixvevio.charting3d.visuals;

import com.ixvevio.charting.visuals.changeListener.IChartListener;

/**
 * A chart listener that is also told after the 3D surface has drawn a frame.
 */
public interface IIxveVioSurface3DRenderedListener extends IChartListener {
    /**
     * Matches the surface's onChartRendered signature, so one class can implement both interfaces.
     */
    void onChartRendered();
}
