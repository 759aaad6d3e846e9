package com.selmeto.uartapplication;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.widget.ImageViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.Room;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;
import com.github.mikephil.charting.charts.LineChart;
import com.selmeto.uartapplication.adapters.RecipeParametersAdapter;
import com.selmeto.uartapplication.adapters.SelectParametersAdapter;
import com.selmeto.uartapplication.adapters.ViewPagerAdapter;
import com.selmeto.uartapplication.fragments.EstimationFragment;
import com.selmeto.uartapplication.fragments.HistoryFragment;
import com.selmeto.uartapplication.fragments.HomeFragment;
import com.selmeto.uartapplication.fragments.MapFragment;
import com.selmeto.uartapplication.fragments.ReportFragment;
import com.selmeto.uartapplication.model.RelaySensorData;
import com.selmeto.uartapplication.utils.FilterHelper;
import com.selmeto.uartapplication.utils.Global;
import com.selmeto.uartapplication.utils.PreferenceManager;
import com.selmeto.uartapplication.utils.db.AppDatabase;
import com.selmeto.uartapplication.utils.db.Download;
import com.selmeto.uartapplication.utils.db.DownloadData;
import com.selmeto.uartapplication.utils.db.Entry;
import com.selmeto.uartapplication.utils.views.VerticalTextView;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.ref.WeakReference;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * The app's start: a tab bar over the Home, Map, History, Report and Settings (estimation)
 * screens, and the sensor board's UART line, read on its own thread and handed to the screens
 * through RelaySensorData.
 */
public class MainActivity extends BaseActivity {

    /**
     * These codes tell the permission answers apart in onRequestPermissionsResult; each must stay
     * distinct.
     */
    private static final int REQUEST_LOCATION = 1;
    private static final int REQUEST_STORAGE = 2;
    private static final int REQUEST_STORAGE_RECIPE = 3;
    /** The title of the screen to open, given by the map activity's tab bar */
    public static final String EXTRA_TAB = "tab";

    /**
     * Names the board measures itself; any other name in a reading is an estimated gas.
     */
    private static final List<String> MEASURED_PARAMETERS = Arrays.asList("AQI", "RH", "TEMP", "LAT", "LON",
            "ID", "BATTERY", "NOISE", "NOISE_MAX", "CO", "NO", "CO2", "NO2", "SO2", "O3", "H2S", "TVOC", "HCHO",
            "O2", "NH3", "PID");

    /**
     * Shown on the home screen until the user picks others.
     */
    private static final List<String> DEFAULT_SELECTED_PARAMETERS = Arrays.asList("pm25a", "pm10a", "pm1a", "pm1",
            "CO", "NO", "CO2", "NO2", "SO2", "O3", "H2S", "TVOC", "HCHO", "O2", "NH3", "PID");

