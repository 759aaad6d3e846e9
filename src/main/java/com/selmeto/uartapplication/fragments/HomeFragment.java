/*
 * Shows live sensor readings on a dashboard and, when asked, a live line chart of one parameter.
 * Readings arrive as "name,value" strings through LiveData from RelaySensorData; the observer in
 * init sorts them into groups for the gases and particle-count pages, updates the AQI, humidity
 * and ISO class views, and passes them to handleGraph while a chart is open. showGraph switches to
 * the chart and loads the last ten minutes of stored entries on a background task, which
 * drawChartNew plots; addEntry then appends each live value and recomputes min, max and average.
 * The back button returns to the dashboard and stops the live feed to the chart.
 */
package com.selmeto.uartapplication.fragments;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.room.Room;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.google.android.material.tabs.TabLayout;
import com.selmeto.uartapplication.MainActivity;
import com.selmeto.uartapplication.R;
import com.selmeto.uartapplication.adapters.ViewPagerAdapter;
import com.selmeto.uartapplication.model.RelaySensorData;
import com.selmeto.uartapplication.utils.FilterHelper;
import com.selmeto.uartapplication.utils.Global;
import com.selmeto.uartapplication.utils.db.AppDatabase;
import com.selmeto.uartapplication.utils.db.DateStringConverter;
import com.selmeto.uartapplication.utils.db.Entry;
import com.selmeto.uartapplication.utils.db.EntryDao;
import com.selmeto.uartapplication.utils.views.ChartMarkerView;
import com.selmeto.uartapplication.utils.views.CustomXAxisRenderer;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Its fields are shared across callbacks: showGraph, drawChartNew and addEntry write
 * graphParamName, the statistics and the label list, and the LiveData observer reads them. All of
 * these run on the main thread; only the database query in GetBufferTask runs in the background.
 */
