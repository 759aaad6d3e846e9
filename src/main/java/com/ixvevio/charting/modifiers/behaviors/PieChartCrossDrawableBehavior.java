/*
 * Draws an X-shaped marker at the last update point for pie tooltip modifiers, using the
 * modifier's current point-marker paint. The half size is 5 density-independent pixels, converted
 * to device pixels on attach. With a half size of 5 px at (100, 50), the lines run from (95, 45)
 * to (105, 55) and from (95, 55) to (105, 45).
 */
package com.ixvevio.charting.modifiers.behaviors;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

import com.ixvevio.charting.modifiers.PieChartTooltipModifier;
import com.ixvevio.charting.utility.IDisplayMetricsTransformer;
import com.ixvevio.core.IServiceContainer;

public class PieChartCrossDrawableBehavior<T extends PieChartTooltipModifier> extends DrawableBehavior<T>
{
    private final Path crossPath = new Path();
    private float markerHalfSize;

    public PieChartCrossDrawableBehavior(final Class<T> modifierType)
    {
        super(modifierType);
    }

    @Override
    public void attachTo(final IServiceContainer services)
    {
        super.attachTo(services);

        final IDisplayMetricsTransformer displayMetricsTransformer = services.getService(IDisplayMetricsTransformer.class);
        markerHalfSize = displayMetricsTransformer.transformFromDeviceIndependentPixels(5);
    }

    @Override
    protected void onDrawOverlay(final Canvas canvas)
    {
        if (!isLastPointValid())
        {
            return;
        }

        final float x = lastUpdatePoint.x;
        final float y = lastUpdatePoint.y;

        // The paint is read from the modifier on every draw, so changes to it show on the next
        // redraw.
        final Paint tooltipPointMarkerPaint = modifier.getTooltipPointMarkerPaint();
        crossPath.moveTo(x - markerHalfSize, y - markerHalfSize);
        crossPath.lineTo(x + markerHalfSize, y + markerHalfSize);

        crossPath.moveTo(x - markerHalfSize, y + markerHalfSize);
        crossPath.lineTo(x + markerHalfSize, y - markerHalfSize);

        canvas.drawPath(crossPath, tooltipPointMarkerPaint);
        // The path is emptied after drawing, so each frame draws only its own cross.
        crossPath.rewind();
    }
}
