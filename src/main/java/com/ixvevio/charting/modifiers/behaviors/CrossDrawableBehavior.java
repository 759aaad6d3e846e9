/*
 * Draws an X-shaped marker centred on the last update point, using the public
 * tooltipPointMarkerPaint that callers configure. The half size is 5 density-independent pixels,
 * converted to device pixels on attach. On a display with a factor of 2, that gives 10 px, so each
 * diagonal runs from (x-10, y-10) to (x+10, y+10) or from (x-10, y+10) to (x+10, y-10).
 */
package com.ixvevio.charting.modifiers.behaviors;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

import com.ixvevio.charting.modifiers.IChartModifierCore;
import com.ixvevio.charting.utility.IDisplayMetricsTransformer;
import com.ixvevio.core.IServiceContainer;

public class CrossDrawableBehavior<T extends IChartModifierCore> extends DrawableBehavior<T>
{
    private final Path crossPath = new Path();
    public final Paint tooltipPointMarkerPaint = new Paint();
    private float markerHalfSize;

    public CrossDrawableBehavior(final Class<T> modifierType)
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

        // Each moveTo starts a separate contour, so the two diagonals are not joined into one
        // line.
        crossPath.moveTo(x - markerHalfSize, y - markerHalfSize);
        crossPath.lineTo(x + markerHalfSize, y + markerHalfSize);

        crossPath.moveTo(x - markerHalfSize, y + markerHalfSize);
        crossPath.lineTo(x + markerHalfSize, y - markerHalfSize);

        canvas.drawPath(crossPath, tooltipPointMarkerPaint);
        // rewind empties the reused path for the next draw. Without it, every frame would add its
        // lines to all the earlier ones.
        crossPath.rewind();
    }
}
