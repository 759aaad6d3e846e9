/*
 * A LinearLayout that shows one row for each entry in an adapter's data set. The adapter notifies
 * the legend through IAdapterDataObserver, and each notice posts a runnable to the UI thread
 * through Dispatcher. LegendItemsManager then rebinds the existing rows, or first adds or removes
 * rows so that their number matches the data set. Rows are only appended at the end or removed
 * from the end, which keeps row i paired with source i and child view i. Rows read the display
 * settings and the theme when they are bound, so each setter queues a full reconcile.
 */
package com.ixvevio.charting.visuals.legend;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.ixvevio.charting.R;
import com.ixvevio.charting.themes.IThemeProvider;
import com.ixvevio.charting.themes.IThemeable;
import com.ixvevio.charting.themes.ThemeManager;
import com.ixvevio.core.observable.ObservableCollection;
import com.ixvevio.core.utility.Dispatcher;

import java.util.ArrayList;
import java.util.List;

public class IxveVioLegend extends LinearLayout implements IThemeable, LegendItemsAdapter.IAdapterDataObserver
{
    /**
     * The manager keeps the row list that mirrors this layout's children.
     */
    private final LegendItemsManager itemsManager = new LegendItemsManager(this);

    private LegendItemsAdapter adapter;

    private boolean showCheckboxes = true;
    private boolean showSeriesMarkers = true;

    /**
     * Holds the value the caller passed, which may be any int; the layout orientation itself only
     * ever becomes HORIZONTAL or VERTICAL.
     */
    private int legendOrientation = LinearLayout.VERTICAL;
    private int themeId = ThemeManager.DEFAULT_THEME;

    /**
     * Both runnables are null while no adapter is set, which makes the data-set callbacks do
     * nothing.
     */
    private Runnable dataSetUpdatedRunnable;
    private Runnable dataSetChangedRunnable;

    /**
     * Posted by refreshLayout to ask for a new layout pass.
     */
    private Runnable layoutRunnable;

    public IxveVioLegend(Context context)
    {
        super(context);
        initialize(context);
    }

    public IxveVioLegend(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        initialize(context);
        // Attributes are applied after initialize, so an orientation given in XML overrides the
        // vertical default.
        applyAttributes(context, attrs, 0, 0);
    }

    public IxveVioLegend(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        initialize(context);
        applyAttributes(context, attrs, defStyleAttr, 0);
    }

    public IxveVioLegend(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes)
    {
        super(context, attrs, defStyleAttr, defStyleRes);
        initialize(context);
        applyAttributes(context, attrs, defStyleAttr, defStyleRes);
    }

    private void initialize(Context context)
    {
        setOrientation(VERTICAL);
        layoutRunnable = new Dispatcher.RequestLayoutRunnable(this);

        ThemeManager.applyDefaultTheme(this, context);
    }

    private void applyAttributes(Context context, AttributeSet attrs, int themeAttr, int defStyle)
    {
        final TypedArray atbb = context.obtainStyledAttributes(attrs, R.styleable.IxveVioLegend, themeAttr, defStyle);

        try
        {
            // A missing attribute gives -1, which keeps the orientation set in initialize.
            final int orientation = atbb.getInt(R.styleable.IxveVioLegend_android_orientation, -1);

            if(orientation >= 0)
                setOrientation(orientation);
        }
        finally
        {
            // The TypedArray is recycled even if reading from it fails.
            atbb.recycle();
        }
    }

    public final void setTheme(int themeId)
    {
        // themeId is only written in applyThemeProvider.
        if(this.themeId == themeId)
            return;

        ThemeManager.applyTheme(this, themeId, getContext());
    }

    public final int getTheme()
    {
        return themeId;
    }

    @Override
    public void applyThemeProvider(IThemeProvider themeProvider)
    {
        // The theme is stored so that rows bound later read it through getTheme.
        themeId = themeProvider.getThemeId();

        super.setBackgroundResource(themeProvider.getLegendBackground());

        // Rows take the theme when bound, so a reconcile is queued to rebind them.
        refreshLayout();
    }

    public final void setLegendOrientation(int legendOrientation)
    {
        if(this.legendOrientation == legendOrientation)
            return;

        this.legendOrientation = legendOrientation;

        // Any value other than HORIZONTAL becomes VERTICAL. For example, 5 gives a vertical layout
        // while getLegendOrientation still returns 5.
        setOrientation(legendOrientation == HORIZONTAL ? HORIZONTAL : VERTICAL);
        refreshLayout();
    }

    public final int getLegendOrientation()
    {
        return legendOrientation;
    }

    public final void setAdapter(LegendItemsAdapter adapter)
    {
        // The same instance needs no work, and returning here keeps the legend from being
        // registered twice.
        if(this.adapter == adapter)
            return;

        if(this.adapter != null)
        {
            // The legend stops listening to the old adapter. Clearing both runnables leaves the
            // callbacks inert until a new adapter is set.
            this.adapter.unregisterAdapterDataObserver(this);
            dataSetUpdatedRunnable = null;
            dataSetChangedRunnable = null;
        }

        this.adapter = adapter;

        if(this.adapter != null)
        {
            // Runnables capture this adapter; a queued reconcile is skipped once it is replaced.
            dataSetUpdatedRunnable = new RebindItemsRunnable(itemsManager, adapter);
            dataSetChangedRunnable = new ReconcileItemsRunnable(itemsManager, adapter);
            this.adapter.registerAdapterDataObserver(this);
        }
    }

