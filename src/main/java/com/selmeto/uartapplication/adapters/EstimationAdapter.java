/*
 * Inflates one tile per dataset row, splitting the row at commas into a name and a value and
 * adding the unit Global gives for the name. Selection lives in the fragment, not here: each bind
 * reads the fragment's list to set the checkbox, and each tap on the row layout adds or removes
 * the name in that list and then reads it again. updateParameters swaps in a new list and redraws
 * every row.
 */
package com.selmeto.uartapplication.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selmeto.uartapplication.R;
import com.selmeto.uartapplication.fragments.EstimationFragment;
import com.selmeto.uartapplication.utils.Global;

import java.util.ArrayList;

/**
 * The estimated VOC species, rows "name,value", as tiles. A tap on a tile toggles its name in the
 * fragment's selectedEstimatedGases, which the fragment saves.
 */
public class EstimationAdapter extends RecyclerView.Adapter<EstimationAdapter.ViewHolder> {

    /**
     * Held by reference, not copied; changes the caller makes to the list show on the next redraw.
     */
    private ArrayList<String> mDataset;
    private EstimationFragment mFragment;

    public EstimationAdapter(ArrayList<String> myDataset, EstimationFragment fragment) {
        mDataset = myDataset;
        mFragment = fragment;
    }

    public void updateParameters(ArrayList<String> myDataset) {
        mDataset = myDataset;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_estimation, parent, false);

        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // A row with no comma gives its whole text as the name and an empty value; "a,b,c" shows
        // name "a" and value "b", dropping the rest.
        String[] split = mDataset.get(position).split(",");
        final String name = split.length > 0 ? split[0] : "";
        String value = split.length > 1 ? split[1] : "";

        holder.txtParamName.setText(name);
        holder.txtParamValue.setText(value);
        holder.txtParamUnit.setText(Global.getUnit(name));
        // The fragment replaces its list on resume, so it is read again on every bind and click.
        holder.chkboxParam.setChecked(mFragment.selectedEstimatedGases.contains(name));

        holder.llParam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Adds only when absent, so taps here never put a name in twice; remove drops the
                // first match.
                ArrayList<String> selected = mFragment.selectedEstimatedGases;
                if (selected.contains(name)) {
                    selected.remove(name);
                } else {
                    selected.add(name);
                }
                // Reads the list again rather than flipping the box, so the checkbox always shows
                // the fragment's list as it now stands.
                holder.chkboxParam.setChecked(selected.contains(name));
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDataset.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        LinearLayout llParam;
        TextView txtParamName, txtParamValue, txtParamUnit;
        CheckBox chkboxParam;

        ViewHolder(View itemView) {
            super(itemView);
            llParam = itemView.findViewById(R.id.ll_param);
            txtParamName = itemView.findViewById(R.id.txt_param_name);
            txtParamValue = itemView.findViewById(R.id.txt_param_value);
            txtParamUnit = itemView.findViewById(R.id.txt_param_unit);
            chkboxParam = itemView.findViewById(R.id.chkbox_param);
        }
    }
}
