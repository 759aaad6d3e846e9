/*
 * Binds a 3D renderable series to a legend row by showing the data series name, a checkbox that
 * mirrors visibility and a colour swatch in the marker image. Clicking the checkbox writes
 * visibility back to the series and invalidates it so it redraws.
 */
package com.ixvevio.charting3d.visuals.legend;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.CheckBox;

import com.ixvevio.charting.visuals.legend.DefaultLegendItemBase;
import com.ixvevio.charting.visuals.legend.IxveVioLegend;
import com.ixvevio.charting3d.visuals.renderableSeries.IRenderableSeries3D;

public class DefaultLegendItem3D extends DefaultLegendItemBase {
    /**
     * A single drawable is installed once in the constructor and recoloured on every bind, so a
     * recycled row reuses it.
     */
    private final ColorDrawable markerDrawable = new ColorDrawable();

    public DefaultLegendItem3D(View itemView) {
        super(itemView);
        pointMarker.setImageDrawable(markerDrawable);
    }

    @Override
    public void bindSource(Object source, IxveVioLegend legend) {
        super.bindSource(source, legend);
        // The source must be an IRenderableSeries3D; any other object fails this cast with a
        // ClassCastException.
        final IRenderableSeries3D series = (IRenderableSeries3D) source;
        name.setText(series.getDataSeries().getSeriesName());
        checkBox.setChecked(series.getIsVisible());
        // Each bind replaces the previous listener, so a recycled row only toggles the series it
        // was last bound to.
        checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                series.setIsVisible(((CheckBox) view).isChecked());
                series.invalidateElement();
            }
        });
        markerDrawable.setColor(series.getSeriesColor());
    }
}
