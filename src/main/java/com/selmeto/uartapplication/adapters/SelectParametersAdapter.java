/*
 * Lists parameters given as comma-separated strings, shows the first field as the name and hides
 * rows named "AQI". Each checkbox mirrors whether that name is in MainActivity's
 * arraySelectedParameters, which this adapter edits in place. A tap on the row or on the checkbox
 * itself toggles the name in that list. The row handler sets the checkbox in code, and the
 * checkbox handler acts only on a real press, so each tap changes the list once.
 */
package com.selmeto.uartapplication.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selmeto.uartapplication.MainActivity;
import com.selmeto.uartapplication.R;
import com.selmeto.uartapplication.utils.Global;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Adapter for showing parameter list
 */
public class SelectParametersAdapter extends RecyclerView.Adapter<SelectParametersAdapter.ViewHolder> {

    // region vars
    private ArrayList<String> mDataset;
    /**
     * The activity is cast to MainActivity at bind time to reach the shared selection list.
     */
    private WeakReference<Activity> mActivityRef;
    // endregion

    public SelectParametersAdapter(Activity activity, ArrayList<String> mDataset) {
        this.mActivityRef = new WeakReference<>(activity);
        this.mDataset = mDataset;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_recipe_parameter, viewGroup, false);

        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, int i) {
        final String param = mDataset.get(i);

        // The activity's own list, not a copy, so each change here is seen by the activity.
        final ArrayList<String> arraySelectedParameters = ((MainActivity) mActivityRef.get()).arraySelectedParameters;

        String name = "";

        // "PM2.5,ug/m3" gives the name "PM2.5"; "," splits into an empty array, so the name stays
        // empty.
        String[] splittedParam = param.split(",");
        if (splittedParam.length > 0) {
            name = splittedParam[0];
        }

        // Matching ignores case, so "aqi" is hidden too.
        if (name.equalsIgnoreCase("AQI")) {
            viewHolder.llParam.setVisibility(View.GONE);
        } else {
            // recycled holders may have been hidden before
            viewHolder.llParam.setVisibility(View.VISIBLE);

            // An empty name shows the not-available text instead.
            if (name.isEmpty()) {
                viewHolder.txtParamName.setText(mActivityRef.get().getString(R.string.not_available));
            } else {
                viewHolder.txtParamName.setText(name);

                // A listener left over from an earlier bind may fire here, but its isPressed check
                // makes it ignore this change.
                viewHolder.chkBox.setChecked(arraySelectedParameters.contains(name));
            }
        }

        // A final copy so both listeners can use the name.
        final String finalName = name;
        viewHolder.llParam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (viewHolder.chkBox.isChecked()) {
                    // remove
                    arraySelectedParameters.remove(finalName);
                    // This change also fires the checkbox listener, which returns early because
                    // the box was not pressed, so the name is not removed twice.
                    viewHolder.chkBox.setChecked(false);
                } else {
                    // add
                    arraySelectedParameters.add(finalName);
                    // The same guard stops the checkbox listener from adding the name a second
                    // time.
                    viewHolder.chkBox.setChecked(true);
                }

                Global.logItWithTag("Selected params", arraySelectedParameters.toString());
            }
        });

        viewHolder.chkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // ignore programmatically change
                if (!buttonView.isPressed()) {
                    // isPressed is true only while the user touches the checkbox itself.
                    return;
                }

                if (isChecked) {
                    // add
                    arraySelectedParameters.add(finalName);
                } else {
                    // remove
                    arraySelectedParameters.remove(finalName);
                }

                Global.logItWithTag("Selected params", arraySelectedParameters.toString());
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDataset.size();
    }

    /**
     * View holder
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        // region views
        TextView txtParamName;
        CheckBox chkBox;
        LinearLayout llParam;
        // endregion

        public ViewHolder(View v) {
            super(v);

            txtParamName = v.findViewById(R.id.txt_param_name);
            chkBox = v.findViewById(R.id.chkbox_param);
            llParam = v.findViewById(R.id.ll_param);
        }
    }
}
