package com.selmeto.uartapplication.fragments;

import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.Room;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polygon;
import com.selmeto.uartapplication.R;
import com.selmeto.uartapplication.UartApplication;
import com.selmeto.uartapplication.mapper.Vector2D;
import com.selmeto.uartapplication.mapper.model.SensorData;
import com.selmeto.uartapplication.mapper.model.SensorGrid;
import com.selmeto.uartapplication.utils.Global;
import com.selmeto.uartapplication.utils.db.AppDatabase;
import com.selmeto.uartapplication.utils.db.DBHelper;
import com.selmeto.uartapplication.utils.db.Download;
import com.selmeto.uartapplication.utils.db.DownloadDao;
import com.selmeto.uartapplication.utils.db.DownloadData;
import com.selmeto.uartapplication.utils.views.WorkaroundMapFragment;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Report screen showing the map, charts and standards for a recorded trip or download.
 */
public class ReportFragment extends Fragment implements OnMapReadyCallback{

    private ArrayList<String> mParamsList;
    private DBHelper mDBHelper;

    @BindView(R.id.scroll_view)
    ScrollView scrollView;
    @BindView(R.id.frame_loading)
    FrameLayout frameLoading;

    @BindView(R.id.card_map_fragment)
    CardView cardMapFragment;
    @BindView(R.id.max_dot)
    View maxDot;
    @BindView(R.id.min_dot)
    View minDot;
    @BindView(R.id.txt_trip)
    TextView txtTrip;
    @BindView(R.id.ll_trip)
    LinearLayout llTrip;
    @BindView(R.id.txt_no_trips)
    TextView txtNoTrips;
    private ArrayList<String> mTrips;
    @BindView(R.id.txt_data)
    public TextView txtData;
    private AppDatabase mDatabase;
    private ArrayList<Download> mDownloads;

    @BindView(R.id.txt_param_seekbar_dropdown)
    TextView txtParamSeekbarDropdown;
    @BindView(R.id.txt_param_name_seekbar)
    TextView txtParamNameSeekbar;
    @BindView(R.id.txt_current_value)
    TextView txtCurrentValue;
    @BindView(R.id.seekbar_param_current_value)
    AppCompatSeekBar seekbarParamCurrentValue;
    @BindView(R.id.img_param_icon_seekbar)
    ImageView imgParamIconSeekbar;

    @BindView(R.id.txt_standard_current_param_value)
    TextView txtStandardCurrentParamValue;
    @BindView(R.id.txt_standard_current_param_unit)
    TextView txtStandardCurrentParamUnit;


    @BindView(R.id.img_bar_chart)
    ImageView imgBarChart;
    @BindView(R.id.img_line_chart)
    ImageView imgLineChart;
    @BindView(R.id.ll_save_chart)
    LinearLayout llSaveChart;

    @BindView(R.id.txt_param_standards_dropdown)
    TextView txtParamStandardsDropdown;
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

    @BindView(R.id.ll_standard_123)
    LinearLayout llStandard123;
    @BindView(R.id.ll_standard_456)
    LinearLayout llStandard456;
    @BindView(R.id.ll_standard_789)
    LinearLayout llStandard789;
    @BindView(R.id.ll_standard_10)
    LinearLayout llStandard10;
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


    @BindView(R.id.txt_standard_value)
    TextView txtStandardValue;
    @BindView(R.id.ll_data_comparison_1)
    LinearLayout llDataComparison1;
    @BindView(R.id.ll_data_comparison_2)
    LinearLayout llDataComparison2;
    @BindView(R.id.ll_data_comparison_3)
    LinearLayout llDataComparison3;
    @BindView(R.id.txt_min_aqi)
    TextView txtMinAqi;
    @BindView(R.id.txt_max_aqi)
    TextView txtMaxAqi;
    @BindView(R.id.txt_limit)
    TextView txtLimit;
    @BindView(R.id.txt_condition_aqi)
    TextView txtConditionAqi;

    @BindView(R.id.txt_min_value_history)
    TextView txtMinValueHistory;
    @BindView(R.id.txt_max_value_history)
    TextView txtMaxValueHistory;
    @BindView(R.id.txt_min_value_comparison_1)
    TextView txtMinValueComparison1;
    @BindView(R.id.txt_max_value_comparison_1)
    TextView txtMaxValueComparison1;
    @BindView(R.id.txt_min_value_comparison_2)
    TextView txtMinValueComparison2;
    @BindView(R.id.txt_max_value_comparison_2)
    TextView txtMaxValueComparison2;
    @BindView(R.id.img_bg_avg_aqi)
    ImageView imgBgAvgAqi;
    @BindView(R.id.img_child_avg_aqi)
    ImageView imgChildAvgAqi;
    @BindView(R.id.txt_avg_aqi)
    TextView txtAvgAqi;


    @BindView(R.id.rl_seekbar)
    RelativeLayout rlSeekbar;
    @BindView(R.id.ll_avg_aqi)
    LinearLayout llAvgAqi;
    @BindView(R.id.ll_bg_avg_aqi)
    FrameLayout llBgAvgAqi;
    @BindView(R.id.average_comparison_chart)
    BarChart averageComparisonChart;
    @BindView(R.id.line_chart_comparison)
    LineChart lineChartComparison;


