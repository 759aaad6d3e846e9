/*
 * Shows Standard objects as rows of name, value and unit, with a divider under every row except
 * the last. updateList swaps in a copy of a new list and redraws every row.
 */
package com.selmeto.uartapplication.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selmeto.uartapplication.R;
import com.selmeto.uartapplication.model.Standard;

import java.util.ArrayList;

/**
 * Adapter for showing standards with their name, value and unit
 */
public class StandardsAdapter extends RecyclerView.Adapter<StandardsAdapter.StandardsViewHolder> {

    // region vars
    private ArrayList<Standard> dataset;
    // endregion

    public StandardsAdapter(ArrayList<Standard> dataset) {
        // Held without copying until updateList replaces it.
        this.dataset = dataset;
    }

    @Override
    public StandardsViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_standard, viewGroup, false);

        return new StandardsViewHolder(v);
    }

    @Override
    public void onBindViewHolder(StandardsViewHolder standardsViewHolder, int i) {
        Standard standard = dataset.get(i);

        standardsViewHolder.txtName.setText(standard.getName());
        standardsViewHolder.txtValue.setText(standard.getValue());
        standardsViewHolder.txtUnit.setText(standard.getUnit());

        // With three items, only index 2 hides its divider; the else branch restores the divider
        // on recycled holders that were once last.
        if (i == dataset.size() - 1) {
            standardsViewHolder.divider.setVisibility(View.GONE);
        } else {
            standardsViewHolder.divider.setVisibility(View.VISIBLE);
        }
    }

    public void updateList(ArrayList<Standard> modifiedList) {
        // Copying into a new list means later changes to modifiedList do not reach the adapter.
        dataset = new ArrayList<>();
        dataset.addAll(modifiedList);
        // A full redraw also moves the hidden divider to the new last row.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return dataset.size();
    }

    /**
     * View holder {@link StandardsViewHolder}
     */
    class StandardsViewHolder extends RecyclerView.ViewHolder {

        // region views
        TextView txtName, txtValue, txtUnit;
        View divider;
        // endregion

        public StandardsViewHolder(View itemView) {
            // The four views are looked up once per holder.
            super(itemView);

            txtName = itemView.findViewById(R.id.txt_name);
            txtValue = itemView.findViewById(R.id.txt_value);
            txtUnit = itemView.findViewById(R.id.txt_unit);
            divider = itemView.findViewById(R.id.divider);
        }
    }
}
