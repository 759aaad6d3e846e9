/*
 * Binds a list of "name,value" strings to card rows in a RecyclerView. Each bind splits the row
 * string at its commas, turns the name into a label by exact code match, and shows the value. It
 * picks an icon by matching the name against codes and substrings. A unit string is chosen the
 * same way, but its view is hidden. The Activity is held weakly and dereferenced on every bind for
 * colors and strings, so binding expects it to still be alive.
 */
package com.selmeto.uartapplication.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.selmeto.uartapplication.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class ParticleCountAdapter extends RecyclerView.Adapter<ParticleCountAdapter.ViewHolder> {

    /**
     * Weak so the adapter does not keep the Activity alive; every get() below assumes it has not
     * been collected.
     */
    private WeakReference<Activity> mActivityRef;
    /**
     * Kept by reference, so the caller's later edits to this list show up on the next bind.
     */
    private ArrayList<String> mDataset;

    public ParticleCountAdapter(Activity activity, ArrayList<String> myDataset) {
        mDataset = myDataset;
        mActivityRef = new WeakReference<>(activity);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent,
                                         int viewType) {

        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.items_param_particle_count, parent, false);

        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ParticleCountAdapter.ViewHolder holder, int position) {

        // Worked split: "PM25,12" gives param "PM25" and value "12"; "PM25" or "PM25," gives one
        // element, because split drops trailing empty strings, so value stays "".
        String params = mDataset.get(position);

        String param = params.split(",")[0];
        String value = "";
        if (params.split(",").length > 1) {
            value = params.split(",")[1];
        }

        // The label from getParamName gets the micro sign appended, so unmatched codes show the
        // not-available text plus that sign.
        holder.txtParamName.setText(getParamName(param) + "\u00b5");
        holder.llParamName.setBackgroundColor(ContextCompat.getColor(mActivityRef.get(), R.color.black_dull));
        holder.txtParamValue.setText(value);

        // The unit text is still set below, so making this view visible again shows the right unit
        // without further changes.
        holder.txtParamUnit.setVisibility(View.GONE);
        holder.txtParamUnit.setText(getUnit(param));

        holder.imgIcon.setImageResource(getIcon(param));
    }

    /**
     * Matches only the six exact codes, ignoring case; anything else, such as "PM1" or "PM25A",
     * falls to the not-available string.
     */
    private String getParamName(String param) {

        String fullName = "";
        if (param.equalsIgnoreCase("PM03")) {
            fullName = mActivityRef.get().getString(R.string.point_3);
        } else if (param.equalsIgnoreCase("PM05")) {
            fullName = mActivityRef.get().getString(R.string.point_5);
        } else if (param.equalsIgnoreCase("PM10")) {
            fullName = mActivityRef.get().getString(R.string.point_10);
        } else if (param.equalsIgnoreCase("PM25")) {
            fullName = mActivityRef.get().getString(R.string.point_25);
        } else if (param.equalsIgnoreCase("PM50")) {
            fullName = mActivityRef.get().getString(R.string.point_50);
        } else if (param.equalsIgnoreCase("PM100")) {
            fullName = mActivityRef.get().getString(R.string.point_100);
        } else {
            fullName = mActivityRef.get().getString(R.string.not_available);
        }
        return fullName;
    }

    /**
     * Works by substring tests, so order matters. "PM25" is tested before "PM1", and the "PM1"
     * branch excludes "PM10" because "PM10" contains "PM1". As a trace, "PM100" fails the first
     * two tests and gets " 10". Plain "CO" excludes "CO2" for the same reason. A name matching
     * none of the codes keeps the not-available string.
     */
    private String getFullParamName(String param) {

        String fullName = mActivityRef.get().getString(R.string.not_available);
        if (param.toUpperCase().contains("PM")) {
            fullName = mActivityRef.get().getString(R.string.particulate_matter);
            if (param.toUpperCase().contains("PM25")) {
                fullName = fullName + " 2.5";
            } else if (param.toUpperCase().contains("PM1") && !param.toUpperCase().contains("PM10")) {
                fullName = fullName + " 1";
            } else if (param.toUpperCase().contains("PM10")) {
                fullName = fullName + " 10";
            }
        } else if (param.toUpperCase().contains("CO") && !param.toUpperCase().contains("CO2")) {
            fullName = mActivityRef.get().getString(R.string.carbon_monoxide);
        } else if (param.toUpperCase().contains("CO2")) {
            fullName = mActivityRef.get().getString(R.string.carbon_dioxide);
        } else if (param.toUpperCase().contains("SO2")) {
            fullName = mActivityRef.get().getString(R.string.sulphur_dioxide);
        } else if (param.toUpperCase().contains("NO2")) {
            fullName = mActivityRef.get().getString(R.string.nitrogen_dioxide);
        } else if (param.toUpperCase().contains("O3")) {
            fullName = mActivityRef.get().getString(R.string.ozone);
        } else if (param.toUpperCase().contains("H2S")) {
            fullName = mActivityRef.get().getString(R.string.hydrogen_sulphide);
        } else if (param.toUpperCase().contains("NH3")) {
            fullName = mActivityRef.get().getString(R.string.ammonia);
        } else if (param.toUpperCase().contains("TVOC")) {
            fullName = mActivityRef.get().getString(R.string.volatile_compounds);
        } else if (param.toUpperCase().contains("HCHO")) {
            fullName = mActivityRef.get().getString(R.string.formaldehyde);
        }
        return fullName;
    }

    /**
     * Strips the trailing A from the three listed codes, ignoring case; any other input is
     * returned as given.
     */
    private String getPMWithoutAB(String param) {

        String newParam = param;
        if (param.equalsIgnoreCase("PM25A")) {
            newParam = "PM25";
        } else if (param.equalsIgnoreCase("PM10A")) {
            newParam = "PM10";
        } else if (param.equalsIgnoreCase("PM1A")) {
            newParam = "PM1";
        }
        return newParam;
    }

    @Override
    public int getItemCount() {
        return mDataset.size();
    }

    /**
     * Caches the row's child views once per inflated layout so binding does no lookups.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        private TextView txtParamName, txtParamValue, txtParamUnit;
        private ImageView imgIcon;
        private CardView cardMain;
        private LinearLayout llParamContent, llCircle, llParamName;
        private View viewProgress;
        private LinearLayout llMain;

        public ViewHolder(View itemView) {
            super(itemView);
            this.txtParamName = itemView.findViewById(R.id.txt_param_name);
            this.txtParamValue = itemView.findViewById(R.id.txt_param_value);
            this.txtParamUnit = itemView.findViewById(R.id.txt_param_unit);
            this.imgIcon = itemView.findViewById(R.id.img_icon);
            this.cardMain = itemView.findViewById(R.id.main_card);
            this.llParamContent = itemView.findViewById(R.id.ll_param_content);
            this.llCircle = itemView.findViewById(R.id.ll_circle);
            this.llParamName = itemView.findViewById(R.id.ll_param_name);
        }
    }

    /**
     * Substring rules like the ones above: PM codes give micrograms per cubic metre, CO without
     * CO2 gives ppb, CO2 gives ppm, and the listed gases give ppb. Anything else, HCHO included,
     * falls to the default of micrograms per cubic metre.
     */
    private String getUnit(String param) {

        String unit = "";
        if (param.toUpperCase().contains("PM")) {
            unit = "\u03bcg/m\u00b3";
        } else if (param.toUpperCase().contains("CO") && !param.toUpperCase().contains("CO2")) {
            unit = "ppb";
        } else if (param.toUpperCase().contains("CO2")) {
            unit = "ppm";
        } else if (param.toUpperCase().contains("NO2")) {
            unit = "ppb";
        } else if (param.toUpperCase().contains("SO2")) {
            unit = "ppb";
        } else if (param.toUpperCase().contains("O3")) {
            unit = "ppb";
        } else if (param.toUpperCase().contains("H2S")) {
            unit = "ppb";
        } else if (param.toUpperCase().contains("NH3")) {
            unit = "ppb";
        } else if (param.toUpperCase().contains("TVOC")) {
            unit = "ppb";
        } else {
            unit = "\u03bcg/m\u00b3";
        }
        return unit;
    }

    /**
     * Starts from the PM2.5 icon, so PM names without an exact match, such as "PM03" or "PM05",
     * and unknown names keep that icon. Inside the PM branch, only exact names, with or without
     * the A suffix, choose the PM1 or PM10 icons.
     */
    private int getIcon(String param) {

        int icon = R.drawable.ic_pm25;
        if (param.toUpperCase().contains("PM")) {
            if (param.equalsIgnoreCase("PM25") || param.equalsIgnoreCase("PM25A")) {
                icon = R.drawable.ic_pm25;
            } else if (param.equalsIgnoreCase("PM1") || param.equalsIgnoreCase("PM1A")) {
                icon = R.drawable.ic_pm1;
            } else if (param.equalsIgnoreCase("PM10") || param.equalsIgnoreCase("PM10A")) {
                icon = R.drawable.ic_pm10;
            }
        } else if (param.toUpperCase().contains("CO") && !param.toUpperCase().contains("CO2")) {
            icon = R.drawable.ic_co;
        } else if (param.toUpperCase().contains("CO2")) {
            icon = R.drawable.ic_co2;
        } else if (param.toUpperCase().contains("NO2")) {
            icon = R.drawable.ic_no2;
        } else if (param.toUpperCase().contains("SO2")) {
            icon = R.drawable.ic_so2;
        } else if (param.toUpperCase().contains("O3")) {
            icon = R.drawable.ic_o3;
        } else if (param.toUpperCase().contains("H2S")) {
            icon = R.drawable.ic_h2s;
        } else if (param.toUpperCase().contains("NH3")) {
            icon = R.drawable.ic_nh3;
        } else if (param.toUpperCase().contains("TVOC")) {
            icon = R.drawable.ic_tvoc;
        } else if (param.toUpperCase().contains("HCHO")) {
            icon = R.drawable.ic_hcho;
        }
        return icon;
    }
}
