/*
 * Shared part of the default legend rows. The constructor looks up the name label, the visibility
 * checkbox and the point marker in the inflated row view. Each bind shows or hides the checkbox
 * and marker from the parent legend's flags and reapplies the legend's theme to the row.
 */
package com.ixvevio.charting.visuals.legend;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.ixvevio.charting.R;
import com.ixvevio.charting.themes.IThemeProvider;
import com.ixvevio.charting.themes.ThemeManager;

public abstract class DefaultLegendItemBase extends LegendItemBase
{
    protected final TextView name;
    protected final CheckBox checkBox;
    protected final LegendPointMarker pointMarker;

    protected DefaultLegendItemBase(View legendItemView)
    {
        super(legendItemView);

        // The row view must hold views with these ids and types, or the casts fail; findViewById
        // gives null for a missing id.
        name = (TextView)legendItemView.findViewById(R.id.name);
        checkBox = (CheckBox)legendItemView.findViewById(R.id.isVisible);
        pointMarker = (LegendPointMarker)legendItemView.findViewById(R.id.pointMarker);
    }

    @Override
    public void applyThemeProvider(IThemeProvider themeProvider)
    {
        themeProvider.getDefaultLabelTextStyle().initTextView(name);
    }

    @Override
    public void bindSource(Object legendSource, final IxveVioLegend parentLegend)
    {
        // GONE rather than INVISIBLE, so a hidden checkbox or marker takes no space in the row.
        checkBox.setVisibility(convertToVisibility(parentLegend.getShowCheckboxes()));
        pointMarker.setVisibility(convertToVisibility(parentLegend.getShowSeriesMarkers()));

        // This runs on every bind, so a theme change on the legend reaches each row when that row
        // is bound again.
        ThemeManager.applyTheme(this, parentLegend.getTheme(), parentLegend.getContext());
    }

    protected static int convertToVisibility(boolean visible)
    {
        return visible ? View.VISIBLE : View.GONE;
    }
}
