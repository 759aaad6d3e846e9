/*
 * Mutable holder for a pie chart's computed layout: centre point, outer radius, pixels per
 * relative unit and series spacing. clear resets every value to NaN.
 */
package com.ixvevio.charting.visuals;

import android.graphics.PointF;

import com.ixvevio.core.framework.ICleanable;

public class PieChartLayoutState implements ICleanable
{
    public final PointF center = new PointF();
    public float outerRadius;
    public float pixelPerRelativeUnit;
    public float absoluteSeriesSpacing;

    @Override
    public void clear()
    {
        center.set(Float.NaN, Float.NaN);
        outerRadius = Float.NaN;
        pixelPerRelativeUnit = Float.NaN;
        absoluteSeriesSpacing = Float.NaN;
    }
}
