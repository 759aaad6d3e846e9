/*
 * Pairs one pointer position with the tooltips produced by applying a supplied function to a
 * series collection. Theming the slice forwards the theme provider to each tooltip currently in
 * that projection.
 */
package com.ixvevio.charting.modifiers.behaviors;

import android.graphics.PointF;

import com.ixvevio.charting.themes.IThemeProvider;
import com.ixvevio.charting.themes.IThemeable;
import com.ixvevio.charting.visuals.renderableSeries.IRenderableSeries;
import com.ixvevio.charting.visuals.renderableSeries.tooltips.ISeriesTooltip;
import com.ixvevio.core.common.Func1;
import com.ixvevio.core.observable.ProjectionCollection;

public class Slice implements IThemeable {
    /**
     * The reference is fixed while the values are mutable, so owners overwrite it in place on each
     * update.
     */
    public final PointF xyCoordinate =  new PointF();
    public final ProjectionCollection<ISeriesTooltip, IRenderableSeries> sliceTooltips;

    public Slice(Func1<IRenderableSeries, ISeriesTooltip> getSeriesTooltipFunc) {
        // Each item of this projection is the result of the given function applied to a series.
        sliceTooltips = new ProjectionCollection<>(getSeriesTooltipFunc);
    }

    @Override
    public void applyThemeProvider(IThemeProvider themeProvider) {
        for (ISeriesTooltip sliceTooltip : sliceTooltips) {
            sliceTooltip.applyThemeProvider(themeProvider);
        }
    }

}
