/*
 * Shows each dataset row split at commas into a name and a value, with the unit Global gives for
 * the name and the value coloured by the colour resource Global picks for that name and value. The
 * list is held by reference, not copied.
 */
package com.selmeto.uartapplication.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.selmeto.uartapplication.R;
import com.selmeto.uartapplication.utils.Global;

import java.util.ArrayList;

/**
 * The map's live parameter list, rows "name,value": name, value in its band colour, and unit.
 */
public class MapParamsAdapter extends RecyclerView.Adapter<MapParamsAdapter.ViewHolder> {

    private ArrayList<String> mDataset;

    /**
     * The rows' colours come from the list's own context, so the activity is not kept.
     */
    public MapParamsAdapter(ArrayList<String> myDataset, Activity activity) {
        mDataset = myDataset;
    }

    public void setDataset(ArrayList<String> myDataset) {
        // Does not call notifyDataSetChanged; the old rows stay on screen until the caller
        // notifies the adapter itself.
        mDataset = myDataset;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_map_param, parent, false);

        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        String[] split = mDataset.get(position).split(",");
        String name = split.length > 0 ? split[0] : "";
        // A row with no comma shows value "0", and that same "0" is what the colour is chosen for.
        String value = split.length > 1 ? split[1] : "0";

        holder.txtParamName.setText(name);
        holder.txtParamValue.setText(value);
        holder.txtParamUnit.setText(Global.getUnit(name));
        // getColorCode yields a colour resource id, resolved to a colour against the row view's
        // own context.
        holder.txtParamValue.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), Global.getColorCode(name, value)));
    }

    @Override
    public int getItemCount() {
        return mDataset.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        TextView txtParamName, txtParamValue, txtParamUnit;

        ViewHolder(View itemView) {
            super(itemView);
            txtParamName = itemView.findViewById(R.id.txt_param_name);
            txtParamValue = itemView.findViewById(R.id.txt_param_value);
            txtParamUnit = itemView.findViewById(R.id.txt_param_unit);
        }
    }
}