    public final LegendItemsAdapter getAdapter()
    {
        return adapter;
    }

    public final void setShowCheckboxes(boolean showCheckboxes)
    {
        if(this.showCheckboxes == showCheckboxes)
            return;

        this.showCheckboxes = showCheckboxes;
        refreshLayout();
    }

    public final boolean getShowCheckboxes()
    {
        return showCheckboxes;
    }

    public final void setShowSeriesMarkers(boolean showSeriesMarkers)
    {
        if(this.showSeriesMarkers == showSeriesMarkers)
            return;

        this.showSeriesMarkers = showSeriesMarkers;
        refreshLayout();
    }

    public final boolean getShowSeriesMarkers()
    {
        return showSeriesMarkers;
    }

    private void refreshLayout()
    {
        // Both a layout request and a reconcile are posted; the reconcile does nothing while no
        // adapter is set.
        post(layoutRunnable);
        onDataSetChanged();
    }

    @Override
    public final void onDataSetUpdated()
    {
        // Row views are only touched inside the runnable, which Dispatcher posts to the UI thread.
        if(dataSetUpdatedRunnable != null)
            Dispatcher.postOnUiThread(dataSetUpdatedRunnable);
    }

    @Override
    public final void onDataSetChanged()
    {
        if(dataSetChangedRunnable != null)
            Dispatcher.postOnUiThread(dataSetChangedRunnable);
    }

    /**
     * Keeps items parallel to the legend's child views, so that the view of items.get(i) is child
     * i.
     */
    private final static class LegendItemsManager
    {
        final ArrayList<ILegendItem> items = new ArrayList<ILegendItem>();
        private final IxveVioLegend legend;

        private LegendItemsManager(IxveVioLegend legend)
        {
            this.legend = legend;
        }

        final void bindSources(List<?> dataSet)
        {
            try
            {
                // Needs at least as many rows as sources. updateItems makes sure of this first,
                // while RebindItemsRunnable relies on the counts already matching.
                for (int i = 0, n = dataSet.size(); i < n; i++)
                {
                    final Object legendSource = dataSet.get(i);
                    items.get(i).bindSource(legendSource, legend);
                }
            }
            finally
            {
                // Layout is requested even if a bind throws, so rows bound before the failure
                // still get laid out.
                legend.requestLayout();
            }
        }

        final void updateItems(List<?> dataSet)
        {
            final int numberOfViewItems = items.size();
            final int numberOfSources = dataSet.size();

            // Example: with 2 rows and 5 sources, rows 2, 3 and 4 are added. With 5 rows and 2
            // sources, rows 4, 3 and 2 are removed. In both cases every remaining row is then
            // rebound.
            if (numberOfSources != numberOfViewItems)
            {
                if (numberOfSources > numberOfViewItems)
                {
                    // Takes the factory of the legend's current adapter; ReconcileItemsRunnable
                    // only calls this when that adapter is the one the data set came from.
                    final ILegendItemsFactory itemsFactory = legend.adapter.legendItemsFactory;
                    for (int i = numberOfViewItems; i < numberOfSources; i++)
                        addItem(itemsFactory.createLegendItem(legend));
                }
                else
                {
                    // Removing from the end keeps the lower indexes valid while the loop runs.
                    for (int i = numberOfViewItems - 1; i >= numberOfSources; --i)
                        removeItem(i);
                }
            }

            bindSources(dataSet);
        }

        private void addItem(ILegendItem item)
        {
            items.add(item);
            // Appending keeps item i and child view i together.
            legend.addView(item.getItemView());
        }

        private void removeItem(int index)
        {
            // The item and the child view are removed at the same index so that the two lists stay
            // aligned.
            items.remove(index);
            legend.removeViewAt(index);
        }
    }

    /**
     * Holds the manager and the adapter fixed when created, so a posted runnable reads the data
     * set of the adapter it was made for.
     */
    private abstract static class AbstractItemsRunnable implements Runnable
    {
        final LegendItemsManager manager;
        final LegendItemsAdapter adapter;

        AbstractItemsRunnable(LegendItemsManager manager, LegendItemsAdapter adapter)
        {
            this.manager = manager;
            this.adapter = adapter;
        }
    }

    private final static class RebindItemsRunnable extends AbstractItemsRunnable
    {
        RebindItemsRunnable(LegendItemsManager parent, LegendItemsAdapter adapter)
        {
            super(parent, adapter);
        }

        @Override
        public void run()
        {
            // This path only rebinds and never changes the number of rows, unlike
            // ReconcileItemsRunnable.
            final ObservableCollection ds = adapter.getDataSet();

            // A null data set leaves the rows as they are.
            if(ds != null)
                manager.bindSources(ds);
        }
    }

    private final static class ReconcileItemsRunnable extends AbstractItemsRunnable
    {
        ReconcileItemsRunnable(LegendItemsManager parent, LegendItemsAdapter adapter)
        {
            super(parent, adapter);
        }

        @Override
        public void run()
        {
            final ObservableCollection ds = adapter.getDataSet();

            if(ds != null && adapter == manager.legend.adapter)
                manager.updateItems(ds);
        }
    }
}