public class HomeFragment extends Fragment {
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.viewPagerParameters)
    ViewPager viewPagerParameters;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.img_three_dots)
    ImageView imgDropdown;
    @BindView(R.id.txt_date)
    TextView txtDate;
    @BindView(R.id.txt_unit)
    TextView txtUnit;
    @BindView(R.id.txt_param)
    TextView txtParam;
    @BindView(R.id.txt_max)
    TextView txtMax;
    @BindView(R.id.txt_min)
    TextView txtMin;
    @BindView(R.id.txt_avg)
    TextView txtAvg;
    @BindView(R.id.txt_aqi)
    TextView txtAqi;
    @BindView(R.id.txt_condition)
    TextView txtCondition;
    @BindView(R.id.txt_connected)
    TextView txtConnected;
    @BindView(R.id.img_child)
    ImageView imgChild;
    @BindView(R.id.ll_param_with_child)
    LinearLayout llParamWithChild;
    @BindView(R.id.ll_particle_count_info)
    LinearLayout llParticleCountInfo;
    @BindView(R.id.view_gradient_scale_graph)
    View viewGradientScaleGraph;
    @BindView(R.id.txt_0_5_micron_max)
    TextView txt0_5_micronMax;
    @BindView(R.id.txt_5_0_micron_max)
    TextView txt5_0_micronMax;
    @BindView(R.id.txt_class_number)
    TextView txtClassNumber;
    @BindView(R.id.ll_avg)
    LinearLayout llAvg;
    @BindView(R.id.ll_max)
    LinearLayout llMax;
    @BindView(R.id.ll_min)
    LinearLayout llMin;
    @BindView(R.id.ll_aqi)
    LinearLayout llAqi;
    @BindView(R.id.ll_connected)
    LinearLayout llConnected;
    @BindView(R.id.ll_unit)
    LinearLayout llUnit;
    @BindView(R.id.txt_hum)
    TextView txtHum;
    @BindView(R.id.txt_temp_home)
    TextView txtTempHome;
    @BindView(R.id.ll_main_content)
    LinearLayout llMainContent;
    @BindView(R.id.ll_graph)
    LinearLayout llGraph;
    @BindView(R.id.chart)
    LineChart mChart;
    @BindView(R.id.ll_side_menu_extension)
    LinearLayout llSideMenuExtension;
    @BindView(R.id.download_animation)
    LottieAnimationView downloadAnimation;
    @BindView(R.id.txt_param_name_header)
    TextView txtParamNameHeader;
    /**
     * Rebuilt on every addEntry call, so each new listener reads the current label list and
     * parameter name.
     */
    private OnChartValueSelectedListener mOnChartValueSelectedListener;
    private GasesFragment mGasesFragment;
    private ParticleCountFragment mParticleCountFragment;
    /**
     * Time labels for the x axis, one per chart entry and in the same order, so index i is the
     * label of the point at x = i; drawChartNew fills it from history and addEntry appends to it.
     */
    private List<String> mXaxisValues;
    private MainActivity mainActivity;
    /**
     * graphParamName is the parameter shown on the chart. showGraph sets it, handleGraph matches
     * each reading against it, and isTempOrHum uses it to choose the integer or the float path.
     */
    private String graphParamName, graphParamUnit, mPreviousGraphName = "";
    private MutableLiveData<Boolean> connectionLiveData;
    private MutableLiveData<ArrayList<String>> liveData;
    private MutableLiveData<String> tempLiveData;
    private ArrayList<Integer> mXValues;
    private ArrayList<String> timestamps;
    private int mPage = 0;
    private long mOffset = 10000;
    private Activity mActivity;
    /**
     * Running statistics for parameters on the integer path; drawChartNew seeds min and max and
     * addEntry widens them.
     */
    private int min = 0, max = 0, avg = 0;
    /**
     * The same statistics for TEMP and RH, which keep their decimals.
     */
    private float floatMin = 0, floatMax = 0, floatAvg = 0;
    private LineData mSavedChartData;
    /**
     * Gate for the LiveData observer: true from showGraph until the back button, so readings reach
     * handleGraph only during that span.
     */
    private boolean isDrawChart = false;
    /**
     * Live values received since the chart was opened, one list for each path. The average is
     * taken over these values only, while min and max also include the seeded history.
     */
    private ArrayList<Integer> graphValues;
    private ArrayList<Float> graphFloatValues;
    /**
     * Counts filled windows of mChartVisibleRange entries; addEntry raises it by one each time the
     * entry count passes the current multiple, so 601 entries move it from 1 to 2.
     */
    private int mXEntriesMultiplier = 1;
    /**
     * Number of x units the chart shows at once; each reading takes one unit, so this is 600
     * readings.
     */
    private int mChartVisibleRange = 600;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        // Binding has to come before init, because init reads the bound views straight away.
        ButterKnife.bind(this, view);
        init();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The download flag lives on the activity; replaying here keeps the indicator in step with
        // a download that is still running when the fragment resumes.
        if (mainActivity.isDownloadOn) {
            playDownloadAnimation();
        }
    }

    /**
     * Wires the pager, the three LiveData observers and the child fragment references. It runs
     * once for each created view.
     */
    private void init() {
        mActivity = getActivity();
        mainActivity = (MainActivity) mActivity;
        connectionLiveData = RelaySensorData.getInstance().getConnectionLiveData();
        liveData = RelaySensorData.getInstance().getLiveData();
        tempLiveData = RelaySensorData.getInstance().getTempLiveData();
        // The two child fragments are kept in fields because the observer pushes data into them
        // directly, not through the adapter.
        mGasesFragment = new GasesFragment();
        mParticleCountFragment = new ParticleCountFragment();
        ViewPagerAdapter adapter = new ViewPagerAdapter(getChildFragmentManager());
        adapter.addFrag(mGasesFragment, getString(R.string.gases));
        adapter.addFrag(mParticleCountFragment, getString(R.string.particle_count));
        viewPagerParameters.setAdapter(adapter);
        // The second argument makes the tabs refresh when the adapter's content changes.
        tabLayout.setupWithViewPager(viewPagerParameters, true);
        viewPagerParameters.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Page 0 is the gases page and shows the AQI person panel. Any other page, here
                // the particle-count page, shows the ISO class panel instead.
                if (position == 0) {
                    llParamWithChild.setVisibility(View.VISIBLE);
                    llParticleCountInfo.setVisibility(View.GONE);
                } else {
                    llParamWithChild.setVisibility(View.GONE);
                    llParticleCountInfo.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Observed with the view's lifecycle owner, so updates stop once this view is destroyed;
        // the badge background is tinted through FilterHelper rather than replaced.
        connectionLiveData.observe(getViewLifecycleOwner(), aBoolean -> {
            Drawable d = llConnected.getBackground();
            if (aBoolean) {
                FilterHelper.setColorFilter(d, ContextCompat.getColor(mActivity, R.color.connected), FilterHelper.Mode.SRC_IN);
                txtConnected.setText(getString(R.string.connected));
            } else {
                FilterHelper.setColorFilter(d, ContextCompat.getColor(mActivity, R.color.disconnected), FilterHelper.Mode.SRC_IN);
                txtConnected.setText(getString(R.string.disconnected));
            }
        });

        // Each item is "name,value". A missing value reads as "0" and an empty item gives the name
        // "". The first if-chain handles AQI, humidity and temperature, and a second, independent
        // chain sorts items into the PM, particle-count, estimation and gas lists.
        liveData.observe(getViewLifecycleOwner(), list -> {
            ArrayList<String> arrayListGases = new ArrayList<>();
            ArrayList<String> arrayListPm = new ArrayList<>();
            ArrayList<String> arrayListPmCount = new ArrayList<>();
            ArrayList<String> arrayListGraph = new ArrayList<>();
            ArrayList<String> arrayListEstimation = new ArrayList<>();

            for (int i = 0; i < list.size(); i++) {
                // Fields after the second comma are ignored.
                String str[] = list.get(i).split(",");
                String param = "";
                String val = "0";
                if (str.length > 0) {
                    param = str[0];
                }
                if (str.length > 1) {
                    val = str[1];
                }

                // Tests contains, not equals, so any name holding AQI lands here. A non-numeric
                // value is still shown as text, but the person, background and condition rank it
                // as 0.
                if (param.toUpperCase().contains("AQI")) {
                    txtAqi.setTextColor(ContextCompat.getColor(mActivity, Global.getColorCode("AQI", val)));
                    txtAqi.setText(val);
                    imgChild.setImageResource(Global.getPerson("AQI", isNumeric(val) ? Long.parseLong(val) : 0));
                    Drawable d = llAqi.getBackground();
                    FilterHelper.setColorFilter(d, ContextCompat.getColor(mActivity, Global.getColorCode10("AQI", isNumeric(val) ? Long.parseLong(val) : 0, 0)), FilterHelper.Mode.SRC_IN);
                    txtCondition.setTextColor(ContextCompat.getColor(mActivity, Global.getColorCode("AQI", val)));
                    txtCondition.setText(Global.getCondition("AQI", isNumeric(val) ? Long.parseLong(val) : 0, 0));
                } else if (!param.toUpperCase().contains("TEMP") && param.toUpperCase().contains("RH")) {
                    // The humidity arrives without a decimal point; insert it before the last digit
                    val = Global.fromTenths(val);
                    // The graph list gets the value with its decimal point; the percent sign is
                    // added only afterwards for the text, so the chart never sees it.
                    arrayListGraph.add(param + "," + val);
                    val = val + "%";
                    txtHum.setText(val);
                } else if (param.equalsIgnoreCase("TEMP")) {
                    arrayListGraph.add(param + "," + Global.fromTenths(val));
                }

                // The pm test comes first, so a PM name never reaches the gas substring test
                // below. Averaged mass names go to the PM list and count names go to the count
                // list, so pm10 is a count and pm10a is an average; other pm names go to no list.
                if (param.toLowerCase().contains("pm")) {
                    if (param.equalsIgnoreCase("pm25a") || param.equalsIgnoreCase("pm1") || param.equalsIgnoreCase("pm1a") || param.equalsIgnoreCase("pm10a")) {
                        arrayListPm.add(list.get(i));
                    } else if (param.toLowerCase().equalsIgnoreCase("pm03") || param.toLowerCase().equalsIgnoreCase("pm05") || param.toLowerCase().equalsIgnoreCase("pm10") || param.toLowerCase().equalsIgnoreCase("pm25") || param.toLowerCase().equalsIgnoreCase("pm50") || param.toLowerCase().equalsIgnoreCase("pm100")) {
                        arrayListPmCount.add(list.get(i));
                    }
                } else if (param.equalsIgnoreCase("Benzene") || param.equalsIgnoreCase("Carbon disulfide") || param.equalsIgnoreCase("Ethyl mercaptan") || param.equalsIgnoreCase("Cl2") || param.equalsIgnoreCase("Methyl mercaptan") || param.equalsIgnoreCase("Hcl")
                        || param.equalsIgnoreCase("Acetaldehyde") || param.equalsIgnoreCase("Acetic acid") || param.equalsIgnoreCase("Acetone") || param.equalsIgnoreCase("Acetophenone")
                        || param.equalsIgnoreCase("Acrolein") || param.equalsIgnoreCase("Allyl alcohol") || param.equalsIgnoreCase("Ammonia") || param.equalsIgnoreCase("Arsine") || param.equalsIgnoreCase("Bromoform") || param.equalsIgnoreCase("n-Butyl acetate")
                        || param.equalsIgnoreCase("Chlorobenzene") || param.equalsIgnoreCase("Cumene") || param.equalsIgnoreCase("Cyclohexane") || param.equalsIgnoreCase("Cyclohexanone") || param.equalsIgnoreCase("Dibromoethene") || param.equalsIgnoreCase("Dichloroethane")
                        || param.equalsIgnoreCase("Diethylamine") || param.equalsIgnoreCase("Dimethoxymethane") || param.equalsIgnoreCase("Epichlorohydrin") || param.equalsIgnoreCase("Ethanethiol") || param.equalsIgnoreCase("Ethyl acetate") || param.equalsIgnoreCase("Ethylbenzene")
                        || param.equalsIgnoreCase("Ethylene") || param.equalsIgnoreCase("Ethyl ether") || param.equalsIgnoreCase("Ethylene oxide") || param.equalsIgnoreCase("Heptane") || param.equalsIgnoreCase("Hydrazine") || param.equalsIgnoreCase("Hydrogen sulfide")
                        || param.equalsIgnoreCase("Isobutyl acetate") || param.equalsIgnoreCase("Isopentane") || param.equalsIgnoreCase("Isophorone") || param.equalsIgnoreCase("Isoprene") || param.equalsIgnoreCase("Isopropyl acetate") || param.equalsIgnoreCase("Isopropyl ether")
                        || param.equalsIgnoreCase("Mesityl oxide") || param.equalsIgnoreCase("Methyl acetate") || param.equalsIgnoreCase("Methyl acrylate") || param.equalsIgnoreCase("Methyl ethyl ketone") || param.equalsIgnoreCase("Methyl isobutyl ketone") || param.equalsIgnoreCase("Methyl methacrylate")
                        || param.equalsIgnoreCase("Naphthalene") || param.equalsIgnoreCase("Nitric oxide") || param.equalsIgnoreCase("Nitrogen dioxide") || param.equalsIgnoreCase("Octane") || param.equalsIgnoreCase("2-Pentanone") || param.equalsIgnoreCase("2-Picoline")
                        || param.equalsIgnoreCase("3-Picoline") || param.equalsIgnoreCase("Phenol") || param.equalsIgnoreCase("Phosphine") || param.equalsIgnoreCase("Propanal") || param.equalsIgnoreCase("Propylene") || param.equalsIgnoreCase("Propylene oxide")
                        || param.equalsIgnoreCase("Pyridine") || param.equalsIgnoreCase("Styrene") || param.equalsIgnoreCase("Tetrahydrofuran") || param.equalsIgnoreCase("Thiophene") || param.equalsIgnoreCase("Toluene") || param.equalsIgnoreCase("Vinyl acetate")
                        || param.equalsIgnoreCase("Vinyl bromide") || param.equalsIgnoreCase("m-Xylene") || param.equalsIgnoreCase("o-Xylene") || param.equalsIgnoreCase("p-Xylene") || param.equalsIgnoreCase("PID")) {
                    // The named compounds are matched exactly and ahead of the substring test.
                    // Without that order, Cyclohexanone, which holds NO in upper case, would be
                    // counted as a gas.
                    arrayListEstimation.add(list.get(i));
                } else if (param.toUpperCase().contains("CO") || param.toUpperCase().contains("NO") || param.toUpperCase().contains("SO2") || param.toUpperCase().contains("O3") || param.toUpperCase().contains("H2S") || param.toUpperCase().contains("TVOC") || param.toUpperCase().contains("HCHO")
                        || param.toUpperCase().contains("O2") || param.toUpperCase().contains("NH3") || param.equalsIgnoreCase("PID")) {
                    // Substring tests, so CO2 and NO2 match through CO and NO, and so does any
                    // other name holding these letters, such as Noise through NO.
                    arrayListGases.add(list.get(i));
                }
            }
            // Both pages are refreshed with each batch of readings, whichever page is visible.
            mGasesFragment.updateRecyclerViews(arrayListGases, arrayListPm, arrayListEstimation, mainActivity.arraySelectedParameters);

            mParticleCountFragment.updateRecyclerView(arrayListPmCount);
            // The graph list holds RH and TEMP first, then PM, gases and estimation. handleGraph
            // plots only the first item whose name matches the open chart.
            if (isDrawChart) {
                arrayListGraph.addAll(arrayListPm);
                arrayListGraph.addAll(arrayListGases);
                arrayListGraph.addAll(arrayListEstimation);
                handleGraph(arrayListGraph);
            }
            // Runs on every batch. When the batch has no PM05 or PM50, both count as 0 and the
            // class shows as 5.
            setISOGuideline(arrayListPmCount);
        });
        // The temperature text is shown as received, with no tenths conversion.
        tempLiveData.observe(getViewLifecycleOwner(), s -> {
            txtTempHome.setText(s);
        });
    }

    /**
     * The null check covers a call made before onCreateView has bound the views.
     */
    public void setViewPagerToFirstItem() {
        if (viewPagerParameters != null) {
            viewPagerParameters.setCurrentItem(0);
        }
    }

    /**
     * Takes the PM05 and PM50 values from the count list, where a later duplicate overwrites an
     * earlier one, turns them into an ISO class and shows that class with its limits.
     */
    private void setISOGuideline(ArrayList<String> arrayListParticleCount) {
        String pm05 = "0", pm50 = "0";
        for (int i = 0; i < arrayListParticleCount.size(); i++) {
            String str[] = arrayListParticleCount.get(i).split(",");
            String param = "";
            String val = "0";
            if (str.length > 0) {
                param = str[0];
            }
            if (str.length > 1) {
                val = str[1];
            }
            if (param.equalsIgnoreCase("PM05")) {
                pm05 = val;
            } else if (param.equalsIgnoreCase("PM50")) {
                pm50 = val;
            }
        }
        String particleClass = getClassForParticles(pm05, pm50);
        setParticleClass(particleClass);
    }

    /**
     * Shows the class number and appends each class's limits to the two label strings. Class 5 has
     * no limit for the second label, and any class other than 5, 6 or 7 falls to the last branch,
     * which in practice means 8.
     */
    private void setParticleClass(String particleClass) {
        if (particleClass.equalsIgnoreCase("5")) {
            txtClassNumber.setText(mActivity.getString(R.string.iso_class) + " " + particleClass);
            txt0_5_micronMax.setText(mActivity.getString(R.string._0_5_micron_without_value) + " 3520");
            txt5_0_micronMax.setText(mActivity.getString(R.string._5_0_micron_without_value) + " not defined");
        } else if (particleClass.equalsIgnoreCase("6")) {
            txtClassNumber.setText(mActivity.getString(R.string.iso_class) + " " + particleClass);
            txt0_5_micronMax.setText(mActivity.getString(R.string._0_5_micron_without_value) + " 35200");
            txt5_0_micronMax.setText(mActivity.getString(R.string._5_0_micron_without_value) + " 293");
        } else if (particleClass.equalsIgnoreCase("7")) {
            txtClassNumber.setText(mActivity.getString(R.string.iso_class) + " " + particleClass);
            txt0_5_micronMax.setText(mActivity.getString(R.string._0_5_micron_without_value) + " 352000");
            txt5_0_micronMax.setText(mActivity.getString(R.string._5_0_micron_without_value) + " 2930");
        } else {
            txtClassNumber.setText(mActivity.getString(R.string.iso_class) + " " + particleClass);
            txt0_5_micronMax.setText(mActivity.getString(R.string._0_5_micron_without_value) + " 3520000");
            txt5_0_micronMax.setText(mActivity.getString(R.string._5_0_micron_without_value) + " 29300");
        }
    }

    /**
     * Ranks each count and returns the worse class. For example, PM05 = 40000 is above 35200 and
     * at most 352000, so it ranks 3 (class 7), and PM50 = 5 ranks 1; the maximum is 3, which gives
     * "7". A non-numeric or absent value counts as 0 and ranks 1.
     */
    private String getClassForParticles(String pm05, String pm50) {
        String particleClass = "5";
        double pm05Val = isNumeric(pm05) ? Double.parseDouble(pm05) : 0;
        double pm50Val = isNumeric(pm50) ? Double.parseDouble(pm50) : 0;
        int pm05C5 = 0, pm05C6 = 0, pm05C7 = 0, pm05C8 = 0;
        int pm50C5 = 0, pm50C6 = 0, pm50C7 = 0, pm50C8 = 0;
        // Each size gets a rank of 1..4 for classes 5..8; a class's limit is its largest count,
        // and a count above the class-8 limit is ranked 8, the worst class shown.
        if (pm05Val <= 3520) {
            // The limits are inclusive: PM05 = 3520 is still class 5, while 3521 is class 6.
            pm05C5 = 1;
        } else if (pm05Val <= 35200) {
            pm05C6 = 2;
        } else if (pm05Val <= 352000) {
            pm05C7 = 3;
        } else {
            pm05C8 = 4;
        }
        if (pm50Val <= 10) {
            pm50C5 = 1;
        } else if (pm50Val <= 293) {
            pm50C6 = 2;
        } else if (pm50Val <= 2930) {
            pm50C7 = 3;
        } else {
            pm50C8 = 4;
        }
        // Each size sets exactly one of its four ranks and leaves the others at 0, so the maximum
        // of all eight is simply the larger of the two ranks.
        int maxClass5 = Math.max(pm05C5, pm50C5);
        int maxClass6 = Math.max(pm05C6, pm50C6);
        int maxClass7 = Math.max(pm05C7, pm50C7);
        int maxClass8 = Math.max(pm05C8, pm50C8);
        int finalMax = Math.max(maxClass5, maxClass6);
        int finalMax2 = Math.max(maxClass7, maxClass8);
        int maxValue = Math.max(finalMax, finalMax2);
        if (maxValue == 1) {
            particleClass = "5";
        } else if (maxValue == 2) {
            particleClass = "6";
        } else if (maxValue == 3) {
            particleClass = "7";
        } else if (maxValue == 4) {
            particleClass = "8";
        }
        return particleClass;
    }

    /**
     * Finds the reading for the open chart and appends it through addEntry. PM and gas values are
     * truncated to int, so "12.7" plots as 12. TEMP and RH stay float, and their rounded value
     * also goes in as the int argument, which addEntry passes to the condition and colour lookups.
     */
    private void handleGraph(ArrayList<String> arrayListGraph) {
        for (int i = 0; i < arrayListGraph.size(); i++) {
            String str[] = arrayListGraph.get(i).split(",");
            String param = "";
            String val = "0";
            if (str.length > 0) {
                param = str[0];
            }
            if (str.length > 1) {
                val = str[1];
            }

            // Maps an averaged name such as pm25a to pm25, so the reading matches a chart opened
            // under the short name.
            param = graphName(param);
            if (param.equalsIgnoreCase(graphParamName)) {
                try {
                    int valInt = 0;
                    float valFloat = 0f;
                    if (graphParamName.toLowerCase().contains("pm")) {
                        valInt = (int) (isNumeric(val) ? Double.parseDouble(val) : 0);
                    } else if (graphParamName.equalsIgnoreCase("TEMP") || graphParamName.equalsIgnoreCase("RH")) {
                        valFloat = isNumeric(val) ? Float.parseFloat(val) : 0;
                    } else {
                        valInt = (int) (isNumeric(val) ? Double.parseDouble(val) : 0);
                    }
                    // isTempOrHum tests TEMP and RH the same way as the parse choice above, so the
                    // float path always receives the parsed float.
                    if (isTempOrHum()) {
                        addEntry(Math.round(valFloat), valFloat);
                    } else {
                        // For the other parameters the float argument is just the truncated int,
                        // so 12 becomes 12.0.
                        addEntry(valInt, Float.parseFloat(String.valueOf(valInt)));
                    }
                } catch (Exception e) {
                    // A parse or chart failure is logged and that reading is skipped; the loop
                    // still stops at the matching item.
                    e.printStackTrace();
                }
                // One point a reading: pm1 and pm1a both stand for PM1
                break;
            }
        }
    }

    /**
     * The graph's name of a reading: an averaged PM name loses its suffix, pm25a is pm25.
     */
    public static String graphName(String param) {
        // Both tests use the lower-cased name, so PM25A also becomes PM25, while pm1 and pm10 have
        // no suffix and stay as they are.
        if (param.toLowerCase().contains("pm") && param.toLowerCase().endsWith("a")) {
            return param.substring(0, param.length() - 1);
        }
        return param;
    }

    /**
     * One handler serves the three bound views and dispatches on the view id.
     */
    @OnClick({R.id.img_three_dots, R.id.ll_back, R.id.download_animation})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.download_animation:
                MainActivity mainActivity = (MainActivity) mActivity;
                // With no download running, a start goes through the storage permission check on
                // API 23 and later, where runtime permissions exist, or straight to the dialog on
                // older versions.
                if (!this.mainActivity.isDownloadOn) {
                    if (Build.VERSION.SDK_INT >= 23) {
                        this.mainActivity.checkStoragePermission();
                    } else {
                        this.mainActivity.showDialog(this.mainActivity);
                    }
                } else {
                    // While a download runs, isRecipe decides: a recipe run blocks a new start
                    // with a please-wait toast, and otherwise the same start path runs again. The
                    // local mainActivity is a cast of the same activity as the field.
                    if (mainActivity.isRecipe) {
                        Global.showToast(this.mainActivity, getString(R.string.please_wait));
                    } else {
                        if (Build.VERSION.SDK_INT >= 23) {
                            this.mainActivity.checkStoragePermission();
                        } else {
                            this.mainActivity.showDialog(this.mainActivity);
                        }
                    }
                }
                break;
            case R.id.img_three_dots:
                showDropdown();
                break;
            case R.id.ll_back:
                showMainContent();
                // Saves the current graph state and resets the statistics. The lists restart, and
                // the next graph's history load seeds min and max again.
                mPreviousGraphName = graphParamName;
                mSavedChartData = mChart.getData();
                graphValues = new ArrayList<>();
                graphFloatValues = new ArrayList<>();
                // The statistic boxes show the loading text and a neutral tint until the next
                // chart's first live value rewrites them.
                txtAvg.setText(getString(R.string.loading));
                Drawable d = llAvg.getBackground();
                FilterHelper.setColorFilter(d, ContextCompat.getColor(mActivity, R.color.helper_line_full_opacity), FilterHelper.Mode.SRC_IN);
                txtMax.setText(getString(R.string.loading));
                d = llMax.getBackground();
                FilterHelper.setColorFilter(d, ContextCompat.getColor(mActivity, R.color.helper_line_full_opacity), FilterHelper.Mode.SRC_IN);
                txtMin.setText(getString(R.string.loading));
                d = llMin.getBackground();
                FilterHelper.setColorFilter(d, ContextCompat.getColor(mActivity, R.color.helper_line_full_opacity), FilterHelper.Mode.SRC_IN);
                // Stops the observer from feeding the chart. The chart keeps its data until the
                // next showGraph drops it.
                isDrawChart = false;
                break;
        }
    }

    /**
     * Restores the dashboard header and panels. Clearing the highlight removes any tapped point's
     * selection. Called on its own, it leaves isDrawChart set, so readings keep reaching the
     * hidden chart.
     */
    public void showMainContent() {
        llSideMenuExtension.setVisibility(View.VISIBLE);
        llMainContent.setVisibility(View.VISIBLE);
        llGraph.setVisibility(View.GONE);
        // A temperature or humidity graph hides the person; the dashboard shows it again
        imgChild.setVisibility(View.VISIBLE);
        if (mChart != null) {
            mChart.highlightValues(null);
        }
        txtParamNameHeader.setText(getString(R.string.air_quality_index));
        txtUnit.setText(getString(R.string.aqi_in));
        llBack.setVisibility(View.GONE);
    }

    /**
     * Builds a new popup on each tap. It is focusable, so it takes input until it is dismissed,
     * and only the recipe and select-parameters items stay visible.
     */
    private void showDropdown() {
        View mView = LayoutInflater.from(mActivity).inflate(R.layout.popup_more_options, null);
        PopupWindow mPopupWindow = new PopupWindow(mView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                true);
        mPopupWindow.setContentView(mView);

        ColorDrawable colorDrawable = new ColorDrawable(Color.WHITE);
        colorDrawable.setAlpha(250);
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());

        // The showAsDropDown overload that takes a gravity exists from API 19. Below that the
        // popup is not shown, although its listeners are still set.
        if (Build.VERSION.SDK_INT >= 19) {
            mPopupWindow.showAsDropDown(imgDropdown, 0, 0, 3);
        }

        TextView txtBuildRecipe = mView.findViewById(R.id.txt_build_recipe);
        TextView txtMoreInfo = mView.findViewById(R.id.txt_more_info);
        TextView txtDataHistory = mView.findViewById(R.id.txt_data_history);
        TextView txtSelectParameters = mView.findViewById(R.id.txt_select_parameters);

        TextView txtDummySection = mView.findViewById(R.id.txt_dummy_section);
        TextView txtMapSection = mView.findViewById(R.id.txt_map_section);

        txtMoreInfo.setVisibility(View.GONE);
        txtDataHistory.setVisibility(View.GONE);

        txtDummySection.setVisibility(View.GONE);
        txtMapSection.setVisibility(View.GONE);
        txtBuildRecipe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The recipe item reverses the download button's rule: a running recipe may be
                // restarted, and a running non-recipe download blocks it with the please-wait
                // toast. Either way the popup closes.
                if (!mainActivity.isDownloadOn) {
                    if (Build.VERSION.SDK_INT >= 23) {
                        mainActivity.checkStoragePermissionRecipe();
                    } else {
                        mainActivity.showRecipeDialog(mainActivity);
                    }
                } else {
                    if (mainActivity.isRecipe) {
                        if (Build.VERSION.SDK_INT >= 23) {
                            mainActivity.checkStoragePermissionRecipe();
                        } else {
                            mainActivity.showRecipeDialog(mainActivity);
                        }
                    } else {
                        Global.showToast(mainActivity, getString(R.string.please_wait));
                    }
                }
                mPopupWindow.dismiss();
            }
        });
        txtSelectParameters.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mainActivity.showSelectParameters(mainActivity);
                mPopupWindow.dismiss();
            }
        });
    }

    public void playDownloadAnimation() {
        downloadAnimation.playAnimation();
    }

    public void stopDownloadAnimation() {
        // Cancelling leaves the animation on its current frame, so progress is reset to 0 to show
        // the first frame.
        downloadAnimation.cancelAnimation();
        downloadAnimation.setProgress(0f);
    }

    public void setDate(String currentDate) {
        txtDate.setText(currentDate);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removes the observers registered under the lifecycle owner of the view being destroyed,
        // so the next view's init starts with only its own.
        liveData.removeObservers(getViewLifecycleOwner());
        connectionLiveData.removeObservers(getViewLifecycleOwner());
        tempLiveData.removeObservers(getViewLifecycleOwner());
    }

    /**
     * True when Double.parseDouble accepts the text, which also admits forms such as " 12 ", "1e3"
     * and "NaN"; only null and unparsable text give false.
     */
    private boolean isNumeric(String str) {
        if (str == null) {
            return false;
        }
        try {
            double d = Double.parseDouble(str);
        } catch (NumberFormatException nfe) {
            return false;
        }
        return true;
    }

    /**
     * Opens the chart for one parameter. Removing the first data set clears the previous curve.
     * Until the ten-minute history arrives, live readings go into a set that addEntry creates, and
     * drawChartNew then replaces the whole chart data.
     */
    public void showGraph(String paramName, String paramUnit) {
        llMainContent.setVisibility(View.GONE);
        llGraph.setVisibility(View.VISIBLE);
        isDrawChart = true;
        graphParamName = paramName;
        graphParamUnit = paramUnit;

        if (mChart.getData() != null && !mChart.getData().getDataSets().isEmpty()) {
            mChart.getData().removeDataSet(0);
        }
        Calendar cal = Calendar.getInstance();
        cal.setTime(new Date());
        Date mEndDate = cal.getTime();
        // The window ends now and starts ten minutes earlier, so 12:00:00 gives a range from
        // 11:50:00 to 12:00:00.
        cal.add(Calendar.MINUTE, -10);
        Date mStartDate = cal.getTime();
        // The task gets the application context rather than the activity.
        GetBufferTask mGetBufferTask = new GetBufferTask("uart_db", mainActivity.getApplicationContext(), mStartDate, mEndDate);
        mGetBufferTask.execute();


        txtParam.setText(graphParamName);
        txtParamNameHeader.setText(graphParamName);
        txtUnit.setText(Global.getUnit(graphParamName));
        llBack.setVisibility(View.VISIBLE);
    }

    /**
     * Reads one window of stored entries off the main thread and hands them back on the main
     * thread. As an inner class, it keeps a reference to the fragment while it runs.
     */
    class GetBufferTask extends AsyncTask<Void, Void, List<Entry>> {
        private String DATABASE_NAME;
        private WeakReference<Context> mContextRef;
        private Date mStartDate, mEndDate;


        public GetBufferTask(String dbName, Context context, Date startDate, Date endDate) {
            DATABASE_NAME = dbName;
            mContextRef = new WeakReference<>(context);
            mStartDate = startDate;
            mEndDate = endDate;
        }

        @Override
        protected List<Entry> doInBackground(Void... voids) {

            // A database instance is built for each query and closed before the result is
            // returned, so nothing stays open between charts.
            AppDatabase database = Room.databaseBuilder(mContextRef.get(), AppDatabase.class, DATABASE_NAME).build();
            EntryDao entryDao = database.getEntryDao();
            // This pattern is zero-padded with the largest unit first, so strings in this form
            // sort in time order; the DAO receives the range in this form.
            SimpleDateFormat outputFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

            String startDate = outputFormat.format(mStartDate);
            String endDate = outputFormat.format(mEndDate);
            List<Entry> timeBufferEntries = entryDao.getTimeBufferEntries(startDate, endDate);
            database.close();

            return timeBufferEntries;
        }

        @Override
        protected void onPostExecute(List<Entry> entries) {
            super.onPostExecute(entries);
            // The screen may have been left while the history loaded
            if (isAdded()) {
                drawChartNew(entries);
            }
        }
    }

    /**
     * Redraws the chart from stored entries. Each entry becomes one point at x = its index,
     * labelled with its HH:mm:ss time, and then the axes and styling are set. An entry with a
     * missing or non-numeric value is plotted at 0.
     */
    private void drawChartNew(List<Entry> timeBufferEntries) {
        // Clearing drops labels from live values that arrived before the history, which keeps
        // labels and indexes aligned with the new entries.
        if (mXaxisValues != null) {
            mXaxisValues.clear();
        } else {
            mXaxisValues = new ArrayList<>();
        }

        ArrayList<com.github.mikephil.charting.data.Entry> arrayEntries1 = new ArrayList<>();
        for (int i = 0; i < timeBufferEntries.size(); i++) {
            Entry entry = timeBufferEntries.get(i);
            String timestamp = entry.timestamp;
            Date date = DateStringConverter.toDate(timestamp);
            SimpleDateFormat outputFormat = new SimpleDateFormat("HH:mm:ss");
            SimpleDateFormat outputFormat2 = new SimpleDateFormat("dd MMM. yyyy");

            String formattedDate = outputFormat.format(date);
            String formattedDate2 = outputFormat2.format(date);

            mXaxisValues.add(formattedDate);
            // The value comes from the entry column for the open parameter. TEMP and RH are
            // converted from tenths, as on the live path.
            String val = getValueFromEntryWithoutUnit(graphParamName, entry);

            arrayEntries1.add(new com.github.mikephil.charting.data.Entry(
                    i, isNumeric(val) ? Float.parseFloat(val) : 0));
        }

        LineDataSet dataSet;
        // An empty window gives no data set, and the chart then gets a LineData with no sets; the
        // next live value goes through addEntry's createSet branch.
        if (!arrayEntries1.isEmpty()) {
            dataSet = new LineDataSet(arrayEntries1, graphParamName);
            dataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);
            dataSet.setAxisDependency(YAxis.AxisDependency.LEFT);
            dataSet.setColor(ColorTemplate.getHoloBlue());
            dataSet.setCircleColor(ColorTemplate.getHoloBlue());
            dataSet.setLineWidth(2f);
            dataSet.setCircleSize(4f);
            dataSet.setFillAlpha(65);
            dataSet.setFillColor(ColorTemplate.getHoloBlue());
            dataSet.setHighLightColor(Color.rgb(244, 117, 177));
            dataSet.setValueTextColor(Color.BLACK);
            dataSet.setValueTextSize(10f);
            dataSet.setDrawCircles(false);
            dataSet.setDrawCircleHole(false);
            dataSet.setDrawValues(false);
            dataSet.setDrawFilled(true);
            dataSet.setHighlightEnabled(true);
            dataSet.setDrawHighlightIndicators(true);
            dataSet.setHighLightColor(Color.BLACK);
        } else {
            dataSet = null;
        }
        if (dataSet != null) {
            // Seeds min and max from the history so the live statistics include it. When the
            // history is empty, the first live value sets them.
            if (isTempOrHum()) {
                // Only the pair for the current path is seeded. The other pair keeps its old
                // values but is not read on this path.
                floatMax = (float) dataSet.getYMax();
                floatMin = (float) dataSet.getYMin();
            } else {
                max = (int) dataSet.getYMax();
                min = (int) dataSet.getYMin();
            }
        } else {
            // These sentinels make any first value both the max and the min; a first value of 42
            // sets max = min = 42.
            floatMax = -Float.MAX_VALUE;
            floatMin = Float.MAX_VALUE;
            max = Integer.MIN_VALUE;
            min = Integer.MAX_VALUE;
        }

        ArrayList<ILineDataSet> dataSetsList = new ArrayList<>();
        if (dataSet != null) {
            dataSetsList.add(dataSet);
        }

        LineData lineData = new LineData(dataSetsList);
        lineData.setValueTextSize(10f);

        // Reset together with the new data, so the window count starts over.
        mXEntriesMultiplier = 1;

        mChart.setData(lineData);
        Legend l = mChart.getLegend();
        l.setForm(Legend.LegendForm.LINE);
        l.setTextColor(Color.BLACK);
        l.setEnabled(false);

        XAxis x1 = mChart.getXAxis();
        x1.setTextColor(Color.BLACK);
        x1.setTextSize(getResources().getDimension(R.dimen._3ssp));
        x1.setDrawGridLines(false);
        x1.setAvoidFirstLastClipping(false);
        x1.setPosition(XAxis.XAxisPosition.BOTTOM);
        // Granularity 1 keeps labels on whole x values, which are the indexes into mXaxisValues.
        x1.setLabelCount(7);
        x1.setGranularity(1f);

        YAxis y1 = mChart.getAxisLeft();
        y1.setTextColor(Color.BLACK);
        y1.setDrawGridLines(false);
        // The y axis starts at 0; addEntry later sets its top from the running max.
        y1.setAxisMinimum(0f);

        YAxis y2 = mChart.getAxisRight();
        y2.setEnabled(false);

        // The scale view gets six AQI colours, ordered from its bottom to its top.
        GradientDrawable gd = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP,
                new int[]{
                        ContextCompat.getColor(mActivity, R.color.AQI_0_50_new),
                        ContextCompat.getColor(mActivity, R.color.AQI_51_100_new),
                        ContextCompat.getColor(mActivity, R.color.AQI_101_200_new),
                        ContextCompat.getColor(mActivity, R.color.AQI_201_300_new),
                        ContextCompat.getColor(mActivity, R.color.AQI_301_400_new),
                        ContextCompat.getColor(mActivity, R.color.AQI_401_500_new),
                });
        viewGradientScaleGraph.setBackground(gd);

        // Markers stay off until a point is tapped, when the listener set in addEntry turns them
        // on.
        mChart.setDrawMarkers(false);
        mChart.getDescription().setEnabled(false);

        mChart.setXAxisRenderer(new CustomXAxisRenderer(mChart.getViewPortHandler(), mChart.getXAxis(), mChart.getTransformer(YAxis.AxisDependency.LEFT)));
        mChart.setExtraBottomOffset(15f);
        mChart.invalidate();
    }


    /**
     * Appends one live value. It adds the point at the next index with a label for the current
     * time, keeps the view on the newest points, and then recomputes min, max and average over the
     * live list. It recolours the statistics, the AQI panel and the curve from those results, and
     * any exception is shown as a toast.
     */
    private void addEntry(int val, float valFloat) {
        try {
            LineData data = mChart.getData();

            if (data != null) {

                // The chart holds at most one set here, so index 0 is the curve.
                LineDataSet dataSet = (LineDataSet) data.getDataSetByIndex(0);

                if (dataSet == null) {
                    dataSet = createSet();
                    data.addDataSet(dataSet);
                    if (isTempOrHum()) {
                    }
                }

                if (graphValues == null) {
                    graphValues = new ArrayList<>();
                }
                if (graphFloatValues == null) {
                    graphFloatValues = new ArrayList<>();
                }
                if (isTempOrHum()) {
                    // x is the current entry count, so points follow on without gaps. After 120
                    // history points, the first live point lands at x = 120, matching the label
                    // added below at index 120.
                    data.addEntry(new com.github.mikephil.charting.data.Entry(dataSet.getEntryCount(), (float) valFloat), 0);
                } else {
                    data.addEntry(new com.github.mikephil.charting.data.Entry(dataSet.getEntryCount(), (int) val), 0);
                }


                Date date = new Date();
                SimpleDateFormat outputFormat = new SimpleDateFormat("HH:mm:ss");
                SimpleDateFormat outputFormat2 = new SimpleDateFormat("dd MMM. yyyy");

                String formattedDate = outputFormat.format(date);
                String formattedDate2 = outputFormat2.format(date);

                // The label is added after the point, so both lists grow together.
                mXaxisValues.add(formattedDate);
                if (isTempOrHum()) {
                    graphFloatValues.add(valFloat);
                } else {
                    graphValues.add(val);
                }
                data.notifyDataChanged();
                // The formatter is rebuilt from the whole label list for each value.
                mChart.getXAxis().setValueFormatter(new IndexAxisValueFormatter(mXaxisValues));
                mChart.notifyDataSetChanged();


                if (dataSet.getEntryCount() > (mChartVisibleRange * mXEntriesMultiplier)) {
                    mXEntriesMultiplier++;
                }

                // Shows at most mChartVisibleRange x units at once, and moveViewToX scrolls so the
                // newest point is in view.
                mChart.setVisibleXRange(0, mChartVisibleRange);
                mChart.moveViewToX(dataSet.getEntryCount());

                mOnChartValueSelectedListener = null;

                // The marker shows the tapped point's value and time label.
                mOnChartValueSelectedListener = new OnChartValueSelectedListener() {
                    @Override
                    public void onValueSelected(com.github.mikephil.charting.data.Entry e, Highlight h) {
                        mChart.setDrawMarkers(true);
                        if (isTempOrHum()) {
                            // The label is looked up at the rounded x of the highlight, which is
                            // the tapped point's index into mXaxisValues.
                            mChart.setMarkerView(new ChartMarkerView(mActivity, R.layout.chart_marker_view, mXaxisValues.get(Math.round(h.getX())), e.getY(), graphParamName));
                        } else {
                            mChart.setMarkerView(new ChartMarkerView(mActivity, R.layout.chart_marker_view, mXaxisValues.get(Math.round(h.getX())), (int) e.getY(), graphParamName));
                        }

                        mChart.highlightValue(h);
                    }

                    @Override
                    public void onNothingSelected() {
                    }
                };

                mChart.setOnChartValueSelectedListener(mOnChartValueSelectedListener);
                // Recomputed over the full live list for each value, so the cost grows with the
                // number of values received since the chart opened.
                if (isTempOrHum()) {
                    float sumFloat = 0;
                    for (int k = 0; k < graphFloatValues.size(); k++) {
                        if (floatMax < graphFloatValues.get(k)) {
                            floatMax = graphFloatValues.get(k);
                        }
                        if (floatMin > graphFloatValues.get(k)) {
                            floatMin = graphFloatValues.get(k);
                        }
                        sumFloat += graphFloatValues.get(k);
                    }

                    // Float average, so 21.0 and 22.5 give 21.75.
                    floatAvg = sumFloat / graphFloatValues.size();
                    txtAvg.setText("Avg. : " + floatAvg);
                    Drawable d = llAvg.getBackground();
                    FilterHelper.setColorFilter(d, ContextCompat.getColor(mActivity, Global.getColorCode(graphParamName, String.valueOf(floatAvg))), FilterHelper.Mode.SRC_IN);
                    txtMax.setText("Max. : " + floatMax);
                    d = llMax.getBackground();
                    FilterHelper.setColorFilter(d, ContextCompat.getColor(mActivity, Global.getColorCode(graphParamName, String.valueOf(floatMax))), FilterHelper.Mode.SRC_IN);
                    txtMin.setText("Min. : " + floatMin);
                    d = llMin.getBackground();
                    FilterHelper.setColorFilter(d, ContextCompat.getColor(mActivity, Global.getColorCode(graphParamName, String.valueOf(floatMin))), FilterHelper.Mode.SRC_IN);

                    txtAqi.setTextColor(ContextCompat.getColor(mActivity, Global.getColorCode(graphParamName, String.valueOf(floatAvg))));
                    txtAqi.setText(String.valueOf(floatAvg));
                    imgChild.setVisibility(View.GONE);
                    d = llAqi.getBackground();
                    FilterHelper.setColorFilter(d, ContextCompat.getColor(mActivity, Global.getColorCode10(graphParamName, val, floatAvg)), FilterHelper.Mode.SRC_IN);
                    txtCondition.setTextColor(ContextCompat.getColor(mActivity, Global.getColorCode(graphParamName, String.valueOf(floatAvg))));
                    txtCondition.setText(Global.getCondition(graphParamName, val, floatAvg));

                    if (dataSet != null) {
                        dataSet.setColor(ContextCompat.getColor(mActivity, Global.getColorCode(graphParamName, String.valueOf(floatAvg))));
                        dataSet.setFillColor(ContextCompat.getColor(mActivity, Global.getColorCode(graphParamName, String.valueOf(floatAvg))));
                        GradientDrawable gd = (GradientDrawable) ContextCompat.getDrawable(mActivity, R.drawable.chart_gradient);
                        if (gd != null) {
                            gd.setColors(new int[]{ContextCompat.getColor(mActivity, Global.getColorCode40(graphParamName, String.valueOf(floatAvg))),
                                    ContextCompat.getColor(mActivity, Global.getColorCode10(graphParamName, val, floatAvg))});
                        }
                        dataSet.setFillDrawable(gd);
                    }

                    // The axis top is the max plus 10%, so 25.0 gives 27.5. A max of exactly 0
                    // gives a fixed top of 50, so the axis still has height.
                    if (floatMax == 0) {
                        mChart.getAxisLeft().setAxisMaximum(50);
                    } else {
                        mChart.getAxisLeft().setAxisMaximum(floatMax + (float) (floatMax * 0.1));
                    }
                    mChart.notifyDataSetChanged();
                } else {
                    int sum = 0;
                    for (int k = 0; k < graphValues.size(); k++) {
                        if (max < graphValues.get(k)) {
                            max = graphValues.get(k);
                        }
                        if (min > graphValues.get(k)) {
                            min = graphValues.get(k);
                        }
                        sum += graphValues.get(k);
                    }

                    // Integer division, so values 3 and 4 average to 3, not 3.5. The average box,
                    // the AQI box and the person all use this truncated value.
                    avg = sum / graphValues.size();
                    txtAvg.setText("Avg. : " + avg);
                    Drawable d = llAvg.getBackground();
                    FilterHelper.setColorFilter(d, ContextCompat.getColor(mActivity, Global.getColorCode(graphParamName, String.valueOf(avg))), FilterHelper.Mode.SRC_IN);
                    txtMax.setText("Max. : " + max);
                    d = llMax.getBackground();
                    FilterHelper.setColorFilter(d, ContextCompat.getColor(mActivity, Global.getColorCode(graphParamName, String.valueOf(max))), FilterHelper.Mode.SRC_IN);
                    txtMin.setText("Min. : " + min);
                    d = llMin.getBackground();
                    FilterHelper.setColorFilter(d, ContextCompat.getColor(mActivity, Global.getColorCode(graphParamName, String.valueOf(min))), FilterHelper.Mode.SRC_IN);

                    txtAqi.setTextColor(ContextCompat.getColor(mActivity, Global.getColorCode(graphParamName, String.valueOf(avg))));
                    txtAqi.setText(String.valueOf(avg));
                    // Unlike the float path, the person image stays visible and changes with the
                    // average.
                    imgChild.setImageResource(Global.getPerson(graphParamName, avg));
                    d = llAqi.getBackground();
                    FilterHelper.setColorFilter(d, ContextCompat.getColor(mActivity, Global.getColorCode10(graphParamName, avg, 0)), FilterHelper.Mode.SRC_IN);
                    txtCondition.setTextColor(ContextCompat.getColor(mActivity, Global.getColorCode(graphParamName, String.valueOf(avg))));
                    txtCondition.setText(Global.getCondition(graphParamName, avg, 0));

                    if (dataSet != null) {
                        dataSet.setColor(ContextCompat.getColor(mActivity, Global.getColorCode(graphParamName, String.valueOf(avg))));
                        dataSet.setFillColor(ContextCompat.getColor(mActivity, Global.getColorCode(graphParamName, String.valueOf(avg))));
                        // Only the integer path recolours the highlight; on the float path the set
                        // keeps the black it was created with.
                        dataSet.setHighLightColor(ContextCompat.getColor(mActivity, Global.getColorCode20(graphParamName, String.valueOf(avg))));
                        GradientDrawable gd = (GradientDrawable) ContextCompat.getDrawable(mActivity, R.drawable.chart_gradient);
                        if (gd != null) {
                            gd.setColors(new int[]{ContextCompat.getColor(mActivity, Global.getColorCode40(graphParamName, String.valueOf(avg))),
                                    ContextCompat.getColor(mActivity, Global.getColorCode10(graphParamName, avg, 0))});
                        }
                        dataSet.setFillDrawable(gd);
                    }
                    if (max == 0) {
                        mChart.getAxisLeft().setAxisMaximum(50);
                    } else {
                        // Same headroom as the float path: a max of 200 gives an axis top of 220.
                        mChart.getAxisLeft().setAxisMaximum(max + (float) (max * 0.1));
                    }
                    mChart.notifyDataSetChanged();
                }
            }
        } catch (Exception ex) {
            Global.showToast(mActivity, ex.getMessage());
        }
    }

    /**
     * TEMP and RH are the only parameters on the float path; every other name uses the integer
     * statistics.
     */
    private boolean isTempOrHum() {
        return graphParamName.equalsIgnoreCase("TEMP") || graphParamName.equalsIgnoreCase("RH");
    }

    /**
     * Styled as in drawChartNew, so a curve started live looks like one drawn from history. The
     * second setHighLightColor call replaces the first, so highlights draw black.
     */
    private LineDataSet createSet() {
        LineDataSet set = new LineDataSet(null, graphParamName);
        set.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        set.setAxisDependency(YAxis.AxisDependency.LEFT);
        set.setColor(ColorTemplate.getHoloBlue());
        set.setCircleColor(ColorTemplate.getHoloBlue());
        set.setLineWidth(2f);
        set.setCircleSize(4f);
        set.setFillAlpha(65);
        set.setFillColor(ColorTemplate.getHoloBlue());
        set.setHighLightColor(Color.rgb(244, 117, 177));
        set.setValueTextColor(Color.BLACK);
        set.setValueTextSize(10f);
        set.setDrawCircles(false);
        set.setDrawCircleHole(false);
        set.setDrawValues(false);
        set.setDrawFilled(true);
        set.setHighlightEnabled(true);
        set.setDrawHighlightIndicators(true);
        set.setHighLightColor(Color.BLACK);
        return set;
    }

    /**
     * Maps a chart parameter to its stored column, and names that match nothing give "0". Order
     * matters for PM: pm10 holds PM1 but is excluded from the first PM branch and reaches the PM10
     * branch. Every PM name reads an averaged column, so pm25 reads pm25a.
     */
    private String getValueFromEntryWithoutUnit(String param, Entry entry) {
        String val = "0";
        if (param.equalsIgnoreCase("AQI")) {
            val = entry.aqi;
        } else if (param.equalsIgnoreCase("TEMP")) {
            // Stored temperature and humidity go through the same tenths conversion as the live
            // readings, so history and live points share one scale.
            val = Global.fromTenths(entry.temp);
        } else if (param.equalsIgnoreCase("RH")) {
            val = Global.fromTenths(entry.humidity);
        } else if (param.equalsIgnoreCase("CO2")) {
            val = entry.co2;
        } else if (param.toUpperCase().contains("PM1") && !param.toUpperCase().contains("PM10")) {
            val = entry.pm1a;
        } else if (param.toUpperCase().contains("PM25")) {
            val = entry.pm25a;
        } else if (param.toUpperCase().contains("PM10")) {
            val = entry.pm10a;
        } else if (param.equalsIgnoreCase("SO2")) {
            val = entry.so2;
        } else if (param.equalsIgnoreCase("NO2")) {
            val = entry.no2;
        } else if (param.equalsIgnoreCase("O3")) {
            val = entry.o3;
        } else if (param.equalsIgnoreCase("H2S")) {
            val = entry.h2s;
        } else if (param.equalsIgnoreCase("TVOC")) {
            val = entry.tvoc;
        } else if (param.equalsIgnoreCase("PID")) {
            val = entry.pid;
        } else if (param.equalsIgnoreCase("CO")) {
            val = entry.co;
        } else if (param.equalsIgnoreCase("O2")) {
            val = entry.o2;
        } else if (param.equalsIgnoreCase("NH3")) {
            val = entry.nh3;
        } else if (param.equalsIgnoreCase("NoiseMax")) {
            val = entry.noiseMax;
        } else if (param.equalsIgnoreCase("Noise")) {
            val = entry.noise;
        }
        return val;
    }
}
