package com.selmeto.uartapplication.fragments;

import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.selmeto.uartapplication.R;
import com.selmeto.uartapplication.adapters.StandardsAdapter;
import com.selmeto.uartapplication.model.Standard;
import com.selmeto.uartapplication.utils.Global;
import java.util.ArrayList;

/**
 * Report screen that lists air-quality standards for one selected parameter and shows a legend of
 * their names beside the current reading.
 */
public class ReportFragment extends Fragment implements OnMapReadyCallback {

    @BindView(R.id.recycler_standards)
    RecyclerView recyclerStandards;
    
    /**
     * Twelve short-name slots, matched by index to the full-name slots and name rows below. A
     * standard at list position i uses slot i + 1.
     */
    @BindView(R.id.txt_standard_name_1)
    TextView txtStandardName1;
    @BindView(R.id.txt_standard_name_2)
    TextView txtStandardName2;
    @BindView(R.id.txt_standard_name_3)
    TextView txtStandardName3;
    @BindView(R.id.txt_standard_name_4)
    TextView txtStandardName4;
    @BindView(R.id.txt_standard_name_5)
    TextView txtStandardName5;
    @BindView(R.id.txt_standard_name_6)
    TextView txtStandardName6;
    @BindView(R.id.txt_standard_name_7)
    TextView txtStandardName7;
    @BindView(R.id.txt_standard_name_8)
    TextView txtStandardName8;
    @BindView(R.id.txt_standard_name_9)
    TextView txtStandardName9;
    @BindView(R.id.txt_standard_name_10)
    TextView txtStandardName10;
    @BindView(R.id.txt_standard_name_11)
    TextView txtStandardName11;
    @BindView(R.id.txt_standard_name_12)
    TextView txtStandardName12;

    @BindView(R.id.txt_standard_name_full_1)
    TextView txtStandardNameFull1;
    @BindView(R.id.txt_standard_name_full_2)
    TextView txtStandardNameFull2;
    @BindView(R.id.txt_standard_name_full_3)
    TextView txtStandardNameFull3;
    @BindView(R.id.txt_standard_name_full_4)
    TextView txtStandardNameFull4;
    @BindView(R.id.txt_standard_name_full_5)
    TextView txtStandardNameFull5;
    @BindView(R.id.txt_standard_name_full_6)
    TextView txtStandardNameFull6;
    @BindView(R.id.txt_standard_name_full_7)
    TextView txtStandardNameFull7;
    @BindView(R.id.txt_standard_name_full_8)
    TextView txtStandardNameFull8;
    @BindView(R.id.txt_standard_name_full_9)
    TextView txtStandardNameFull9;
    @BindView(R.id.txt_standard_name_full_10)
    TextView txtStandardNameFull10;
    @BindView(R.id.txt_standard_name_full_11)
    TextView txtStandardNameFull11;
    @BindView(R.id.txt_standard_name_full_12)
    TextView txtStandardNameFull12;

    /**
     * Each name row holds one short/full name pair. setStandardLegend hides all of them and then
     * shows one row per standard.
     */
    @BindView(R.id.ll_standard_names_1)
    LinearLayout llStandardNames1;
    @BindView(R.id.ll_standard_names_2)
    LinearLayout llStandardNames2;
    @BindView(R.id.ll_standard_names_3)
    LinearLayout llStandardNames3;
    @BindView(R.id.ll_standard_names_4)
    LinearLayout llStandardNames4;
    @BindView(R.id.ll_standard_names_5)
    LinearLayout llStandardNames5;
    @BindView(R.id.ll_standard_names_6)
    LinearLayout llStandardNames6;
    @BindView(R.id.ll_standard_names_7)
    LinearLayout llStandardNames7;
    @BindView(R.id.ll_standard_names_8)
    LinearLayout llStandardNames8;
    @BindView(R.id.ll_standard_names_9)
    LinearLayout llStandardNames9;
    @BindView(R.id.ll_standard_names_10)
    LinearLayout llStandardNames10;
    @BindView(R.id.ll_standard_names_11)
    LinearLayout llStandardNames11;
    @BindView(R.id.ll_standard_names_12)
    LinearLayout llStandardNames12;

