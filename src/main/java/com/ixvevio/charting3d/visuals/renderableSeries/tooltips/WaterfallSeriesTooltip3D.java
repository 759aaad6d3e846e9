/*
 * Formats a waterfall hit into three lines of formatted X, Y and Z values and applies the series
 * color. Unlike the mesh and XYZ tooltips, it prints no series-name header, and
 * SeriesTooltip3DBase.update refreshes the info before this runs.
 */
package com.ixvevio.charting3d.visuals.renderableSeries.tooltips;

import android.content.Context;
import android.text.SpannableStringBuilder;

import com.ixvevio.charting3d.visuals.renderableSeries.hitTest.WaterfallSeriesInfo3D;

public class WaterfallSeriesTooltip3D extends SeriesTooltip3DBase<WaterfallSeriesInfo3D> {

    public WaterfallSeriesTooltip3D(Context context, WaterfallSeriesInfo3D seriesInfo) {
        super(context, seriesInfo);
    }

    @Override
    protected void internalUpdate(WaterfallSeriesInfo3D seriesInfo) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();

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