    @BindView(R.id.ll_param_comparison_dropdown_1)
    LinearLayout llParamComparisonDropdown1;
    @BindView(R.id.ll_param_comparison_dropdown_2)
    LinearLayout llParamComparisonDropdown2;
    @BindView(R.id.txt_param_comparison_label_1)
    TextView txtParamComparisonLabel1;
    @BindView(R.id.txt_param_comparison_label_2)
    TextView txtParamComparisonLabel2;
    @BindView(R.id.txt_param_comparison_dropdown_1)
    TextView txtParamComparisonDropdown1;
    @BindView(R.id.txt_param_comparison_dropdown_2)
    TextView txtParamComparisonDropdown2;
    @BindView(R.id.txt_legend_comparison_1)
    TextView txtLegendComparison1;
    @BindView(R.id.txt_legend_comparison_2)
    TextView txtLegendComparison2;


    @BindView(R.id.txt_last_updated)
    TextView txtLastUpdated;
    @BindView(R.id.ll_param_seekbar)
    LinearLayout llParamSeekbar;
    @BindView(R.id.recycler_standards)
    RecyclerView recyclerStandards;
    @BindView(R.id.ll_param_chart_history)
    LinearLayout llParamChartHistory;
    @BindView(R.id.txt_param_chart_history)
    TextView txtParamChartHistory;
    @BindView(R.id.txt_history_chart_param_label)
    TextView txtHistoryChartParamLabel;
    @BindView(R.id.txt_standard_current_param)
    TextView txtStandardCurrentParam;
    @BindView(R.id.bar_chart_history)
    BarChart barChartHistory;
    @BindView(R.id.line_chart_history)
    LineChart lineChartHistory;
    @BindView(R.id.txt_gen_pdf)
    TextView txtGenPdf;
    private ArrayList<SensorGrid<com.google.android.gms.maps.model.Polygon, Marker>> mLastTrip;
    private ArrayList<SensorGrid<com.google.android.gms.maps.model.Polygon, com.google.android.gms.maps.model.Marker>> currentTripList;
    public ArrayList<String> reportGenParamsList;
    private String[] currentDownloadColumns;
    private ArrayList<DownloadData> currentDataList;


    private GoogleMap mMyMap;
    private WorkaroundMapFragment mGoogleMap;


