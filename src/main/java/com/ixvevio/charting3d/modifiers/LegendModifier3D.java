/*
 * Shows a legend of 3D renderable series inside the chart's modifier surface. The legend view sits
 * in a placeholder FrameLayout inflated to match its orientation. attachTo adds a new container to
 * the surface and, when showLegend is set, puts the placeholder into it with the shared
 * layoutParams. updateLegend filters the surface's series through seriesFilter and hands the
 * result to the adapter. The filter keeps non-null series that match sourceMode and have a data
 * series. The legend is refreshed on attach, on orientation or source mode changes, and on series
 * collection events.
 */
package com.ixvevio.charting3d.modifiers;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.ixvevio.charting.R;
import com.ixvevio.charting.modifiers.SourceMode;
import com.ixvevio.charting.themes.IThemeProvider;
import com.ixvevio.charting.visuals.IChartModifierSurface;
import com.ixvevio.charting.visuals.legend.IxveVioLegend;
import com.ixvevio.charting.visuals.renderableSeries.IRenderableSeriesCore;
import com.ixvevio.charting3d.model.RenderableSeries3DCollection;
import com.ixvevio.charting3d.visuals.IIxveVioSurface3D;
import com.ixvevio.charting3d.visuals.legend.LegendItemsAdapter3D;
import com.ixvevio.charting3d.visuals.renderableSeries.IRenderableSeries3D;
import com.ixvevio.core.IServiceContainer;
import com.ixvevio.core.common.Predicate;
import com.ixvevio.core.observable.CollectionChangedEventArgs;
import com.ixvevio.core.utility.Dispatcher;
import com.ixvevio.core.utility.ListUtil;

public class LegendModifier3D extends ChartModifierBase3D {

