package com.selmeto.uartapplication.adapters;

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
 * A grid cell's averages, rows "name,average", shown like the map's live list.
 */
public class ParametersAverageAdapter extends RecyclerView.Adapter<ParametersAverageAdapter.ViewHolder> {

    private ArrayList<String> mDataset;

    public ParametersAverageAdapter(ArrayList<String> myDataset) {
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
        String average = split.length > 1 ? split[1] : "";

        holder.txtParamName.setText(name);
        holder.txtParamValue.setText(average);
        holder.txtParamUnit.setText(Global.getUnit(name));
        holder.txtParamValue.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), Global.getColorCode(name, average)));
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
