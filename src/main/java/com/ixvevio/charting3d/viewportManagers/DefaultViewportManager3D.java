/*
 * Supplies the default 3D viewport manager: it binds ViewportManagerBase3D to IIxveVioSurface3D
 * parents and leaves the X, Y and Z axis update hooks empty, so this manager changes no axis
 * ranges.
 */
package com.ixvevio.charting3d.viewportManagers;

import com.ixvevio.charting.visuals.axes.IAxisCore;
import com.ixvevio.charting3d.visuals.IIxveVioSurface3D;

public class DefaultViewportManager3D extends ViewportManagerBase3D<IIxveVioSurface3D>
{
    public DefaultViewportManager3D()
    {
        super(IIxveVioSurface3D.class);
    }

    @Override
    protected void onUpdateXAxis(IAxisCore xAxis)
    {
    }

    @Override
    protected void onUpdateYAxis(IAxisCore yAxis)
    {
    }

    @Override
    protected void onUpdateZAxis(IAxisCore zAxis)
    {
    }
}
