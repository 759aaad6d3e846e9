/*
 * Extends the core tooltip with 3D parts: it is refreshed from a HitTestInfo3D and exposes its 3D
 * series info and its series.
 */
package com.ixvevio.charting3d.visuals.renderableSeries.tooltips;

import com.ixvevio.charting.visuals.renderableSeries.tooltips.ISeriesTooltipCore;
import com.ixvevio.charting3d.visuals.renderableSeries.IRenderableSeries3D;
import com.ixvevio.charting3d.visuals.renderableSeries.hitTest.HitTestInfo3D;
import com.ixvevio.charting3d.visuals.renderableSeries.hitTest.SeriesInfo3D;

/**
 * A tooltip of a 3D series.
 */
public interface ISeriesTooltip3D extends ISeriesTooltipCore {
    /**
     * The hit info's entity, vertex and grid indices are -1 after HitTestInfo3D.clear, and isHit
     * is false.
     */
    void update(HitTestInfo3D hitTestInfo);

    SeriesInfo3D getSeriesInfo3D();

    IRenderableSeries3D getRenderableSeries();
}
