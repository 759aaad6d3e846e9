/*
 * Shows report parameters as tappable chips whose selected state lives in the ReportFragment's
 * reportGenParamsList. Each bind reads that list to style the chip as selected (cross icon, blue
 * tint, white text) or unselected. A tap flips the style and adds the name to the fragment's list
 * or removes it, so the list and the chips stay in step. The list is logged after each tap.
 */
package com.selmeto.uartapplication.adapters;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.selmeto.uartapplication.R;
import com.selmeto.uartapplication.fragments.ReportFragment;
import com.selmeto.uartapplication.utils.FilterHelper;
import com.selmeto.uartapplication.utils.Global;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Adapter for parameters that can be selected for report generation
 */
public class ReportGenParamsAdapter extends RecyclerView.Adapter<ReportGenParamsAdapter.ParamsViewHolder> {

    // region global vars
    private ArrayList<String> dataset;
    /**
     * Taken from the first inflated view and used for colors and drawables; onCreateViewHolder
     * always runs before a holder is bound.
     */
    private Context mContext;

    private WeakReference<Fragment> fragemtRef;
    // endregion

    public ReportGenParamsAdapter(ArrayList<String> dataset, Fragment fragment) {
        this.dataset = dataset;
        this.fragemtRef = new WeakReference<>(fragment);
    }

    @Override
    public ParamsViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_report_gen_param, viewGroup, false);

        mContext = v.getContext();

        return new ParamsViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ParamsViewHolder paramsViewHolder, int i) {
        final String name = dataset.get(i);

        // Becomes null once the fragment is collected; the chip is then drawn as unselected.
        final ReportFragment fragment = (ReportFragment) fragemtRef.get();

        paramsViewHolder.textView.setText(name);

        // A selected chip gets a visible cross, a background tinted app_blue in SRC_IN mode and
        // white text.
        if (fragment != null && fragment.reportGenParamsList.contains(name)) {
            paramsViewHolder.imgCross.setVisibility(View.VISIBLE);
            FilterHelper.setColorFilter(paramsViewHolder.llParam.getBackground(), ContextCompat.getColor(mContext, R.color.app_blue), FilterHelper.Mode.SRC_IN);
            paramsViewHolder.textView.setTextColor(Color.WHITE);
        } else {
            // A recycled holder may still show the selected look, so every unselected part is
            // reset here.
            paramsViewHolder.imgCross.setVisibility(View.GONE);
            paramsViewHolder.textView.setTextColor(ContextCompat.getColor(mContext, R.color.report_main_text));
            // Swapping in a new background drawable drops the blue tint left by the selected
            // state.
            paramsViewHolder.llParam.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_less_rounded_corners_stroke));
        }

        // Because the cross is visible exactly when the name is in the list, a tap adds a name
        // only if it is absent and removes it only if it is present.
        paramsViewHolder.llParam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // imgCross visibility is the only selected/unselected state; it is set from the
                // params list at bind time.
                if (paramsViewHolder.imgCross.getVisibility() == View.GONE) {
                    paramsViewHolder.imgCross.setVisibility(View.VISIBLE);

                    // apply blue tint to background
                    Drawable bgDrawable = paramsViewHolder.llParam.getBackground();
                    // Same tint as the selected state at bind time, so a tapped chip matches a
                    // chip that was bound as selected.
                    FilterHelper.setColorFilter(bgDrawable, ContextCompat.getColor(mContext, R.color.app_blue), FilterHelper.Mode.SRC_IN);

                    paramsViewHolder.textView.setTextColor(Color.WHITE);

                    // add to Gen Report params list
                    fragment.reportGenParamsList.add(name);
                } else {
                    // do contrary
                    paramsViewHolder.imgCross.setVisibility(View.GONE);
                    paramsViewHolder.textView.setTextColor(ContextCompat.getColor(mContext, R.color.report_main_text));
                    // Uses the same reset as an unselected bind.
                    paramsViewHolder.llParam.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_less_rounded_corners_stroke));

                    // remove from Gen Report params list
                    fragment.reportGenParamsList.remove(name);
                }

                // Prints the whole selection after each change.
                Global.logItWithTag("Report Gen", fragment.reportGenParamsList.toString());
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataset.size();
    }

    /**
     * Class to handle param views
     */
    class ParamsViewHolder extends RecyclerView.ViewHolder {

        // region views
        TextView textView;
        ImageView imgCross;
        LinearLayout llParam;
        // endregion

        public ParamsViewHolder(View itemView) {
            // Looks up the three chip views once per holder.
            super(itemView);

            textView = itemView.findViewById(R.id.textView);
            imgCross = itemView.findViewById(R.id.img_cross);
            llParam = itemView.findViewById(R.id.ll_param);
        }
    }
}
