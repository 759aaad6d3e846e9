/*
 * Shows a legend of a pie series' segments on the parent pie surface by feeding the series'
 * segment collection to a legend adapter. The legend sits inside a placeholder frame inflated for
 * horizontal or vertical orientation. With auto placement, the legend is added to that frame
 * through the UI dispatcher and positioned by a shared wrap-content layout params object. The
 * frame is added to or removed from the parent surface on attach, detach and showLegend changes.
 * Segment callbacks refresh the adapter through updateLegend, which acts only when the modifier is
 * enabled and attached and the source series has segments.
 */
package com.ixvevio.charting.modifiers;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.ixvevio.charting.R;
import com.ixvevio.charting.model.PieSegmentCollection;
import com.ixvevio.charting.themes.IThemeProvider;
import com.ixvevio.charting.visuals.legend.PieSegmentsLegendAdapter;
import com.ixvevio.charting.visuals.legend.IxveVioLegend;
import com.ixvevio.charting.visuals.renderableSeries.IPieRenderableSeries;
import com.ixvevio.charting.visuals.renderableSeries.IPieSegment;
import com.ixvevio.core.IServiceContainer;
import com.ixvevio.core.framework.IViewContainer;
import com.ixvevio.core.observable.CollectionChangedEventArgs;
import com.ixvevio.core.utility.Dispatcher;

public class PieChartLegendModifier extends PieChartModifierBase {
    /**
     * One instance is given to the legend in the constructor and to each placeholder swapped in by
     * setOrientation under auto placement. Gravity and margins set by setLegendPosition therefore
     * reach all of them.
     */
    private final FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

    private FrameLayout legendContainer;
    private final IxveVioLegend legend;
    private final PieSegmentsLegendAdapter legendAdapter;
    private final boolean useAutoPlacement;

    private boolean showLegend = true;
    private IPieRenderableSeries sourceSeries;

    /**
     * A legend built here is auto placed. The overload that takes a caller's legend turns auto
     * placement off, so that legend is not added to the placeholder.
     */
    public PieChartLegendModifier(Context context) {
        this(new IxveVioLegend(context), true);
    }

    public PieChartLegendModifier(IxveVioLegend legend) {
        this(legend, false);
    }

    public PieChartLegendModifier(IxveVioLegend legend, boolean useAutoPlacement) {
        this(legend, new PieSegmentsLegendAdapter(), useAutoPlacement);
    }

