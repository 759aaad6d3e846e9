package com.ixvevio.charting3d.visuals;

import com.ixvevio.charting.visuals.changeListener.ChartChangeServiceBase;

/**
 * The change service of the 3D surface.
 */
public class DefaultChartChangeService3D extends ChartChangeServiceBase {
}
