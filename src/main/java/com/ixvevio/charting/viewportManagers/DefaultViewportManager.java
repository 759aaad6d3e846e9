/*
 * Viewport manager for an IIxveVioSurface parent whose X and Y axis update hooks do nothing,
 * leaving only the base class's auto-range and zoom forwarding.
 */
package com.ixvevio.charting.viewportManagers;

import com.ixvevio.charting.visuals.IIxveVioSurface;
import com.ixvevio.charting.visuals.axes.IAxisCore;

public class DefaultViewportManager extends ViewportManagerBase<IIxveVioSurface>
{
    public DefaultViewportManager()
    {
        super(IIxveVioSurface.class);
    }

    @Override
    protected void onUpdateYAxis(IAxisCore yAxis)
    {
        return;
    }

    @Override
    protected void onUpdateXAxis(IAxisCore xAxis)
    {
        return;
    }
}
