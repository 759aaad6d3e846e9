/*
 * Binds one legend row to a pie segment. The checkbox shows and sets the segment's selection, not
 * its visibility. A listener kept by the row updates the checkbox when the segment's selection
 * changes from elsewhere. The row remembers which segment it listens to, so that rebinding moves
 * that listener instead of adding another.
 */
package com.ixvevio.charting.visuals.legend;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.CheckBox;

import com.ixvevio.charting.visuals.renderableSeries.IPieSegment;
import com.ixvevio.charting.visuals.renderableSeries.PieSegmentChangeListener;

public class DefaultPieLegendItem extends DefaultLegendItemBase
{
    private final ColorDrawable markerDrawable = new ColorDrawable();
    private IPieSegment boundSegment;
    /**
     * There is one listener instance per row, so it can be removed from the old segment by
     * identity.
     */
    private final PieSegmentChangeListener selectionListener = new PieSegmentChangeListener()
    {
        @Override
        public void onPieSegmentChanged(IPieSegment ps)
        {
            checkBox.setChecked(ps.getIsSelected());
        }
    };
    public DefaultPieLegendItem(View legendItemView)
    {
        super(legendItemView);

        pointMarker.setImageDrawable(markerDrawable);
    }

    @Override
    public void bindSource(Object legendSource, final IxveVioLegend parentLegend)
    {
        super.bindSource(legendSource, parentLegend);

        // legendSource must be an IPieSegment, or this cast throws ClassCastException.
        final IPieSegment pieSegment = (IPieSegment)legendSource;

        name.setText(pieSegment.getTitle());

        checkBox.setChecked(pieSegment.getIsSelected());
        // This replaces the click listener from an earlier bind, so clicks only reach the segment
        // bound last.
        checkBox.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                pieSegment.setIsSelected(((CheckBox)v).isChecked());
            }
        });

        // The row's one listener moves from the segment bound before to this one, so listeners do
        // not pile up on a segment that is bound again.
        if (boundSegment != null)
            boundSegment.removeIsSelectedChangeListener(selectionListener);
        boundSegment = pieSegment;
        pieSegment.addIsSelectedChangeListener(selectionListener);

        // The marker colour is taken from the segment's fill style, not from a series colour.
        markerDrawable.setColor(pieSegment.getFillStyle().getColor());
    }
}
