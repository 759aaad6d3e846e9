package com.ixvevio.charting3d.visuals.renderableSeries.hitTest;

import com.ixvevio.charting3d.visuals.renderableSeries.IRenderableSeries3D;

/**
 * Series info that is filled from a 3D hit test.
 */
public interface IHitTestInfoUpdatable3D {
    /**
     * Fills this info from a hit test; clear resets it.
     */
    void update(HitTestInfo3D hitInfo);

    void clear();

    IRenderableSeries3D getRenderableSeries();
}
