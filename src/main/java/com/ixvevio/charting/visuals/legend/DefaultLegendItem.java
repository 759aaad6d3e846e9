/*
 * Binds one legend row to a SeriesInfo. The base class sets checkbox and marker visibility and
 * applies the theme. This class then fills in the name, ties the checkbox to the series'
 * visibility and paints the marker in the series colour.
 */
package com.ixvevio.charting.visuals.legend;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.CheckBox;

import com.ixvevio.charting.visuals.renderableSeries.IRenderableSeries;
import com.ixvevio.charting.visuals.renderableSeries.hitTest.SeriesInfo;

public class DefaultLegendItem extends DefaultLegendItemBase
{
    private final ColorDrawable markerDrawable = new ColorDrawable();

    public DefaultLegendItem(View legendItemView)
    {
        super(legendItemView);

        // One ColorDrawable is created per row and set here once; a later bind only changes its
        // colour.
        pointMarker.setImageDrawable(markerDrawable);
    }

    @Override
    public void bindSource(Object legendSource, final IxveVioLegend parentLegend)
    {
        super.bindSource(legendSource, parentLegend);

        // legendSource must be a SeriesInfo, or this cast throws ClassCastException.
        final SeriesInfo seriesInfo = (SeriesInfo)legendSource;

        name.setText(seriesInfo.seriesName);

        checkBox.setChecked(seriesInfo.isVisible());
        // A new listener replaces the one from an earlier bind, so a reused row only drives the
        // series it was last bound to.
        checkBox.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                IRenderableSeries rs = (IRenderableSeries)seriesInfo.renderableSeries;
                rs.setIsVisible(((CheckBox)v).isChecked());
                // The series is redrawn so that the change in visibility shows.
                rs.invalidateElement();
            }
        });

        markerDrawable.setColor(seriesInfo.seriesColor);
    }
}
