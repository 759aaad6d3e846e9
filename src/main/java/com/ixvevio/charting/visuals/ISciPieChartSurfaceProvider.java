/*
 * Contract for objects that can return their owning ISciPieChartSurface.
 */
package com.ixvevio.charting.visuals;

public interface ISciPieChartSurfaceProvider
{
    ISciPieChartSurface getParentSurface();
}
