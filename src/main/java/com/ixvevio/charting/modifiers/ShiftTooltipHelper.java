/*
 * Static point helpers for placing tooltips: one gives the midpoint of two points, the other moves
 * a point by an offset converted from device-independent pixels to pixels.
 */
package com.ixvevio.charting.modifiers;

import android.graphics.PointF;

import com.ixvevio.charting.utility.IDisplayMetricsTransformer;

public final class ShiftTooltipHelper {

    public static PointF getMidpoint(float x0, float y0, float x1, float y1){

        // Example: (0,0) and (10,20) give (5,10).
        return new PointF((x0 + x1) / 2, (y0  + y1) / 2);
    }

    public static void shiftPoint(PointF point, IDisplayMetricsTransformer displayMetricsTransformer, PointF customPointOffset, Placement markerPlacement, float offsetInDips) {

        float offsetX = 0f;
        float offsetY = 0f;

        // A custom offset takes precedence and ignores markerPlacement and offsetInDips; each
        // component is converted separately.
        if(customPointOffset != null) {
            offsetX = displayMetricsTransformer.transformFromDeviceIndependentPixels(customPointOffset.x);
            offsetY = displayMetricsTransformer.transformFromDeviceIndependentPixels(customPointOffset.y);

        } else {
            float offset = displayMetricsTransformer.transformFromDeviceIndependentPixels(offsetInDips);

            // markerPlacement must be non-null here, since a switch on a null enum throws; a
            // negative y moves up the screen. Example: an offset converting to 50 pixels with
            // TopLeft moves (200,300) to (150,250).
            switch (markerPlacement)
            {
                case Top:
                    offsetX = 0;
                    offsetY = -offset;
                    break;
                case Bottom:
                    offsetX = 0;
                    offsetY = offset;
                    break;
                case Left:
                    offsetX = -offset;
                    offsetY = 0;
                    break;
                case Right:
                    offsetX = offset;
                    offsetY = 0;
                    break;
                case TopLeft:
                    offsetX = -offset;
                    offsetY = offsetX;
                    break;
                case TopRight:
                    offsetX = offset;
                    offsetY = -offset;
                    break;
                case BottomLeft:
                    offsetX = -offset;
                    offsetY = offset;
                    break;
                case BottomRight:
                    offsetX = offset;
                    offsetY = offset;
                    break;
            }
        }

        point.x = point.x + offsetX;
        point.y = point.y + offsetY;
    }

}
