/*
 * Callback handed the pie chart surface that has just rendered.
 */
package com.ixvevio.charting.visuals;

public interface ISciPieChartSurfaceRenderedListener
{
    void onRendered(ISciPieChartSurface sender);
}