    /**
     * Containers that group the name rows in threes (1-3, 4-6, 7-9). A container is shown when the
     * first standard of its group is shown.
     */
    @BindView(R.id.ll_standard_123)
    LinearLayout llStandard123;
    @BindView(R.id.ll_standard_456)
    LinearLayout llStandard456;
    @BindView(R.id.ll_standard_789)
    LinearLayout llStandard789;
    @BindView(R.id.ll_standard_10)
    LinearLayout llStandard10;

    @BindView(R.id.txt_param_standards_dropdown)
    TextView txtParamStandardsDropdown;

    @BindView(R.id.txt_standard_current_param)
    TextView txtStandardCurrentParam;
    @BindView(R.id.txt_standard_current_param_value)
    TextView txtStandardCurrentParamValue;
    @BindView(R.id.txt_standard_current_param_unit)
    TextView txtStandardCurrentParamUnit;

    /**
     * Raw parameter keys offered in the dropdown. It must be filled before showStandardsDropdown
     * runs, because that method iterates it without a null check.
     */
    private ArrayList<String> mParamsList;
    /**
     * Key of the parameter whose standards are shown. It starts as "pm25a" and is replaced only
     * when a dropdown item is picked.
     */
    private String currentParamStandard = "pm25a";

    // Returns the limit value and unit that the named standard sets for the given parameter.
    private Standard getStandard(String param, String standardName) {
        // Values are kept as text because some are ranges ("300-500") or upper bounds ("<15") and
        // cannot be parsed as plain numbers.
        Standard standard = new Standard();
        if (standardName.equalsIgnoreCase("LEED")) {
            standard.setName("LEED");
            if (param.equalsIgnoreCase("pm25a")) {
                standard.setValue("15");
                standard.setUnit(getString(R.string.dummy_unit_milligram));
            } else if (param.equalsIgnoreCase("pm10a")) {
                standard.setValue("50");
                standard.setUnit(getString(R.string.dummy_unit_milligram));
            } else if (param.equalsIgnoreCase("O3")) {
                standard.setValue("0.075");
                standard.setUnit(getString(R.string.ppm));
            } else if (param.equalsIgnoreCase("CO")) {
                standard.setValue("9");
                standard.setUnit(getString(R.string.ppm));
            } else if (param.equalsIgnoreCase("TVOC")) {
                standard.setValue("500");
                standard.setUnit(getString(R.string.ppb));
            } else if (param.equalsIgnoreCase("HCHO")) {
                standard.setValue("27");
                standard.setUnit(getString(R.string.ppb));
            } else if (param.equalsIgnoreCase("CO2")) {
                standard.setValue("300-500");
                standard.setUnit(getString(R.string.ppm));
            }
        } else if (standardName.equalsIgnoreCase("CPCB")) {
            standard.setName("CPCB");
            if (param.equalsIgnoreCase("pm25a")) {
                standard.setValue("60");
                standard.setUnit(getString(R.string.dummy_unit));
            } else if (param.equalsIgnoreCase("pm10a")) {
                standard.setValue("100");
                standard.setUnit(getString(R.string.dummy_unit));
            } else if (param.equalsIgnoreCase("SO2")) {
                standard.setValue("80");
                standard.setUnit(getString(R.string.dummy_unit));
            } else if (param.equalsIgnoreCase("NO2")) {
                standard.setValue("80");
                standard.setUnit(getString(R.string.dummy_unit));
            } else if (param.equalsIgnoreCase("O3")) {
                standard.setValue("180");
                standard.setUnit(getString(R.string.dummy_unit));
            } else if (param.equalsIgnoreCase("CO")) {
                standard.setValue("4");
                standard.setUnit(getString(R.string.dummy_unit_milligram));
            } else if (param.equalsIgnoreCase("NH3")) {
                standard.setValue("400");
                standard.setUnit(getString(R.string.dummy_unit));
            }
        } else if (standardName.equalsIgnoreCase("EPA")) {
            standard.setName("EPA");
            if (param.equalsIgnoreCase("pm25a")) {
                standard.setValue("35");
                standard.setUnit(getString(R.string.dummy_unit));
            } else if (param.equalsIgnoreCase("pm10a")) {
                standard.setValue("150");
                standard.setUnit(getString(R.string.dummy_unit));
            } else if (param.equalsIgnoreCase("SO2")) {
                standard.setValue("75");
                standard.setUnit(getString(R.string.ppb));
            } else if (param.equalsIgnoreCase("NO2")) {
                standard.setValue("100");
                standard.setUnit(getString(R.string.ppb));
            } else if (param.equalsIgnoreCase("O3")) {
                standard.setValue("0.070");
                standard.setUnit(getString(R.string.ppm));
            } else if (param.equalsIgnoreCase("CO")) {
                standard.setValue("35");
                standard.setUnit(getString(R.string.ppm));
            } else if (param.equalsIgnoreCase("NO")) {
                standard.setValue("100");
                standard.setUnit(getString(R.string.ppb));
            }
        } else if (standardName.equalsIgnoreCase("MCERTS")) {
            standard.setName("MCERTS");
            if (param.equalsIgnoreCase("pm25a")) {
                standard.setValue("25");
                standard.setUnit(getString(R.string.dummy_unit));
            } else if (param.equalsIgnoreCase("pm10a")) {
                standard.setValue("50");
                standard.setUnit(getString(R.string.dummy_unit));
            } else if (param.equalsIgnoreCase("SO2")) {
                standard.setValue("131");
                standard.setUnit(getString(R.string.ppb));
            } else if (param.equalsIgnoreCase("NO2")) {
                standard.setValue("104.6");
                standard.setUnit(getString(R.string.ppb));
            } else if (param.equalsIgnoreCase("O3")) {
                standard.setValue("120");
                standard.setUnit(getString(R.string.ppb));
            } else if (param.equalsIgnoreCase("CO")) {
                standard.setValue("8.6");
                standard.setUnit(getString(R.string.ppb));
            } else if (param.equalsIgnoreCase("NH3")) {
                standard.setValue("350");
                standard.setUnit(getString(R.string.ppb));
            } else if (param.equalsIgnoreCase("HCHO")) {
                standard.setValue("100");
                standard.setUnit(getString(R.string.ppb));
            }
        } else if (standardName.equalsIgnoreCase("OSHA")) {
            standard.setName("OSHA");
            if (param.equalsIgnoreCase("CO")) {
                standard.setValue("50");
                standard.setUnit(getString(R.string.ppm));
            } else if (param.equalsIgnoreCase("CO2")) {
                standard.setValue("5000");
                standard.setUnit(getString(R.string.ppm));
            }
        } else if (standardName.equalsIgnoreCase("WHO")) {
            standard.setName("WHO");
            if (param.equalsIgnoreCase("pm25a")) {
                standard.setValue("15");
                standard.setUnit(getString(R.string.dummy_unit));
            } else if (param.equalsIgnoreCase("pm10a")) {
                standard.setValue("45");
                standard.setUnit(getString(R.string.dummy_unit));
            } else if (param.equalsIgnoreCase("SO2")) {
                standard.setValue("40");
                standard.setUnit(getString(R.string.dummy_unit));
            } else if (param.equalsIgnoreCase("NO2")) {
                standard.setValue("25");
                standard.setUnit(getString(R.string.dummy_unit));
            } else if (param.equalsIgnoreCase("O3")) {
                standard.setValue("100");
                standard.setUnit(getString(R.string.dummy_unit));
            } else if (param.equalsIgnoreCase("CO")) {
                standard.setValue("4");
                standard.setUnit(getString(R.string.dummy_unit_milligram));
            }
        } else if (standardName.equalsIgnoreCase("WELL")) {
            standard.setName("WELL");
            if (param.equalsIgnoreCase("pm25a")) {
                standard.setValue("<15");
                standard.setUnit(getString(R.string.dummy_unit_milligram));
            } else if (param.equalsIgnoreCase("pm10a")) {
                standard.setValue("<50");
                standard.setUnit(getString(R.string.dummy_unit_milligram));
            } else if (param.equalsIgnoreCase("O3")) {
                standard.setValue("<51");
                standard.setUnit(getString(R.string.ppb));
            } else if (param.equalsIgnoreCase("CO")) {
                standard.setValue("<9");
                standard.setUnit(getString(R.string.ppm));
            } else if (param.equalsIgnoreCase("TVOC")) {
                standard.setValue("<500");
                standard.setUnit(getString(R.string.ppb));
            } else if (param.equalsIgnoreCase("HCHO")) {
                standard.setValue("<27");
                standard.setUnit(getString(R.string.ppb));
            }
        } else if (standardName.equalsIgnoreCase("ASHRAE")) {
            standard.setName("ASHRAE");
            if (param.equalsIgnoreCase("pm25a")) {
                standard.setValue("35");
                standard.setUnit(getString(R.string.dummy_unit_milligram));
            } else if (param.equalsIgnoreCase("pm10a")) {
                standard.setValue("150");
                standard.setUnit(getString(R.string.dummy_unit_milligram));
            } else if (param.equalsIgnoreCase("O3")) {
                standard.setValue("0.075");
                standard.setUnit(getString(R.string.ppm));
            } else if (param.equalsIgnoreCase("CO")) {
                standard.setValue("9");
                standard.setUnit(getString(R.string.ppm));
            } else if (param.equalsIgnoreCase("HCHO")) {
                standard.setValue("33");
                standard.setUnit(getString(R.string.dummy_unit_milligram));
            } else if (param.equalsIgnoreCase("CO2")) {
                standard.setValue("1000");
                standard.setUnit(getString(R.string.ppm));
            }
        } else if (standardName.equalsIgnoreCase("USGBC")) {
            standard.setName("USGBC");
            if (param.equalsIgnoreCase("pm25a")) {
                standard.setValue("15");
                standard.setUnit(getString(R.string.dummy_unit));
            } else if (param.equalsIgnoreCase("pm10a")) {
                standard.setValue("50");
                standard.setUnit(getString(R.string.dummy_unit));
            } else if (param.equalsIgnoreCase("O3")) {
                standard.setValue("0.075");
                standard.setUnit(getString(R.string.ppm));
            } else if (param.equalsIgnoreCase("CO")) {
                standard.setValue("9");
                standard.setUnit(getString(R.string.ppm));
            } else if (param.equalsIgnoreCase("TVOC")) {
                standard.setValue("122");
                standard.setUnit(getString(R.string.ppb));
            } else if (param.equalsIgnoreCase("HCHO")) {
                standard.setValue("27");
                standard.setUnit(getString(R.string.ppb));
            }
        } else if (standardName.equalsIgnoreCase("U.S. Occupational Safety and Health Administration")) {
            // The stored name adds a line break that the matched string lacks. Passing this
            // returned name back into getStandard would therefore match no branch.
            standard.setName("U.S. Occupational Safety and\n Health Administration");
            if (param.equalsIgnoreCase("H2S")) {
                standard.setValue("20");
                standard.setUnit(getString(R.string.ppm));
            }
        } else if (standardName.equalsIgnoreCase("HKEPD")) {
            standard.setName("HKEPD");
            if (param.equalsIgnoreCase("CO2")) {
                standard.setValue("1000");
                standard.setUnit(getString(R.string.ppm));
            }
        } else if (standardName.equalsIgnoreCase("SIAQG")) {
            standard.setName("SIAQG");
            if (param.equalsIgnoreCase("CO2")) {
                standard.setValue("1000");
                standard.setUnit(getString(R.string.ppm));
            }
        }
        return standard;
    }

