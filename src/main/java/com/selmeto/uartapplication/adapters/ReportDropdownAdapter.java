/*
 * Shows a list of names in a searchable list and, on a tap, hands the picked name to the
 * ReportFragment before closing the dialog or popup that hosts the list. Names with "xls", or with
 * both "download" and "recipe", count as data files and are shown without their extension; every
 * other name counts as a trip. The search filter rebuilds the shown list from a snapshot taken at
 * construction, so the search text can be changed or cleared in any order. The list passed in is
 * held rather than copied, so each filter pass rewrites the caller's list as well.
 */
package com.selmeto.uartapplication.adapters;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.selmeto.uartapplication.R;
import com.selmeto.uartapplication.fragments.ReportFragment;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Adapter to show data and trip names in a searchable dropdown dialog
 */
public class ReportDropdownAdapter extends RecyclerView.Adapter<ReportDropdownAdapter.ReportDropdownViewHolder> implements Filterable {

    // region references to fragment and dialog
    private final WeakReference<Fragment> fragmentRef;
    private final WeakReference<Dialog> dialogRef;
    /**
     * Starts as a reference to null so that the dismiss check in the click handler works when the
     * Dialog constructor was used.
     */
    private WeakReference<PopupWindow> popupRef = new WeakReference<>(null);
    // endregion

    // region global vars
    private ArrayList<String> dataset;
    /**
     * Snapshot of the full list; filtering always starts from it, so an empty search brings back
     * every item.
     */
    private ArrayList<String> originalList;
    private Context mContext;

    private Filter searchFilter = new Filter() {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            // A fresh list is built because performFiltering runs on a worker thread, while
            // publishResults runs on the UI thread and is the only place that touches dataset.
            ArrayList<String> filteredList = new ArrayList<>();
            // A null or empty query keeps every item.
            if (constraint == null || constraint.length() == 0) {
                filteredList.addAll(originalList);
            } else {
                // Matching ignores case and surrounding spaces; for example " XLS" becomes "xls"
                // and matches "Data.xls".
                String filterPattern = constraint.toString().toLowerCase().trim();

                for (String item : originalList) {
                    if (item.toLowerCase().contains(filterPattern)) {
                        filteredList.add(item);
                    }
                }
            }

            FilterResults results = new FilterResults();
            results.values = filteredList;

            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Update the dataset with the filtered list
            dataset.clear();
            // The cast holds because performFiltering always stores an ArrayList<String>.
            dataset.addAll((ArrayList<String>) results.values);
            notifyDataSetChanged();
        }
    };
    // endregion

    public ReportDropdownAdapter(ArrayList<String> dataset, Fragment fragment, Dialog dialog) {
        this.dataset = dataset;
        this.fragmentRef = new WeakReference<>(fragment);
        this.dialogRef = new WeakReference<>(dialog);
        originalList = new ArrayList<>(dataset);
    }

    /**
     * The same list in a dropdown popup, which closes after a pick as the dialog does.
     */
    public ReportDropdownAdapter(ArrayList<String> dataset, Fragment fragment, PopupWindow popup) {
        // The cast to Dialog is needed because a bare null would match both constructors; the
        // dialog reference then holds null.
        this(dataset, fragment, (Dialog) null);
        popupRef = new WeakReference<>(popup);
    }

    @Override
    public ReportDropdownViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_data_and_trip, viewGroup, false);

        mContext = viewGroup.getContext();

        return new ReportDropdownViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ReportDropdownViewHolder reportDropdownViewHolder, int i) {
        final String name = dataset.get(i);

        final boolean isTrip;
        // "Run_Download_Recipe.txt" counts as data, and so does "log.xls"; "Trip 3" counts as a
        // trip.
        if (name.toLowerCase().contains("xls") || (name.toLowerCase().contains("download") && name.toLowerCase().contains("recipe"))) {
            isTrip = false;
        } else {
            isTrip = true;
        }

        if (isTrip) {
            reportDropdownViewHolder.txtDataOrTrip.setText(name);
        } else {
            // Only the text before the first dot is kept, so "log.v2.xls" is shown as "log".
            reportDropdownViewHolder.txtDataOrTrip.setText(name.split("\\.")[0]);
        }

        // The full name, extension included, goes to updateContent, while txtData gets the same
        // trimmed text the row shows.
        reportDropdownViewHolder.llMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((ReportFragment) fragmentRef.get()).updateContent(name, isTrip);
                ((ReportFragment) fragmentRef.get()).txtData.setText(isTrip ? name : name.split("\\.")[0]);

                // At most one host is set, depending on which constructor was used; the other
                // reference holds null.
                if (dialogRef.get() != null) dialogRef.get().dismiss();
                if (popupRef.get() != null) popupRef.get().dismiss();
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataset.size();
    }

    @Override
    public Filter getFilter() {
        return searchFilter;
    }

    /**
     * View holder
     */
    static class ReportDropdownViewHolder extends RecyclerView.ViewHolder {

        // region vars
        LinearLayout llMain;
        TextView txtDataOrTrip;
        // endregion

        public ReportDropdownViewHolder(View itemView) {
            super(itemView);

            llMain = itemView.findViewById(R.id.ll_main);
            txtDataOrTrip = itemView.findViewById(R.id.txt_data_or_trip);
        }
    }
}
