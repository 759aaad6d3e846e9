/*
 * Shows a list of parameter strings as checkbox rows and records the user's picks in one of two
 * lists owned by MainActivity. The isFrom value chooses the list: "recipe" selects one, and any
 * other value selects the history one. Non-gas entries are stored and removed as the exact dataset
 * string. Picking a gas opens a unit popup, and the stored entry becomes the name, a comma and the
 * chosen unit text. For that reason, gas entries are matched and removed by their first comma
 * field rather than by the whole string. Row clicks and direct checkbox presses both edit the
 * list, and the checkbox listener ignores programmatic changes so the two paths never
 * double-apply.
 */
package com.selmeto.uartapplication.adapters;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selmeto.uartapplication.MainActivity;
import com.selmeto.uartapplication.R;
import com.selmeto.uartapplication.utils.Global;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class RecipeParametersAdapter extends RecyclerView.Adapter<RecipeParametersAdapter.ViewHolder> {

    private ArrayList<String> mDataset;
    private WeakReference<Activity> mActivityRef;
    /**
     * Compared case-insensitively against "recipe" everywhere; it must not be null, and it is also
     * used as the log tag.
     */
    private String isFrom;

    public RecipeParametersAdapter(Activity activity, ArrayList<String> myDataset, String isFrom) {
        mDataset = myDataset;
        mActivityRef = new WeakReference<>(activity);
        this.isFrom = isFrom;
        // Creates the selected list on MainActivity if absent, so bind and the popup can use it
        // without null checks; the cast requires the Activity to be a MainActivity.
        if (isFrom.equalsIgnoreCase("recipe")) {
            if (((MainActivity) mActivityRef.get()).mSelectedRecipeParameters == null) {
                ((MainActivity) mActivityRef.get()).mSelectedRecipeParameters = new ArrayList<>();
            }
        } else {
            if (((MainActivity) mActivityRef.get()).mArrayDataHistoryParameters == null) {
                ((MainActivity) mActivityRef.get()).mArrayDataHistoryParameters = new ArrayList<>();
            }
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent,
                                         int viewType) {

        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_recipe_parameter, parent, false);

        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {

        // Resolved on every bind from MainActivity, so edits made here are seen by any other code
        // holding that list.
        ArrayList<String> arrayList;
        String params = mDataset.get(position);
        if (isFrom.equalsIgnoreCase("recipe")) {
            arrayList = ((MainActivity) mActivityRef.get()).mSelectedRecipeParameters;
        } else {
            arrayList = ((MainActivity) mActivityRef.get()).mArrayDataHistoryParameters;
        }
        String name = "";
        // The guard matters for a string like ",", which split turns into an empty array; "" and
        // ",x" give an empty name and fall into the not-available branch.
        if (params.split(",").length > 0) {
            name = params.split(",")[0];
        }

        // This branch sets no checked state and no listeners.
        if (name.isEmpty()) {
            holder.txtParamName.setText(mActivityRef.get().getString(R.string.not_available));
        } else {

            holder.txtParamName.setText(name);
            // A stored gas entry carries its unit, so for a dataset "CO2", contains finds nothing
            // when "CO2,ppm" is stored. The loop then matches on the first field and checks the
            // box.
            boolean checked = arrayList.contains(params);
            if (!checked && isGas(name)) {
                for (String entry : arrayList) {
                    if (entry.split(",")[0].equalsIgnoreCase(name)) {
                        checked = true;
                        break;
                    }
                }
            }
            holder.chkboxParam.setChecked(checked);
            // Effectively final copies are needed because the anonymous listeners below capture
            // them.
            String finalName = name;
            ArrayList<String> finalArrayList = arrayList;
            holder.llParam.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // A row click toggles based on the checkbox's current state, and it also sets
                    // the box itself, because the checkbox listener ignores changes that were not
                    // pressed.
                    if (holder.chkboxParam.isChecked()) {

                        // Gas entries carry an appended unit, so they are removed by name. Every
                        // entry whose first field equals the name is dropped, ignoring case.
                        if (isGas(finalName)) {
                            // Gas entries carry an appended unit, so they are removed by name
                            ArrayList<String> tempList = new ArrayList<>();
                            for (int i = 0; i < finalArrayList.size(); i++) {
                                String name = "";
                                String[] splitVal = finalArrayList.get(i).split(",");
                                if (splitVal.length > 0) {
                                    name = splitVal[0];
                                }
                                if (!name.equalsIgnoreCase(finalName)) {
                                    tempList.add(finalArrayList.get(i));
                                }
                            }
                            // The list is rebuilt in place rather than replaced, so MainActivity's
                            // field still points to the updated list.
                            finalArrayList.clear();
                            finalArrayList.addAll(tempList);
                            holder.chkboxParam.setChecked(false);
                        } else {
                            holder.chkboxParam.setChecked(false);
                            // remove(Object) removes only the first entry equal to this exact
                            // dataset string.
                            finalArrayList.remove(mDataset.get(position));
                        }
                    } else {
                        if (isGas(finalName)) {
                            // The box is not checked here; only a unit choice in the popup checks
                            // it and stores the entry.
                            showUnitDropdown(mActivityRef, holder, position);
                        } else {
                            holder.chkboxParam.setChecked(true);
                            finalArrayList.add(mDataset.get(position));
                        }
                    }
                    Global.logItWithTag(isFrom, finalArrayList.toString());
                }
            });

            holder.chkboxParam.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Ignores calls that come from setChecked in bind, the row click or the popup,
                    // because those paths have already updated the list or mean no change.
                    if (!buttonView.isPressed()) {
                        return;
                    }
                    if (isChecked) {
                        if (isGas(finalName)) {
                            showUnitDropdown(mActivityRef, holder, position);
                            // Undone at once so the box reflects only a finished choice. If the
                            // popup is dismissed without a unit, the box stays unchecked and
                            // nothing is stored.
                            buttonView.setChecked(false);
                        } else {
                            finalArrayList.add(mDataset.get(position));
                        }
                    } else {
                        if (isGas(finalName)) {
                            ArrayList<String> tempList = new ArrayList<>();
                            for (int i = 0; i < finalArrayList.size(); i++) {
                                String name = "";
                                String[] splitVal = finalArrayList.get(i).split(",");
                                if (splitVal.length > 0) {
                                    name = splitVal[0];
                                }
                                if (!name.equalsIgnoreCase(finalName)) {
                                    tempList.add(finalArrayList.get(i));
                                }
                            }
                            finalArrayList.clear();
                            finalArrayList.addAll(tempList);
                        } else {
                            finalArrayList.remove(mDataset.get(position));
                        }
                    }
                    Global.logItWithTag(isFrom, finalArrayList.toString());
                }
            });
        }
    }

    /**
     * Inflates a two-option popup under the row. Each option checks the box, appends the dataset
     * string to the active list, and then rewrites that entry with a comma and the option's
     * trimmed text. The popup closes after either choice.
     */
    private void showUnitDropdown(final WeakReference<Activity> mActivityRef, final ViewHolder holder, final int position) {

        View mView = LayoutInflater.from(mActivityRef.get()).inflate(R.layout.popup_unit, null);

        // The final true makes the popup focusable, so it takes input while shown.
        final PopupWindow mPopupWindow = new PopupWindow(mView,
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT,
                true);

        mPopupWindow.setContentView(mView);

        ColorDrawable mColorDrawable = new ColorDrawable(Color.WHITE);
        mColorDrawable.setAlpha(250);
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());

        // This showAsDropDown overload with a gravity needs API 19. Below that nothing is shown,
        // so a gas cannot be picked on those devices.
        if (Build.VERSION.SDK_INT >= 19) {
            mPopupWindow.showAsDropDown(holder.llParam,
                    0, 0, 3);
        }

        TextView txtPPM = mView.findViewById(R.id.txt_ppm);
        TextView txtPPB = mView.findViewById(R.id.txt_ppb);

        txtPPM.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // setChecked here is not a press, so the checkbox listener returns early and the
                // list is changed only by the lines below.
                holder.chkboxParam.setChecked(true);
                if (isFrom.equalsIgnoreCase("recipe")) {
                    ((MainActivity) mActivityRef.get()).mSelectedRecipeParameters.add(mDataset.get(position));
                    int index = ((MainActivity) mActivityRef.get()).mSelectedRecipeParameters.indexOf(mDataset.get(position));
                    StringBuilder builder = new StringBuilder(((MainActivity) mActivityRef.get()).mSelectedRecipeParameters.get(index));
                    builder.append(",");
                    builder.append(txtPPM.getText().toString().trim());
                    ((MainActivity) mActivityRef.get()).mSelectedRecipeParameters.set(index, builder.toString());
                    Global.logItWithTag(isFrom, ((MainActivity) mActivityRef.get()).mSelectedRecipeParameters.toString());
                } else {
                    ((MainActivity) mActivityRef.get()).mArrayDataHistoryParameters.add(mDataset.get(position));
                    int index = ((MainActivity) mActivityRef.get()).mArrayDataHistoryParameters.indexOf(mDataset.get(position));
                    StringBuilder builder = new StringBuilder(((MainActivity) mActivityRef.get()).mArrayDataHistoryParameters.get(index));
                    builder.append(",");
                    builder.append(txtPPM.getText().toString().trim());
                    ((MainActivity) mActivityRef.get()).mArrayDataHistoryParameters.set(index, builder.toString());
                    Global.logItWithTag(isFrom, ((MainActivity) mActivityRef.get()).mArrayDataHistoryParameters.toString());
                }
                mPopupWindow.dismiss();
            }
        });

        txtPPB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Same steps as the other unit option, but with this option's text as the appended
                // unit.
                holder.chkboxParam.setChecked(true);
                if (isFrom.equalsIgnoreCase("recipe")) {
                    ((MainActivity) mActivityRef.get()).mSelectedRecipeParameters.add(mDataset.get(position));
                    int index = ((MainActivity) mActivityRef.get()).mSelectedRecipeParameters.indexOf(mDataset.get(position));
                    StringBuilder builder = new StringBuilder(((MainActivity) mActivityRef.get()).mSelectedRecipeParameters.get(index));
                    builder.append(",");
                    builder.append(txtPPB.getText().toString().trim());
                    ((MainActivity) mActivityRef.get()).mSelectedRecipeParameters.set(index, builder.toString());
                    Global.logItWithTag(isFrom, ((MainActivity) mActivityRef.get()).mSelectedRecipeParameters.toString());
                } else {
                    ((MainActivity) mActivityRef.get()).mArrayDataHistoryParameters.add(mDataset.get(position));
                    int index = ((MainActivity) mActivityRef.get()).mArrayDataHistoryParameters.indexOf(mDataset.get(position));
                    StringBuilder builder = new StringBuilder(((MainActivity) mActivityRef.get()).mArrayDataHistoryParameters.get(index));
                    builder.append(",");
                    builder.append(txtPPB.getText().toString().trim());
                    ((MainActivity) mActivityRef.get()).mArrayDataHistoryParameters.set(index, builder.toString());
                    Global.logItWithTag(isFrom, ((MainActivity) mActivityRef.get()).mArrayDataHistoryParameters.toString());
                }
                mPopupWindow.dismiss();
            }
        });
    }

    /**
     * Case-insensitive substring test, and empty names are never gases. Because "o2" is in the
     * list, any name containing it counts, and so does any name containing "co". "pid" counts only
     * as an exact match. As a trace, "PM25" gives false and "HCHO" gives true.
     */
    private boolean isGas(String paramName) {

        boolean isGas = false;
        if (!paramName.isEmpty()) {
            if (paramName.toLowerCase().contains("co") ||
                    paramName.toLowerCase().contains("no2") ||
                    paramName.toLowerCase().contains("so2") ||
                    paramName.toLowerCase().contains("tvoc") ||
                    paramName.toLowerCase().contains("hcho") ||
                    paramName.toLowerCase().contains("nh3") ||
                    paramName.toLowerCase().contains("o3") ||
                    paramName.toLowerCase().contains("h2s") ||
                    paramName.toLowerCase().contains("o2") ||
                    paramName.equalsIgnoreCase("pid")) {
                isGas = true;
            }
        }
        return isGas;
    }

    @Override
    public int getItemCount() {
        return mDataset.size();
    }

    /**
     * Caches the row's views once per inflated layout; bind uses the checkbox, name text and row
     * container.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        CheckBox chkboxParam;
        TextView txtParamName;
        LinearLayout llParam;
        RadioButton radioParam;

        public ViewHolder(View itemView) {
            super(itemView);
            this.chkboxParam = itemView.findViewById(R.id.chkbox_param);
            this.txtParamName = itemView.findViewById(R.id.txt_param_name);
            this.llParam = itemView.findViewById(R.id.ll_param);
            this.radioParam = itemView.findViewById(R.id.radio_param);
        }
    }
}