    /**
     * Builds and shows a popup list of parameters. Picking one refreshes the standards list, the
     * legend and the current-value labels, then closes the popup.
     */
    private void showStandardsDropdown() {
        LayoutInflater layoutInflater = LayoutInflater.from(getActivity());
        View popupView = layoutInflater.inflate(R.layout.popup_param_dropdown_report, null);
        // The last argument makes the popup focusable, so it takes key and touch focus while it is
        // open.
        final PopupWindow mPopupWindow = new PopupWindow(popupView,
                (int) getResources().getDimension(R.dimen._50sdp),
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopupWindow.setContentView(popupView);
        ColorDrawable cd = new ColorDrawable(Color.WHITE);
        cd.setAlpha(250);
        // Setting a background drawable lets the popup close on a touch outside it or on back.
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        // The vertical offset of -55 pixels moves the popup up from its default place just below
        // the anchor, so it overlaps the dropdown label.
        mPopupWindow.showAsDropDown(txtParamStandardsDropdown, 0, -55, Gravity.LEFT);

        ListView listParams = popupView.findViewById(R.id.list_parameters);
        // AQI, pm1a and O2 are dropped case-insensitively, so they are never offered here. Every
        // other key in mParamsList is kept in its original order.
        final ArrayList<String> customizedList = new ArrayList<>();
        for (int j = 0; j < mParamsList.size(); j++) {
            if (!mParamsList.get(j).equalsIgnoreCase("AQI") &&
                    !mParamsList.get(j).equalsIgnoreCase("pm1a") &&
                    !mParamsList.get(j).equalsIgnoreCase("O2")) {
                customizedList.add(mParamsList.get(j));
            }
        }
        // This list is parallel to customizedList, and the click position i indexes both. Both
        // lists must be filtered and ordered the same way, or a label will pair with the wrong
        // key.
        final ArrayList<String> displayNamesList = new ArrayList<>();
        for(int i = 0; i < customizedList.size(); i++){
            displayNamesList.add(getParamDisplayName(customizedList.get(i)));
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<>(getActivity(), R.layout.simple_list_item_uart, displayNamesList);
        listParams.setAdapter(adapter);
        listParams.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                // When the list already has an adapter, only its data is swapped. setStandards is
                // used only for the first build.
                if (recyclerStandards.getAdapter() != null) {
                    ((StandardsAdapter) recyclerStandards.getAdapter()).updateList(getStandardsList(customizedList.get(i)));
                } else {
                    setStandards(customizedList.get(i));
                }
                // The legend is rebuilt from a fresh getStandardsList call, so it follows the same
                // parameter as the list above it.
                setStandardLegend(getStandardsList(customizedList.get(i)));
                txtParamStandardsDropdown.setText(displayNamesList.get(i));
                txtStandardCurrentParam.setText(displayNamesList.get(i));
                txtStandardCurrentParamValue.setText(String.valueOf(getAverageValue(customizedList.get(i))));
                txtStandardCurrentParamUnit.setText(Global.getUnit(customizedList.get(i)));
                // The selection is stored only after every label has been updated from the picked
                // key.
                currentParamStandard = customizedList.get(i);

                // The popup closes only after a pick. Otherwise it stays open until focus is lost
                // or it is touched outside.
                mPopupWindow.dismiss();
            }
        });
    }

    /**
     * Fills the legend from the given standards in list order, using at most twelve entries. An
     * empty list leaves every legend row and group hidden.
     */
    private void setStandardLegend(ArrayList<Standard> standardsList) {

        // Everything is hidden first so that a longer legend from the previous parameter leaves no
        // stale entries. Only the slots reached by the loop are shown again.
        llStandard123.setVisibility(View.GONE);
        llStandard456.setVisibility(View.GONE);
        llStandard789.setVisibility(View.GONE);
        llStandard10.setVisibility(View.GONE);

        llStandardNames1.setVisibility(View.GONE);
        llStandardNames2.setVisibility(View.GONE);
        llStandardNames3.setVisibility(View.GONE);
        llStandardNames4.setVisibility(View.GONE);
        llStandardNames5.setVisibility(View.GONE);
        llStandardNames6.setVisibility(View.GONE);
        llStandardNames7.setVisibility(View.GONE);
        llStandardNames8.setVisibility(View.GONE);
        llStandardNames9.setVisibility(View.GONE);
        llStandardNames10.setVisibility(View.GONE);
        llStandardNames11.setVisibility(View.GONE);
        llStandardNames12.setVisibility(View.GONE);

        for (int i = 0; i < standardsList.size(); i++) {
            String name = standardsList.get(i).getName();
            // Positions 0, 3 and 6 each open a new group of three: 0 shows llStandard123, 3 shows
            // llStandard456, and 6 shows llStandard789. Within each group, later positions reveal
            // only their own name row.
            if (i == 0) {
                llStandard123.setVisibility(View.VISIBLE);
                llStandardNames1.setVisibility(View.VISIBLE);
                // The short name is shown as stored. The full name is derived from it, so both
                // stay paired in the same slot.
                txtStandardName1.setText(name);
                txtStandardNameFull1.setText(getFullStandardName(name));
            } else if (i == 1) {
                llStandardNames2.setVisibility(View.VISIBLE);
                txtStandardName2.setText(name);
                txtStandardNameFull2.setText(getFullStandardName(name));
            } else if (i == 2) {
                llStandardNames3.setVisibility(View.VISIBLE);
                txtStandardName3.setText(name);
                txtStandardNameFull3.setText(getFullStandardName(name));
            } else if (i == 3) {
                llStandard456.setVisibility(View.VISIBLE);
                llStandardNames4.setVisibility(View.VISIBLE);
                txtStandardName4.setText(name);
                txtStandardNameFull4.setText(getFullStandardName(name));
            } else if (i == 4) {
                llStandardNames5.setVisibility(View.VISIBLE);
                txtStandardName5.setText(name);
                txtStandardNameFull5.setText(getFullStandardName(name));
            } else if (i == 5) {
                llStandardNames6.setVisibility(View.VISIBLE);
                txtStandardName6.setText(name);
                txtStandardNameFull6.setText(getFullStandardName(name));
            } else if (i == 6) {
                llStandard789.setVisibility(View.VISIBLE);
                llStandardNames7.setVisibility(View.VISIBLE);
                txtStandardName7.setText(name);
                txtStandardNameFull7.setText(getFullStandardName(name));
            } else if (i == 7) {
                llStandardNames8.setVisibility(View.VISIBLE);
                txtStandardName8.setText(name);
                txtStandardNameFull8.setText(getFullStandardName(name));
            } else if (i == 8) {
                llStandardNames9.setVisibility(View.VISIBLE);
                txtStandardName9.setText(name);
                txtStandardNameFull9.setText(getFullStandardName(name));
            } else if (i == 9) {
                llStandardNames10.setVisibility(View.VISIBLE);
                txtStandardName10.setText(name);
                txtStandardNameFull10.setText(getFullStandardName(name));
            } else if (i == 10) {
                // Positions 10 and 11 only set text, without changing any visibility. Entries past
                // position 11 are skipped.
                txtStandardName11.setText(name);
                txtStandardNameFull11.setText(getFullStandardName(name));
            } else if (i == 11) {
                txtStandardName12.setText(name);
                txtStandardNameFull12.setText(getFullStandardName(name));
            }
        }
    }
}