    private boolean isTrip = false;
    /**
     * Default parameter keys for each section. The seekbar and standard keys are lowercase while
     * the history and comparison keys are uppercase; each is passed as-is to the methods that look
     * it up.
     */
    private String currentParamSeekbar = "pm25a";
    private String currentParamHistory = "AQI";
    private String currentParamComparison1 = "AQI";
    private String currentParamComparison2 = "PM25A";
    private String currentParamStandard = "pm25a";
    /**
     * Grid cell size in meters used when bucketing sensor readings into map sectors.
     */
    private double intervalMeters = 50.0;
    private Map<Vector2D, List<SensorData>> airDataSectors = new HashMap<>();
    private boolean isHistoryLineChart = true;
    private boolean reportGenIsPdf = true;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_report, container, false);
        ButterKnife.bind(this, view);
        mDBHelper = DBHelper.getInstance(getActivity());

        init();
        return view;
    }

    /**
     * Reloads the trip and download lists each time this page becomes visible to the user, so
     * entries recorded elsewhere appear without recreating the fragment.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            setDataLists();
        }
    }

    private void getGoogleMaps() {
        // Looks up the map child fragment by id; the cast assumes the layout declares R.id.map as
        // a WorkaroundMapFragment, and the async callback delivers the GoogleMap to onMapReady on
        // this fragment.
        mGoogleMap = (WorkaroundMapFragment) getChildFragmentManager().findFragmentById(R.id.map);
        mGoogleMap.getMapAsync(this);
        if (mGoogleMap != null) {
            // The touch listener lets the map receive drag and zoom gestures while it sits inside
            // the ScrollView; without it the ScrollView would take vertical drags and the map
            // could not be panned.
            mGoogleMap.setListener(new WorkaroundMapFragment.OnTouchListener() {
                @Override
                public void onTouch() {
                    // keep the scroll view from stealing map gestures
                    scrollView.requestDisallowInterceptTouchEvent(true);
                }
            });
        }
    }


    /**
     * Initial state shows the "no trips" message and hides the report until updateContent picks a
     * trip or download. The map request is started first so mMyMap may already be set by the time
     * data arrives.
     */
    private void init() {
        getGoogleMaps();
        scrollView.setVisibility(View.GONE);
        txtNoTrips.setVisibility(View.VISIBLE);
        setDataLists();
        // Hidden right away because the list loads below run on background threads and do not
        // touch the loading overlay; only setData hides it again after it finishes.
        frameLoading.setVisibility(View.GONE);
    }

    private void setDataLists() {
        setupDataList();
        setupTripList();
    }

    /**
     * Reads trip names on a worker thread so the database query stays off the UI thread. mTrips is
     * cleared and refilled in place rather than replaced, so any holder of the same list object
     * sees the new contents.
     */
    private void setupTripList() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                List<String> items = new ArrayList<>();

                Cursor cursor = mDBHelper.getAllTrips();
                while (cursor.moveToNext()) {
                    // Throws if the trips cursor has no TRIP_NAME column. An empty cursor leaves
                    // the list empty.
                    items.add(cursor.getString(cursor.getColumnIndexOrThrow("TRIP_NAME")));
                }

                if (mTrips == null) {
                    mTrips = new ArrayList<>();
                } else {
                    mTrips.clear();
                }
                mTrips.addAll(items);
            }
        }).start();

    }

    /**
     * Loads all downloads and the column names of the download data table on a worker thread. Room
     * refuses database queries on the main thread by default, so this work cannot move to the UI
     * thread as written.
     */
    private void setupDataList() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                mDatabase = Room.databaseBuilder(UartApplication.getContext(),
                        AppDatabase.class, "uart_db").build();
                DownloadDao downloadDao = mDatabase.getDownloadDao();
                ArrayList<Download> items = (ArrayList<Download>) downloadDao.getAllDownloads();
                Cursor cursorColumns = downloadDao.getDownloadDataColumnNames();
                // The column names come from the cursor's metadata and are available even when the
                // query returns no rows.
                currentDownloadColumns = cursorColumns.getColumnNames();
                mDatabase.close();

                // A null result from the DAO is treated as an empty list, so mDownloads is always
                // non-null after this runs.
                if (items == null) {
                    items = new ArrayList<>();
                }
                if (mDownloads == null) {
                    mDownloads = new ArrayList<>();
                } else {
                    mDownloads.clear();
                }
                mDownloads.addAll(items);
            }
        }).start();
    }

    /**
     * Entry point used to show one trip or one download. The loading overlay stays visible until
     * the background load finishes; isTrip records which source the rest of the screen should read
     * from.
     */
    public void updateContent(String name, boolean isTrip) {
        scrollView.setVisibility(View.VISIBLE);
        txtNoTrips.setVisibility(View.GONE);
        frameLoading.setVisibility(View.VISIBLE);
        txtGenPdf.setVisibility(View.VISIBLE);

        this.isTrip = isTrip;
        if (isTrip) {
            setTrip(name);
        } else {
            setData(name);
        }
    }

    /**
     * Loads every data row for the given download on a worker thread, then does all view and map
     * updates on the UI thread through runOnUiThread, since views may only be touched from the
     * main thread.
     */
    private void setData(final String name) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                mDatabase = Room.databaseBuilder(UartApplication.getContext(),
                        AppDatabase.class, "uart_db").build();
                DownloadDao downloadDao = mDatabase.getDownloadDao();
                final ArrayList<DownloadData> list = (ArrayList<DownloadData>) downloadDao.getDownloadDataForDownloadID(name);

                // Reuses the same list instance, clearing it before refilling, so currentDataList
                // keeps its identity across loads.
                if (currentDataList == null) {
                    currentDataList = new ArrayList<>();
                } else {
                    currentDataList.clear();
                }
                currentDataList.addAll(list);
                // Closed only after the rows are copied into currentDataList, so the later UI
                // steps read the in-memory list and not the database.
                mDatabase.close();

                // getActivity() returns null if the fragment has been detached by the time the
                // load ends.
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The map may not be ready yet because getMapAsync completes on its own
                        // schedule; in that case the marker and camera move are skipped for this
                        // load.
                        if (mMyMap != null) {
                            mMyMap.clear();
                            // Only the first row's position is shown. The lat and lon columns are
                            // strings, so both are null-checked and parsed before use. A row whose
                            // text does not parse as a number makes parseFloat throw.
                            if (list.size() > 0 && list.get(0).lat != null && list.get(0).lon != null) {
                                LatLng latLng = new LatLng(Float.parseFloat(list.get(0).lat), Float.parseFloat(list.get(0).lon));
                                mMyMap.addMarker(new MarkerOptions().position(latLng).title(latLng.latitude + ", " + latLng.longitude));
                                // Zoom level 8 frames a wide area around the point; higher values
                                // zoom further in.
                                mMyMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 8.0f));
                            }
                        }
                        // These calls run in this order so the average, seekbar and parameter list
                        // are set from currentDataList before the history, comparison and
                        // standards sections that use the chosen parameters.
                        setAverageAQI(false);

                        setSeekbarParamCurrentValue(false);
                        setParamsList();
                        setHistoryChart(currentParamHistory);
                        setComparisonChart();

                        setStandards(currentParamStandard);
                        setStandardLegend(getStandardsList(currentParamStandard));
                        // Shows the average of the selected standard parameter next to its unit,
                        // read from the same data list just loaded.
                        txtStandardCurrentParamValue.setText(String.valueOf(getAverageValue(currentParamStandard)));
                        txtStandardCurrentParamUnit.setText(Global.getUnit(currentParamStandard));


                        // Hidden last so the overlay covers the screen until every section has
                        // been filled.
                        frameLoading.setVisibility(View.GONE);
                    }
                });
            }
        }).start();
    }

}