    public PieChartLegendModifier(IxveVioLegend legend, PieSegmentsLegendAdapter pieSegmentsLegendAdapter, boolean useAutoPlacement) {
        // The placeholder is inflated before any field is set, using the passed legend's
        // orientation and context.
        this.legendContainer = inflatePlaceholder(legend.getLegendOrientation(), legend.getContext());

        this.legend = legend;
        this.legendAdapter = pieSegmentsLegendAdapter;
        this.useAutoPlacement = useAutoPlacement;
        legend.setAdapter(legendAdapter);

        if (useAutoPlacement) {
            this.legend.setLayoutParams(layoutParams);
            // Adding the legend to the placeholder goes through the UI-thread dispatcher. The
            // placeholder itself reaches the surface only on attach or when showLegend is applied.
            Dispatcher.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    legendContainer.addView(PieChartLegendModifier.this.legend);
                }
            });
        }
    }

    /**
     * Picks the horizontal placeholder layout when orientation equals LinearLayout.HORIZONTAL and
     * the vertical one for any other value. The view is inflated without a parent, so the caller
     * decides where it goes.
     */
    private static FrameLayout inflatePlaceholder(int orientation, Context context) {
        return (FrameLayout) ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(orientation == LinearLayout.HORIZONTAL ?
                        R.layout.horizontal_legend_placeholder_layout
                        : R.layout.vertical_legend_placeholder_layout, null, false);
    }

    /**
     * Applies the same margin to all four sides.
     */
    public void setLegendPosition(int gravity, int margin) {
        setLegendPosition(gravity, margin, margin, margin, margin);
    }

    /**
     * Changes the shared layout params in place, then requests a layout on the legend so the new
     * gravity and margins take effect.
     */
    public void setLegendPosition(int gravity, int left, int top, int right, int bottom) {
        layoutParams.gravity = gravity;
        layoutParams.setMargins(left, top, right, bottom);
        legend.requestLayout();
    }

    /**
     * Swaps in a placeholder inflated for the new orientation, then updates the legend's own
     * orientation and refreshes its data.
     */
    public final void setOrientation(int orientation) {
        setLegendContainer(inflatePlaceholder(orientation, legend.getContext()));
        legend.setLegendOrientation(orientation);
        updateLegend();
    }

    private void setLegendContainer(final FrameLayout value) {
        final FrameLayout previousLegendContainer = this.legendContainer;

        final FrameLayout oldLegendContainer = legendContainer;
        legendContainer = value;

        if (useAutoPlacement) {
            value.setLayoutParams(layoutParams);
            // The move is posted to the UI thread, so it runs after this method returns. The
            // captured previous frame keeps the removal aimed at the frame that held the legend,
            // even if legendContainer changes again first.
            Dispatcher.postOnUiThread(new Runnable() {
                @Override
                public void run() {
                    previousLegendContainer.removeView(legend);
                    value.addView(legend);
                }
            });
        }

        // When attached, the old placeholder is replaced by the new one on the parent surface.
        if (isAttached()) {
            IViewContainer parentSurface = getParentSurface();
            if (parentSurface != null) {
                parentSurface.safeRemove(oldLegendContainer);
                parentSurface.safeAdd(value);
            }
        }
    }

    public final void setShowLegend(boolean value) {
        showLegend = value;
        updateContainerVisibility();
    }

    public final void setShowCheckboxes(boolean value) {
        legend.setShowCheckboxes(value);
    }

    public final void setShowSeriesMarkers(boolean value) {
        legend.setShowSeriesMarkers(value);
    }

    /**
     * Points the adapter at the series' segments right away, even before attachment, then runs
     * updateLegend. A null value fails at getSegmentsCollection.
     */
    public final void setSourceSeries(IPieRenderableSeries value) {
        sourceSeries = value;
        legendAdapter.setDataSet(value.getSegmentsCollection());
        updateLegend();
    }

    @Override
    public void applyThemeProvider(IThemeProvider newThemeProvider) {
        super.applyThemeProvider(newThemeProvider);
        legend.setTheme(newThemeProvider.getThemeId());
    }

    @Override
    public void attachTo(IServiceContainer services) {
        // Adds the placeholder only while showLegend is set, then refreshes the adapter now that
        // the isAttached check in updateLegend can pass.
        super.attachTo(services);
        IViewContainer parentSurface = getParentSurface();
        if (showLegend && parentSurface != null) {
            parentSurface.safeAdd(legendContainer);
        }
        updateLegend();
    }

    @Override
    public void detach() {
        // Gives the adapter an empty data set, leaving the series' own segment collection, which
        // updateLegend may have set, untouched.
        legendAdapter.setDataSet(new PieSegmentCollection());

        IViewContainer parent = getParentSurface();
        if (parent != null) {
            parent.safeRemove(legendContainer);
        }

        super.detach();
    }

    /**
     * Adds or removes the placeholder according to showLegend. Without a parent surface the flag
     * is only stored, and attachTo applies it later.
     */
    private void updateContainerVisibility() {
        IViewContainer parent = getParentSurface();
        if (parent != null) {
            if (showLegend) {
                parent.safeAdd(legendContainer);
            } else {
                parent.safeRemove(legendContainer);
            }
        }
    }

    /**
     * Each segment callback runs the base handling first, then rereads the source series' segments
     * into the adapter.
     */
    @Override
    public void onSegmentCollectionDrasticallyChanged() {
        super.onSegmentCollectionDrasticallyChanged();
        updateLegend();
    }

    @Override
    public void onSegmentsCollectionChanged(CollectionChangedEventArgs<IPieSegment> args) {
        super.onSegmentsCollectionChanged(args);
        updateLegend();
    }

    @Override
    public void onSelectedSegmentsCollectionChanged(CollectionChangedEventArgs<IPieSegment> args) {
        super.onSelectedSegmentsCollectionChanged(args);
        updateLegend();
    }

    public void updateLegend() {
        // Leaves the adapter's current data set in place when the modifier is disabled or
        // detached, or when the series is null or has no segments.
        if (!getIsEnabled() || !isAttached() || !isSeriesValid(sourceSeries)) return;
        final PieSegmentCollection segmentsCollection = sourceSeries.getSegmentsCollection();
        legendAdapter.setDataSet(segmentsCollection);
    }

    /**
     * Overridable rule used by updateLegend: the series must be non-null and report segments.
     */
    protected boolean isSeriesValid(IPieRenderableSeries value) {
        return value != null && value.hasSegments();
    }
}
