/*
 * Formats a 3D point hit as the series name, or a fallback label when the series is unnamed,
 * followed by formatted X, Y and Z lines, and colors the tooltip with the series color.
 * SeriesTooltip3DBase.update refreshes the info from the hit test before this runs.
 */
package com.ixvevio.charting3d.visuals.renderableSeries.tooltips;

import android.content.Context;
import android.text.SpannableStringBuilder;

import com.ixvevio.charting3d.visuals.renderableSeries.hitTest.XyzSeriesInfo3D;

public class XyzSeriesTooltip3D extends SeriesTooltip3DBase<XyzSeriesInfo3D<?>> {

    public XyzSeriesTooltip3D(Context ctx, XyzSeriesInfo3D<?> seriesInfo) {
        super(ctx, seriesInfo);
    }

    @Override
    protected void internalUpdate(XyzSeriesInfo3D<?> seriesInfo) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();

        final String seriesName = seriesInfo.seriesName;
        // A null name is replaced by a fixed label, so the first line is always present.
        spannableStringBuilder
                .append(seriesName != null ? seriesName : "Xyz 3D Point")
                .append("\n");

        spannableStringBuilder
                .append("X: ")
                .append(seriesInfo.getFormattedXValue())
                .append("\n");

        spannableStringBuilder
                .append("Y: ")
                .append(seriesInfo.getFormattedYValue())
                .append("\n");

        // The Z line has no trailing newline, so the tooltip ends on its last value.
        spannableStringBuilder
                .append("Z: ")
                .append(seriesInfo.getFormattedZValue());

        setText(spannableStringBuilder);

        setSeriesColor(seriesInfo.seriesColor);
    }
}