    @BindView(R.id.img_logo)
    ImageView imgLogo;
    @BindView(R.id.img_child)
    ImageView imgChild;
    @BindView(R.id.txt_temp)
    TextView txtTemp;
    @BindView(R.id.txt_hum)
    TextView txtHum;
    @BindView(R.id.txt_pressure)
    TextView txtPressure;
    @BindView(R.id.txt_aqi)
    TextView txtAqi;
    @BindView(R.id.ll_aqi)
    LinearLayout llAqi;
    @BindView(R.id.txt_condition)
    TextView txtCondition;
    @BindView(R.id.txt_date)
    TextView txtDate;
    @BindView(R.id.img_download)
    ImageView imgDownload;
    @BindView(R.id.recycler_parameters_pm)
    RecyclerView recyclerParametersPm;
    @BindView(R.id.recycler_parameters_gases)
    RecyclerView recyclerParametersGases;
    @BindView(R.id.recycler_particle_count)
    RecyclerView recyclerParticleCount;
    @BindView(R.id.viewPagerParameters)
    ViewPager viewPagerParameters;
    @BindView(R.id.img_connected)
    ImageView imgConnected;
    @BindView(R.id.img_download_on)
    ImageView imgDownloadOn;
    @BindView(R.id.ll_param)
    LinearLayout llParam;
    @BindView(R.id.txt_param_graph)
    TextView txtParamGraph;
    @BindView(R.id.txt_current)
    TextView txtCurrent;
    @BindView(R.id.txt_min)
    TextView txtMin;
    @BindView(R.id.txt_max)
    TextView txtMax;
    @BindView(R.id.txt_avg)
    TextView txtAvg;
    @BindView(R.id.ll_avg)
    LinearLayout llAvg;
    @BindView(R.id.ll_max)
    LinearLayout llMax;
    @BindView(R.id.ll_min)
    LinearLayout llMin;
    @BindView(R.id.chart)
    LineChart mChart;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.ll_parameters)
    LinearLayout llParameters;
    @BindView(R.id.ll_graph)
    LinearLayout llGraph;
    @BindView(R.id.ll_main_content)
    LinearLayout llMainContent;
    @BindView(R.id.ll_data_history)
    LinearLayout llDataHistory;
    @BindView(R.id.ll_weather)
    LinearLayout llWeather;
    @BindView(R.id.ll_online)
    LinearLayout llOnline;
    @BindView(R.id.txt_param)
    TextView txtParam;
    @BindView(R.id.ll_aqi_outer)
    LinearLayout llAqiOuter;
    @BindView(R.id.txt_connected)
    TextView txtConnected;
    @BindView(R.id.ll_connected)
    LinearLayout llConnected;
    @BindView(R.id.ll_side_menu)
    LinearLayout llSideMenu;
    @BindView(R.id.ll_side_menu_extension)
    LinearLayout llSideMenuExtension;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.txt_param_name_header)
    TextView txtParamNameHeader;
    @BindView(R.id.txt_unit)
    TextView txtUnit;
    @BindView(R.id.ll_unit)
    LinearLayout llUnit;
    @BindView(R.id.download_animation)
    LottieAnimationView downloadAnimation;
    @BindView(R.id.img_information)
    ImageView imgInformation;
    @BindView(R.id.ll_temp)
    LinearLayout llTemp;
    @BindView(R.id.ll_hum)
    LinearLayout llHum;
    @BindView(R.id.img_three_dots)
    ImageView imgThreeDots;
    @BindView(R.id.card_animation)
    CardView cardAnimation;
    @BindView(R.id.ll_welcome)
    LinearLayout llWelcome;
    @BindView(R.id.recycler_parameters)
    RecyclerView recyclerParameters;
    @BindView(R.id.ll_error)
    LinearLayout llError;
    @BindView(R.id.txt_error)
    TextView txtError;
    @BindView(R.id.txt_go)
    TextView txtGo;
    @BindView(R.id.txt_reset)
    TextView txtReset;
    @BindView(R.id.ll_select_graph_dates)
    LinearLayout llSelectGraphDates;
    @BindView(R.id.line_chart_data_history)
    LineChart lineChartDataHistory;
    @BindView(R.id.ll_chart_data_history)
    RelativeLayout llChartDataHistory;
    @BindView(R.id.img_back_data_history)
    ImageView imgBackDataHistory;
    @BindView(R.id.txt_date_history)
    TextView txtDateHistory;
    @BindView(R.id.img_three_dots_history)
    ImageView imgThreeDotsHistory;
    @BindView(R.id.txt_start_date)
    TextView txtStartDate;
    @BindView(R.id.txt_end_date)
    TextView txtEndDate;
    @BindView(R.id.edt_time)
    EditText edtTime;
    @BindView(R.id.ll_time_unit)
    LinearLayout llTimeUnit;
    @BindView(R.id.txt_time_unit)
    TextView txtTimeUnit;
    @BindView(R.id.ll_start_date)
    LinearLayout llStartDate;
    @BindView(R.id.ll_end_date)
    LinearLayout llEndDate;
    @BindView(R.id.ll_chart_progress)
    LinearLayout llChartProgress;
    @BindView(R.id.txt_param_left)
    VerticalTextView txtParamLeft;
    @BindView(R.id.txt_param_right)
    VerticalTextView txtParamRight;
    @BindView(R.id.ll_legend)
    LinearLayout llLegend;
    @BindView(R.id.download_animation_history)
    LottieAnimationView downloadAnimationHistory;
    @BindView(R.id.ll_load_more)
    LinearLayout llLoadMore;
    @BindView(R.id.rl_line_chart)
    RelativeLayout rlLineChart;
    @BindView(R.id.ll_freq_dropdown)
    LinearLayout llFreqDropdown;
    @BindView(R.id.txt_freq)
    TextView txtFreq;
    @BindView(R.id.ll_map_tab)
    LinearLayout llMapTab;
    @BindView(R.id.img_map_tab)
    ImageView imgMapTab;
    @BindView(R.id.txt_map_tab)
    TextView txtMapTab;
    @BindView(R.id.ll_home_tab)
    LinearLayout llHomeTab;
    @BindView(R.id.img_home_tab)
    ImageView imgHomeTab;
    @BindView(R.id.txt_home_tab)
    TextView txtHomeTab;
    @BindView(R.id.ll_settings_tab)
    LinearLayout llSettingsTab;
    @BindView(R.id.img_settings_tab)
    ImageView imgSettingsTab;
    @BindView(R.id.txt_settings_tab)
    TextView txtSettingsTab;
    @BindView(R.id.ll_history_tab)
    LinearLayout llHistoryTab;
    @BindView(R.id.img_history_tab)
    ImageView imgHistoryTab;
    @BindView(R.id.txt_history_tab)
    TextView txtHistoryTab;
    @BindView(R.id.ll_report_tab)
    LinearLayout llReportTab;
    @BindView(R.id.img_report_tab)
    ImageView imgReportTab;
    @BindView(R.id.txt_report_tab)
    TextView txtReportTab;
    @BindView(R.id.content_pager)
    ViewPager contentPager;
    @BindView(R.id.ll_side_menu_new)
    LinearLayout llSideMenuNew;
    @BindView(R.id.view_gradient_scale)
    View viewGradientScale;
    @BindView(R.id.view_gradient_scale_graph)
    View viewGradientScaleGraph;

    public boolean isDownloadOn = false;
    public boolean isRecipe = false;
    public boolean isEstimationTvoc = false;
    /**
     * Saved as a set when the select dialog closes, so neither its order nor duplicates survive a
     * restart.
     */
    public ArrayList<String> arraySelectedParameters = new ArrayList<>();
    public ArrayList<String> mSelectedRecipeParameters;
    public ArrayList<String> mArrayDataHistoryParameters;

    private HomeFragment homeFragment;
    private MapFragment mapFragment;
    private EstimationFragment estimationFragment;
    private LinearLayout[] tabs;
    private ImageView[] tabIcons;
    private TextView[] tabTexts;
    private PreferenceManager mPreferenceManager;
    /**
     * The board thread hands its UI work to the main thread through this handler, because
     * LiveData.setValue must run on the main thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private ArrayList<String> mParameterNames = new ArrayList<>();
    /**
     * Written by the board thread and read by disconnectBoard on the main thread, hence volatile.
     */
    private volatile BufferedReader mBoardReader;
    private volatile boolean isBoardOn;

    @Override
    public int getLayout() {
        return R.layout.activity_main;
    }

    @Override
    public void init() {
        mPreferenceManager = new PreferenceManager(this);
        // An empty saved set counts as no choice, so a choice emptied by the user also falls back
        // to the defaults.
        if (mPreferenceManager.getStringSetPref(PreferenceManager.SELECTED_PARAMETERS).isEmpty()) {
            arraySelectedParameters.addAll(DEFAULT_SELECTED_PARAMETERS);
        } else {
            arraySelectedParameters.addAll(mPreferenceManager.getStringSetPref(PreferenceManager.SELECTED_PARAMETERS));
        }

        homeFragment = new HomeFragment();
        mapFragment = new MapFragment();
        estimationFragment = new EstimationFragment();
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        // Page order (0 Home, 1 Map, 2 History, 3 Report, 4 Settings) must match the tabs arrays
        // below and the indices in onClick.
        adapter.addFrag(homeFragment, getString(R.string.home));
        adapter.addFrag(mapFragment, getString(R.string.map));
        adapter.addFrag(new HistoryFragment(), getString(R.string.history));
        adapter.addFrag(new ReportFragment(), getString(R.string.report));
        adapter.addFrag(estimationFragment, getString(R.string.settings));
        // Every screen stays created, so each keeps observing the board.
        contentPager.setOffscreenPageLimit(adapter.getCount() - 1);
        contentPager.setAdapter(adapter);

        tabs = new LinearLayout[]{llHomeTab, llMapTab, llHistoryTab, llReportTab, llSettingsTab};
        tabIcons = new ImageView[]{imgHomeTab, imgMapTab, imgHistoryTab, imgReportTab, imgSettingsTab};
        tabTexts = new TextView[]{txtHomeTab, txtMapTab, txtHistoryTab, txtReportTab, txtSettingsTab};
        contentPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                highlightTab(position);
            }
        });
        // The listener only reports later changes, so the first page is highlighted here.
        highlightTab(0);
        // The map activity's tab bar names the screen to open.
        for (int i = 0; i < adapter.getCount(); i++) {
            // With no extra, getStringExtra returns null, equalsIgnoreCase(null) is false, and the
            // Home page stays selected. Titles are the localised strings.
            if (adapter.getPageTitle(i).toString().equalsIgnoreCase(getIntent().getStringExtra(EXTRA_TAB))) {
                contentPager.setCurrentItem(i);
            }
        }

        // A download that was on when the app last closed goes on.
        if (mPreferenceManager.getBooleanPref(PreferenceManager.IS_DOWNLOAD_ON)) {
            resumeDownload();
        }
        // Connected last, so the download state set above is in place before the first reading
        // arrives.
        connectBoard();
    }

    @Override
    protected void onDestroy() {
        // Closing the reader before super.onDestroy ends the board thread's loop, so it stops
        // reading for a destroyed activity.
        disconnectBoard();
        super.onDestroy();
    }

    @OnClick({R.id.img_download, R.id.img_back, R.id.ll_back, R.id.download_animation, R.id.img_information,
            R.id.ll_temp, R.id.ll_hum, R.id.img_three_dots, R.id.txt_go, R.id.txt_reset, R.id.img_back_data_history,
            R.id.img_three_dots_history, R.id.ll_time_unit, R.id.ll_start_date, R.id.ll_end_date,
            R.id.download_animation_history, R.id.ll_load_more, R.id.ll_freq_dropdown, R.id.ll_map_tab,
            R.id.ll_home_tab, R.id.ll_settings_tab, R.id.ll_history_tab, R.id.ll_report_tab, R.id.img_logo_new})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_home_tab:
            case R.id.img_logo_new:
                contentPager.setCurrentItem(0);
                homeFragment.setViewPagerToFirstItem();
                break;
            case R.id.ll_map_tab:
                contentPager.setCurrentItem(1);
                break;
            case R.id.ll_history_tab:
                contentPager.setCurrentItem(2);
                break;
            case R.id.ll_report_tab:
                contentPager.setCurrentItem(3);
                break;
            case R.id.ll_settings_tab:
                contentPager.setCurrentItem(4);
                break;
            case R.id.img_download:
            case R.id.download_animation:
            case R.id.download_animation_history:
                checkStoragePermission();
                break;
            case R.id.ll_temp:
                showGraph("TEMP");
                break;
            case R.id.ll_hum:
                showGraph("RH");
                break;
            case R.id.img_back:
            case R.id.ll_back:
                homeFragment.showMainContent();
                break;
            default:
                // The activity's own dashboard and data-history views stay hidden: the Home and
                // History screens serve them.
                break;
        }
    }

    /**
     * The shown screen's tab is drawn like the map screen's taskbar selection: blue on white.
     */
    private void highlightTab(int position) {
        for (int i = 0; i < tabs.length; i++) {
            // The selected tab gets blue and the selection background; every other tab gets white
            // and no background.
            int color = ContextCompat.getColor(this, i == position ? R.color.helper_line_full_opacity : R.color.white);
            tabs[i].setBackground(i == position ? ContextCompat.getDrawable(this, R.drawable.ic_selection) : null);
            ImageViewCompat.setImageTintList(tabIcons[i], ColorStateList.valueOf(color));
            tabTexts[i].setTextColor(color);
        }
    }

    /**
     * Opens the home screen's live graph of one parameter.
     */
    public void showGraph(String paramName) {
        contentPager.setCurrentItem(0);
        homeFragment.showGraph(paramName, Global.getUnit(paramName));
    }

    public void checkStoragePermission() {
        if (hasStoragePermission(REQUEST_STORAGE)) {
            showDialog(this);
        }
    }

    public void checkStoragePermissionRecipe() {
        if (hasStoragePermission(REQUEST_STORAGE_RECIPE)) {
            showRecipeDialog(this);
        }
    }

    /**
     * Asks for storage access when it is missing; the answer comes back to onRequestPermissionsResult.
     */
    private boolean hasStoragePermission(int requestCode) {
        // Returns false while the request is pending; the dialog then opens from
        // onRequestPermissionsResult once access is granted.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, requestCode);
        return false;
    }

    public void requestLocationPermission() {
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, REQUEST_LOCATION);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An interrupted request gives empty results, which count as denied.
        boolean granted = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
        if (requestCode == REQUEST_LOCATION) {
            // The map screen waits for this answer.
            mapFragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
        } else if (requestCode == REQUEST_STORAGE && granted) {
            showDialog(this);
        } else if (requestCode == REQUEST_STORAGE_RECIPE && granted) {
            showRecipeDialog(this);
        }
    }

    /**
     * The download (data logging) dialog: every reading, under the name given.
     */
    public void showDialog(MainActivity activity) {
        showDownloadDialog(activity, false);
    }

    /**
     * The recipe dialog: only the parameters ticked, each gas in the unit chosen for it.
     */
    public void showRecipeDialog(MainActivity activity) {
        showDownloadDialog(activity, true);
    }

    /**
     * The parameters the home screen shows; the choice is kept in the preferences.
     */
    public void showSelectParameters(MainActivity activity) {
        AlertDialog dialog = showParameterDialog(activity, R.string.select_parameters, new SelectParametersAdapter(activity, mParameterNames));
        // Runs on every dismissal, OK or back, so the current ticks are always saved.
        dialog.setOnDismissListener(d -> mPreferenceManager.setStringSetPref(PreferenceManager.SELECTED_PARAMETERS, new HashSet<>(arraySelectedParameters)));
    }

    private AlertDialog showParameterDialog(MainActivity activity, int title, RecyclerView.Adapter<?> adapter) {
        RecyclerView recyclerView = new RecyclerView(activity);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(adapter);
        return new AlertDialog.Builder(activity)
                .setTitle(title)
                .setView(recyclerView)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    // region download logging

    /**
     * Milliseconds of each of R.array.logging_units.
     */
    private static final long[] LOGGING_UNIT_MILLIS = {1000L, 60000L, 3600000L};

    /**
     * The running download's DOWNLOAD_ID (null when none runs), and what the board thread needs to
     * log into it.
     */
    private volatile String mDownloadId;
    /**
     * Set once this download's Download row is known to exist, so the table is scanned only on the
     * first logged reading.
     */
    private volatile boolean isDownloadListed;
    private volatile ArrayList<String> mLoggedParameters;
    private volatile long mLoggingInterval;
    /**
     * Wall-clock millis when the next row is due; 0 logs the next reading at once.
     */
    private volatile long mNextLogAt;
    /**
     * One instance, so removeCallbacks in stopDownload finds the delayed end posted by
     * resumeDownload.
     */
    private final Runnable mEndDownload = this::stopDownload;

    /**
     * While a download runs the dialog offers to stop it; else it asks for the name, the logging
     * frequency and duration (and for a recipe its parameters) and starts one.
     */
    private void showDownloadDialog(MainActivity activity, boolean recipe) {
        int title = recipe ? R.string.build_recipe : R.string.download;
        // While a download runs, no second one can be started; this dialog only offers to stop it.
        if (isDownloadOn) {
            new AlertDialog.Builder(activity)
                    .setTitle(title)
                    .setMessage(mPreferenceManager.getStringPref(PreferenceManager.CURRENT_FILE_NAME))
                    .setPositiveButton(R.string.stop, (d, which) -> stopDownload())
                    .setNegativeButton(android.R.string.cancel, null)
                    .show();
            return;
        }
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_download, null);
        EditText edtFileName = view.findViewById(R.id.edt_file_name);
        EditText edtFrequency = view.findViewById(R.id.edt_frequency);
        EditText edtDuration = view.findViewById(R.id.edt_duration);
        Spinner spinnerFrequencyUnit = view.findViewById(R.id.spinner_frequency_unit);
        Spinner spinnerDurationUnit = view.findViewById(R.id.spinner_duration_unit);
        if (recipe) {
            RecyclerView recyclerParameters = view.findViewById(R.id.recycler_parameters);
            recyclerParameters.setVisibility(View.VISIBLE);
            recyclerParameters.setLayoutManager(new LinearLayoutManager(activity));
            recyclerParameters.setAdapter(new RecipeParametersAdapter(activity, mParameterNames, "recipe"));
        }
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle(title)
                .setView(view)
                .setPositiveButton(R.string.download, null)
                .setNegativeButton(android.R.string.cancel, null)
                .show();
        // The dialog stays open until a name is given.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> {
            if (edtFileName.getText().toString().isEmpty()) {
                edtFileName.setError(getString(R.string.enter_a_file_name));
                return;
            }
            // The name is checked before trimming, then stored trimmed.
            String name = edtFileName.getText().toString().trim();
            // The report tells downloads from trips by these names: "name.xls", "name_recipe_download".
            mPreferenceManager.setStringPref(PreferenceManager.CURRENT_FILE_NAME, recipe ? name + "_recipe_download" : name + ".xls");
            if (recipe) {
                mPreferenceManager.setStringPref(PreferenceManager.RECIPE_FILE_NAME, name);
                mPreferenceManager.setStringSetPref(PreferenceManager.SELECTED_RECIPE_PARAMETERS, new HashSet<>(mSelectedRecipeParameters));
            }
            mPreferenceManager.setBooleanPref(PreferenceManager.IS_RECIPE, recipe);
            // Stored as typed; loggingMillis parses them later and turns a missing or non-numeric
            // number into 0.
            mPreferenceManager.setStringPref(PreferenceManager.LOGGING_FREQUENCY, edtFrequency.getText().toString());
            mPreferenceManager.setStringPref(PreferenceManager.LOGGING_UNIT, spinnerFrequencyUnit.getSelectedItem().toString());
            mPreferenceManager.setStringPref(PreferenceManager.LOGGING_DURATION, edtDuration.getText().toString());
            mPreferenceManager.setStringPref(PreferenceManager.LOGGING_DURATION_UNIT, spinnerDurationUnit.getSelectedItem().toString());
            // Saved before resumeDownload, which reads everything from the preferences; init also
            // resumes from them after a restart.
            mPreferenceManager.setBooleanPref(PreferenceManager.IS_DOWNLOAD_ON, true);
            resumeDownload();
            // The click listener replaces the button's own dismissal, so the dialog is closed here
            // once the name is valid.
            dialog.dismiss();
        });
    }

    /**
     * Runs the download that the preferences describe: the board thread logs readings into it
     * until it is stopped or its duration (counted from here) ends.
     */
    private void resumeDownload() {
        isRecipe = mPreferenceManager.getBooleanPref(PreferenceManager.IS_RECIPE);
        // null means every pair of a reading is logged, not only the recipe's.
        mLoggedParameters = isRecipe ? new ArrayList<>(mPreferenceManager.getStringSetPref(PreferenceManager.SELECTED_RECIPE_PARAMETERS)) : null;
        mLoggingInterval = loggingMillis(PreferenceManager.LOGGING_FREQUENCY, PreferenceManager.LOGGING_UNIT);
        // These fields are written before mDownloadId, the volatile field logReading reads first.
        // The board thread therefore never sees a new id with the old settings.
        mNextLogAt = 0;
        isDownloadListed = false;
        // The file name doubles as the id, so a download resumed after a restart keeps logging
        // under the same Download row.
        mDownloadId = mPreferenceManager.getStringPref(PreferenceManager.CURRENT_FILE_NAME);
        isDownloadOn = true;
        // Counted from each resume, so after a restart the full duration runs again; 0 or less
        // means no end.
        long duration = loggingMillis(PreferenceManager.LOGGING_DURATION, PreferenceManager.LOGGING_DURATION_UNIT);
        if (duration > 0) {
            mHandler.postDelayed(mEndDownload, duration);
        }
        showDownloadState();
    }

    private void stopDownload() {
        // Drops a pending end, so a later download is not cut short by this one's timer.
        mHandler.removeCallbacks(mEndDownload);
        // The board thread sees null at its next reading and stops logging.
        mDownloadId = null;
        isDownloadOn = false;
        isRecipe = false;
        mPreferenceManager.setBooleanPref(PreferenceManager.IS_DOWNLOAD_ON, false);
        mPreferenceManager.setBooleanPref(PreferenceManager.IS_RECIPE, false);
        showDownloadState();
    }

    private void showDownloadState() {
        imgDownloadOn.setVisibility(isDownloadOn ? View.VISIBLE : View.GONE);
        // Before its view exists the home screen starts the animation itself (onResume).
        if (homeFragment.getView() != null) {
            if (isDownloadOn) {
                homeFragment.playDownloadAnimation();
            } else {
                homeFragment.stopDownloadAnimation();
            }
        }
    }

    /**
     * A number of logging units from the preferences; no number is 0 (every reading, no end).
     */
    private long loggingMillis(String numberKey, String unitKey) {
        // An unknown or missing unit gives -1, which the clamp below turns into the first unit.
        int unit = Arrays.asList(getResources().getStringArray(R.array.logging_units)).indexOf(mPreferenceManager.getStringPref(unitKey));
        try {
            // For example, "5" in the second unit gives 5 * 60000 = 300000. A negative number
            // gives a negative result, and both callers treat that like 0.
            return Long.parseLong(mPreferenceManager.getStringPref(numberKey)) * LOGGING_UNIT_MILLIS[Math.max(unit, 0)];
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Board thread: a DownloadData row of the reading when the running download's next one is due;
     * the Download row goes in with the first, unless the name has one (a download that goes on
     * after a restart, or a name used again).
     */
    private void logReading(AppDatabase database, ArrayList<String> reading, String timestamp) {
        // Read once, so the whole call works with one id even if stopDownload clears the field
        // meanwhile.
        String downloadId = mDownloadId;
        // The wall clock, as the rows' TIMESTAMP
        long now = System.currentTimeMillis();
        // A negative or 0 interval leaves mNextLogAt at or below now, so every reading is logged.
        if (downloadId == null || now < mNextLogAt) {
            return;
        }
        // The next due time is counted from this row, not from the previous due time, so a gap in
        // readings never produces catch-up rows.
        mNextLogAt = now + mLoggingInterval;
        if (!isDownloadListed) {
            boolean listed = false;
            // A full scan of the table; it runs only once per download because of
            // isDownloadListed.
            for (Download download : database.getDownloadDao().getAllDownloads()) {
                listed |= downloadId.equals(download.downloadId);
            }
            if (!listed) {
                Download download = new Download();
                download.downloadId = downloadId;
                database.getDownloadDao().insertDownload(download);
            }
            isDownloadListed = true;
        }
        ArrayList<String> parameters = mLoggedParameters;
        DownloadData row = toRow(new DownloadData(), parameters == null ? reading : recipeReading(reading, parameters));
        row.downloadId = downloadId;
        // The same timestamp as this reading's Entry row.
        row.timestamp = timestamp;
        database.getDownloadDao().insertDownloadData(row);
    }

    /**
     * The recipe's pairs of a reading; a recipe parameter "CO,ppm" gives the CO value in ppm.
     */
    static ArrayList<String> recipeReading(ArrayList<String> reading, List<String> parameters) {
        ArrayList<String> logged = new ArrayList<>();
        for (String parameter : parameters) {
            // "CO,ppm" splits into ["CO", "ppm"]; a parameter with no unit logs the matching pair
            // as sent.
            String[] chosen = parameter.split(",");
            for (String pair : reading) {
                String[] split = pair.split(",");
                // Names match ignoring case. A name sent twice in one reading gives two pairs, and
                // the later one wins in toRow.
                if (split[0].equalsIgnoreCase(chosen[0])) {
                    logged.add(chosen.length > 1 && split.length > 1 ? split[0] + "," + inUnit(split[0], split[1], chosen[1]) : pair);
                }
            }
        }
        return logged;
    }

    /**
     * A board value (in the unit Global.getUnit names) in ppm or ppb.
     */
    static String inUnit(String name, String value, String unit) {
        String boardUnit = Global.getUnit(name);
        // Only ppb and ppm convert. With a board unit of ppb, "1500" in ppm is "1.5"; with ppm,
        // "0.25" in ppb is "250". Other units pass unchanged.
        int shift = boardUnit.equals("ppb") && unit.equalsIgnoreCase("ppm") ? -3
                : boardUnit.equals("ppm") && unit.equalsIgnoreCase("ppb") ? 3 : 0;
        try {
            // stripTrailingZeros then toPlainString gives "2000" rather than "2E+3", and "1"
            // rather than "1.000".
            return shift == 0 ? value : new BigDecimal(value).movePointRight(shift).stripTrailingZeros().toPlainString();
        } catch (NumberFormatException e) {
            // A value that is not a number is logged as sent.
            return value;
        }
    }

    // endregion

    // region board connection

    /**
     * Opens the board's UART device (the setting uart_device, by default the string resource) on
     * its own thread; each line is one reading of "NAME,value" pairs separated by ";".
     */
    private void connectBoard() {
        String device = mPreferenceManager.getStringPref(PreferenceManager.UART_DEVICE);
        // An empty setting falls back to the string resource.
        if (device.isEmpty()) {
            device = getString(R.string.uart_device);
        }
        // Set before the thread starts, or its loop would end before reading anything.
        isBoardOn = true;
        final String path = device;
        new Thread(() -> readBoard(path), "uart").start();
    }

    private void disconnectBoard() {
        // If the thread has not opened the device yet, the false flag stops its loop before the
        // first read.
        isBoardOn = false;
        BufferedReader reader = mBoardReader;
        if (reader != null) {
            try {
                reader.close();
            } catch (IOException ignored) {
            }
        }
    }

    private void readBoard(String device) {
        // Built on this thread, because Room refuses queries on the main thread unless told
        // otherwise. It is closed in the finally block.
        AppDatabase database = Room.databaseBuilder(getApplicationContext(), AppDatabase.class, Global.DATABASE_NAME).build();
        // SimpleDateFormat is not thread-safe; this instance is only used on this thread.
        // Locale.US keeps the digits ASCII.
        SimpleDateFormat timestampFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(device)))) {
            // Published so that disconnectBoard can close the stream from the main thread.
            mBoardReader = reader;
            // Connected is reported only once the device opens; every way out of this method
            // reports false from the finally block.
            mHandler.post(() -> RelaySensorData.getInstance().getConnectionLiveData().setValue(true));
            String line;
            while (isBoardOn && (line = reader.readLine()) != null) {
                ArrayList<String> reading = parseReading(line);
                // Blank or all-separator lines are skipped and store nothing.
                if (reading.isEmpty()) {
                    continue;
                }
                String timestamp = timestampFormat.format(new Date());
                // Every reading is stored, whether or not a download runs.
                database.getEntryDao().insertEntry(toEntry(reading, timestamp));
                logReading(database, reading, timestamp);
                // The list is not touched again on this thread after it is posted, so the main
                // thread can read it.
                mHandler.post(() -> publishReading(reading));
            }
        } catch (IOException | RuntimeException e) {
            // Any failure, including a database error, ends reading after a log line rather than
            // crashing the app; the board stays off until the activity is created again.
            Global.logItWithTag("UART", device + ": " + e);
        } finally {
            database.close();
            mHandler.post(() -> RelaySensorData.getInstance().getConnectionLiveData().setValue(false));
        }
    }

    /**
     * "AQI,52;RH,455;pm25a,12" gives ["AQI,52", "RH,455", "pm25a,12"]; pairs are kept as the board
     * sent them (the screens read a pair without a value as "0").
     */
    static ArrayList<String> parseReading(String line) {
        ArrayList<String> reading = new ArrayList<>();
        // "a; ;b;" gives ["a", "b"]; spaces inside a pair are kept.
        for (String pair : line.split(";")) {
            if (!pair.trim().isEmpty()) {
                reading.add(pair.trim());
            }
        }
        return reading;
    }

    /**
     * The stored row: each pair goes to the Entry field of its name (RH is humidity); names with no
     * column (the estimated gases) are not stored.
     */
    static Entry toEntry(ArrayList<String> reading, String timestamp) {
        Entry entry = toRow(new Entry(), reading);
        entry.timestamp = timestamp;
        return entry;
    }

    /**
     * Sets each pair on the row's field of that name (Entry and DownloadData share the names).
     */
    static <T> T toRow(T row, ArrayList<String> reading) {
        for (String pair : reading) {
            String[] split = pair.split(",");
            // "CO2" goes to field co2 and "pm25a" to pm25a. getField finds only public fields,
            // including inherited ones.
            String name = split[0].equalsIgnoreCase("RH") ? "humidity" : split[0].toLowerCase(Locale.US);
            try {
                // A pair with no value sets the field to null. Unknown names, and fields that
                // cannot take a String, are skipped.
                row.getClass().getField(name).set(row, split.length > 1 ? split[1] : null);
            } catch (NoSuchFieldException | IllegalAccessException | IllegalArgumentException ignored) {
            }
        }
        return row;
    }

    /**
     * The board gives its estimated gases on the PID reading; while TVOC is the chosen basis each
     * is scaled by the reading's TVOC / PID. The home screen gets the ticked estimates (all when
     * none is ticked), the estimation screen every one.
     */
    private void publishReading(ArrayList<String> reading) {
        RelaySensorData relaySensorData = RelaySensorData.getInstance();
        ArrayList<String> names = new ArrayList<>();
        ArrayList<String> shown = new ArrayList<>();
        ArrayList<String> estimation = new ArrayList<>();
        // Read on the main thread for each reading, so a change in the estimation screen applies
        // from the next reading.
        List<String> chosen = estimationFragment.selectedEstimatedGases;
        for (String pair : reading) {
            String[] split = pair.split(",");
            // ",".split(",") gives an empty array, so the name falls back to "".
            String name = split.length > 0 ? split[0] : "";
            String value = split.length > 1 ? split[1] : "0";
            names.add(name);
            if (name.equalsIgnoreCase("TEMP")) {
                // Tenths of a degree, like the humidity: "253" is 25.3
                relaySensorData.getTempLiveData().setValue(Global.fromTenths(value) + Global.getUnit(name));
            } else if (!MEASURED_PARAMETERS.contains(name.toUpperCase(Locale.US)) && !name.toLowerCase(Locale.US).startsWith("pm")) {
                // The scaled value goes to both the estimation list and the home list.
                pair = isEstimationTvoc ? name + "," + onTvoc(value, reading) : pair;
                estimation.add(pair);
                // Matching here is case-sensitive, unlike the measured-name check above.
                if (chosen != null && !chosen.isEmpty() && !chosen.contains(name)) {
                    continue;
                }
            }
            shown.add(pair);
        }
        relaySensorData.getLiveData().setValue(shown);
        relaySensorData.getEstimationLiveData().setValue(estimation);
        // The history screen resets its selection on every change, so it hears only new name sets,
        // as "NAME,value" rows: a picked unit goes third.
        if (!names.equals(mParameterNames)) {
            // Lists compare in order, so the same names arriving in another order count as a new
            // set.
            mParameterNames = names;
            relaySensorData.getDataHistoryAllParameters().setValue(reading);
        }
        if (homeFragment.getView() != null) {
            // A new formatter on each reading, in the device locale, unlike the board thread's
            // storage format.
            homeFragment.setDate(new SimpleDateFormat("dd MMM yyyy, HH:mm", Locale.getDefault()).format(new Date()));
        }
    }

    /**
     * An estimate on the PID reading as it stands on the reading's TVOC: value * TVOC / PID; as
     * sent when either is missing or PID is 0.
     */
    static String onTvoc(String value, List<String> reading) {
        String tvoc = "", pid = "";
        for (String pair : reading) {
            String[] split = pair.split(",");
            // If a name appears more than once, the last value wins.
            tvoc = split.length > 1 && split[0].equalsIgnoreCase("TVOC") ? split[1] : tvoc;
            pid = split.length > 1 && split[0].equalsIgnoreCase("PID") ? split[1] : pid;
        }
        try {
            // For example, value 10, TVOC 50 and PID 100 give "5"; 1 * 1 / 3 gives "0.33" (2
            // places, half-up). A missing TVOC or PID ("") or a PID of 0 throws and leaves the
            // value as sent.
            return new BigDecimal(value).multiply(new BigDecimal(tvoc))
                    .divide(new BigDecimal(pid), 2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
        } catch (NumberFormatException | ArithmeticException e) {
            return value;
        }
    }

    // endregion

    /**
     * The home screen's parameter tiles ("NAME,value" rows); a tap opens the parameter's live graph.
     */
    public static class ParamsAdapter extends RecyclerView.Adapter<ParamsAdapter.ViewHolder> {

        /**
         * Held weakly so the adapter does not keep the activity alive.
         */
        private final WeakReference<Activity> mActivityRef;
        private ArrayList<String> mDataset;

        public ParamsAdapter(Activity activity, ArrayList<String> dataset) {
            mActivityRef = new WeakReference<>(activity);
            mDataset = dataset;
        }

        /**
         * Does not notify the RecyclerView; the caller must call a notify method afterwards.
         */
        public void setDataset(ArrayList<String> dataset) {
            mDataset = dataset;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_param, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            String[] split = mDataset.get(position).split(",");
            String name = split.length > 0 ? split[0] : "";
            // A pair with no value is shown as "0", as on the home screen.
            String value = split.length > 1 ? split[1] : "0";
            holder.txtParamName.setText(name);
            holder.txtParamValue.setText(value);
            holder.txtParamUnit.setText(Global.getUnit(name));
            holder.imgIcon.setImageResource(Global.getIcon(name));
            FilterHelper.setColorFilter(holder.llParam.getBackground(),
                    ContextCompat.getColor(mActivityRef.get(), Global.getColorCode(name, value)), FilterHelper.Mode.SRC_IN);
            holder.llParam.setOnClickListener(v -> ((MainActivity) mActivityRef.get()).showGraph(HomeFragment.graphName(name)));
        }

        @Override
        public int getItemCount() {
            return mDataset.size();
        }

        static class ViewHolder extends RecyclerView.ViewHolder {
            LinearLayout llParam;
            ImageView imgIcon;
            TextView txtParamName;
            TextView txtParamValue;
            TextView txtParamUnit;

            ViewHolder(View v) {
                super(v);
                llParam = v.findViewById(R.id.ll_param);
                imgIcon = v.findViewById(R.id.img_icon);
                txtParamName = v.findViewById(R.id.txt_param_name);
                txtParamValue = v.findViewById(R.id.txt_param_value);
                txtParamUnit = v.findViewById(R.id.txt_param_unit);
            }
        }
    }
}
