/*
 * Builds the bottom tab bar from an array of tab names and picks each icon by comparing the name
 * with the app's string resources. Tabs are only styled when the host is MapActivity, where the
 * map tab is highlighted and every other tab is drawn in white. In MapActivity, a tap on any other
 * tab opens MainActivity with the tab name as an extra and closes the map screen. With any other
 * host, this adapter adds no styling or tap action.
 */
package com.selmeto.uartapplication.adapters;

import android.app.Activity;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.ImageViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.selmeto.uartapplication.MainActivity;
import com.selmeto.uartapplication.MapActivity;
import com.selmeto.uartapplication.R;

import java.lang.ref.WeakReference;

/**
 * Adapter for taskbar tabs
 */
public class TaskbarTabsAdapter extends RecyclerView.Adapter<TaskbarTabsAdapter.ViewHolder> {

    // region vars
    private String[] mDataset;

    /**
     * A weak reference, so the adapter does not keep a closed activity in memory.
     */
    private WeakReference<Activity> mRef;
    // endregion

    public TaskbarTabsAdapter(Activity activity, String[] mDataset) {
        this.mDataset = mDataset;

        this.mRef = new WeakReference<>(activity);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_taskbar_tab, viewGroup, false);

        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, int i) {
        String tabName = mDataset[i];
        viewHolder.imgIcon.setImageResource(getIcon(tabName));
        viewHolder.txtTab.setText(tabName);

        // With MainActivity or any host other than MapActivity, tabs keep the look set in the item
        // layout.
        if (!(mRef.get() instanceof MainActivity)) {
            if (mRef.get() instanceof MapActivity) {
                for (int j = 0; j < mDataset.length; j++) {
                    // The map tab gets the selection background, a white background tint and the
                    // helper-line color on its icon and text.
                    if (tabName.equalsIgnoreCase(mRef.get().getString(R.string.map))) {
                        viewHolder.llContainer.setBackground(ContextCompat.getDrawable(mRef.get(), R.drawable.ic_selection));
                        // setBackgroundTintList on a view exists only from Lollipop on.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            viewHolder.llContainer.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(mRef.get(), R.color.white)));
                        }
                        ImageViewCompat.setImageTintList(viewHolder.imgIcon, ColorStateList.valueOf(ContextCompat.getColor(mRef.get(), R.color.helper_line_full_opacity)));

                        viewHolder.txtTab.setTextColor(ContextCompat.getColor(mRef.get(), R.color.helper_line_full_opacity));
                    } else {
                        // Every other tab in MapActivity gets a white icon and white text.
                        ImageViewCompat.setImageTintList(viewHolder.imgIcon, ColorStateList.valueOf(ContextCompat.getColor(mRef.get(), R.color.white)));

                        viewHolder.txtTab.setTextColor(ContextCompat.getColor(mRef.get(), R.color.white));
                    }
                }
            }
        }

        // Another tab opens the app's screen of that name; the map tab is this screen.
        viewHolder.llContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Activity activity = mRef.get();
                // Tapping the map tab while on the map screen does nothing.
                if (activity instanceof MapActivity && !tabName.equalsIgnoreCase(activity.getString(R.string.map))) {
                    // EXTRA_TAB tells MainActivity which tab to open, and CLEAR_TOP removes any
                    // screens stacked above an existing MainActivity.
                    activity.startActivity(new Intent(activity, MainActivity.class)
                            .putExtra(MainActivity.EXTRA_TAB, tabName).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                    // The map screen is closed so that back does not return to it.
                    activity.finish();
                }
            }
        });
    }

    /**
     * Compares case-insensitively with the string resources, so names follow the app's language;
     * for example, the map string maps to ic_map.
     */
    private int getIcon(String tab) {
        if (tab.equalsIgnoreCase(mRef.get().getString(R.string.home))) {
            return R.drawable.ic_home;
        } else if (tab.equalsIgnoreCase(mRef.get().getString(R.string.history))) {
            return R.drawable.ic_history;
        } else if (tab.equalsIgnoreCase(mRef.get().getString(R.string.settings))) {
            return R.drawable.ic_settings;
        } else if (tab.equalsIgnoreCase(mRef.get().getString(R.string.map))) {
            return R.drawable.ic_map;
        }

        // Any unknown tab name falls back to the home icon.
        return R.drawable.ic_home;
    }

    @Override
    public int getItemCount() {
        // One item per tab name in the array.
        return mDataset.length;
    }

    /**
     * View holder {@link ViewHolder}
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        // region views
        ImageView imgIcon;
        TextView txtTab;
        LinearLayout llContainer;
        // endregion

        public ViewHolder(View itemView) {
            super(itemView);

            imgIcon = itemView.findViewById(R.id.img_icon);
            txtTab = itemView.findViewById(R.id.txt_tab);
            llContainer = itemView.findViewById(R.id.ll_container);
        }
    }
}
