/*
 * Fluent builder that configures an existing point marker and returns the same instance from
 * build. Sizes are given in density-independent pixels, then converted to whole pixels with the
 * stored display metrics and rounded before being set. Stroke and fill can be given as raw colors,
 * which become solid styles, or as ready-made styles. The last stroke or fill call wins.
 */
package com.ixvevio.extensions.builders;

import android.util.DisplayMetrics;
import android.util.TypedValue;

import com.ixvevio.charting.visuals.pointmarkers.IPointMarker;
import com.ixvevio.drawing.common.BrushStyle;
import com.ixvevio.drawing.common.PenStyle;
import com.ixvevio.drawing.common.SolidBrushStyle;
import com.ixvevio.extensions.builders.base.PenStyleBuilder;

public class PointMarkerBuilder<T extends IPointMarker>
{
    private final T pointMarker;
    private final DisplayMetrics displayMetrics;

    PointMarkerBuilder(T pointMarker, DisplayMetrics displayMetrics)
    {
        this.pointMarker = pointMarker;
        this.displayMetrics = displayMetrics;
    }

    public T build()
    {
        return this.pointMarker;
    }

    public PointMarkerBuilder<T> withSize(int width, int height)
    {
        // Each dimension is converted separately, then rounded to the nearest pixel. At density
        // 1.5, a width of 7 becomes 10.5, which rounds to 11.
        width = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, width, displayMetrics));
        height = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, height, displayMetrics));

        this.pointMarker.setSize(width, height);
        return this;
    }

    public PointMarkerBuilder<T> withSize(int diameter)
    {
        // One converted value is used for both width and height, so the marker is always square.
        diameter = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, diameter, displayMetrics));

        this.pointMarker.setSize(diameter, diameter);
        return this;
    }

    public PointMarkerBuilder<T> withStroke(int stroke, float strokeThickness)
    {
        // No antialiasing value is set here, so the pen keeps whatever default
        // SolidPenStyleBuilder applies. The thickness is passed with the display metrics, so any
        // unit conversion happens inside the pen builder.
        this.pointMarker.setStrokeStyle(new PenStyleBuilder.SolidPenStyleBuilder(displayMetrics)
                        .withThickness(strokeThickness)
                        .withColor(stroke)
                        .build());
        return this;
    }

    public PointMarkerBuilder<T> withFill(int fill)
    {
        // A raw color is wrapped in a solid brush. This replaces any brush set earlier through
        // either fill overload.
        this.pointMarker.setFillStyle(new SolidBrushStyle(fill));
        return this;
    }

    public PointMarkerBuilder<T> withFill(BrushStyle fillStyle)
    {
        this.pointMarker.setFillStyle(fillStyle);
        return this;
    }

    public PointMarkerBuilder<T> withStroke(PenStyle strokeStyle)
    {
        this.pointMarker.setStrokeStyle(strokeStyle);
        return this;
    }
}