    /**
     * The placeholder and the container share this one params object. setLegendPosition edits it
     * in place and requests a layout so the change takes effect.
     */
    private final FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);

    private final LegendItemsAdapter3D legendAdapter;
    private final IxveVioLegend legend;
    /**
     * setOrientation replaces legendHolder. legendContainer exists only between attachTo and
     * detach and is null the rest of the time.
     */
    private FrameLayout legendHolder;
    private FrameLayout legendContainer;
    /**
     * When true, the modifier adds the legend view to each placeholder itself. When false, no code
     * here adds the legend to a placeholder.
     */
    private final boolean useAutoPlacement;

    private boolean showLegend = true;
    private SourceMode sourceMode = SourceMode.AllVisibleSeries;

    /**
     * Delegates to isSeriesValid, so a subclass that overrides that method changes the filter.
     */
    private final Predicate<IRenderableSeries3D> seriesFilter = new Predicate<IRenderableSeries3D>() {
        @Override
        public boolean select(IRenderableSeries3D series) {
            return isSeriesSelected(series);
        }

        public boolean isSeriesSelected(IRenderableSeries3D series) {
            return isSeriesValid(series);
        }
    };

    public LegendModifier3D(Context context) {
        // Builds its own legend and adapter and turns auto placement on, whereas the single-legend
        // constructor turns it off.
        this(new IxveVioLegend(context), new LegendItemsAdapter3D(), true);
    }

    public LegendModifier3D(IxveVioLegend legend) {
        this(legend, new LegendItemsAdapter3D(), false);
    }

    public LegendModifier3D(IxveVioLegend legend, boolean useAutoPlacement) {
        this(legend, new LegendItemsAdapter3D(), useAutoPlacement);
    }


    public LegendModifier3D(IxveVioLegend legend, LegendItemsAdapter3D adapter, boolean useAutoPlacement) {
        // Inflates the placeholder from the legend's current orientation and context.
        this.legendHolder = inflatePlaceholder(legend.getLegendOrientation(), legend.getContext());
        this.legend = legend;
        this.legendAdapter = adapter;
        this.useAutoPlacement = useAutoPlacement;

        legend.setAdapter(adapter);

        if (useAutoPlacement) {
            legendHolder.setLayoutParams(layoutParams);

            // The task reads the legendHolder field when it runs, not when it is posted, so it
            // adds the legend to whichever holder is current at that moment.
            Dispatcher.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    legendHolder.addView(LegendModifier3D.this.legend);
                }
            });
        }
    }

    /**
     * A horizontal orientation picks the horizontal layout, and any other value picks the vertical
     * one. The view is inflated without a parent, so the caller must add it.
     */
    private static FrameLayout inflatePlaceholder(int orientation, Context context) {
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        return (FrameLayout) layoutInflater.inflate(orientation == LinearLayout.HORIZONTAL
                        ? R.layout.horizontal_legend_placeholder_layout
                        : R.layout.vertical_legend_placeholder_layout,
                null, false);
    }

    public void setLegendPosition(int gravity, int margin) {
        // Applies one margin to all four sides. For example, a margin of 16 gives 16 on the left,
        // top, right and bottom.
        setLegendPosition(gravity, margin, margin, margin, margin);
    }

    public void setLegendPosition(int gravity, int left, int top, int right, int bottom) {
        layoutParams.gravity = gravity;
        layoutParams.setMargins(left, top, right, bottom);
        
        //invalidate position;
        legend.requestLayout();
    }

    public final void setOrientation(int orientation) {
        // A new placeholder for the orientation replaces the old one both in the legend container
        // and as the legend's parent.
        replacePlaceholder(inflatePlaceholder(orientation, legend.getContext()));

        legend.setLegendOrientation(orientation);

        updateLegend();
    }

    private void replacePlaceholder(final FrameLayout linearLayout) {
        // Swaps in the new holder. With auto placement, a task posted to the UI thread moves the
        // legend from the old holder to the new one, using both holders as captured at call time.
        final FrameLayout previous = legendHolder;
        legendHolder = linearLayout;

        if (useAutoPlacement) {
            linearLayout.setLayoutParams(layoutParams);

            Dispatcher.postOnUiThread(new Runnable() {
                @Override
                public void run() {
                    previous.removeView(legend);
                    linearLayout.addView(legend);
                }
            });
        }

        // While attached the holder lives in legendContainer (see attachTo).
        if (legendContainer != null) {
            // The old holder leaves the container first. updateLegendVisibility then adds the new
            // holder only if showLegend is set.
            legendContainer.removeView(previous);
            updateLegendVisibility();
        }
    }

    public final void setShowLegend(boolean showLegend) {
        this.showLegend = showLegend;

        updateLegendVisibility();
    }

    public final void setShowCheckboxes(boolean showCheckboxes) {
        legend.setShowCheckboxes(showCheckboxes);
    }

    public final void setShowSeriesMarkers(boolean showSeriesMarkers) {
        legend.setShowSeriesMarkers(showSeriesMarkers);
    }

    public final void setSourceMode(SourceMode sourceMode) {
        this.sourceMode = sourceMode;

        updateLegend();
    }

    @Override
    public void applyThemeProvider(IThemeProvider theme) {
        // Also passes the theme id to the legend view. The base attachTo calls this whenever it
        // finds a theme provider.
        super.applyThemeProvider(theme);

        legend.setTheme(theme.getThemeId());
    }

    @Override
    public void attachTo(IServiceContainer services) {
        // The base attachTo sets the parent surface first, which getModifierSurface and getContext
        // depend on. A new container is created on every attach.
        super.attachTo(services);
        IChartModifierSurface surface = getModifierSurface();

        legendContainer = new FrameLayout(getContext());
        surface.safeAdd(legendContainer);

        if (showLegend) {
            legendContainer.addView(legendHolder, layoutParams);
        }

        updateLegend();
    }

    @Override
    public void detach() {
        // Empties the adapter's data set, removes the holder from the container and the container
        // from the surface, then nulls the container so later visibility and orientation changes
        // skip it. super.detach must run last, because it clears the parent surface that
        // getModifierSurface reads.
        legendAdapter.getDataSet().clear();

        legendContainer.removeView(legendHolder);
        getModifierSurface().safeRemove(legendContainer);
        legendContainer = null;

        super.detach();
    }

    private void updateLegendVisibility() {
        // The holder is added to or removed from legendContainer, where attachTo put it.
        if (legendContainer != null) {
            // Removing the holder first avoids the exception addView throws for a view that
            // already has a parent.
            legendContainer.removeView(legendHolder);
            if (showLegend) {
                legendContainer.addView(legendHolder, layoutParams);
            }
        }
    }

    @Override
    public void onRenderableSeriesDrasticallyChanged() {
        super.onRenderableSeriesDrasticallyChanged();
        updateLegend();
    }

    @Override
    public void onRenderableSeriesCollectionChanged(CollectionChangedEventArgs<? extends IRenderableSeriesCore> args) {
        super.onRenderableSeriesCollectionChanged(args);
        updateLegend();
    }

    public void updateLegend() {
        IIxveVioSurface3D surface = this.getParentSurface();

        // Does nothing unless the modifier is enabled, attached and holds a surface. Otherwise it
        // builds a new filtered collection on each call and replaces the adapter's data set with
        // it.
        if (getIsEnabled() && isAttached() && surface != null) {
            RenderableSeries3DCollection seriesWithValidDataSeries = new RenderableSeries3DCollection();
            ListUtil.where(seriesWithValidDataSeries, surface.getRenderableSeries(), seriesFilter);

            legendAdapter.setDataSet(seriesWithValidDataSeries);
        }
    }

    protected boolean isSeriesValid(IRenderableSeries3D series) {
        return series != null && matchesSourceMode(series) && series.hasDataSeries();
    }

    private boolean matchesSourceMode(IRenderableSeries3D renderableSeries) {
        // A series passes if the mode is AllSeries, or if it meets the mode's condition: visible
        // for AllVisibleSeries, selected for SelectedSeries, not selected for UnselectedSeries.
        // For example, a hidden selected series passes under SelectedSeries but not under
        // AllVisibleSeries.
        return sourceMode == SourceMode.AllSeries
                || renderableSeries.getIsVisible() && sourceMode == SourceMode.AllVisibleSeries
                || renderableSeries.getIsSelected() && sourceMode == SourceMode.SelectedSeries
                || !renderableSeries.getIsSelected() && sourceMode == SourceMode.UnselectedSeries;
    }
}
