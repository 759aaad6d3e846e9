/*
 * Builds the text of a surface-mesh hit tooltip: the series name or a fixed fallback, the hit
 * cell's z and x indices, and then the formatted X, Y and Z values, tinted with the series color.
 * SeriesTooltip3DBase.update refreshes the info from the hit test before this runs.
 */
package com.ixvevio.charting3d.visuals.renderableSeries.tooltips;

import android.content.Context;
import android.text.SpannableStringBuilder;

import com.ixvevio.charting3d.visuals.renderableSeries.hitTest.MeshSeriesInfo3D;

public class MeshSeriesTooltip3D extends SeriesTooltip3DBase<MeshSeriesInfo3D<?>> {

    public MeshSeriesTooltip3D(Context ctx, MeshSeriesInfo3D<?> seriesInfo) {
        super(ctx, seriesInfo);
    }

    @Override
    protected void internalUpdate(MeshSeriesInfo3D<?> seriesInfo) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();

        final String seriesName = seriesInfo.seriesName;
        // A null name falls back to a fixed label, so the header line is always present.
        spannableStringBuilder
                .append(seriesName != null ? seriesName : "Mesh Data Point")
                .append("\n");

        // The z index is printed before the x index; zIndex 3 and xIndex 5 give "Cell index: z=3,
        // x=5".
        spannableStringBuilder.append("Cell index: z=")
                .append(Integer.toString(seriesInfo.zIndex))
                .append(", x=")
                .append(Integer.toString(seriesInfo.xIndex))
                .append("\n");


        spannableStringBuilder.append("X: ")
                .append(seriesInfo.getFormattedXValue())
                .append("\n");

        spannableStringBuilder.append("Y: ")
                .append(seriesInfo.getFormattedYValue())
                .append("\n");

        // The last line has no newline, so the text ends without a blank line.
        spannableStringBuilder.append("Z: ")
                .append(seriesInfo.getFormattedZValue());

        setText(spannableStringBuilder);
        setSeriesColor(seriesInfo.seriesColor);
    }
}
