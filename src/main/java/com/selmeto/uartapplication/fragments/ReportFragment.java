package com.selmeto.uartapplication.fragments;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.res.ColorStateList;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.FontMetricsInt;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.pdf.PdfDocument;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.core.widget.ImageViewCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.Room;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polygon;
import com.google.android.gms.maps.model.PolygonOptions;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.selmeto.uartapplication.R;
import com.selmeto.uartapplication.UartApplication;
import com.selmeto.uartapplication.adapters.ReportDropdownAdapter;
import com.selmeto.uartapplication.adapters.ReportGenParamsAdapter;
import com.selmeto.uartapplication.adapters.StandardsAdapter;
import com.selmeto.uartapplication.mapper.Vector2D;
import com.selmeto.uartapplication.mapper.model.AirData;
import com.selmeto.uartapplication.mapper.model.AirSector;
import com.selmeto.uartapplication.mapper.model.SensorData;
import com.selmeto.uartapplication.mapper.model.SensorGrid;
import com.selmeto.uartapplication.mapper.model.SensorType;
import com.selmeto.uartapplication.mapper.model.SensorValue;
import com.selmeto.uartapplication.mapper.util.DataUtil;
import com.selmeto.uartapplication.mapper.util.MapGridUtil;
import com.selmeto.uartapplication.model.Standard;
import com.selmeto.uartapplication.utils.DensityUtil;
import com.selmeto.uartapplication.utils.FilterHelper;
import com.selmeto.uartapplication.utils.Global;
import com.selmeto.uartapplication.utils.db.AppDatabase;
import com.selmeto.uartapplication.utils.db.DBHelper;
import com.selmeto.uartapplication.utils.db.DateStringConverter;
import com.selmeto.uartapplication.utils.db.Download;
import com.selmeto.uartapplication.utils.db.DownloadDao;
import com.selmeto.uartapplication.utils.db.DownloadData;
import com.selmeto.uartapplication.utils.views.ChartMarkerViewReport;
import com.selmeto.uartapplication.utils.views.ImageLineChartRenderer;
import com.selmeto.uartapplication.utils.views.WorkaroundMapFragment;
import io.github.inflationx.calligraphy3.CalligraphyTypefaceSpan;
import io.github.inflationx.calligraphy3.TypefaceUtils;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.Font;
import org.apache.poi.ss.usermodel.Row;

/**
 * Report screen showing the map, charts and standards for a recorded trip or download.
 */
public class ReportFragment extends Fragment implements OnMapReadyCallback{

    /**
     * Parameter names offered by every dropdown, the report dialog and generateTempGraphs. It
     * stays null until setParamsList first runs, at the end of a load, and is cleared and refilled
     * in place on each later load, so anyone holding this list sees it change.
     */
    private ArrayList<String> mParamsList;
    /**
     * Singleton trip database helper, set in onCreateView; every trip query in this class goes
     * through it.
     */
    private DBHelper mDBHelper;

    /**
     * Outer scroll container. The map and every chart call requestDisallowInterceptTouchEvent on
     * it so that drags inside them are not turned into page scrolls.
     */
    @BindView(R.id.scroll_view)
    ScrollView scrollView;
    /**
     * Loading overlay. updateContent shows it, and the final UI runnable of setTrip or setData
     * hides it once every card is filled.
     */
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
    /**
     * Trip names read by setupTripList on a worker thread, in cursor order. The dialog and
     * dropdown copy from it, so they need that thread to have finished at least once.
     */
    private ArrayList<String> mTrips;
    /**
     * Its current text is drawn into the top right corner of the first PDF page by
     * renderAndWritePdf.
     */
    @BindView(R.id.txt_data)
    public TextView txtData;
    /**
     * Room database handle. setupDataList and setData each build a new one, read from it and close
     * it again, so the field only holds the handle of the latest load.
     */
    private AppDatabase mDatabase;
    /**
     * Downloads listed by setupDataList; only their downloadId values are used, as the names in
     * the selection dialog and dropdown.
     */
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
    /**
     * Container captured as a JPEG by showPopupForSavingChart.
     */
    @BindView(R.id.ll_save_chart)
    LinearLayout llSaveChart;

    @BindView(R.id.txt_param_standards_dropdown)
    TextView txtParamStandardsDropdown;
    /**
     * The twelve llStandardNames rows and their name text views form fixed slots that
     * setStandardLegend fills by list position.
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
     * Group rows that hold the name slots three at a time; setStandardLegend shows a group only
     * when an entry lands in its first slot.
     */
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


    /**
     * Shows the standard value that setSeekbarParamCurrentValue reads for the seekbar parameter.
     */
    @BindView(R.id.txt_standard_value)
    TextView txtStandardValue;
    @BindView(R.id.ll_data_comparison_1)
    LinearLayout llDataComparison1;
    @BindView(R.id.ll_data_comparison_2)
    LinearLayout llDataComparison2;
    @BindView(R.id.ll_data_comparison_3)
    LinearLayout llDataComparison3;
    /**
     * Minimum and maximum AQI shown on the average card, both truncated to whole numbers by
     * setAverageAQI.
     */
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
    /**
     * Tinted by setAverageAQI with the colour Global returns for the average AQI.
     */
    @BindView(R.id.img_bg_avg_aqi)
    ImageView imgBgAvgAqi;
    @BindView(R.id.img_child_avg_aqi)
    ImageView imgChildAvgAqi;
    @BindView(R.id.txt_avg_aqi)
    TextView txtAvgAqi;


    /**
     * Seekbar card, captured into a bitmap while renderAndWritePdf runs.
     */
    @BindView(R.id.rl_seekbar)
    RelativeLayout rlSeekbar;
    /**
     * Average AQI card. Its background is tinted by setAverageAQI, and the whole view is copied
     * onto the first PDF page.
     */
    @BindView(R.id.ll_avg_aqi)
    LinearLayout llAvgAqi;
    @BindView(R.id.ll_bg_avg_aqi)
    FrameLayout llBgAvgAqi;
    @BindView(R.id.average_comparison_chart)
    BarChart averageComparisonChart;
    /**
     * Two-line chart for the two comparison parameters; parameter 1 uses the left axis and
     * parameter 2 the right one.
     */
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
    /**
     * The bar and line history charts share one slot; setHistoryChart makes one visible and hides
     * the other, according to isHistoryLineChart.
     */
    @BindView(R.id.bar_chart_history)
    BarChart barChartHistory;
    @BindView(R.id.line_chart_history)
    LineChart lineChartHistory;
    /**
     * Report generation button, shown by updateContent once a source has been chosen.
     */
    @BindView(R.id.txt_gen_pdf)
    TextView txtGenPdf;
    /**
     * Sector grid built by setupLastTrip, kept apart from currentTripList.
     */
    private ArrayList<SensorGrid<com.google.android.gms.maps.model.Polygon, Marker>> mLastTrip;
    /**
     * One SensorGrid per trip row, holding the sector, its polygon and its label marker. It is
     * filled only on the main thread, and only while the map exists, and it is the data source for
     * every trip aggregate, chart and export.
     */
    private ArrayList<SensorGrid<com.google.android.gms.maps.model.Polygon, com.google.android.gms.maps.model.Marker>> currentTripList;
    /**
     * Parameters chosen for export. It is cleared each time the report dialog opens, and both
     * generators and the PDF chart pages walk it in order.
     */
    public ArrayList<String> reportGenParamsList;
    /**
     * Column names of the download data table. setParamsList filters them into mParamsList, and
     * the Excel export matches them against the chosen parameters.
     */
    private String[] currentDownloadColumns;
    /**
     * Rows of the selected download, refilled in place by setData. Several averages divide by its
     * size, so those need it to be non-empty.
     */
    private ArrayList<DownloadData> currentDataList;


    /**
     * Google map, null until onMapReady. Trip grids and download markers are skipped while it is
     * null.
     */
    private GoogleMap mMyMap;
    /**
     * Child map fragment whose touch callback keeps the scroll view from taking map gestures.
     */
    private WorkaroundMapFragment mGoogleMap;


    /**
     * Chooses the data source for every aggregate: true reads currentTripList, false reads
     * currentDataList. updateContent sets it before any load starts.
     */
    private boolean isTrip = false;
    /**
     * Parameter of the seekbar limit card. Trip sensor names and download columns are matched
     * against it ignoring case, so "pm25a" also matches "PM25A".
     */
    private String currentParamSeekbar = "pm25a";
    /**
     * Parameter plotted on the history chart.
     */
    private String currentParamHistory = "AQI";
    /**
     * The two comparison parameters. Each dropdown leaves out the one chosen in the other, so the
     * two lines never plot the same parameter.
     */
    private String currentParamComparison1 = "AQI";
    private String currentParamComparison2 = "PM25A";
    /**
     * Parameter whose standards, legend and average the standards card shows.
     */
    private String currentParamStandard = "pm25a";
    /**
     * Grid cell size that getGirdMercatorPoint divides Mercator coordinates by; it is also passed
     * to each AirSector as its size.
     */
    private double intervalMeters = 50.0;
    /**
     * Sensor lists keyed by snapped grid point. This class only adds to it, so a key reached
     * again, in the same trip or in a later one, yields a sector built around the list already
     * stored under it.
     */
    private Map<Vector2D, List<SensorData>> airDataSectors = new HashMap<>();
    /**
     * true draws the history card as a line chart, false as a bar chart; only the two chart-type
     * buttons change it.
     */
    private boolean isHistoryLineChart = true;
    /**
     * Export format chosen in the report dialog: true writes a PDF and false an Excel sheet. It is
     * reset to true each time the dialog opens.
     */
    private boolean reportGenIsPdf = true;


    /**
     * Views are bound before init runs, because init and everything after it use the bound fields.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_report, container, false);
        // Fills every @BindView field and connects the @OnClick handler to the listed view ids.
        ButterKnife.bind(this, view);
        // Set here, before setDataLists reads trips through it.
        mDBHelper = DBHelper.getInstance(getActivity());

        // Starts the async map lookup and the background list loads. The loading overlay is hidden
        // straight away, because no source has been chosen yet.
        init();
        return view;
    }

    /**
     * Reloads the download and trip lists each time the fragment becomes visible, so entries saved
     * elsewhere appear without recreating the view. The reload reads mDBHelper, which onCreateView
     * sets.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Hiding the fragment reloads nothing; only becoming visible does.
        if (isVisibleToUser) {
            setDataLists();
        }
    }

    /**
     * Finds the map fragment by id among the child fragments and asks for the map asynchronously;
     * onMapReady later stores it in mMyMap.
     */
    private void getGoogleMaps() {
        // Can be null if the layout holds no fragment with this id; then there is no map and no
        // touch listener.
        mGoogleMap = (WorkaroundMapFragment) getChildFragmentManager().findFragmentById(R.id.map);
        if (mGoogleMap != null) {
            mGoogleMap.getMapAsync(this);
            // On every touch of the map, the scroll view is told not to intercept the gesture, so
            // panning and zooming reach the map.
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
     * Sets the empty state: the report is hidden and the no-trips text is shown until
     * updateContent picks a source.
     */
    private void init() {
        getGoogleMaps();
        // Stays hidden until updateContent makes it visible.
        scrollView.setVisibility(View.GONE);
        txtNoTrips.setVisibility(View.VISIBLE);
        // Runs both background loads; they finish after init returns.
        setDataLists();
        // The overlay is hidden here because setDataLists only starts threads and does not wait
        // for them.
        frameLoading.setVisibility(View.GONE);
    }

    private void setDataLists() {
        setupDataList();
        setupTripList();
    }

    /**
     * Reads every trip name on a worker thread and then replaces the contents of mTrips. Nothing
     * is posted to the UI, so open dialogs only see the new names when they are reopened.
     */
    private void setupTripList() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                List<String> items = new ArrayList<>();

                // Each row must have a TRIP_NAME column; otherwise getColumnIndexOrThrow throws
                // inside the thread.
                Cursor cursor = mDBHelper.getAllTrips();
                while (cursor.moveToNext()) {
                    items.add(cursor.getString(cursor.getColumnIndexOrThrow("TRIP_NAME")));
                }

                // The list object is created once and then reused, so earlier copies made by
                // addAll are left untouched.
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
     * Reads every download and the column names of the download data table on a worker thread,
     * using a Room database that is built and closed inside the thread.
     */
    private void setupDataList() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Main-thread queries are not allowed by default when the builder does not enable
                // them, which is one reason these reads happen on a worker thread.
                mDatabase = Room.databaseBuilder(UartApplication.getContext(),
                        AppDatabase.class, "uart_db").build();
                DownloadDao downloadDao = mDatabase.getDownloadDao();
                ArrayList<Download> items = (ArrayList<Download>) downloadDao.getAllDownloads();
                // Only the cursor's column names are used, so the table's schema and not its rows
                // decides which download parameters the report offers.
                Cursor cursorColumns = downloadDao.getDownloadDataColumnNames();
                currentDownloadColumns = cursorColumns.getColumnNames();
                // Closed once both reads are done; the column names have already been copied into
                // a String array.
                mDatabase.close();

                // A null result is treated as an empty list, so mDownloads is always left non-null
                // after this runs.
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
     * Switches the report to the given download id or trip name and starts loading it. The overlay
     * stays up until the load's final UI runnable runs.
     */
    public void updateContent(String name, boolean isTrip) {
        scrollView.setVisibility(View.VISIBLE);
        txtNoTrips.setVisibility(View.GONE);
        frameLoading.setVisibility(View.VISIBLE);
        txtGenPdf.setVisibility(View.VISIBLE);

        // Stored before loading starts, because every aggregate that the load runs afterwards
        // branches on this field.
        this.isTrip = isTrip;
        if (isTrip) {
            setTrip(name);
        } else {
            setData(name);
        }
    }

    /**
     * Loads the rows of one download on a worker thread, then on the main thread shows its first
     * location on the map and refreshes every card from currentDataList.
     */
    private void setData(final String name) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                mDatabase = Room.databaseBuilder(UartApplication.getContext(),
                        AppDatabase.class, "uart_db").build();
                DownloadDao downloadDao = mDatabase.getDownloadDao();
                // The name is used as the download id of the rows to fetch.
                final ArrayList<DownloadData> list = (ArrayList<DownloadData>) downloadDao.getDownloadDataForDownloadID(name);

                // Refilled on the worker thread and read afterwards by the UI runnable and by
                // every later card update.
                if (currentDataList == null) {
                    currentDataList = new ArrayList<>();
                } else {
                    currentDataList.clear();
                }
                currentDataList.addAll(list);
                mDatabase.close();

                // From here on the work touches views and the map, so it is posted to the main
                // thread.
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (mMyMap != null) {
                            mMyMap.clear();
                            // Only the first row places a marker. Its lat and lon strings go to
                            // Float.parseFloat without a numeric check, so they must hold numbers.
                            if (list.size() > 0 && list.get(0).lat != null && list.get(0).lon != null) {
                                LatLng latLng = new LatLng(Float.parseFloat(list.get(0).lat), Float.parseFloat(list.get(0).lon));
                                mMyMap.addMarker(new MarkerOptions().position(latLng).title(latLng.latitude + ", " + latLng.longitude));
                                // Zoom 8 frames a wide area around the single marker, unlike the
                                // closer 15.5 used for trip grids.
                                mMyMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 8.0f));
                            }
                        }
                        // These calls divide by the size of currentDataList, so a download with no
                        // rows stops here with an ArithmeticException.
                        setAverageAQI(false);

                        setSeekbarParamCurrentValue(false);
                        // Rebuilds mParamsList from the download column names before the charts
                        // and dropdowns read it.
                        setParamsList();
                        setHistoryChart(currentParamHistory);
                        setComparisonChart();

                        // The standards card keeps the parameter chosen before, so switching
                        // source does not reset it.
                        setStandards(currentParamStandard);
                        setStandardLegend(getStandardsList(currentParamStandard));
                        txtStandardCurrentParamValue.setText(String.valueOf(getAverageValue(currentParamStandard)));
                        txtStandardCurrentParamUnit.setText(Global.getUnit(currentParamStandard));


                        // Last step, so the overlay covers the page until every card is filled.
                        frameLoading.setVisibility(View.GONE);
                    }
                });
            }
        }).start();
    }

    /**
     * Loads one trip: a worker thread reads its grid rows, snaps each to a map sector and posts
     * the drawing of each sector to the main thread, then posts one last runnable that fills every
     * card.
     */
    private void setTrip(String tripName) {
        // Runs on the calling thread before the worker starts, so old polygons and markers
        // disappear at once.
        if (mMyMap != null)
            mMyMap.clear();
        new Thread(new Runnable() {
            @Override
            public void run() {

                // Trip names are assumed to exist; moveToFirst on an empty cursor leaves getInt to
                // throw.
                Cursor t = mDBHelper.getTripID(tripName);
                t.moveToFirst();
                int MYTRIP = t.getInt(t.getColumnIndexOrThrow("ID"));
                // The trip label must be set on the main thread, so it is posted.
                getActivity().runOnUiThread(() -> txtTrip.setText(tripName));
                t.close();

                // Only the first row moves the camera.
                boolean isFirstIteration = true;

                // Cleared on the worker thread; the main-thread runnables posted below add to it
                // again.
                if (currentTripList == null)
                    currentTripList = new ArrayList<>();
                else
                    currentTripList.clear();

                // One row per recorded point, carrying a location, a timestamp and a JSON array of
                // parameters.
                Cursor res = mDBHelper.getGridData(MYTRIP);
                while (res.moveToNext()) {
                    String la = res.getString(res.getColumnIndexOrThrow("LATITUDE"));
                    String lo = res.getString(res.getColumnIndexOrThrow("LONGITUDE"));
                    String paramList = res.getString(res.getColumnIndexOrThrow("PARAM_LIST"));

                    String time = res.getString(res.getColumnIndexOrThrow("TIMESTAMP"));

                    Gson gson = new Gson();
                    Type type = new TypeToken<ArrayList<String>>() {
                    }.getType();
                    // PARAM_LIST is a JSON array of strings such as "aqi,42" or "pm25a,18.5", one
                    // string per parameter.
                    ArrayList<String> eachParam = gson.fromJson(paramList, type);

                    double lat = 0.0;
                    double lon = 0.0;
                    // A latitude or longitude that Global.isNumeric rejects stays at 0.0.
                    if (Global.isNumeric(la)) {
                        lat = Double.parseDouble(la);
                    }
                    if (Global.isNumeric(lo)) {
                        lon = Double.parseDouble(lo);
                    }

                    // The first row sets the camera, centred on its point at zoom 15.5, before any
                    // polygon is drawn.
                    if (isFirstIteration) {
                        isFirstIteration = false;
                        double finalLat = lat;
                        double finalLon = lon;
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (mMyMap != null)
                                    mMyMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(finalLat, finalLon), 15.5f));
                            }
                        });
                    }

                    // Only latitude and longitude are set; they decide which grid sector the point
                    // falls into.
                    AirData airData = new AirData();
                    airData.setLatitude(lat);
                    airData.setLongitude(lon);

                    double currentAQI = 0.0;
                    ArrayList<SensorData> sensorDataList = new ArrayList<>();
                    // Each entry is split on commas; for example "pm25a,18.5" gives the name
                    // "pm25a" and the value 18.5.
                    for (int x = 0; x < eachParam.size(); x++) {
                        // Only the first two fields are used, so with "co,1.2,x" the value is 1.2
                        // and "x" is ignored.
                        String tempArr[] = eachParam.get(x).split(",");
                        String name = "";
                        String value = "0";
                        // An entry with no comma, such as "aqi", keeps the value "0", which gives
                        // a reading of 0.0.
                        if (tempArr.length > 0)
                            name = tempArr[0];
                        if (tempArr.length > 1)
                            value = tempArr[1];
                        double val = 0.0;
                        if (Global.isNumeric(value)) {
                            val = Double.parseDouble(value);
                        }

                        SensorValue sensorValue = new SensorValue();
                        sensorValue.setValue(val);
                        sensorValue.setName(name);
                        sensorValue.setTimestamp(time);
                        SensorData sensorData = new SensorData(sensorValue);
                        sensorDataList.add(sensorData);
                    }

                    // Snaps the point to its grid sector; points falling in the same cell get
                    // sectors built around the same stored key.
                    AirSector sector = addAirDataToSectors(airData);
                    sector.setSensors(sensorDataList);
                    // The last sensor named "aqi", in any case, sets the AQI of this sector; with
                    // none it stays 0 and the cell is coloured and labelled as 0.
                    for (int x = 0; x < sensorDataList.size(); x++) {
                        if (sensorDataList.get(x).getName().equalsIgnoreCase("aqi")) {
                            currentAQI = sensorDataList.get(x).getValue();
                        }
                    }

                    // The AQI is cast to int, so 42.9 is coloured and labelled as 42.
                    int colorCode = Global.getColorCodeForMap((int) currentAQI, 400, 0);

                    int newColor = ContextCompat.getColor(getActivity(), colorCode);
                    int red = Color.red(newColor);
                    int green = Color.green(newColor);
                    int blue = Color.blue(newColor);
                    // Keeps the RGB of the resource colour and replaces its alpha with
                    // getAlphaValue, so the map stays visible under the cells.
                    newColor = Color.argb(getAlphaValue(), red, green, blue);

                    // The polygon outline is built from the sector's corner points, turned into
                    // map coordinates by MapGridUtil.
                    PolygonOptions squareOptions1 = new PolygonOptions()
                            .addAll(MapGridUtil.getGoogleMapLatLngs(sector.getPoints()));
                    double finalCurrentAQI = currentAQI;
                    int finalNewColor = newColor;

                    // Map objects can only be added on the main thread, so each sector is drawn
                    // there.
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // With no map yet, this sector is neither drawn nor added to
                            // currentTripList, so the trip's cards would be filled from an empty
                            // list.
                            if (mMyMap != null) {
                                // The label size follows the sector's current width on screen, so
                                // the zoom level at this moment decides the text size.
                                Marker marker = drawText(sector.getCenterPoint(), String.valueOf((int) finalCurrentAQI), getTextSizeByPx(getGridPxSize(sector)));

                                // zIndex 0.1 puts the cell below its label marker, which drawText
                                // places at 0.11.
                                Polygon rect = mMyMap.addPolygon(squareOptions1
                                        .fillColor(finalNewColor)
                                        .zIndex(0.1f)
                                        .strokeWidth(0.1f));
                                rect.setClickable(true);
                                // Added on the main thread, in the same order as the rows, which
                                // keeps each sector index equal to its x value on the charts.
                                currentTripList.add(new SensorGrid<>(sector, rect, marker));
                            }
                        }
                    });
                }
                // Closed only after every row has been posted.
                res.close();

                // Posted after every per-row runnable, so the main thread's FIFO queue runs it
                // only after all sectors are in currentTripList.
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        // The trip average divides by the number of sectors and returns 0 when
                        // there are none, so an empty trip shows zeros instead of throwing.
                        setAverageAQI(true);
                        setSeekbarParamCurrentValue(true);
                        setParamsList();

                        setHistoryChart(currentParamHistory);

                        setComparisonChart();

                        setStandards(currentParamStandard);

                        setStandardLegend(getStandardsList(currentParamStandard));

                        txtStandardCurrentParamValue.setText(String.valueOf(getAverageValue(currentParamStandard)));
                        txtStandardCurrentParamUnit.setText(Global.getUnit(currentParamStandard));

                        // The overlay goes away only after every card has been filled.
                        frameLoading.setVisibility(View.GONE);
                    }
                });
            }
        }).start();
    }

    /**
     * Synchronous counterpart of setTrip that draws the last trip in cursor order into mLastTrip
     * on the calling thread. It reads mMyMap without a null check, so the map must be ready.
     */
    private void setupLastTrip() {
        List<String> tripsList = new ArrayList<>();
        Cursor res = mDBHelper.getAllTrips();
        while (res.moveToNext()) {
            String tripName = res.getString(res.getColumnIndexOrThrow("TRIP_NAME"));
            tripsList.add(tripName);
        }

        // With no trips the page falls back to its empty state and nothing is drawn.
        if (tripsList.isEmpty()) {
            scrollView.setVisibility(View.GONE);
            txtNoTrips.setVisibility(View.VISIBLE);
            txtTrip.setText(getString(R.string.dummy_value_aqi));
            frameLoading.setVisibility(View.GONE);
            return;
        }

        // A new list each call, so grids from a previous call are no longer referenced from here.
        mLastTrip = new ArrayList<>();

        // The last name returned by getAllTrips is taken as the last trip.
        Cursor t = mDBHelper.getTripID(tripsList.get(tripsList.size() - 1));
        t.moveToFirst();
        int MYTRIP = t.getInt(t.getColumnIndexOrThrow("ID"));
        txtTrip.setText(tripsList.get(tripsList.size() - 1));

        boolean isFirstIteration = true;
        Cursor cursor = mDBHelper.getGridData(MYTRIP);
        while (cursor.moveToNext()) {
            String la = cursor.getString(cursor.getColumnIndexOrThrow("LATITUDE"));
            String lo = cursor.getString(cursor.getColumnIndexOrThrow("LONGITUDE"));

            String paramList = cursor.getString(cursor.getColumnIndexOrThrow("PARAM_LIST"));

            String time = cursor.getString(cursor.getColumnIndexOrThrow("TIMESTAMP"));

            Gson gson = new Gson();
            Type type = new TypeToken<ArrayList<String>>() {
            }.getType();
            ArrayList<String> eachParam = gson.fromJson(paramList, type);

            double lat = 0.0;
            double lon = 0.0;
            if (Global.isNumeric(la)) {
                lat = Double.parseDouble(la);
            }
            if (Global.isNumeric(lo)) {
                lon = Double.parseDouble(lo);
            }

            // The camera centres on the first point at zoom 15.5, as in setTrip.
            if (isFirstIteration) {
                isFirstIteration = false;
                // Map calls made here need this method to run on the main thread.
                mMyMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(lat, lon), 15.5f));
            }

            AirData airData = new AirData();
            airData.setLatitude(lat);
            airData.setLongitude(lon);

            double currentAQI = 0.0;
            ArrayList<SensorData> sensorDataList = new ArrayList<>();
            for (int x = 0; x < eachParam.size(); x++) {
                String tempArr[] = eachParam.get(x).split(",");
                String name = "";
                String value = "0";
                if (tempArr.length > 0)
                    name = tempArr[0];
                if (tempArr.length > 1)
                    value = tempArr[1];
                double val = 0.0;
                if (Global.isNumeric(value)) {
                    val = Double.parseDouble(value);
                }

                SensorValue sensorValue = new SensorValue();
                sensorValue.setValue(val);
                sensorValue.setName(name);
                sensorValue.setTimestamp(time);
                SensorData sensorData = new SensorData(sensorValue);
                sensorDataList.add(sensorData);
            }

            AirSector sector = addAirDataToSectors(airData);
            sector.setSensors(sensorDataList);
            for (int x = 0; x < sensorDataList.size(); x++) {
                if (sensorDataList.get(x).getName().equalsIgnoreCase("aqi")) {
                    currentAQI = sensorDataList.get(x).getValue();
                }
            }

            int colorCode = Global.getColorCodeForMap((int) currentAQI, 400, 0);

            int newColor = ContextCompat.getColor(getActivity(), colorCode);
            int red = Color.red(newColor);
            int green = Color.green(newColor);
            int blue = Color.blue(newColor);
            newColor = Color.argb(getAlphaValue(), red, green, blue);

            PolygonOptions squareOptions1 = new PolygonOptions()
                    .addAll(MapGridUtil.getGoogleMapLatLngs(sector.getPoints()));
            // Label and polygon are added straight away, in contrast to setTrip, which posts them
            // from its worker thread.
            Marker marker = drawText(sector.getCenterPoint(), String.valueOf((int) currentAQI), getTextSizeByPx(getGridPxSize(sector)));

            Polygon rect = mMyMap.addPolygon(squareOptions1
                    .fillColor(newColor)
                    .zIndex(0.1f)
                    .strokeWidth(0.1f));
            rect.setClickable(true);
            mLastTrip.add(new SensorGrid<>(sector, rect, marker));
        }

        // Only hides the loading overlay.
        initialSetup();
    }

    /**
     * Hides the loading overlay after setupLastTrip finishes drawing.
     */
    private void initialSetup() {
        frameLoading.setVisibility(View.GONE);
    }

    /**
     * Puts the standards for one parameter into a new horizontal adapter. Later picks in
     * showStandardsDropdown reuse that adapter through updateList.
     */
    private void setStandards(String paramName) {

        // Horizontal, so the standards sit side by side in one row.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);

        DividerItemDecoration itemDecor = new DividerItemDecoration(getActivity(), DividerItemDecoration.HORIZONTAL);
        itemDecor.setDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.report_standards_divider));

        // A new layout manager is set on each call, replacing the earlier one.
        recyclerStandards.setLayoutManager(linearLayoutManager);

        ArrayList<Standard> standards = new ArrayList<>();
        standards.addAll(getStandardsList(paramName));

        // The adapter receives a copy built from getStandardsList.
        StandardsAdapter standardsAdapter = new StandardsAdapter(standards);

        recyclerStandards.setAdapter(standardsAdapter);
    }

    /**
     * Returns the standards defined for one parameter, in a fixed order that setStandardLegend
     * relies on for slot placement. The parameter is matched ignoring case, and an unknown
     * parameter, for example "pm1a", gives an empty list.
     */
    private ArrayList<Standard> getStandardsList(String paramName) {
        ArrayList<Standard> standards = new ArrayList<>();

        // The longest list here has nine entries, for CO, so the legend fills at most nine of its
        // twelve slots.
        if (paramName.equalsIgnoreCase("pm25a")) {
            standards.add(getStandard("pm25a", "LEED"));
            standards.add(getStandard("pm25a", "CPCB"));
            standards.add(getStandard("pm25a", "EPA"));
            standards.add(getStandard("pm25a", "MCERTS"));
            standards.add(getStandard("pm25a", "WHO"));
            standards.add(getStandard("pm25a", "WELL"));
            standards.add(getStandard("pm25a", "ASHRAE"));
            standards.add(getStandard("pm25a", "USGBC"));
        } else if (paramName.equalsIgnoreCase("pm10a")) {
            standards.add(getStandard("pm10a", "LEED"));
            standards.add(getStandard("pm10a", "CPCB"));
            standards.add(getStandard("pm10a", "EPA"));
            standards.add(getStandard("pm10a", "MCERTS"));
            standards.add(getStandard("pm10a", "WHO"));
            standards.add(getStandard("pm10a", "WELL"));
            standards.add(getStandard("pm10a", "ASHRAE"));
            standards.add(getStandard("pm10a", "USGBC"));
        } else if (paramName.equalsIgnoreCase("SO2")) {
            standards.add(getStandard("SO2", "CPCB"));
            standards.add(getStandard("SO2", "EPA"));
            standards.add(getStandard("SO2", "MCERTS"));
            standards.add(getStandard("SO2", "WHO"));
        } else if (paramName.equalsIgnoreCase("NO2")) {
            standards.add(getStandard("NO2", "CPCB"));
            standards.add(getStandard("NO2", "EPA"));
            standards.add(getStandard("NO2", "MCERTS"));
            standards.add(getStandard("NO2", "WHO"));
        } else if (paramName.equalsIgnoreCase("O3")) {
            standards.add(getStandard("O3", "CPCB"));
            standards.add(getStandard("O3", "EPA"));
            standards.add(getStandard("O3", "MCERTS"));
            standards.add(getStandard("O3", "WHO"));
            standards.add(getStandard("O3", "LEED"));
            standards.add(getStandard("O3", "WELL"));
            standards.add(getStandard("O3", "ASHRAE"));
            standards.add(getStandard("O3", "USGBC"));
        } else if (paramName.equalsIgnoreCase("CO")) {
            standards.add(getStandard("CO", "CPCB"));
            standards.add(getStandard("CO", "EPA"));
            standards.add(getStandard("CO", "MCERTS"));
            standards.add(getStandard("CO", "OSHA"));
            standards.add(getStandard("CO", "WHO"));
            standards.add(getStandard("CO", "LEED"));
            standards.add(getStandard("CO", "WELL"));
            standards.add(getStandard("CO", "ASHRAE"));
            standards.add(getStandard("CO", "USGBC"));
        } else if (paramName.equalsIgnoreCase("NO")) {
            standards.add(getStandard("NO", "EPA"));
        } else if (paramName.equalsIgnoreCase("NH3")) {
            standards.add(getStandard("NH3", "CPCB"));
            standards.add(getStandard("NH3", "MCERTS"));
        } else if (paramName.equalsIgnoreCase("TVOC")) {
            standards.add(getStandard("TVOC", "LEED"));
            standards.add(getStandard("TVOC", "WELL"));
            standards.add(getStandard("TVOC", "USGBC"));
        } else if (paramName.equalsIgnoreCase("HCHO")) {
            standards.add(getStandard("HCHO", "MCERTS"));
            standards.add(getStandard("HCHO", "LEED"));
            standards.add(getStandard("HCHO", "WELL"));
            standards.add(getStandard("HCHO", "ASHRAE"));
            standards.add(getStandard("HCHO", "USGBC"));
        } else if (paramName.equalsIgnoreCase("CO2")) {
            standards.add(getStandard("CO2", "OSHA"));
            standards.add(getStandard("CO2", "LEED"));
            standards.add(getStandard("CO2", "ASHRAE"));
            standards.add(getStandard("CO2", "HKEPD"));
            standards.add(getStandard("CO2", "SIAQG"));
        } else if (paramName.equalsIgnoreCase("H2S")) {
            // The long name is used as the key here; getStandard inserts a line break into the
            // name it shows.
            standards.add(getStandard("H2S", "U.S. Occupational Safety and Health Administration"));
        }

        // A new list on every call, so callers may keep or change it.
        return standards;
    }

    // Returns the limit value and unit that the named standard sets for the given parameter.
    private Standard getStandard(String param, String standardName) {
        // A combination with no branch keeps the Standard's default value and unit, and an unknown
        // standard name leaves the name unset as well.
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
                // Values are display strings, not numbers: this one is a range, and the WELL
                // values carry a "<" prefix, so no code parses them.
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
                // The "<" is part of the text shown, not a comparison the code makes.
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
            // The break in the shown name lets the long title wrap onto two lines; matching above
            // uses the unbroken text.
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
        // Returns a new Standard on every call, with only the fields that matched set.
        return standard;
    }

    /**
     * Shows a popup of parameters that have standards and, on a pick, switches the standards list,
     * legend, average and unit to it. It reads mParamsList, so a source must have been loaded
     * first.
     */
    private void showStandardsDropdown() {
        LayoutInflater layoutInflater = LayoutInflater.from(getActivity());
        View popupView = layoutInflater.inflate(R.layout.popup_param_dropdown_report, null);
        final PopupWindow mPopupWindow = new PopupWindow(popupView,
                (int) getResources().getDimension(R.dimen._50sdp),
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopupWindow.setContentView(popupView);
        ColorDrawable cd = new ColorDrawable(Color.WHITE);
        cd.setAlpha(250);
        // A background drawable is set on the popup; setting one is what lets a focusable
        // PopupWindow close on a touch outside it on older Android versions.
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        // The -55 vertical offset pulls the popup up so that it overlaps its anchor text.
        mPopupWindow.showAsDropDown(txtParamStandardsDropdown, 0, -55, Gravity.LEFT);

        ListView listParams = popupView.findViewById(R.id.list_parameters);
        final ArrayList<String> customizedList = new ArrayList<>();
        // AQI, pm1a and O2 are left out, as they have no standards here.
        for (int j = 0; j < mParamsList.size(); j++) {
            if (!mParamsList.get(j).equalsIgnoreCase("AQI") &&
                    !mParamsList.get(j).equalsIgnoreCase("pm1a") &&
                    !mParamsList.get(j).equalsIgnoreCase("O2")) {
                customizedList.add(mParamsList.get(j));
            }
        }
        // Kept in step with customizedList, so a clicked position maps back to the raw parameter
        // name.
        final ArrayList<String> displayNamesList = new ArrayList<>();
        for(int i = 0; i < customizedList.size(); i++){
            displayNamesList.add(getParamDisplayName(customizedList.get(i)));
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<>(getActivity(), R.layout.simple_list_item_uart, displayNamesList);
        listParams.setAdapter(adapter);
        listParams.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                // The adapter is reused when one exists, so the list updates without a new layout
                // manager.
                if (recyclerStandards.getAdapter() != null) {
                    ((StandardsAdapter) recyclerStandards.getAdapter()).updateList(getStandardsList(customizedList.get(i)));
                } else {
                    setStandards(customizedList.get(i));
                }
                // A new list is built for the legend, in the same order as the adapter's.
                setStandardLegend(getStandardsList(customizedList.get(i)));
                txtParamStandardsDropdown.setText(displayNamesList.get(i));
                txtStandardCurrentParam.setText(displayNamesList.get(i));
                // Averages are truncated to whole numbers, so the shown value has no fraction.
                txtStandardCurrentParamValue.setText(String.valueOf(getAverageValue(customizedList.get(i))));
                txtStandardCurrentParamUnit.setText(Global.getUnit(customizedList.get(i)));
                // Stored last; a later reload of the source shows this parameter's standards
                // again.
                currentParamStandard = customizedList.get(i);

                mPopupWindow.dismiss();
            }
        });
    }

    /**
     * Places up to twelve standard names into fixed rows, grouped three at a time. For example,
     * four entries show the first group with rows 1 to 3 and the second group with row 4 only.
     */
    private void setStandardLegend(ArrayList<Standard> standardsList) {

        // Everything is hidden first, so a shorter list never leaves rows from the previous
        // parameter visible.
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

        // Only the first twelve entries have a slot.
        for (int i = 0; i < standardsList.size(); i++) {
            String name = standardsList.get(i).getName();
            // Positions 0, 3, 6 and 9 each open a new group: 0 shows llStandard123, 3 shows
            // llStandard456, 6 shows llStandard789 and 9 shows llStandard10. Within each group,
            // later positions reveal only their own name row.
            if (i == 0) {
                llStandard123.setVisibility(View.VISIBLE);
                llStandardNames1.setVisibility(View.VISIBLE);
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
                llStandard10.setVisibility(View.VISIBLE);
                llStandardNames10.setVisibility(View.VISIBLE);
                txtStandardName10.setText(name);
                txtStandardNameFull10.setText(getFullStandardName(name));
            } else if (i == 10) {
                // Entries past position 11 are skipped.
                llStandardNames11.setVisibility(View.VISIBLE);
                txtStandardName11.setText(name);
                txtStandardNameFull11.setText(getFullStandardName(name));
            } else if (i == 11) {
                llStandardNames12.setVisibility(View.VISIBLE);
                txtStandardName12.setText(name);
                txtStandardNameFull12.setText(getFullStandardName(name));
            }
        }
    }

    /**
     * Maps a short standard name to its full title; unknown names come back unchanged.
     */
    private String getFullStandardName(String name) {
        String fullName = name;
        if (name.equalsIgnoreCase("LEED"))
            fullName = getString(R.string.leed_full_form);
        else if (name.equalsIgnoreCase("CPCB"))
            fullName = getString(R.string.cpcb_full_form);
        else if (name.equalsIgnoreCase("EPA"))
            fullName = getString(R.string.epa_full_form);
        else if (name.equalsIgnoreCase("MCERTS"))
            fullName = getString(R.string.mcerts_full_form);
        else if (name.equalsIgnoreCase("WELL"))
            fullName = getString(R.string.well_full_form);
        else if (name.equalsIgnoreCase("ASHRAE"))
            fullName = getString(R.string.ashrae_full_form);
        else if (name.equalsIgnoreCase("WHO"))
            fullName = getString(R.string.who_full_form);
        else if (name.equalsIgnoreCase("OSHA"))
            fullName = getString(R.string.osha_full_form);
        else if (name.equalsIgnoreCase("USGBC"))
            fullName = getString(R.string.usgbc_full_form);
        else if (name.equalsIgnoreCase("U.S. Occupational Safety and Health Administration"))
            fullName = name;
        else if (name.equalsIgnoreCase("HKEPD"))
            fullName = "Hong Kong Environmental Protection Department";
        else if (name.equalsIgnoreCase("SIAQG"))
            fullName = "Singapore Indoor Air Quality Guidelines";
        // The H2S name from getStandard contains a line break, so it matches no branch and comes
        // back as it is, which is the same result as the branch for its unbroken form.
        return fullName;
    }

    /**
     * Returns the integer mean of one parameter over the current trip or data list. Each value is
     * cast to long before it is added, so fractions are dropped per reading; for example 2.9 and
     * 3.9 sum to 5, giving 2 for two entries. An empty trip list gives 0; an empty data list
     * divides by zero and throws ArithmeticException.
     */
    private long getAverageValue(String param) {

        long total = 0;
        long averageValue;

        // Trips are averaged per sector; downloads are averaged per row.
        if (isTrip) {

            // Sectors without a sensor for this parameter still count in the divisor, so three
            // sectors with readings 30 and 60 in only two of them give 90 / 3 = 30.
            for (int i = 0; i < currentTripList.size(); i++) {

                AirSector airSector = currentTripList.get(i).getSector();

                for (int j = 0; j < airSector.getSensors().size(); j++) {

                    SensorData sensorData = airSector.getSensors().get(j);

                    if (sensorData.getName().equalsIgnoreCase(param)) {
                        total = (long) (total + sensorData.getValue());
                    }
                }
            }

            // An empty trip list gives 0 instead of dividing by zero.
            averageValue = currentTripList.isEmpty() ? 0 : total / currentTripList.size();

        } else {

            // Every row counts in the divisor, and a value Global.isNumeric rejects counts as 0.
            for (int i = 0; i < currentDataList.size(); i++) {

                DownloadData downloadData = currentDataList.get(i);

                double value = 0;

                // HCHO and NO have no column mapping, so for downloads they give null and add
                // nothing to the total.
                String valueString = getCurrentParamStandardValueForData(downloadData, param);

                if (Global.isNumeric(valueString)) {
                    value = Double.parseDouble(valueString);
                }

                total = (long) (total + value);
            }

            averageValue = total / currentDataList.size();
        }

        return averageValue;
    }

    /**
     * Returns the DownloadData field that holds the given parameter, matched ignoring case. Any
     * other name returns null.
     */
    private String getCurrentParamStandardValueForData(DownloadData downloadData, String param) {
        if (param.equalsIgnoreCase("AQI"))
            return downloadData.aqi;
        else if (param.equalsIgnoreCase("CO2"))
            return downloadData.co2;
        else if (param.equalsIgnoreCase("pm25a"))
            return downloadData.pm25a;
        else if (param.equalsIgnoreCase("pm1a"))
            return downloadData.pm1a;
        else if (param.equalsIgnoreCase("pm10a"))
            return downloadData.pm10a;
        else if (param.equalsIgnoreCase("SO2"))
            return downloadData.so2;
        else if (param.equalsIgnoreCase("NO2"))
            return downloadData.no2;
        else if (param.equalsIgnoreCase("O3"))
            return downloadData.o3;
        else if (param.equalsIgnoreCase("H2S"))
            return downloadData.h2s;
        else if (param.equalsIgnoreCase("TVOC"))
            return downloadData.tvoc;
        else if (param.equalsIgnoreCase("PID"))
            return downloadData.pid;
        else if (param.equalsIgnoreCase("CO"))
            return downloadData.co;
        else if (param.equalsIgnoreCase("O2"))
            return downloadData.o2;
        else if (param.equalsIgnoreCase("NH3"))
            return downloadData.nh3;
        // Names such as HCHO, NO or pm1 end here.
        return null;
    }

    private void drawDataAverageChart() {

    }

    /**
     * Plots the two comparison parameters as lines on separate Y axes and fills the min, max and
     * vertical labels under the chart. For a trip the x value is the sector index; for a download
     * it is the row index.
     */
    private void setComparisonChart() {

        // One label per sector or row that has a parseable timestamp, mapped to x values by
        // position through IndexAxisValueFormatter.
        ArrayList<String> graphTimeLabelsList = new ArrayList<>();

        ArrayList<Entry> entriesList1 = new ArrayList<>();
        ArrayList<Entry> entriesList2 = new ArrayList<>();

        long lowestValue1 = 0;
        long highestValue1 = 0;

        long lowestValue2 = 0;
        long highestValue2 = 0;

        // Both branches truncate each value to long for the min and max texts, while the chart
        // keeps the float value.
        if (isTrip) {

            for (int i = 0; i < currentTripList.size(); i++) {

                AirSector airSector = currentTripList.get(i).getSector();

                for (int j = 0; j < airSector.getSensors().size(); j++) {

                    SensorData sensorData = airSector.getSensors().get(j);

                    // Names are matched ignoring case, so the default "PM25A" matches sensors
                    // named "pm25a".
                    if (sensorData.getName().equalsIgnoreCase(currentParamComparison1)) {

                        // A sector without this parameter gets no entry, so the line joins its
                        // neighbours across the gap.
                        entriesList1.add(new Entry(i, (float) sensorData.getValue()));

                        if (i == 0) {
                            lowestValue1 = (long) sensorData.getValue();
                        } else {
                            lowestValue1 = Math.min((long) sensorData.getValue(), lowestValue1);
                        }
                        highestValue1 = Math.max((long) sensorData.getValue(), highestValue1);
                    }

                    if (sensorData.getName().equalsIgnoreCase(currentParamComparison2)) {

                        entriesList2.add(new Entry(i, (float) sensorData.getValue()));

                        if (i == 0) {
                            lowestValue2 = (long) sensorData.getValue();
                        } else {
                            lowestValue2 = Math.min((long) sensorData.getValue(), lowestValue2);
                        }
                        highestValue2 = Math.max((long) sensorData.getValue(), highestValue2);
                    }

                    // Only the first sensor of each sector gives the time label, one per sector.
                    if (j == 0) {

                        String timestamp = sensorData.getTimestamp();

                        // A timestamp DateStringConverter cannot read gives no label, which shifts
                        // every later label one x position to the left.
                        Date date = DateStringConverter.toDate(timestamp);
                        if (date != null) {
                            SimpleDateFormat sdfTime = new SimpleDateFormat("hh:mm:ss");
                            SimpleDateFormat sdfDate = new SimpleDateFormat("dd MMM. yyyy");

                            String strTime = sdfTime.format(date);
                            String strDate = sdfDate.format(date);

                            graphTimeLabelsList.add(strTime);
                        }
                    }
                }
            }

        } else {
            // Each row adds one entry to both lines, using 0 for any value Global.isNumeric
            // rejects.
            for (int i = 0; i < currentDataList.size(); i++) {

                DownloadData downloadData = currentDataList.get(i);

                String value1;
                double total1 = 0;

                // The helper reads currentParamComparison1, so the dropdown must set that field
                // before this method runs.
                value1 = getCurrentParam1ComparisonValueForData(downloadData);

                if (Global.isNumeric(value1)) {
                    total1 = Double.parseDouble(value1);
                }

                // The x value is the row index, matching the position of its time label.
                entriesList1.add(new Entry(i, (float) total1));

                if (i == 0) {
                    lowestValue1 = (long) total1;
                } else {
                    lowestValue1 = Math.min((long) total1, lowestValue1);
                }
                highestValue1 = Math.max((long) total1, highestValue1);

                String value2;
                double total2 = 0;

                value2 = getCurrentParam2ComparisonValueForData(downloadData);

                if (Global.isNumeric(value2)) {
                    total2 = Double.parseDouble(value2);
                }

                entriesList2.add(new Entry(i, (float) total2));

                if (i == 0) {
                    lowestValue2 = (long) total2;
                } else {
                    lowestValue2 = Math.min((long) total2, lowestValue2);
                }
                highestValue2 = Math.max((long) total2, highestValue2);

                String timestamp = downloadData.timestamp;

                Date date = DateStringConverter.toDate(timestamp);
                if (date != null) {
                    SimpleDateFormat sdfTime = new SimpleDateFormat("hh:mm:ss");
                    SimpleDateFormat sdfDate = new SimpleDateFormat("dd MMM. yyyy");

                    String strTime = sdfTime.format(date);
                    String strDate = sdfDate.format(date);

                    graphTimeLabelsList.add(strTime);
                }
            }
        }

        LineDataSet dataSet1 = null;

        // A parameter with no readings leaves out its line instead of adding an empty data set.
        if (!entriesList1.isEmpty()) {
            // The legend is disabled below, so this label is not shown; the text views set at the
            // end name the lines.
            dataSet1 = new LineDataSet(entriesList1, "AQI");
            dataSet1.setColor(ContextCompat.getColor(getActivity(), R.color.report_graph_comparison_1));
            dataSet1.setDrawCircles(false);
            dataSet1.setDrawValues(false);
            dataSet1.setAxisDependency(YAxis.AxisDependency.LEFT);
            dataSet1.setDrawHorizontalHighlightIndicator(false);
            dataSet1.setDrawVerticalHighlightIndicator(false);
        }

        LineDataSet dataSet2 = null;

        if (!entriesList2.isEmpty()) {
            dataSet2 = new LineDataSet(entriesList2, "PM2.5");
            dataSet2.setColor(ContextCompat.getColor(getActivity(), R.color.report_graph_comparison_2));
            dataSet2.setDrawCircles(false);
            dataSet2.setDrawValues(false);
            // Parameter 2 has its own scale, so a large AQI does not flatten a small
            // concentration.
            dataSet2.setAxisDependency(YAxis.AxisDependency.RIGHT);
            dataSet2.setDrawHorizontalHighlightIndicator(false);
            dataSet2.setDrawVerticalHighlightIndicator(false);
        }

        // One, two or no data sets; with none the chart shows no lines.
        ArrayList<ILineDataSet> dataSets = new ArrayList<>();

        if (dataSet1 != null) {
            dataSets.add(dataSet1);
        }

        if (dataSet2 != null) {
            dataSets.add(dataSet2);
        }

        LineData lineData = new LineData(dataSets);
        lineData.setValueTextSize(10f);

        // The legend and description are switched off; the layout's own text views take their
        // place.
        lineChartComparison.getLegend().setEnabled(false);
        lineChartComparison.getDescription().setEnabled(false);

        XAxis xAxis = lineChartComparison.getXAxis();
        xAxis.setDrawGridLines(false);
        xAxis.setTextSize(getActivity().getResources().getDimension(R.dimen._3ssp));
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // Labels follow x positions, so label i is shown under x value i.
        xAxis.setValueFormatter(new IndexAxisValueFormatter(graphTimeLabelsList));
        xAxis.setDrawAxisLine(false);

        YAxis rightYAxis = lineChartComparison.getAxisRight();
        rightYAxis.setGridColor(getActivity().getResources().getColor(R.color.report_graph_grid_line));
        rightYAxis.setDrawGridLines(false);
        rightYAxis.setDrawAxisLine(false);

        // Both axes start at zero, so the lines are measured from 0, not from the lowest reading.
        rightYAxis.setAxisMinimum(0f);

        // Headroom of 30% on the right axis; for example a highest value of 80 gives a top of 104.
        // At 0 the chart's own range is kept.
        if (highestValue2 != 0) {
            rightYAxis.setAxisMaximum(highestValue2 * 1.3f);
        }

        YAxis leftYAxis = lineChartComparison.getAxisLeft();
        leftYAxis.setGridColor(getActivity().getResources().getColor(R.color.report_graph_grid_line));
        leftYAxis.setDrawAxisLine(false);

        leftYAxis.setAxisMinimum(0f);

        // The left axis gets 50% headroom, so a highest value of 80 gives a top of 120, and the
        // two lines sit at different heights.
        if (highestValue1 != 0) {
            leftYAxis.setAxisMaximum(highestValue1 * 1.5f);
        }

        lineChartComparison.setData(lineData);
        // Clears any highlight left from earlier data, and tapping can no longer add one.
        lineChartComparison.highlightValues(null);
        lineChartComparison.setHighlightPerTapEnabled(false);

        // The first entry that equals the truncated maximum gets a dot icon. Only a whole-number
        // value can match: 80.0 does, but 80.4, truncated to 80, does not.
        for (int i = 0; i < entriesList1.size(); i++) {

            float value = entriesList1.get(i).getY();

            // Requiring a positive maximum keeps the all-zero case from marking an entry.
            if (value == highestValue1 && highestValue1 > 0) {
                Entry entry = dataSet1.getEntryForIndex(i);
                entry.setIcon(ContextCompat.getDrawable(getActivity(), R.drawable.ic_dot_comparison_1));
                break;
            }
        }

        for (int i = 0; i < entriesList2.size(); i++) {

            float value = entriesList2.get(i).getY();

            if (value == highestValue2 && highestValue2 > 0) {
                Entry entry = dataSet2.getEntryForIndex(i);
                entry.setIcon(ContextCompat.getDrawable(getActivity(), R.drawable.ic_dot_comparison_2));
                break;
            }
        }

        // Animates the line drawing along X over 1000 ms.
        lineChartComparison.animateX(1000);
        lineChartComparison.invalidate();

        // Returning false leaves the event to the chart, which can still handle its own gestures.
        lineChartComparison.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                scrollView.requestDisallowInterceptTouchEvent(true);
                return false;
            }
        });

        // Display names are used, so "pm25a" appears as "PM2.5".
        txtLegendComparison1.setText(getParamDisplayName(currentParamComparison1));
        txtLegendComparison2.setText(getParamDisplayName(currentParamComparison2));

        txtMinValueComparison1.setText(String.valueOf(lowestValue1));
        txtMaxValueComparison1.setText(String.valueOf(highestValue1));
        txtMinValueComparison2.setText(String.valueOf(lowestValue2));
        txtMaxValueComparison2.setText(String.valueOf(highestValue2));

        // Labels are stacked one character per line to read top to bottom beside the axes.
        txtParamComparisonLabel1.setText(getVerticalTextString(getParamDisplayName(currentParamComparison1)));
        txtParamComparisonLabel2.setText(getVerticalTextString(getParamDisplayName(currentParamComparison2)));
    }

    /**
     * Returns the DownloadData field for currentParamComparison1, matched ignoring case, or null
     * for any other name.
     */
    private String getCurrentParam1ComparisonValueForData(DownloadData downloadData) {
        if (currentParamComparison1.equalsIgnoreCase("AQI"))
            return downloadData.aqi;
        else if (currentParamComparison1.equalsIgnoreCase("CO2"))
            return downloadData.co2;
        else if (currentParamComparison1.equalsIgnoreCase("pm25a"))
            return downloadData.pm25a;
        else if (currentParamComparison1.equalsIgnoreCase("pm1a"))
            return downloadData.pm1a;
        else if (currentParamComparison1.equalsIgnoreCase("pm10a"))
            return downloadData.pm10a;
        else if (currentParamComparison1.equalsIgnoreCase("SO2"))
            return downloadData.so2;
        else if (currentParamComparison1.equalsIgnoreCase("NO2"))
            return downloadData.no2;
        else if (currentParamComparison1.equalsIgnoreCase("O3"))
            return downloadData.o3;
        else if (currentParamComparison1.equalsIgnoreCase("H2S"))
            return downloadData.h2s;
        else if (currentParamComparison1.equalsIgnoreCase("TVOC"))
            return downloadData.tvoc;
        else if (currentParamComparison1.equalsIgnoreCase("PID"))
            return downloadData.pid;
        else if (currentParamComparison1.equalsIgnoreCase("CO"))
            return downloadData.co;
        else if (currentParamComparison1.equalsIgnoreCase("O2"))
            return downloadData.o2;
        else if (currentParamComparison1.equalsIgnoreCase("NH3"))
            return downloadData.nh3;
        return null;
    }

    /**
     * Same mapping as for parameter 1, but for currentParamComparison2.
     */
    private String getCurrentParam2ComparisonValueForData(DownloadData downloadData) {
        if (currentParamComparison2.equalsIgnoreCase("AQI"))
            return downloadData.aqi;
        else if (currentParamComparison2.equalsIgnoreCase("CO2"))
            return downloadData.co2;
        else if (currentParamComparison2.equalsIgnoreCase("pm25a"))
            return downloadData.pm25a;
        else if (currentParamComparison2.equalsIgnoreCase("pm1a"))
            return downloadData.pm1a;
        else if (currentParamComparison2.equalsIgnoreCase("pm10a"))
            return downloadData.pm10a;
        else if (currentParamComparison2.equalsIgnoreCase("SO2"))
            return downloadData.so2;
        else if (currentParamComparison2.equalsIgnoreCase("NO2"))
            return downloadData.no2;
        else if (currentParamComparison2.equalsIgnoreCase("O3"))
            return downloadData.o3;
        else if (currentParamComparison2.equalsIgnoreCase("H2S"))
            return downloadData.h2s;
        else if (currentParamComparison2.equalsIgnoreCase("TVOC"))
            return downloadData.tvoc;
        else if (currentParamComparison2.equalsIgnoreCase("PID"))
            return downloadData.pid;
        else if (currentParamComparison2.equalsIgnoreCase("CO"))
            return downloadData.co;
        else if (currentParamComparison2.equalsIgnoreCase("O2"))
            return downloadData.o2;
        else if (currentParamComparison2.equalsIgnoreCase("NH3"))
            return downloadData.nh3;
        return null;
    }

    /**
     * Shows a popup as wide as the chosen comparison dropdown, listing every parameter except the
     * one chosen in the other dropdown, then redraws the comparison chart with the pick.
     */
    private void showParamsListDropdownForComparisonChart(final int dropdownNumber) {

        LayoutInflater mInflater = LayoutInflater.from(getActivity());
        View mView = mInflater.inflate(R.layout.popup_param_dropdown_report, null);

        int width = 0;

        // The popup takes the anchor's laid-out width, which is 0 before the first layout pass.
        if (dropdownNumber == 1) {
            width = llParamComparisonDropdown1.getWidth();
        } else {
            width = llParamComparisonDropdown2.getWidth();
        }

        // Focusable, so the popup takes key events and closes on back.
        final PopupWindow mPopupWindow = new PopupWindow(mView,
                width, LinearLayout.LayoutParams.WRAP_CONTENT, true);

        mPopupWindow.setContentView(mView);

        ColorDrawable colorDrawable = new ColorDrawable(Color.WHITE);
        colorDrawable.setAlpha(250);

        // A background drawable is set so that the popup can be closed by touching outside it.
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());

        if (dropdownNumber == 1) {
            mPopupWindow.showAsDropDown(llParamComparisonDropdown1, 0, 0, Gravity.LEFT);
        } else {
            mPopupWindow.showAsDropDown(llParamComparisonDropdown2, 0, 0, Gravity.LEFT);
        }

        ListView listViewParams = mView.findViewById(R.id.list_parameters);

        final ArrayList<String> displayNamesList = new ArrayList<>();

        // The other dropdown's parameter is left out, ignoring case, so both lines can never show
        // the same parameter.
        for (int i = 0; i < mParamsList.size(); i++) {

            // The list holds display names, so a click is mapped back through
            // getParamNameFromDisplayName.
            if (dropdownNumber == 1) {
                if (!mParamsList.get(i).equalsIgnoreCase(currentParamComparison2)) {
                    displayNamesList.add(getParamDisplayName(mParamsList.get(i)));
                }
            } else {
                if (!mParamsList.get(i).equalsIgnoreCase(currentParamComparison1)) {
                    displayNamesList.add(getParamDisplayName(mParamsList.get(i)));
                }
            }
        }

        //Creating the instance of ArrayAdapter containing list of param display names
        ArrayAdapter<String> adapter = new ArrayAdapter<>(getActivity(), R.layout.simple_list_item_uart, displayNamesList);

        listViewParams.setAdapter(adapter);
        listViewParams.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                if (dropdownNumber == 1) {
                    // "PM2.5" maps back to "pm25a"; names with no special case, such as "CO2",
                    // come back unchanged.
                    currentParamComparison1 = getParamNameFromDisplayName(displayNamesList.get(position));
                    txtParamComparisonDropdown1.setText(getParamDisplayName(currentParamComparison1));
                } else {
                    currentParamComparison2 = getParamNameFromDisplayName(displayNamesList.get(position));
                    txtParamComparisonDropdown2.setText(getParamDisplayName(currentParamComparison2));
                }

                // Rebuilds the whole chart and the min and max texts for the new pair.
                setComparisonChart();

                mPopupWindow.dismiss();
            }
        });
    }

    //endregion

    private void setHistoryChart(String param) {
        // Plots one parameter over the sectors or rows as a line or bar chart, according to
        // isHistoryLineChart, then fills the min, max and vertical label texts. The line chart
        // highlights its first whole-number maximum.
        ArrayList<String> timeXAxisValues = new ArrayList<>();

        ArrayList<Entry> lineChartEntries = new ArrayList<>();
        List<BarEntry> barChartEntries = new ArrayList<>();

        long minValue = 0;
        long maxValue = 0;

        // Trip x values are sector indexes, and only sectors that have the parameter get a point.
        if (isTrip) {
            for (int i = 0; i < currentTripList.size(); i++) {
                AirSector gridSector = currentTripList.get(i).getSector();
                for (int j = 0; j < gridSector.getSensors().size(); j++) {
                    SensorData data = gridSector.getSensors().get(j);

                    // Matched ignoring case, so the default "AQI" finds sensors named "aqi".
                    if (data.getName().equalsIgnoreCase(param)) {
                        lineChartEntries.add(new Entry(i, (float) data.getValue()));
                        barChartEntries.add(new BarEntry(i, (float) data.getValue()));

                        if (i == 0) {
                            minValue = (long) data.getValue();
                        } else {
                            minValue = Math.min((long) data.getValue(), minValue);
                        }
                        maxValue = Math.max((long) data.getValue(), maxValue);
                    }

                    // One time label per sector, taken from its first sensor.
                    if (j == 0) {
                        String currentTimestamp = data.getTimestamp();
                        Date date = DateStringConverter.toDate(currentTimestamp);

                        if (date != null) {
                            SimpleDateFormat sdf = new SimpleDateFormat("hh:mm:ss");
                            SimpleDateFormat sdf2 = new SimpleDateFormat("dd MMM. yyyy");
                            String formattedTime = sdf.format(date);
                            String formattedDate = sdf2.format(date);

                            timeXAxisValues.add(formattedTime);
                        }
                    }
                }
            }
        } else {
            // Download rows always give a point, 0 when the value cannot be parsed, so x values
            // run from 0 without gaps.
            for (int i = 0; i < currentDataList.size(); i++) {
                DownloadData data = currentDataList.get(i);

                double val = 0.0;
                // The helper reads currentParamHistory rather than param; every call made in this
                // class passes that same field.
                String paramValue = getCurrentParamHistoryValueForData(data);

                if (Global.isNumeric(paramValue)) {
                    val = Double.parseDouble(paramValue);
                }

                lineChartEntries.add(new Entry(i, (float) val));
                barChartEntries.add(new BarEntry(i, (float) val));

                if (i == 0) {
                    minValue = (long) val;
                } else {
                    minValue = Math.min((long) val, minValue);
                }
                maxValue = Math.max((long) val, maxValue);

                String currentTimestamp = data.timestamp;
                Date date = DateStringConverter.toDate(currentTimestamp);

                if (date != null) {
                    SimpleDateFormat sdf = new SimpleDateFormat("hh:mm:ss");
                    SimpleDateFormat sdf2 = new SimpleDateFormat("dd MMM. yyyy");
                    String formattedTime = sdf.format(date);
                    String formattedDate = sdf2.format(date);

                    timeXAxisValues.add(formattedTime);
                }
            }
        }

        // Both branches use the same axis layout; they differ in data set type, renderer and
        // animation.
        if (isHistoryLineChart) {
            LineDataSet dataset = null;
            if (!lineChartEntries.isEmpty()) {
                dataset = new LineDataSet(lineChartEntries, getParamDisplayName(param));

                dataset.setColor(ContextCompat.getColor(getActivity(), R.color.report_graph_line_history));

                dataset.setDrawCircles(false);
                dataset.setDrawValues(false);
                dataset.setDrawHighlightIndicators(false);
            }

            List<ILineDataSet> lineDataSets = new ArrayList<>();
            if (dataset != null) lineDataSets.add(dataset);

            LineData lineData = new LineData(lineDataSets);
            lineData.setValueTextSize(10f);


            Legend legend = lineChartHistory.getLegend();
            legend.setEnabled(false);

            Description description = lineChartHistory.getDescription();
            description.setEnabled(false);

            //region Set X-Axis
            XAxis xLabels = lineChartHistory.getXAxis();
            xLabels.setDrawGridLines(false);
            xLabels.setTextSize(getActivity().getResources().getDimension(R.dimen._3ssp));
            xLabels.setPosition(XAxis.XAxisPosition.BOTTOM);
            xLabels.setValueFormatter(new IndexAxisValueFormatter(timeXAxisValues));
            xLabels.setDrawAxisLine(false);
            //endregion

            //region Set Right Y-Axis
            YAxis yRLabels = lineChartHistory.getAxisRight();
            yRLabels.setGridColor(getActivity().getResources().getColor(R.color.report_graph_grid_line));
            yRLabels.setDrawAxisLine(false);
            yRLabels.setEnabled(false);
            //endregion

            //region Set Left Y-Axis
            YAxis yLLabels = lineChartHistory.getAxisLeft();
            yLLabels.setGridColor(getActivity().getResources().getColor(R.color.report_graph_grid_line));
            yLLabels.setDrawAxisLine(false);
            yLLabels.setAxisMinimum(0f);
            // With 30% headroom, a maximum of 50 gives an axis top of 65; a maximum of 0 gives a
            // top of 0.
            yLLabels.setAxisMaximum(maxValue * 1.3f);
            //endregion

            Bitmap bmp = BitmapFactory.decodeResource(getActivity().getResources(), R.drawable.ic_dot_history);

            // Points are drawn through ImageLineChartRenderer, which receives the dot bitmap
            // loaded above.
            lineChartHistory.setRenderer(new ImageLineChartRenderer(lineChartHistory, lineChartHistory.getAnimator(), lineChartHistory.getViewPortHandler(), bmp));
            // Fixed offsets leave room at the left for the Y labels and at the bottom for the time
            // labels.
            lineChartHistory.setViewPortOffsets(60f, 0f, 30f, 30f);

            // Each selection installs a new marker view built from that entry's Y value.
            lineChartHistory.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
                @Override
                public void onValueSelected(Entry e, Highlight h) {
                    lineChartHistory.setMarkerView(new ChartMarkerViewReport(getActivity(), R.layout.chart_marker_view_report, e.getY()));
                }

                @Override
                public void onNothingSelected() {

                }
            });

            lineChartHistory.setData(lineData);
            // Highlights from earlier data are cleared before tap and drag highlighting are turned
            // off.
            lineChartHistory.highlightValues(null);

            lineChartHistory.setHighlightPerTapEnabled(false);
            lineChartHistory.setHighlightPerDragEnabled(false);

            // highlightValue(x, 0) also calls the selection listener, so the first entry equal to
            // the truncated maximum gets the marker view. A fractional maximum such as 50.7,
            // truncated to 50, matches no entry.
            for (int i = 0; i < lineChartEntries.size(); i++) {
                if (lineChartEntries.get(i).getY() == maxValue && maxValue > 0) {
                    // Data set index 0 is the only line in this chart.
                    lineChartHistory.highlightValue(lineChartEntries.get(i).getX(), 0);
                    break;
                }
            }

            lineChartHistory.animateX(1000);
            lineChartHistory.invalidate();

            lineChartHistory.setVisibility(View.VISIBLE);
            barChartHistory.setVisibility(View.GONE);

            // Stops the scroll view from taking the chart's drags; returning false lets the chart
            // handle the touch.
            lineChartHistory.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    scrollView.requestDisallowInterceptTouchEvent(true);
                    return false;
                }
            });

        } else {
            // Bar mode has no marker and no highlight; it only shows the bars.
            BarDataSet dataset = null;
            if (!barChartEntries.isEmpty()) {
                dataset = new BarDataSet(barChartEntries, getParamDisplayName(param));

                dataset.setColor(ContextCompat.getColor(getActivity(), R.color.report_graph_line_history));

                dataset.setDrawValues(false);
            }

            List<IBarDataSet> barDataSets = new ArrayList<>();
            if (dataset != null) barDataSets.add(dataset);

            BarData barData = new BarData(barDataSets);
            barData.setValueTextSize(10f);

            Legend legend = barChartHistory.getLegend();
            legend.setEnabled(false);

            Description description = barChartHistory.getDescription();
            description.setEnabled(false);

            //region Set X-Axis
            XAxis xLabels = barChartHistory.getXAxis();
            xLabels.setDrawGridLines(false);
            xLabels.setTextSize(getActivity().getResources().getDimension(R.dimen._3ssp));
            xLabels.setPosition(XAxis.XAxisPosition.BOTTOM);
            xLabels.setValueFormatter(new IndexAxisValueFormatter(timeXAxisValues));
            xLabels.setDrawAxisLine(false);
            //endregion

            //region Set Right Y-Axis
            YAxis yRLabels = barChartHistory.getAxisRight();
            yRLabels.setGridColor(getActivity().getResources().getColor(R.color.report_graph_grid_line));
            yRLabels.setDrawAxisLine(false);
            yRLabels.setEnabled(false);
            //endregion

            //region Set Left Y-Axis
            YAxis yLLabels = barChartHistory.getAxisLeft();
            yLLabels.setGridColor(getActivity().getResources().getColor(R.color.report_graph_grid_line));
            yLLabels.setDrawAxisLine(false);
            yLLabels.setAxisMinimum(0f);
            // Same 30% headroom as the line chart, so switching chart type keeps the scale.
            yLLabels.setAxisMaximum(maxValue * 1.3f);
            //endregion


            barChartHistory.setData(barData);
            // Bars grow along Y over 1000 ms, while the line chart animates along X.
            barChartHistory.animateY(1000);
            barChartHistory.invalidate();

            barChartHistory.setVisibility(View.VISIBLE);
            lineChartHistory.setVisibility(View.GONE);

            barChartHistory.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    scrollView.requestDisallowInterceptTouchEvent(true);
                    return false;
                }
            });
        }

        // The min and max texts are the truncated long values, so 12.9 is shown as 12.
        txtHistoryChartParamLabel.setText(getVerticalTextString(getParamDisplayName(param)));
        txtMinValueHistory.setText(String.valueOf(minValue));
        txtMaxValueHistory.setText(String.valueOf(maxValue));
    }

    //Current Params Dropdown History Chart.

    /**
     * Get the value of the current history param from a DownloadData object.
     *
     * @param downloadData DownloadData object holding the stored readings.
     */
    private String getCurrentParamHistoryValueForData(DownloadData downloadData) {
        // HCHO and NO are not mapped here, so for downloads those parameters plot as zeros.
        if (currentParamHistory.equalsIgnoreCase("AQI")) {
            return downloadData.aqi;
        } else if (currentParamHistory.equalsIgnoreCase("CO2")) {
            return downloadData.co2;
        } else if (currentParamHistory.equalsIgnoreCase("pm25a")) {
            return downloadData.pm25a;
        } else if (currentParamHistory.equalsIgnoreCase("pm1a")) {
            return downloadData.pm1a;
        } else if (currentParamHistory.equalsIgnoreCase("pm10a")) {
            return downloadData.pm10a;
        } else if (currentParamHistory.equalsIgnoreCase("SO2")) {
            return downloadData.so2;
        } else if (currentParamHistory.equalsIgnoreCase("NO2")) {
            return downloadData.no2;
        } else if (currentParamHistory.equalsIgnoreCase("O3")) {
            return downloadData.o3;
        } else if (currentParamHistory.equalsIgnoreCase("H2S")) {
            return downloadData.h2s;
        } else if (currentParamHistory.equalsIgnoreCase("TVOC")) {
            return downloadData.tvoc;
        } else if (currentParamHistory.equalsIgnoreCase("PID")) {
            return downloadData.pid;
        } else if (currentParamHistory.equalsIgnoreCase("CO")) {
            return downloadData.co;
        } else if (currentParamHistory.equalsIgnoreCase("O2")) {
            return downloadData.o2;
        } else if (currentParamHistory.equalsIgnoreCase("NH3")) {
            return downloadData.nh3;
        }
        return null;
    }


    /**
     * Show Current Parameters Dropdown for History Chart in a PopupWindow.
     */
    private void showParamsListDropdownForHistoryChart() {
        // Shows a popup as wide as the history dropdown with every parameter and redraws the
        // history chart with the one picked.
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        View layout = inflater.inflate(R.layout.popup_param_dropdown_report, null);

        // Uses the anchor's laid-out width, so the popup lines up with the dropdown box.
        final PopupWindow mPopupWindow = new PopupWindow(layout, llParamChartHistory.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT, true);

        mPopupWindow.setContentView(layout);

        ColorDrawable transparentColor = new ColorDrawable(Color.WHITE);
        transparentColor.setAlpha(250);
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());

        // Gravity value 3 is Gravity.LEFT, the same alignment the other dropdowns pass by name.
        mPopupWindow.showAsDropDown(llParamChartHistory, 0, 0, 3);

        ListView listParams = layout.findViewById(R.id.list_parameters);

        // Not filtered, so a clicked position maps straight back to mParamsList.
        ArrayList<String> params = new ArrayList<>();
        for (int i = 0; i < mParamsList.size(); i++) {
            params.add(getParamDisplayName(mParamsList.get(i)));
        }

        ArrayAdapter<String> adapter = new ArrayAdapter<>(getActivity(), R.layout.simple_list_item_uart, params);
        listParams.setAdapter(adapter);

        listParams.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Stored first, because setHistoryChart reads this field for download rows.
                currentParamHistory = mParamsList.get(position);
                txtParamChartHistory.setText(getParamDisplayName(currentParamHistory));

                setHistoryChart(currentParamHistory);

                mPopupWindow.dismiss();
            }
        });
    }


    /**
     * Set the average value of the selected param and update the Seekbar thumb and limit text.
     *
     * @param trip whether the trip data is used instead of the downloaded data.
     */
    private void setSeekbarParamCurrentValue(boolean trip) {

        // Truncated long average, used for the thumb, the colour, the value text and the limit
        // ratio.
        long currentParamAverageValue = 0;

        if (trip) {
            long currentParamSum = 0;

            // Trip sums add the raw double values before truncating: 2.5 and 2.6 add to 5.1 and
            // are stored as 5.
            for (int i = 0; i < currentTripList.size(); i++) {
                AirSector gridSector = currentTripList.get(i).getSector();

                for (int j = 0; j < gridSector.getSensors().size(); j++) {
                    SensorData sensorParam = gridSector.getSensors().get(j);

                    String paramValue = sensorParam.getName();

                    // Matched ignoring case, so "pm25a" matches "PM25A".
                    if (paramValue.equalsIgnoreCase(currentParamSeekbar)) {
                        currentParamSum += sensorParam.getValue();
                    }
                }
            }

            // Average over all grid sectors, not over matching readings: a sector with no sensor
            // named currentParamSeekbar still adds to the divisor. Integer division truncates,
            // e.g. sum 25 over 4 sectors gives 6. An empty currentTripList gives 0.
            currentParamAverageValue = currentTripList.isEmpty() ? 0 : currentParamSum / currentTripList.size();

        } else {
            // Rows add their parsed values, 0 when Global.isNumeric rejects the value, and every
            // row counts in the divisor below.
            long currentParamSum = 0;

            for (int i = 0; i < currentDataList.size(); i++) {
                DownloadData data = currentDataList.get(i);

                double val = 0.0;
                String paramValue = getCurrentParamSeekbarValueForData(data);

                if (Global.isNumeric(paramValue)) {
                    val = Double.parseDouble(paramValue);
                }
                // The long sum is truncated after each addition, so 1.5 + 1.5 becomes 1 and then
                // 2.
                currentParamSum += val;
            }
            // Dividing by the row count needs at least one row; an empty download throws
            // ArithmeticException here.
            currentParamAverageValue = currentParamSum / currentDataList.size();
        }


        // Looked up by display name, for example "PM2.5" rather than "pm25a".
        long standardValue = Global.getStandardValue(getParamDisplayName());

        // Integer ratio of average to standard: 70 over 25 gives 2, and 24 over 25 gives 0. The
        // standard must not be 0, because long division by zero throws.
        int limit = (int) (currentParamAverageValue / standardValue);

        txtParamSeekbarDropdown.setText(getParamDisplayName());
        txtParamNameSeekbar.setText(getParamDisplayName());
        imgParamIconSeekbar.setImageResource(Global.getIcon(currentParamSeekbar));
        // The thumb is a bitmap redrawn on each call, showing the ratio with an X suffix.
        seekbarParamCurrentValue.setThumb(getThumb(currentParamAverageValue, limit));

        Drawable progressDrawable = seekbarParamCurrentValue.getProgressDrawable();
        // The progress bar and the thumb get the same colour from Global, so bar and thumb match.
        FilterHelper.setColorFilter(progressDrawable, ContextCompat.getColor(getActivity(), Global.getColorCode(getParamDisplayName(), String.valueOf(currentParamAverageValue))), FilterHelper.Mode.SRC_IN);

        txtCurrentValue.setText(String.valueOf(currentParamAverageValue));
        txtStandardValue.setText(String.valueOf(standardValue));

        // The sentence reads "The current <param> concentration is ", then the above or below
        // clause.
        SpannableStringBuilder sBuilder = new SpannableStringBuilder();
        sBuilder.append("The current ").append(getParamDisplayName()).append(" concentration is ");

        SpannableStringBuilder sBuilderName = new SpannableStringBuilder();
        // A ratio of 1 or more is reported as a multiple above the limit; 0 reads as below it.
        if (limit >= 1) {
            sBuilderName.append(String.valueOf(limit)).append("X").append(" above the recommended limit.");

            CalligraphyTypefaceSpan robotoSpanNormal = new CalligraphyTypefaceSpan(TypefaceUtils.load(getActivity().getAssets(), "fonts/NunitoSans-ExtraBold.ttf"));
            // Each span covers the digits and the "X": for a ratio of 12 the span covers "12X",
            // three characters.
            sBuilderName.setSpan(robotoSpanNormal, 0, String.valueOf(limit).length() + 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);

            StyleSpan bold = new StyleSpan(android.graphics.Typeface.BOLD);
            sBuilderName.setSpan(bold, 0, String.valueOf(limit).length() + 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);

            sBuilderName.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getActivity(), Global.getColorCode(getParamDisplayName(), String.valueOf(currentParamAverageValue)))), 0, String.valueOf(limit).length() + 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);

        } else {
            sBuilderName.append("below the recommended limit.");
        }

        // Appending a SpannableStringBuilder keeps its spans, so the coloured "12X" stays styled
        // in the final text.
        final SpannableStringBuilder finalText = sBuilder.append(sBuilderName);
        txtLimit.setText(finalText, TextView.BufferType.SPANNABLE);

        // Returning true consumes every touch, so the seekbar cannot be dragged; it only displays
        // a value.
        seekbarParamCurrentValue.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
    }

    /**
     * Get the value of the current Seekbar param from a DownloadData object.
     *
     * @param downloadData DownloadData object holding the stored readings.
     */
    private String getCurrentParamSeekbarValueForData(DownloadData downloadData) {
        if (currentParamSeekbar.equalsIgnoreCase("AQI")) {
            return downloadData.aqi;
        } else if (currentParamSeekbar.equalsIgnoreCase("CO2")) {
            return downloadData.co2;
        } else if (currentParamSeekbar.equalsIgnoreCase("pm25a")) {
            return downloadData.pm25a;
        } else if (currentParamSeekbar.equalsIgnoreCase("pm1a")) {
            return downloadData.pm1a;
        } else if (currentParamSeekbar.equalsIgnoreCase("pm10a")) {
            return downloadData.pm10a;
        } else if (currentParamSeekbar.equalsIgnoreCase("SO2")) {
            return downloadData.so2;
        } else if (currentParamSeekbar.equalsIgnoreCase("NO2")) {
            return downloadData.no2;
        } else if (currentParamSeekbar.equalsIgnoreCase("O3")) {
            return downloadData.o3;
        } else if (currentParamSeekbar.equalsIgnoreCase("H2S")) {
            return downloadData.h2s;
        } else if (currentParamSeekbar.equalsIgnoreCase("TVOC")) {
            return downloadData.tvoc;
        } else if (currentParamSeekbar.equalsIgnoreCase("PID")) {
            return downloadData.pid;
        } else if (currentParamSeekbar.equalsIgnoreCase("CO")) {
            return downloadData.co;
        } else if (currentParamSeekbar.equalsIgnoreCase("O2")) {
            return downloadData.o2;
        } else if (currentParamSeekbar.equalsIgnoreCase("NH3")) {
            return downloadData.nh3;
        }
        return null;
    }

    /**
     * Shows a popup of every parameter and redraws the seekbar card for the pick, using the
     * current source.
     */
    private void showParamsListDropdown() {
        View popupView = LayoutInflater.from(getActivity()).inflate(R.layout.popup_param_dropdown_report, null);
        // Focusable, with the width of the parameter box under which it appears.
        PopupWindow mPopupWindow = new PopupWindow(
                popupView, llParamSeekbar.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT, true
        );
        // Set content view
        mPopupWindow.setContentView(popupView);

        // Close the popup window on a touch outside
        ColorDrawable dw = new ColorDrawable(Color.WHITE);
        dw.setAlpha(250);
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.showAsDropDown(llParamSeekbar, 0, 0, Gravity.LEFT);
        ListView listParams = popupView.findViewById(R.id.list_parameters);
        // Display names in the same order as mParamsList, so a position maps straight back.
        ArrayList<String> displayNamesList = new ArrayList<>();
        for (int i = 0; i < mParamsList.size(); i++) {
            displayNamesList.add(getParamDisplayName(mParamsList.get(i)));
        }
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(getActivity(), R.layout.simple_list_item_uart,
                displayNamesList);
        listParams.setAdapter(arrayAdapter);
        listParams.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Stored before the redraw, because setSeekbarParamCurrentValue reads the
                // parameter from this field.
                currentParamSeekbar = mParamsList.get(i);
                setSeekbarParamCurrentValue(isTrip);

                mPopupWindow.dismiss();
            }
        });
    }

    /**
     * Turns a small inflated layout into a bitmap drawable for the seekbar thumb, tinted by
     * Global's colour for the average and labelled with the ratio.
     */
    private Drawable getThumb(long average, int ratio) {
        // Inflated without a parent; it is never attached, only measured, laid out and drawn by
        // hand.
        View seekbarThumb = LayoutInflater.from(getActivity()).inflate(R.layout.thumb_seekbar_report, null);
        FrameLayout frameBackground = seekbarThumb.findViewById(R.id.frame_background);
        Drawable d = frameBackground.getBackground();
        // Tinting goes through the background drawable; because it is not copied first, drawables
        // sharing that state may take the same tint.
        FilterHelper.setColorFilter(d, ContextCompat.getColor(getActivity(), Global.getColorCode(getParamDisplayName(),
                String.valueOf(average))), FilterHelper.Mode.SRC_IN);
        ((TextView) seekbarThumb.findViewById(R.id.tvProgress)).setText(ratio + "X");
        ((TextView) seekbarThumb.findViewById(R.id.tvProgress)).setTextColor(Color.WHITE);
        // Measuring with 0, which is MeasureSpec.UNSPECIFIED, lets the layout take its natural
        // size.
        seekbarThumb.measure(0, 0);
        // The bitmap takes the measured size, so a longer ratio text gives a wider thumb.
        Bitmap bitmap = Bitmap.createBitmap(seekbarThumb.getMeasuredWidth(), seekbarThumb.getMeasuredHeight(),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        seekbarThumb.layout(0, 0, seekbarThumb.getMeasuredWidth(), seekbarThumb.getMeasuredHeight());
        seekbarThumb.draw(canvas);
        // Wrapped with the fragment's resources so the drawable uses the screen density.
        return new BitmapDrawable(getResources(), bitmap);
    }

    /**
     * Fills the average AQI card from trip sectors or from downloaded rows, depending on isTrip.
     * The download list must be non-empty, because the average divides by its size; an empty trip
     * list gives 0. Min, max and sum are truncated to long one value at a time, so values 1.9 and
     * 2.9 give a sum of 3 and an average of 1.
     */
    private void setAverageAQI(boolean isTrip) {
        long displayValue = 0;
        long sum = 0;
        long min = 0;
        long max = 0;
        String timestamp = "";
        // The parameter shadows the isTrip field; both callers pass the value that matches the
        // source they just loaded.
        if (isTrip) {
            // For trips the min is taken at the first sector and lowered afterwards; sectors
            // without an AQI sensor add nothing to the sum but still count in the divisor.
            for (int i = 0; i < currentTripList.size(); i++) {
                AirSector airSector = currentTripList.get(i).getSector();
                for (int j = 0; j < airSector.getSensors().size(); j++) {
                    SensorData sensorData = airSector.getSensors().get(j);
                    String paramName = sensorData.getName();
                    if (paramName.equalsIgnoreCase("AQI")) {
                        sum = (long) (sum + sensorData.getValue());
                        // Casting before Math.min means that 3.7 and 3.2 both compare as 3.
                        if (i == 0) {
                            min = (long) sensorData.getValue();
                        } else {
                            min = Math.min((long) sensorData.getValue(), min);
                        }
                        max = Math.max((long) sensorData.getValue(), max);
                    }
                }
                // The last sector's first sensor gives the last-updated time, so that sector must
                // have at least one sensor.
                if (i == (currentTripList.size() - 1)) {
                    timestamp = currentTripList.get(i).getSector().getSensors().get(0).getTimestamp();
                }

            }
            displayValue = currentTripList.isEmpty() ? 0 : (sum / currentTripList.size());
        } else {
            // Each row counts in the min, max and divisor, 0 when its AQI cannot be parsed.
            for (int i = 0; i < currentDataList.size(); i++) {
                DownloadData downloadData = currentDataList.get(i);
                double aqi = 0;
                String aqiString = downloadData.aqi;
                if (Global.isNumeric(aqiString)) {
                    aqi = Double.parseDouble(aqiString);
                }
                sum = (long) (sum + aqi);
                if (i == 0) {
                    min = (long) aqi;
                } else {
                    min = Math.min((long) aqi, min);
                }
                max = Math.max((long) aqi, max);
                // The last row gives the last-updated time.
                if (i == (currentDataList.size() - 1)) {
                    timestamp = downloadData.timestamp;
                }
            }
            displayValue = (sum / currentDataList.size());
        }
        // Condition text, figure image and colours all come from Global, keyed on the truncated
        // average.
        txtAvgAqi.setText(String.valueOf(displayValue));
        txtConditionAqi.setText(Global.getCondition("AQI", displayValue, 0));
        txtMinAqi.setText(String.valueOf(min));
        txtMaxAqi.setText(String.valueOf(max));
        imgChildAvgAqi.setImageResource(Global.getPerson("AQI", displayValue));
        // Read here but replaced below by the card's own background before use.
        Drawable d = llBgAvgAqi.getBackground();

        // Tinting the image instead of the frame leaves the frame's background untouched.
        ImageViewCompat.setImageTintList(imgBgAvgAqi,
                ColorStateList.valueOf(
                        ContextCompat.getColor(getActivity(), Global.getColorCode("AQI", String.valueOf(displayValue)))));

        // In these patterns "hh" is the 1 to 12 hour and "aa" the AM or PM marker, so the output
        // shows a 12-hour time.
        SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
        SimpleDateFormat outputFormat = new SimpleDateFormat("hh:mm:ss aa | yyyy-MM-dd");
        // A timestamp that does not fit "yyyy-MM-dd hh:mm:ss" ends in the catch branch below.
        try {
            Date dateObj = inputFormat.parse(timestamp);
            String outDate = outputFormat.format(dateObj);
            txtLastUpdated.setText(String.format("%s %s",
                    getString(R.string.time), outDate));
        } catch (ParseException e) {
            // The fallback joins the label and the not-available text with no space between them.
            txtLastUpdated.setText(String.format("%s%s",
                    getString(R.string.time), getString(R.string.na)));
        }
        // The card background gets the colour from Global's average-colour lookup, separate from
        // the image tint above.
        d = llAvgAqi.getBackground();
        FilterHelper.setColorFilter(d, ContextCompat.getColor(getActivity(), Global.getColorCodeAvg(displayValue,
                "AQI")), FilterHelper.Mode.SRC_IN);
    }

    /**
     * Rebuilds mParamsList, the parameters every dropdown offers: trip sensor names from the first
     * sector only, or the download table's column names. Names pass when they equal one of a few
     * exact names or contain one of several substrings, ignoring case.
     */
    private void setParamsList() {
        if (mParamsList == null) {
            mParamsList = new ArrayList<>();
        } else {
            mParamsList.clear();
        }
        // Only sector 0 is read, so a parameter missing from the first sector is not offered even
        // if later sectors have it.
        if (isTrip) {
            for (int i = 0; i < currentTripList.size(); i++) {
                AirSector airSector = currentTripList.get(i).getSector();
                // Ends the loop after the first sector.
                if (i > 0) {
                    break;
                }
                for (int j = 0; j < airSector.getSensors().size(); j++) {
                    SensorData sensorData = airSector.getSensors().get(j);
                    String paramName = sensorData.getName();
                    // The tests are joined by ||, so a name is added at most once, even when it
                    // passes several; "CO2" passes the CO, O2 and exact-name tests and is added
                    // once.
                    if (paramName.equalsIgnoreCase("aqi")
                            || paramName.equalsIgnoreCase("pm25a")
                            || paramName.equalsIgnoreCase("pm1")
                            || paramName.equalsIgnoreCase("pm1a")
                            || paramName.equalsIgnoreCase("pm10a")
                            || paramName.toUpperCase().contains("CO")
                            || paramName.toUpperCase().contains("NO2")
                            || paramName.toUpperCase().contains("SO2")
                            || paramName.toUpperCase().contains("O3")
                            || paramName.toUpperCase().contains("H2S")
                            || paramName.toUpperCase().contains("TVOC")
                            || paramName.toUpperCase().contains("PID")
                            || paramName.toUpperCase().contains("HCHO")
                            || paramName.toUpperCase().contains("O2")
                            || paramName.toUpperCase().contains("NH3")
                    ) {
                        mParamsList.add(paramName);
                    }
                }
            }
        } else {
            // Column order in the table sets the order of the dropdowns.
            for (int i = 0; i < currentDownloadColumns.length; i++) {
                String paramName = currentDownloadColumns[i];
                // Substring tests accept any column whose name contains one of these parts, for
                // example "NO2" through the "O2" test.
                if (paramName.equalsIgnoreCase("aqi")
                        || paramName.equalsIgnoreCase("pm25a")
                        || paramName.equalsIgnoreCase("pm1")
                        || paramName.equalsIgnoreCase("pm1a")
                        || paramName.equalsIgnoreCase("pm10a")
                        || paramName.toUpperCase().contains("CO")
                        || paramName.toUpperCase().contains("NO2")
                        || paramName.toUpperCase().contains("SO2")
                        || paramName.toUpperCase().contains("O3")
                        || paramName.toUpperCase().contains("H2S")
                        || paramName.toUpperCase().contains("TVOC")
                        || paramName.toUpperCase().contains("PID")
                        || paramName.toUpperCase().contains("HCHO")
                        || paramName.toUpperCase().contains("O2")
                        || paramName.toUpperCase().contains("NH3")
                ) {
                    mParamsList.add(paramName);
                }
            }
        }
    }

    /**
     * Gives the label shown for a raw parameter name; only the three particulate names are
     * renamed, and other names come back unchanged.
     */
    private String getParamDisplayName(String param) {
        if (param.equalsIgnoreCase("pm25a")) {
            return "PM2.5";
        } else if (param.equalsIgnoreCase("pm1a")) {
            return "PM1";
        } else if (param.equalsIgnoreCase("pm10a")) {
            return "PM10";
        } else {
            return param;
        }
    }

    /**
     * Same mapping as above, applied to currentParamSeekbar.
     */
    private String getParamDisplayName() {
        if (currentParamSeekbar.equalsIgnoreCase("pm25a")) {
            return "PM2.5";
        } else if (currentParamSeekbar.equalsIgnoreCase("pm1a")) {
            return "PM1";
        } else if (currentParamSeekbar.equalsIgnoreCase("pm10a")) {
            return "PM10";
        } else {
            return currentParamSeekbar;
        }
    }

    /**
     * Puts each character on its own line, so "PM10" becomes P, M, 1 and 0 on four lines; an empty
     * string gives an empty result.
     */
    private String getVerticalTextString(String text) {
        char[] charSequence = text.toCharArray();
        StringBuilder sBuilder = new StringBuilder();
        for (int i = 0; i < charSequence.length; i++) {
            if (i == (charSequence.length - 1)) {
                sBuilder.append(charSequence[i]);
            } else {
                sBuilder.append(charSequence[i]).append("\n");
            }
        }
        return sBuilder.toString();
    }

    /**
     * Finds or creates the grid sector for a point and returns an AirSector built around that
     * key's stored sensor list. It returns null for latitudes beyond ±85 or when the Mercator
     * conversion gives null.
     */
    private AirSector addAirDataToSectors(AirData paramAirData) {
        AirSector localAirDataSector = null;
        // Both latitude bounds are checked before the Mercator conversion is tried.
        if (paramAirData.getLatitude() < -85.0D) {
            return localAirDataSector;
        }
        if (paramAirData.getLatitude() > 85.0D) {
            return localAirDataSector;
        }
        // The point is converted here and again inside getGirdMercatorPoint.
        if (DataUtil.latLngToMercator(paramAirData.getLatitude(), paramAirData.getLongitude()) == null) {
            return localAirDataSector;
        }
        // Snapping puts every point in a cell under the same key, so nearby points share one
        // sector.
        Vector2D gridMercatorPoint = getGirdMercatorPoint(paramAirData);
        // Keys are compared with equals, so a key built anew from the same corner finds the stored
        // entry.
        for (Map.Entry<Vector2D, List<SensorData>> entry : airDataSectors.entrySet()) {
            if (gridMercatorPoint.equals(entry.getKey())) {
                return toAirDataSector(entry.getKey(), entry.getValue());
            }
        }
        // A new key starts with an empty sensor list.
        airDataSectors.put(gridMercatorPoint, getNewAverageSensorData(paramAirData));
        return toAirDataSector(gridMercatorPoint, airDataSectors.get(gridMercatorPoint));
    }

    /**
     * Each call builds a new AirSector over the stored key's list and the current cell size.
     */
    private AirSector toAirDataSector(Vector2D paramVector2D, List<SensorData> paramList) {
        return new AirSector(paramVector2D.x, paramVector2D.y, intervalMeters, paramList);
    }

    /**
     * Returns a new empty list, which becomes the stored sensor list for a new grid key.
     */
    private List<SensorData> getNewAverageSensorData(AirData paramAirData) {
        SensorValue localSensorValue = new SensorValue();
        localSensorValue.setSensorType(SensorType.ALTITUDE);
        localSensorValue.setPosition(-1);
        localSensorValue.setValue(paramAirData.getAltitude());
        List<SensorData> sensorDataList = new ArrayList<>();
        return sensorDataList;
    }

    /**
     * Snaps a point to the outer corner of its cell, counted away from zero on each axis. With a
     * cell size of 50, x = 120 gives i = 2 and a corner of 150, while x = -120 gives i = -2 and a
     * corner of -150.
     */
    private Vector2D getGirdMercatorPoint(AirData paramAirData) {
        Vector2D localVector = DataUtil.latLngToMercator(paramAirData.getLatitude(), paramAirData.getLongitude());
        int i;
        int j;
        double tmpLongitude = 0.0D;
        double tmpLatitude = 0.0D;
        if (localVector == null) {
            return null;
        }
        // The int cast truncates toward zero, so x from -50 to 50 (exclusive) gives i = 0 and both
        // sides of zero need the special case below.
        i = (int) (localVector.x / intervalMeters);
        j = (int) (localVector.y / intervalMeters);
        // In the centre cell the sign comes from the longitude: x = 30 with a positive longitude
        // gives 50, and with a negative one -50.
        if (i == 0) {
            if (paramAirData.getLongitude() < 0.0D) {
                tmpLongitude = -intervalMeters;
            } else {
                tmpLongitude = intervalMeters;
            }
        } else if (i < 0) {
            // For negative cells the corner lies one more cell below: i = -1, for x from -100 to
            // -50, gives -100.
            tmpLongitude = (i - 1) * intervalMeters;
        } else {
            tmpLongitude = (i + 1) * intervalMeters;
        }
        // Latitude is snapped in the same way, with its own sign for the centre cell.
        if (j == 0) {
            if (paramAirData.getLatitude() < 0.0D) {
                tmpLatitude = -intervalMeters;
            } else {
                tmpLatitude = intervalMeters;
            }
        } else if (j < 0) {
            tmpLatitude = (j - 1) * intervalMeters;
        } else {
            tmpLatitude = (j + 1) * intervalMeters;
        }
        // The key holds the snapped x first, then the snapped y.
        return new Vector2D(tmpLongitude, tmpLatitude);
    }

    /**
     * Alpha component used for grid cell fills, on Color.argb's 0 to 255 scale.
     */
    public int getAlphaValue() {
        return 160;
    }

    /**
     * Draws the text in black onto a transparent bitmap with 10 px of padding on each side and
     * returns it as a marker icon; empty or null text gives null.
     */
    private BitmapDescriptor createText(String text, int textSize) {
        if (TextUtils.isEmpty(text)) {
            return null;
        }

        // Anti-aliasing smooths the glyph edges in the small bitmap.
        Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setColor(Color.BLACK);
        textPaint.setTextSize(textSize);
        Rect rect = new Rect();
        textPaint.getTextBounds(text, 0, text.length(), rect);

        // The bitmap is the text bounds plus 20 px in each direction; ARGB_4444 uses 16 bits per
        // pixel.
        Bitmap bitmap = Bitmap.createBitmap(rect.width() + 20, rect.height() + 20, Bitmap.Config.ARGB_4444);

        // Font metrics give the distances from the baseline used to centre the text vertically.
        FontMetricsInt fm = textPaint.getFontMetricsInt();
        int baseline = Math.abs(fm.top);
        int padding = (fm.bottom - fm.top) / 2;
        // Example: top -30, bottom 8 and bounds height 22 give baseline 30, padding 19 and y = 30
        // - 19 + 11 + 10 = 32 in a bitmap 42 px high.
        int y = baseline - padding + rect.height() / 2 + 10;
        Canvas canvas = new Canvas(bitmap);
        canvas.drawText(text, 0, y, textPaint);
        // The map draws the bitmap itself later, so it is not recycled here.
        return BitmapDescriptorFactory.fromBitmap(bitmap);
    }

    /**
     * Adds the text as a marker centred on the point; empty text adds nothing and returns null.
     */
    private Marker drawText(LatLng point, String text, int textSize) {

        // A null descriptor means there was no text to draw.
        BitmapDescriptor bitmapDescriptor = createText(text, textSize);
        if (bitmapDescriptor == null) {
            return null;
        }

       // zIndex 0.11 draws the label just above its cell polygon at 0.1, and the 0.5 anchor
       // centres the bitmap on the point.
       return mMyMap.addMarker(new MarkerOptions()
                .position(point)
                .icon(bitmapDescriptor)
                .zIndex(0.11f)
                .anchor(0.5f, 0.5f));
    }

    /**
     * Text size for a cell label: 18% of the cell width in px, converted by DensityUtil.px2sp and
     * cast to int. Results at or below 0 give 0.
     */
    protected int getTextSizeByPx(float gridWidth) {
        // For a cell 100 px wide, 18 px goes to the conversion.
        int textSize = (int) DensityUtil.px2sp(getActivity().getApplicationContext(), 0.18F * gridWidth);

        // A cell too small to measure, or a negative result, gives size 0 instead of a negative
        // size.
        if (textSize <= 0) {
            return 0;
        }
        return textSize;
    }

    /**
     * Estimates a sector's width on screen: pixels per degree of longitude in the visible region,
     * times the sector's longitude span. It reads mMyMap, so the map must be ready.
     */
    private int getGridPxSize(AirSector currentAirDataSector) {
        // The visible region reflects the current camera, so the result depends on the zoom at
        // call time.
        LatLngBounds latLngBounds = mMyMap.getProjection().getVisibleRegion().latLngBounds;
        Point min = mMyMap.getProjection().toScreenLocation(latLngBounds.southwest);
        Point max = mMyMap.getProjection().toScreenLocation(latLngBounds.northeast);
        // Screen width of the visible region in px.
        int pxWidth = Math.abs(min.x - max.x);
        double maxLong = Math.abs(latLngBounds.southwest.longitude - latLngBounds.northeast.longitude);
        // Longitude distance between the sector's first and third points.
        double localLong = Math.abs(currentAirDataSector.getPoints()[0].longitude
                - currentAirDataSector.getPoints()[2].longitude);
        // Example: 1080 px over 0.02 degrees gives 54000 px per degree, and a span of 0.0005
        // degrees gives 27 px.
        return (int) (pxWidth / maxLong * localLong);
    }

    @OnClick({R.id.ll_trip, R.id.ll_param_seekbar, R.id.ll_select_data, R.id.txt_param_standards_dropdown,
            R.id.ll_param_comparison_dropdown_1, R.id.ll_param_comparison_dropdown_2, R.id.ll_param_chart_history,
            R.id.img_line_chart, R.id.img_bar_chart, R.id.txt_gen_pdf, R.id.txt_save_chart})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_trip:
                showDataAndTripDropdown();
                break;
            case R.id.ll_param_seekbar:
                showParamsListDropdown();
                break;
            case R.id.ll_select_data:
                showDataAndTripDialog();
                break;
            case R.id.txt_param_standards_dropdown:
                showStandardsDropdown();
                break;
            case R.id.ll_param_comparison_dropdown_1:
                showParamsListDropdownForComparisonChart(1);
                break;
            case R.id.ll_param_comparison_dropdown_2:
                showParamsListDropdownForComparisonChart(2);
                break;
            case R.id.ll_param_chart_history:
                showParamsListDropdownForHistoryChart();
                break;
            case R.id.img_line_chart:
                // The flag is set before the redraw, because setHistoryChart reads it to pick the
                // chart type.
                isHistoryLineChart = true;
                setHistoryChart(currentParamHistory);
                imgLineChart.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.bg_unit_estimation_less_rounded_fill));
                imgBarChart.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.bg_unit_estimation_less_rounded));
                break;
            // Bar mode: the flag flips and the chart is redrawn, then the button backgrounds swap
            // so the bar icon shows as filled.
            case R.id.img_bar_chart:
                isHistoryLineChart = false;
                setHistoryChart(currentParamHistory);
                imgLineChart.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.bg_unit_estimation_less_rounded));
                imgBarChart.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.bg_unit_estimation_less_rounded_fill));
                break;
            // Opens the export dialog; it uses mParamsList, so a source must have been loaded.
            case R.id.txt_gen_pdf:
                showReportGenDialog();
                break;
            case R.id.txt_save_chart:
                showPopupForSavingChart();
                break;
        }
    }

    /**
     * Opens the export dialog: the chosen parameters, the file format and a file name. Download
     * validates the name, then after a short delay builds the preview charts and writes the
     * report.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void showReportGenDialog(){
        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Back and outside taps close the dialog.
        dialog.setCancelable(true);

        // The background drawable is tinted fully transparent, so only the layout's own shapes
        // show.
        Drawable bgDrawable = ContextCompat.getDrawable(getActivity(), R.drawable.bg_rectangle);
        FilterHelper.setColorFilter(bgDrawable, ContextCompat.getColor(getActivity(), android.R.color.transparent), FilterHelper.Mode.SRC_IN);
        dialog.getWindow().setBackgroundDrawable(bgDrawable);

        dialog.setContentView(R.layout.dialog_report_gen);

        // Starts empty each time, so choices from a previous export do not carry over.
        if(reportGenParamsList == null) {
            reportGenParamsList = new ArrayList<>();
        }else{
            reportGenParamsList.clear();
        }

        ImageView imgClose = (ImageView) dialog.findViewById(R.id.img_close);
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        TextView txtSelectParametersDescription = (TextView) dialog.findViewById(R.id.txt_select_parameters_description);
        txtSelectParametersDescription.setText(getString(R.string.enter_file_name_and_click_download));

        RecyclerView recyclerParameters = (RecyclerView) dialog.findViewById(R.id.recycler_parameters);

        // Parameters are laid out five to a row.
        GridLayoutManager gridLayout = new GridLayoutManager(getActivity(), 5);
        recyclerParameters.setLayoutManager(gridLayout);

        // The adapter gets mParamsList and this fragment.
        ReportGenParamsAdapter mAdapter = new ReportGenParamsAdapter(mParamsList, this);
        recyclerParameters.setAdapter(mAdapter);

        RadioButton pdfRadioButton = dialog.findViewById(R.id.radio_button_pdf);

        // Only a press by the user sets the format; programmatic checks, such as the default set
        // below, are ignored here.
        pdfRadioButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // isPressed is true only during a touch, which is how user changes are told apart.
                if (!compoundButton.isPressed()) {
                    return;
                }

                reportGenIsPdf = true;
            }
        });

        RadioButton excelRadioButton = dialog.findViewById(R.id.radio_button_excel);

        excelRadioButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (!compoundButton.isPressed()) {
                    return;
                }

                reportGenIsPdf = false;
            }
        });

        // PDF is the default each time the dialog opens, also after an Excel report.
        pdfRadioButton.setChecked(true);
        reportGenIsPdf = true;

        // Its trimmed text becomes the file name without an extension; the generators add .pdf or
        // .xls.
        EditText edtFileName = dialog.findViewById(R.id.edt_file_name);

        // The dialog has its own chart, graph container and loading views, which the generators
        // draw into and capture.
        final LineChart tempGraph = dialog.findViewById(R.id.line_chart_history);
        final LinearLayout llGraph = dialog.findViewById(R.id.ll_graph);
        final LinearLayout loading = dialog.findViewById(R.id.ll_loading);
        final LinearLayout loadingDialog = dialog.findViewById(R.id.loading_dialog);

        final TextView download = dialog.findViewById(R.id.txt_download);
        final TextView paramLabel = dialog.findViewById(R.id.txt_history_chart_param_label);

        // An empty name is rejected with an inline error and nothing is written.
        download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only a completely empty name is rejected here; the name is trimmed later, when
                // it is passed on.
                if(edtFileName.getText().toString().isEmpty()){
                    edtFileName.setError(getString(R.string.enter_a_file_name));
                }else{
                    //Hide keyboard
                    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
                    // The keyboard is hidden before the long-running work starts.
                    imm.hideSoftInputFromWindow(edtFileName.getWindowToken(), 0);
                    // Hides the button so that a second tap cannot start another report.
                    download.setVisibility(View.GONE);
                    loadingDialog.setVisibility(View.VISIBLE);
                    //Generate Report delayed
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Runs on the main thread after 100 ms, which gives the loading view a
                            // chance to be drawn before this work occupies the thread.
                            generateTempGraphs(llGraph, tempGraph, loading, download, paramLabel, loadingDialog);
                            // Runs after generateTempGraphs has filled the dialog's chart, in the
                            // same runnable.
                            generateReport(edtFileName.getText().toString().trim(), tempGraph, llGraph, paramLabel, loading, download);
                        }
                    }, 100);
                }
            }
        });

        dialog.show();
    }

    /**
     * Sends the report to the PDF or Excel writer according to reportGenIsPdf; the Excel path
     * needs only the file name.
     */
    private void generateReport(String fileName, LineChart tempGraph, LinearLayout llGraph, TextView paramLabel, LinearLayout loading, TextView download){
        if(reportGenIsPdf){
            generatePdfReport(fileName, tempGraph, llGraph, paramLabel, loading, download);
        }else{
            generateExcelReport(fileName);
        }
    }

    /**
     * Writes an .xls sheet with a Time column and one column per chosen parameter: one row per
     * sector for a trip, or one row per downloaded row, saved to a fixed folder under the external
     * storage root.
     */
    private void generateExcelReport(String fileName){
        // A fixed folder under the external storage root, created if missing.
        String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Fernvale/Report/Excel";

        File directory = new File(path);

        if (!directory.exists()) {
            directory.mkdirs();
        }

        // An existing file with this name is overwritten.
        File file = new File(directory, fileName + ".xls");

        // HSSF is Apache POI's writer for the older binary .xls format.
        HSSFWorkbook hwb = new HSSFWorkbook();
        HSSFSheet sheet = hwb.createSheet("Fernvale");

        Font headerFont = hwb.createFont();
        headerFont.setFontHeightInPoints((short) 10);
        headerFont.setFontName("Arial");
        headerFont.setBoldweight(Font.BOLDWEIGHT_BOLD);

        CellStyle headerCellStyle = hwb.createCellStyle();
        headerCellStyle.setAlignment(CellStyle.ALIGN_CENTER);
        headerCellStyle.setFont(headerFont);

        //Create header row
        Row row1 = sheet.createRow(0);

        //Create time header cell
        Cell cellA1 = row1.createCell(0);
        cellA1.setCellValue("Time");
        cellA1.setCellStyle(headerCellStyle);

        // POI column widths count in 1/256 of a character, so 4096 makes the time column 16
        // characters wide.
        sheet.setColumnWidth(0, 4096);

        // Header columns follow the order of reportGenParamsList, starting at column 1.
        for(int i = 0; i < reportGenParamsList.size(); i++) {
            String currentParameter = reportGenParamsList.get(i);

            Cell cell = row1.createCell(i + 1);
            cell.setCellValue(currentParameter);
            cell.setCellStyle(headerCellStyle);
        }

        Font cellFont = hwb.createFont();
        cellFont.setFontHeightInPoints((short) 10);
        cellFont.setFontName("Arial");

        // Data cells use a right-aligned, non-bold 10 pt Arial style.
        CellStyle cellStyle = hwb.createCellStyle();
        cellStyle.setAlignment(CellStyle.ALIGN_RIGHT);
        cellStyle.setFont(cellFont);

        // Rows are added after the last row, so the first data row is 1, under the header.
        if(isTrip){
            for (int i = 0; i < currentTripList.size(); i++) {
                AirSector airSector = currentTripList.get(i).getSector();

                // One row per sector, in the order the sectors were drawn.
                Row row = sheet.createRow(sheet.getLastRowNum() + 1);

                // For each chosen parameter, the sensors are searched in order and the first match
                // is written.
                for (int j = 0; j < reportGenParamsList.size(); j++) {
                    String currentParameter = reportGenParamsList.get(j);

                    for (int k = 0; k < airSector.getSensors().size(); k++) {
                        SensorData sensorData = airSector.getSensors().get(k);

                        double dataValue = sensorData.getValue();

                        // The time is written only while handling the first parameter and the
                        // first sensor, so it goes into column 0 before any value.
                        if (j == 0 && k == 0) {
                            Cell cell = row.createCell(0);
                            cell.setCellValue(sensorData.getTimestamp());
                            cell.setCellStyle(cellStyle);
                        }

                        // Values are appended at getLastCellNum, so a parameter missing from a
                        // sector leaves no gap and later values move one column left.
                        if (currentParameter.equalsIgnoreCase(sensorData.getName())) {
                            // getLastCellNum is one past the last cell, so after the time cell
                            // this writes column 1.
                            Cell cell = row.createCell(row.getLastCellNum());
                            cell.setCellValue(dataValue);
                            cell.setCellStyle(cellStyle);
                            break;
                        }
                    }
                }
            }
        }else{
            // One row per downloaded row, with its timestamp text in column 0.
            for (int i = 0; i < currentDataList.size(); i++) {
                DownloadData downloadData = currentDataList.get(i);

                Row row = sheet.createRow(sheet.getLastRowNum() + 1);

                // Column 0 is filled first, so that appended values start at column 1.
                Cell cellTimestamp = row.createCell(0);

                cellTimestamp.setCellValue(downloadData.timestamp);
                cellTimestamp.setCellStyle(cellStyle);

                for(int j = 0; j < reportGenParamsList.size(); j++) {
                    String currentParameter = reportGenParamsList.get(j);

                    // A chosen parameter is written only if it names a table column, matched
                    // ignoring case.
                    for(int k = 0; k < currentDownloadColumns.length; k++){
                        if(currentParameter.equalsIgnoreCase(currentDownloadColumns[k])){
                            Cell cell = row.createCell(row.getLastCellNum());
                            // Download values are stored as text cells, unlike trip values, which
                            // are stored as numbers.
                            cell.setCellValue(getValueFromColumn(downloadData, currentDownloadColumns[k]));
                            cell.setCellStyle(cellStyle);
                            break;
                        }
                    }
                }
            }
        }

        // The toast is shown only after the workbook has been written; an IOException is logged
        // instead.
        try {
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            hwb.write(fileOutputStream);
            fileOutputStream.close();
            Global.showToast(getActivity(), "Excel Sheet created");
        } catch ( IOException ex ) {
            ex.printStackTrace();
            Global.logItWithTag("Report excel", "Could not save file");
        }
    }

    /**
     * Returns the DownloadData field named by a table column, ignoring case, or null when no
     * branch matches; each check returns straight away.
     */
    private String getValueFromColumn(DownloadData downloadData, String currentDownloadColumn) {
        if(currentDownloadColumn.equalsIgnoreCase("AQI")){
            return downloadData.aqi;
        }

        if(currentDownloadColumn.equalsIgnoreCase("CO2")){
            return downloadData.co2;
        }

        if(currentDownloadColumn.equalsIgnoreCase("pm25a")){
            return downloadData.pm25a;
        }

        if(currentDownloadColumn.equalsIgnoreCase("pm1a")){
            return downloadData.pm1a;
        }

        if(currentDownloadColumn.equalsIgnoreCase("pm10a")){
            return downloadData.pm10a;
        }

        if(currentDownloadColumn.equalsIgnoreCase("SO2")){
            return downloadData.so2;
        }

        if(currentDownloadColumn.equalsIgnoreCase("NO2")){
            return downloadData.no2;
        }

        if(currentDownloadColumn.equalsIgnoreCase("O3")){
            return downloadData.o3;
        }

        if(currentDownloadColumn.equalsIgnoreCase("H2S")){
            return downloadData.h2s;
        }

        if(currentDownloadColumn.equalsIgnoreCase("TVOC")){
            return downloadData.tvoc;
        }

        if(currentDownloadColumn.equalsIgnoreCase("PID")){
            return downloadData.pid;
        }

        if(currentDownloadColumn.equalsIgnoreCase("CO")){
            return downloadData.co;
        }

        if(currentDownloadColumn.equalsIgnoreCase("O2")){
            return downloadData.o2;
        }

        if(currentDownloadColumn.equalsIgnoreCase("NH3")){
            return downloadData.nh3;
        }

        return null;
    }

    /**
     * Charts every parameter in mParamsList in turn on the dialog's chart, so the chart ends up
     * showing the last parameter. It then sets the label to that parameter and hides the dialog's
     * loading view.
     */
    private void generateTempGraphs(LinearLayout llGraph, LineChart historyChart, LinearLayout loading, TextView download, TextView paramLabel, LinearLayout loadingDialog){
        // Each pass overwrites the data, axes and renderer of the same chart; only the final pass
        // is left on screen.
        for(int m = 0; m < mParamsList.size(); m++){
            String currentParameter = mParamsList.get(m);

            ArrayList<String> timestamps = new ArrayList<>();
            ArrayList<Entry> values = new ArrayList<>();

            List<BarEntry> barEntries = new ArrayList<>();

            long min = 0;
            long max = 0;

            // Trip and download branches build entries in the same way as setHistoryChart.
            if(isTrip){
                for (int i = 0; i < currentTripList.size(); i++) {
                    AirSector airSector = currentTripList.get(i).getSector();

                    for(int j = 0; j < airSector.getSensors().size(); j++) {
                        SensorData sensorData = airSector.getSensors().get(j);

                        if (sensorData.getName().equalsIgnoreCase(currentParameter)) {
                            values.add(new Entry(i, (float) sensorData.getValue()));

                            barEntries.add(new BarEntry(i, (float) sensorData.getValue()));

                            // The minimum is taken from index 0 and only lowered afterwards; it is
                            // not displayed by this method.
                            if (i == 0)
                                min = (long) sensorData.getValue();
                            else
                                min = Math.min((long) sensorData.getValue(), min);

                            max = Math.max((long) sensorData.getValue(), max);
                        }

                        // One time label per sector, from its first sensor.
                        if(j == 0) {
                            String timestamp = sensorData.getTimestamp();

                            Date convertedDate = DateStringConverter.toDate(timestamp);

                            if(convertedDate != null) {
                                SimpleDateFormat simpleDateFormatHour = new SimpleDateFormat("hh:mm:ss");
                                SimpleDateFormat simpleDateFormatDate = new SimpleDateFormat("dd MMM. yyyy");

                                String strHour = simpleDateFormatHour.format(convertedDate);
                                String strDate = simpleDateFormatDate.format(convertedDate);

                                timestamps.add(strHour);
                            }
                        }
                    }
                }
            }else{
                // Download rows always give a point, 0 for a value Global.isNumeric rejects.
                for (int i = 0; i < currentDataList.size(); i++) {
                    DownloadData downloadData = currentDataList.get(i);

                    double paramValue = 0.00;

                    // This helper maps the given parameter, not a stored field, so every parameter
                    // can be charted.
                    String value = getParamValueForData(downloadData, currentParameter);

                    if(Global.isNumeric(value)){
                        paramValue = Double.parseDouble(value);
                    }

                    values.add(new Entry(i, (float) paramValue));

                    barEntries.add(new BarEntry(i, (float) paramValue));

                    if (i == 0)
                        min = (long) paramValue;
                    else
                        min = Math.min((long) paramValue, min);

                    max = Math.max((long) paramValue, max);

                    String timestamp = downloadData.timestamp;

                    Date convertedDate = DateStringConverter.toDate(timestamp);

                    if(convertedDate != null) {
                        SimpleDateFormat simpleDateFormatHour = new SimpleDateFormat("hh:mm:ss");
                        SimpleDateFormat simpleDateFormatDate = new SimpleDateFormat("dd MMM. yyyy");

                        String strHour = simpleDateFormatHour.format(convertedDate);
                        String strDate = simpleDateFormatDate.format(convertedDate);

                        timestamps.add(strHour);
                    }
                }
            }

            LineDataSet mainDataset = null;

            // A parameter with no readings gets no data set, and the chart is left empty for that
            // pass.
            if(values.size() > 0) {
                mainDataset = new LineDataSet(values, getParamDisplayName(currentParameter));
                mainDataset.setColor(ContextCompat.getColor(getActivity(), R.color.report_graph_line_history));
                mainDataset.setDrawCircles(false);
                mainDataset.setDrawValues(false);
                mainDataset.setDrawHighlightIndicators(false);
            }

            ArrayList<ILineDataSet> dataSets = new ArrayList<>();

            if (mainDataset != null) {
                dataSets.add(mainDataset);
            }

            LineData finalData = new LineData(dataSets);
            finalData.setValueTextSize(10f);

            Legend legend = historyChart.getLegend();
            legend.setEnabled(false);

            Description description = historyChart.getDescription();
            description.setEnabled(false);

            XAxis xAxis = historyChart.getXAxis();
            xAxis.setDrawGridLines(false);
            xAxis.setTextSize(getActivity().getResources().getDimension(R.dimen._3ssp));

            xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
            xAxis.setValueFormatter(new IndexAxisValueFormatter(timestamps));
            xAxis.setDrawAxisLine(false);

            YAxis yAxisRight = historyChart.getAxisRight();
            yAxisRight.setGridColor(getActivity().getResources().getColor(R.color.report_graph_grid_line));
            yAxisRight.setDrawAxisLine(false);
            yAxisRight.setEnabled(false);

            YAxis yAxisLeft = historyChart.getAxisLeft();
            yAxisLeft.setGridColor(getActivity().getResources().getColor(R.color.report_graph_grid_line));
            yAxisLeft.setDrawAxisLine(false);

            yAxisLeft.setAxisMinimum(0f);
            // 30% headroom: a maximum of 40 gives an axis top of 52.
            yAxisLeft.setAxisMaximum(max * 1.30f);

            Bitmap dot;
            dot = BitmapFactory.decodeResource(getActivity().getResources(), R.drawable.ic_dot_history);

            // The same dot renderer as the history card, so the exported chart looks the same.
            ImageLineChartRenderer imageLineChartRenderer = new ImageLineChartRenderer(historyChart, historyChart.getAnimator(), historyChart.getViewPortHandler(), dot);
            historyChart.setRenderer(imageLineChartRenderer);

            historyChart.setViewPortOffsets(60f, 0f, 30f, 30f);

            historyChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
                @Override
                public void onValueSelected(Entry e, Highlight h) {
                    historyChart.setMarkerView(new ChartMarkerViewReport(getActivity(), R.layout.chart_marker_view_report, e.getY()));
                }

                @Override
                public void onNothingSelected() {

                }
            });

            // Highlights from earlier passes are cleared before tap and drag highlighting are
            // switched off.
            historyChart.setData(finalData);
            historyChart.highlightValues(null);
            historyChart.setHighlightPerTapEnabled(false);
            historyChart.setHighlightPerDragEnabled(false);

            // highlightValue(x, 0) also calls the listener above, which installs the marker view
            // at the first entry equal to the truncated maximum.
            for (int i = 0; i < values.size(); i++) {
                if (values.get(i).getY() == max) {
                    if (max > 0)
                        historyChart.highlightValue(values.get(i).getX(), 0);

                    break;
                }
            }

            historyChart.invalidate();
        }

        // The label names the last parameter, matching the chart left by the last pass.
        paramLabel.setText(mParamsList.get(mParamsList.size() - 1));

        // Hides the spinner; the download button stays hidden until renderAndWritePdf shows it
        // again.
        loadingDialog.setVisibility(View.GONE);
    }

    /**
     * Starts a four-page PDF and asks the map for a snapshot; everything after that happens in
     * renderAndWritePdf, which receives the open first page. The map must be ready.
     */
    private void generatePdfReport(String fileName, LineChart historyChart, LinearLayout llGraph, TextView paramLabel, LinearLayout loading, TextView download) {
        // The document stays open across the asynchronous snapshot, until renderAndWritePdf closes
        // it.
        PdfDocument pdfDocument = new PdfDocument();
        // Each page is 595 by 842 units; every page position drawn later uses the same numbers.
        PdfDocument.PageInfo pageInfo = new PdfDocument.PageInfo.Builder(595, 842, 1).create();
        PdfDocument.Page page = pdfDocument.startPage(pageInfo);

        // With density 72, getScaledWidth and getScaledHeight on this canvas give bitmap sizes in
        // page units.
        page.getCanvas().setDensity(72);

        // The graph container is made visible so that its drawing cache can be captured for the
        // chart pages.
        loading.setVisibility(View.VISIBLE);
        llGraph.setVisibility(View.VISIBLE);

        // The callback gets the page, the document, the dialog's views and the file name.
        mMyMap.snapshot(new ReportFragmentSnapshotCallback(this, page, pdfDocument, historyChart, paramLabel, llGraph, download, loading, fileName));
    }

    // Draws the report pages, writes the PDF to external storage and restores the views
    public void  renderAndWritePdf(PdfDocument.Page page, PdfDocument document, LineChart lineChart, TextView txtGraphParam, LinearLayout llGraph, TextView txtExport, LinearLayout llLoading, String fileName, Bitmap originalBitmap) {
        // One paint with anti-aliasing, bitmap filtering and dithering is used for every bitmap
        // drawn on every page.
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setFilterBitmap(true);
        paint.setDither(true);

        // Every page gets this watermark, centred on the page.
        Bitmap bmp = BitmapFactory.decodeResource(requireActivity().getResources(), R.drawable.prana_air_watermark);
        // Centring: (595 - width) / 2 across and (842 - height) / 2 down, in page units.
        page.getCanvas().drawBitmap(bmp, ((595-bmp.getScaledWidth(page.getCanvas()))/2f), ((842-bmp.getScaledHeight(page.getCanvas()))/2f), paint);

        Paint paintText = new Paint();
        paintText.setColor(ContextCompat.getColor(requireActivity(),R.color.report_main_text));
        paintText.setTextSize(requireActivity().getResources().getDimension(R.dimen._5ssp));
        paintText.setTypeface(Typeface.create(Typeface.createFromAsset(requireActivity().getAssets(), getString(R.string.font_nunito_sans_extraBold)), Typeface.BOLD));
        // The title sits at x 25 and baseline 35; txtData's text goes on the same baseline at x
        // 460.
        page.getCanvas().drawText(getString(R.string.report), 25, 35, paintText);
        paintText.setTextSize(requireActivity().getResources().getDimension(R.dimen._2ssp));
        paintText.setTypeface(Typeface.createFromAsset(requireActivity().getAssets(), getString(R.string.font_nunito_sans_bold)));
        // Text size is a dimension in pixels, so the page text scales with the screen density.
        page.getCanvas().drawText(txtData.getText().toString(),460,35,paintText);
        paintText.setColor(ContextCompat.getColor(requireActivity(),R.color.report_pdf_divider));
        // A divider across the page at y 50, from x 25 to 570, drawn with the same paint in its
        // divider colour.
        page.getCanvas().drawLine(25,50,570,50,paintText);

        // The whole snapshot is the source rectangle.
        Rect src = new Rect(0, 0, originalBitmap.getWidth(), originalBitmap.getHeight());
        // The snapshot is stretched to 545 units wide while keeping its own scaled height, so its
        // aspect ratio can change; a 1080 by 600 px snapshot at 420 dpi fills 545 by about 103
        // units.
        RectF dst = new RectF(25, 75, 570, 75 + originalBitmap.getScaledHeight(page.getCanvas()));
        page.getCanvas().drawBitmap(originalBitmap, src, dst, paint);

        // The drawing cache needs a solid colour behind the card, because RGB_565 has no alpha
        // channel.
        llAvgAqi.setDrawingCacheBackgroundColor(Color.WHITE);
        llAvgAqi.setDrawingCacheEnabled(true);
        // The cache is copied before it is disabled, because disabling the cache destroys its
        // bitmap.
        Bitmap bitmap1 = llAvgAqi.getDrawingCache().copy(Bitmap.Config.RGB_565,false);
        llAvgAqi.setDrawingCacheEnabled(false);
        Rect src1 = new Rect(0, 0, bitmap1.getWidth(), bitmap1.getHeight());
        // The card goes 25 units below the map image, again stretched to 545 units wide.
        RectF dst1 = new RectF(25, 100 + originalBitmap.getScaledHeight(page.getCanvas()), 570, 100+ originalBitmap.getScaledHeight(page.getCanvas()) + bitmap1.getScaledHeight(page.getCanvas()));
        page.getCanvas().drawBitmap(bitmap1, src1, dst1, paint);

        rlSeekbar.setDrawingCacheBackgroundColor(Color.WHITE);
        rlSeekbar.setDrawingCacheEnabled(true);
        rlSeekbar.getDrawingCache().copy(Bitmap.Config.RGB_565,false);
        rlSeekbar.setDrawingCacheEnabled(false);

        // Page 1 is closed before page 2 starts, because PdfDocument allows only one open page at
        // a time.
        document.finishPage(page);

        // Pages 2 to 4 each rebuild every chart on the dialog's shared chart and keep only the
        // captures for their own slots.
        PdfDocument.PageInfo pageInfo2 = new PdfDocument.PageInfo.Builder(595, 842, 2).create();
        PdfDocument.Page page2 = document.startPage(pageInfo2);
        page2.getCanvas().setDensity(72);

        // Watermark centred as on the first page.
        page2.getCanvas().drawBitmap(bmp, ((595-bmp.getScaledWidth(page2.getCanvas()))/2f), ((842-bmp.getScaledHeight(page2.getCanvas()))/2f), paint);

        // Every parameter in reportGenParamsList is charted on the shared lineChart in turn. A chart
        // snapshot is drawn on this page only when the index is 0 to 4.
        for(int i=0;i<reportGenParamsList.size();i++) {
            ArrayList<String> xAxisLabels = new ArrayList<>();
            ArrayList<Entry> entries = new ArrayList<>();
            List<BarEntry> barEntries = new ArrayList<>();

            long minValue = 0;
            long maxValue = 0;
            // Every chosen parameter is charted in turn, as in generateTempGraphs.
            String selectedParam = reportGenParamsList.get(i);

            // Handle different data sources based on isTrip flag
            if (isTrip) {
                // Handle trip data
                for (int j = 0; j < currentTripList.size(); j++) {
                    // Sector j gives x value j, matching the history card.
                    SensorGrid<Polygon, Marker> sensorGrid = currentTripList.get(j);
                    AirSector airSector = sensorGrid.getSector();
                    
                    for (int k = 0; k < airSector.getSensors().size(); k++) {
                        SensorData sensorData = airSector.getSensors().get(k);
                        
                        // Add data for the selected parameter
                        if (sensorData.getName().equalsIgnoreCase(selectedParam)) {
                            entries.add(new Entry(j, (float)sensorData.getValue()));
                            barEntries.add(new BarEntry(j, (float) sensorData.getValue()));
                            
                            // Update min/max values
                            if (j == 0) {
                                minValue = (long)sensorData.getValue();
                            } else {
                                minValue = Math.min((long)sensorData.getValue(), minValue);
                            }
                            maxValue = Math.max((long)sensorData.getValue(), maxValue);
                        }
                        
                        // Add timestamp for x-axis (only once)
                        if (k == 0) { // Only add timestamp once per data point
                            String timestamp = sensorData.getTimestamp();
                            Date convertedDate = DateStringConverter.toDate(timestamp);
                            if (convertedDate != null) {
                                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("hh:mm:ss");
                                SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("dd MMM. yyyy");
                                String formattedTime = simpleDateFormat.format(convertedDate);
                                simpleDateFormat2.format(convertedDate);
                                xAxisLabels.add(formattedTime);
                            }
                        }
                    }
                }
            } else {
                // Handle historical data
                for (int j = 0; j < currentDataList.size(); j++) {
                    DownloadData downloadData = currentDataList.get(j);
                    
                    // Parameters without a branch in getParamValueForData give null and plot as 0.
                    String param_value = getParamValueForData(downloadData, selectedParam);
                    double paramValue = 0;
                    
                    if (Global.isNumeric(param_value)) {
                        paramValue = Double.parseDouble(param_value);
                    }
                    
                    entries.add(new Entry(j, (float)paramValue));
                    barEntries.add(new BarEntry(j, (float) paramValue));
                    
                    // Update min/max values
                    if (j == 0) {
                        minValue = (long)paramValue;
                    } else {
                        minValue = Math.min((long)paramValue, minValue);
                    }
                    maxValue = Math.max((long)paramValue, maxValue);
                    
                    // Add timestamp for x-axis
                    String timestamp = downloadData.timestamp;
                    Date convertedDate = DateStringConverter.toDate(timestamp);
                    if (convertedDate != null) {
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("hh:mm:ss");
                        SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("dd MMM. yyyy");
                        String formattedTime = simpleDateFormat.format(convertedDate);
                        simpleDateFormat2.format(convertedDate);
                        xAxisLabels.add(formattedTime);
                    }
                }
            }

            // An empty entry list leaves the chart with no data set for this parameter.
            LineDataSet lineDataSet1 = null;

            // Only create dataset if entries list is not empty
            if (!entries.isEmpty()) {
                lineDataSet1 = new LineDataSet(entries, getParamDisplayName(reportGenParamsList.get(i)));
                lineDataSet1.setColor(ContextCompat.getColor(getActivity(), R.color.report_graph_line_history));
                lineDataSet1.setDrawCircles(false); // Don't draw circle points on the line
                lineDataSet1.setDrawValues(false); // Don't draw values on the line
                lineDataSet1.setDrawHighlightIndicators(false); // Don't draw highlight indicators
            }

            ArrayList<ILineDataSet> dataSets = new ArrayList<>();

            if (lineDataSet1 != null) {
                dataSets.add(lineDataSet1);
            }
            LineData data = new LineData(dataSets);
            data.setValueTextSize(10);

            Legend legend = lineChart.getLegend();
            legend.setEnabled(false); // Disable the legend

            Description description = lineChart.getDescription();
            description.setEnabled(false); // Disable the description

            // Set up X-axis
            XAxis xAxis = lineChart.getXAxis();
            xAxis.setDrawGridLines(false); // Remove X-axis gridlines
            xAxis.setTextSize(getActivity().getResources().getDimension(R.dimen._3ssp));
            xAxis.setPosition(XAxis.XAxisPosition.BOTTOM); // Place X-axis labels at the bottom
            xAxis.setValueFormatter(new IndexAxisValueFormatter(xAxisLabels)); // Timestamp labels

            // Remove X-axis line
            xAxis.setDrawAxisLine(false); // Hides the thin line on X-axis

            // Set up right Y-axis (hide it completely)
            YAxis rightYAxis = lineChart.getAxisRight();
            rightYAxis.setGridColor(getActivity().getResources().getColor(R.color.report_graph_grid_line));
            rightYAxis.setDrawAxisLine(false); // Hide the line of the right axis
            rightYAxis.setEnabled(false); // Disable the right Y-axis completely

            // Set up left Y-axis
            YAxis leftYAxis = lineChart.getAxisLeft();
            leftYAxis.setGridColor(getActivity().getResources().getColor(R.color.report_graph_grid_line));
            leftYAxis.setDrawAxisLine(false); // Remove Y-axis line on the left side

            // Manually set the range for the left Y-axis to control its boundaries
            leftYAxis.setAxisMinimum(0f); // Set the minimum value for the Y-axis
            // Headroom of 30% over the truncated maximum.
            leftYAxis.setAxisMaximum((float)maxValue*1.3f); // Set the maximum value for the Y-axis

            // Load the custom bitmap image
            Bitmap customBitmap = BitmapFactory.decodeResource(getActivity().getResources(), R.drawable.ic_dot_history);

            // Set custom renderer to display bitmap instead of circles
            lineChart.setRenderer(new ImageLineChartRenderer(lineChart, lineChart.getAnimator(), lineChart.getViewPortHandler(), customBitmap));

            lineChart.setViewPortOffsets(60f, 0f, 30f, 30f);

            // Handle data point selection
            lineChart.setOnChartValueSelectedListener(new ReportFragmentMarkerListener1(ReportFragment.this,lineChart));

            // The new data replaces the previous parameter's data on the same chart before the
            // capture below.
            lineChart.setData(data);
            lineChart.highlightValues(null); // Reset any existing highlights
            lineChart.setHighlightPerTapEnabled(false); // Disable highlighting by tap
            lineChart.setHighlightPerDragEnabled(false);

            for (int m = 0; m < entries.size(); m++) {
                Entry entry = entries.get(m);
                if (entry.getY() == maxValue && maxValue > 0) {
                    break;
                }
            }
            
            // Sets the text beside the chart to this parameter's raw name before the capture.
            txtGraphParam.setText(reportGenParamsList.get(i));
            // invalidate only schedules a redraw, but getDrawingCache below draws the view at
            // once, so the capture shows the data just set.
            lineChart.invalidate();

            // White behind the cache, because the RGB_565 copy has no alpha.
            llGraph.setDrawingCacheBackgroundColor(Color.WHITE);
            llGraph.setDrawingCacheEnabled(true);
            // A copy is made before disabling the cache, which would free the original.
            Bitmap bitmap3 = llGraph.getDrawingCache().copy(Bitmap.Config.RGB_565,false);
            llGraph.setDrawingCacheEnabled(false);

            // Slot i starts at height times i plus 25 times (i + 1); with a capture 140 units high
            // the five slots start at 25, 190, 355, 520 and 685.
            if(i==0){
                // Each capture is centred across the page.
                page2.getCanvas().drawBitmap(bitmap3, ((595 - bitmap3.getScaledWidth(page2.getCanvas())) / 2f), 25, paint);
            } else if(i==1){
                page2.getCanvas().drawBitmap(bitmap3, ((595 - bitmap3.getScaledWidth(page2.getCanvas())) / 2f), bitmap3.getScaledHeight(page2.getCanvas())+50, paint);
            } else if(i==2){
                page2.getCanvas().drawBitmap(bitmap3, ((595 - bitmap3.getScaledWidth(page2.getCanvas())) / 2f), (bitmap3.getScaledHeight(page2.getCanvas()))*2+75, paint);
            } else if(i==3){
                page2.getCanvas().drawBitmap(bitmap3, ((595 - bitmap3.getScaledWidth(page2.getCanvas())) / 2f), (bitmap3.getScaledHeight(page2.getCanvas()))*3+100, paint);
            } else if(i==4){
                page2.getCanvas().drawBitmap(bitmap3, ((595 - bitmap3.getScaledWidth(page2.getCanvas())) / 2f), (bitmap3.getScaledHeight(page2.getCanvas()))*4+125, paint);
            }
        }

        // Page 2 holds the first five parameters only.
        document.finishPage(page2);

        // Page 3 takes parameters 5 to 9 in the same slots as page 2.
        PdfDocument.PageInfo pageInfo3 = new PdfDocument.PageInfo.Builder(595, 842, 3).create();
        PdfDocument.Page page3 = document.startPage(pageInfo3);
        page3.getCanvas().setDensity(72);

        page3.getCanvas().drawBitmap(bmp, ((595-bmp.getScaledWidth(page3.getCanvas()))/2f), ((842-bmp.getScaledHeight(page3.getCanvas()))/2f), paint);

        // This pass rebuilds every parameter's chart in the same way as the second page, but only
        // indexes 5 to 9 are drawn here.
        for(int i=0;i<reportGenParamsList.size();i++) {
            ArrayList<String> xAxisLabels = new ArrayList<>();
            ArrayList<Entry> entries = new ArrayList<>();
            List<BarEntry> barEntries = new ArrayList<>();

            long minValue = 0;
            long maxValue = 0;
            // All parameters are rebuilt again, though only indexes 5 to 9 are drawn on this page.
            String selectedParam = reportGenParamsList.get(i);

            // Handle different data sources based on isTrip flag
            if (isTrip) {
                // Handle trip data
                for (int j = 0; j < currentTripList.size(); j++) {
                    SensorGrid<Polygon, Marker> sensorGrid = currentTripList.get(j);
                    AirSector airSector = sensorGrid.getSector();
                    
                    for (int k = 0; k < airSector.getSensors().size(); k++) {
                        SensorData sensorData = airSector.getSensors().get(k);
                        
                        // Add data for the selected parameter
                        if (sensorData.getName().equalsIgnoreCase(selectedParam)) {
                            entries.add(new Entry(j, (float)sensorData.getValue()));
                            barEntries.add(new BarEntry(j, (float) sensorData.getValue()));
                            
                            // Update min/max values
                            if (j == 0) {
                                minValue = (long)sensorData.getValue();
                            } else {
                                minValue = Math.min((long)sensorData.getValue(), minValue);
                            }
                            maxValue = Math.max((long)sensorData.getValue(), maxValue);
                        }
                        
                        // Add timestamp for x-axis (only once)
                        if (k == 0) { // Only add timestamp once per data point
                            String timestamp = sensorData.getTimestamp();
                            Date convertedDate = DateStringConverter.toDate(timestamp);
                            if (convertedDate != null) {
                                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("hh:mm:ss");
                                SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("dd MMM. yyyy");
                                String formattedTime = simpleDateFormat.format(convertedDate);
                                simpleDateFormat2.format(convertedDate);
                                xAxisLabels.add(formattedTime);
                            }
                        }
                    }
                }
            } else {
                // Handle historical data
                for (int j = 0; j < currentDataList.size(); j++) {
                    DownloadData downloadData = currentDataList.get(j);
                    
                    String param_value = getParamValueForData(downloadData, selectedParam);
                    double paramValue = 0;
                    
                    if (Global.isNumeric(param_value)) {
                        paramValue = Double.parseDouble(param_value);
                    }
                    
                    entries.add(new Entry(j, (float)paramValue));
                    barEntries.add(new BarEntry(j, (float) paramValue));
                    
                    // Update min/max values
                    if (j == 0) {
                        minValue = (long)paramValue;
                    } else {
                        minValue = Math.min((long)paramValue, minValue);
                    }
                    maxValue = Math.max((long)paramValue, maxValue);
                    
                    // Add timestamp for x-axis
                    String timestamp = downloadData.timestamp;
                    Date convertedDate = DateStringConverter.toDate(timestamp);
                    if (convertedDate != null) {
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("hh:mm:ss");
                        SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("dd MMM. yyyy");
                        String formattedTime = simpleDateFormat.format(convertedDate);
                        simpleDateFormat2.format(convertedDate);
                        xAxisLabels.add(formattedTime);
                    }
                }
            }

            LineDataSet lineDataSet1 = null;

            // Only create dataset if entries list is not empty
            if (!entries.isEmpty()) {
                // Same data set settings as on page 2, so the exported charts match.
                lineDataSet1 = new LineDataSet(entries, getParamDisplayName(reportGenParamsList.get(i)));
                lineDataSet1.setColor(ContextCompat.getColor(getActivity(), R.color.report_graph_line_history));
                lineDataSet1.setDrawCircles(false); // Don't draw circle points on the line
                lineDataSet1.setDrawValues(false); // Don't draw values on the line
                lineDataSet1.setDrawHighlightIndicators(false); // Don't draw highlight indicators
            }

            ArrayList<ILineDataSet> dataSets = new ArrayList<>();

            if (lineDataSet1 != null) {
                dataSets.add(lineDataSet1);
            }
            LineData data = new LineData(dataSets);
            data.setValueTextSize(10);

            Legend legend = lineChart.getLegend();
            legend.setEnabled(false); // Disable the legend

            Description description = lineChart.getDescription();
            description.setEnabled(false); // Disable the description

            // Set up X-axis
            XAxis xAxis = lineChart.getXAxis();
            xAxis.setDrawGridLines(false); // Remove X-axis gridlines
            xAxis.setTextSize(getActivity().getResources().getDimension(R.dimen._3ssp));
            xAxis.setPosition(XAxis.XAxisPosition.BOTTOM); // Place X-axis labels at the bottom
            xAxis.setValueFormatter(new IndexAxisValueFormatter(xAxisLabels)); // Timestamp labels

            // Remove X-axis line
            xAxis.setDrawAxisLine(false); // Hides the thin line on X-axis

            // Set up right Y-axis (hide it completely)
            YAxis rightYAxis = lineChart.getAxisRight();
            rightYAxis.setGridColor(getActivity().getResources().getColor(R.color.report_graph_grid_line));
            rightYAxis.setDrawAxisLine(false); // Hide the line of the right axis
            rightYAxis.setEnabled(false); // Disable the right Y-axis completely

            // Set up left Y-axis
            YAxis leftYAxis = lineChart.getAxisLeft();
            leftYAxis.setGridColor(getActivity().getResources().getColor(R.color.report_graph_grid_line));
            leftYAxis.setDrawAxisLine(false); // Remove Y-axis line on the left side

            // Manually set the range for the left Y-axis to control its boundaries
            leftYAxis.setAxisMinimum(0f); // Set the minimum value for the Y-axis
            leftYAxis.setAxisMaximum((float)maxValue*1.3f); // Set the maximum value for the Y-axis

            // Load the custom bitmap image
            Bitmap customBitmap = BitmapFactory.decodeResource(getActivity().getResources(), R.drawable.ic_dot_history);

            // Set custom renderer to display bitmap instead of circles
            lineChart.setRenderer(new ImageLineChartRenderer(lineChart, lineChart.getAnimator(), lineChart.getViewPortHandler(), customBitmap));

            lineChart.setViewPortOffsets(60f, 0f, 30f, 30f);

            // Handle data point selection
            lineChart.setOnChartValueSelectedListener(new ReportFragmentMarkerListener2(ReportFragment.this,lineChart));

            // Replaces the previous data on the shared chart before capture.
            lineChart.setData(data);
            lineChart.highlightValues(null); // Reset any existing highlights
            lineChart.setHighlightPerTapEnabled(false); // Disable highlighting by tap
            lineChart.setHighlightPerDragEnabled(false);

            for (int m = 0; m < entries.size(); m++) {
                Entry entry = entries.get(m);
                if (entry.getY() == maxValue && maxValue > 0) {
                    break;
                }
            }
            
            txtGraphParam.setText(reportGenParamsList.get(i));
            lineChart.invalidate();

            llGraph.setDrawingCacheBackgroundColor(Color.WHITE);
            llGraph.setDrawingCacheEnabled(true);
            // Same capture steps as on page 2: white background, copy, then disable.
            Bitmap bitmap4 = llGraph.getDrawingCache().copy(Bitmap.Config.RGB_565,false);
            llGraph.setDrawingCacheEnabled(false);

            // Index 5 takes the first slot, at 25 units, and index 9 the fifth.
            if(i==5){
                page3.getCanvas().drawBitmap(bitmap4, ((595 - bitmap4.getScaledWidth(page3.getCanvas())) / 2f), 25, paint);
            } else if(i==6){
                page3.getCanvas().drawBitmap(bitmap4, ((595 - bitmap4.getScaledWidth(page3.getCanvas())) / 2f), bitmap4.getScaledHeight(page3.getCanvas())+50, paint);
            } else if(i==7){
                page3.getCanvas().drawBitmap(bitmap4, ((595 - bitmap4.getScaledWidth(page3.getCanvas())) / 2f), (bitmap4.getScaledHeight(page3.getCanvas()))*2+75, paint);
            } else if(i==8){
                page3.getCanvas().drawBitmap(bitmap4, ((595 - bitmap4.getScaledWidth(page3.getCanvas())) / 2f), (bitmap4.getScaledHeight(page3.getCanvas()))*3+100, paint);
            } else if(i==9){
                page3.getCanvas().drawBitmap(bitmap4, ((595 - bitmap4.getScaledWidth(page3.getCanvas())) / 2f), (bitmap4.getScaledHeight(page3.getCanvas()))*4+125, paint);
            }
        }

        // Closed before page 4 starts.
        document.finishPage(page3);

        // Page 4 takes every parameter from index 10 on.
        PdfDocument.PageInfo pageInfo4 = new PdfDocument.PageInfo.Builder(595, 842, 4).create();
        PdfDocument.Page page4 = document.startPage(pageInfo4);
        page4.getCanvas().setDensity(72);

        page4.getCanvas().drawBitmap(bmp, ((595-bmp.getScaledWidth(page4.getCanvas()))/2f), ((842-bmp.getScaledHeight(page4.getCanvas()))/2f), paint);

        // Each parameter is charted once more, and the charts from index 10 on are placed on the
        // fourth page.
        for(int i=0;i<reportGenParamsList.size();i++) {
            ArrayList<String> xAxisLabels = new ArrayList<>();
            ArrayList<Entry> entries = new ArrayList<>();
            List<BarEntry> barEntries = new ArrayList<>();

            long minValue = 0;
            long maxValue = 0;
            // Each chosen parameter is rebuilt once more; only indexes 10 and above are drawn.
            String selectedParam = reportGenParamsList.get(i);

            // Handle different data sources based on isTrip flag
            if (isTrip) {
                // Handle trip data
                for (int j = 0; j < currentTripList.size(); j++) {
                    SensorGrid<Polygon, Marker> sensorGrid = currentTripList.get(j);
                    AirSector airSector = sensorGrid.getSector();
                    
                    for (int k = 0; k < airSector.getSensors().size(); k++) {
                        SensorData sensorData = airSector.getSensors().get(k);
                        
                        // Add data for the selected parameter
                        if (sensorData.getName().equalsIgnoreCase(selectedParam)) {
                            entries.add(new Entry(j, (float)sensorData.getValue()));
                            barEntries.add(new BarEntry(j, (float) sensorData.getValue()));
                            
                            // Update min/max values
                            if (j == 0) {
                                minValue = (long)sensorData.getValue();
                            } else {
                                minValue = Math.min((long)sensorData.getValue(), minValue);
                            }
                            maxValue = Math.max((long)sensorData.getValue(), maxValue);
                        }
                        
                        // Add timestamp for x-axis (only once)
                        if (k == 0) { // Only add timestamp once per data point
                            String timestamp = sensorData.getTimestamp();
                            Date convertedDate = DateStringConverter.toDate(timestamp);
                            if (convertedDate != null) {
                                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("hh:mm:ss");
                                SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("dd MMM. yyyy");
                                String formattedTime = simpleDateFormat.format(convertedDate);
                                simpleDateFormat2.format(convertedDate);
                                xAxisLabels.add(formattedTime);
                            }
                        }
                    }
                }
            } else {
                // Handle historical data
                for (int j = 0; j < currentDataList.size(); j++) {
                    DownloadData downloadData = currentDataList.get(j);
                    
                    String param_value = getParamValueForData(downloadData, selectedParam);
                    double paramValue = 0;
                    
                    if (Global.isNumeric(param_value)) {
                        paramValue = Double.parseDouble(param_value);
                    }
                    
                    entries.add(new Entry(j, (float)paramValue));
                    barEntries.add(new BarEntry(j, (float) paramValue));
                    
                    // Update min/max values
                    if (j == 0) {
                        minValue = (long)paramValue;
                    } else {
                        minValue = Math.min((long)paramValue, minValue);
                    }
                    maxValue = Math.max((long)paramValue, maxValue);
                    
                    // Add timestamp for x-axis
                    String timestamp = downloadData.timestamp; // Use 'timestamp' field
                    Date convertedDate = DateStringConverter.toDate(timestamp);
                    if (convertedDate != null) {
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("hh:mm:ss");
                        SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("dd MMM. yyyy");
                        String formattedTime = simpleDateFormat.format(convertedDate);
                        simpleDateFormat2.format(convertedDate);
                        xAxisLabels.add(formattedTime);
                    }
                }
            }

            LineDataSet lineDataSet1 = null;

            // Only create dataset if entries list is not empty
            if (!entries.isEmpty()) {
                lineDataSet1 = new LineDataSet(entries, getParamDisplayName(reportGenParamsList.get(i)));
                lineDataSet1.setColor(ContextCompat.getColor(getActivity(), R.color.report_graph_line_history));
                lineDataSet1.setDrawCircles(false); // Don't draw circle points on the line
                lineDataSet1.setDrawValues(false); // Don't draw values on the line
                lineDataSet1.setDrawHighlightIndicators(false); // Don't draw highlight indicators
            }

            ArrayList<ILineDataSet> dataSets = new ArrayList<>();

            if (lineDataSet1 != null) {
                dataSets.add(lineDataSet1);
            }
            LineData data = new LineData(dataSets);
            data.setValueTextSize(10);

            Legend legend = lineChart.getLegend();
            legend.setEnabled(false); // Disable the legend

            Description description = lineChart.getDescription();
            description.setEnabled(false); // Disable the description

            // Set up X-axis
            XAxis xAxis = lineChart.getXAxis();
            xAxis.setDrawGridLines(false); // Remove X-axis gridlines
            xAxis.setTextSize(getActivity().getResources().getDimension(R.dimen._3ssp));
            xAxis.setPosition(XAxis.XAxisPosition.BOTTOM); // Place X-axis labels at the bottom
            xAxis.setValueFormatter(new IndexAxisValueFormatter(xAxisLabels)); // Timestamp labels

            // Remove X-axis line
            xAxis.setDrawAxisLine(false); // Hides the thin line on X-axis

            // Set up right Y-axis (hide it completely)
            YAxis rightYAxis = lineChart.getAxisRight();
            rightYAxis.setGridColor(getActivity().getResources().getColor(R.color.report_graph_grid_line));
            rightYAxis.setDrawAxisLine(false); // Hide the line of the right axis
            rightYAxis.setEnabled(false); // Disable the right Y-axis completely

            // Set up left Y-axis
            YAxis leftYAxis = lineChart.getAxisLeft();
            leftYAxis.setGridColor(getActivity().getResources().getColor(R.color.report_graph_grid_line));
            leftYAxis.setDrawAxisLine(false); // Remove Y-axis line on the left side

            // Manually set the range for the left Y-axis to control its boundaries
            leftYAxis.setAxisMinimum(0f); // Set the minimum value for the Y-axis
            leftYAxis.setAxisMaximum((float)maxValue*1.3f); // Set the maximum value for the Y-axis

            // Load the custom bitmap image
            Bitmap customBitmap = BitmapFactory.decodeResource(getActivity().getResources(), R.drawable.ic_dot_history);

            // Set custom renderer to display bitmap instead of circles
            lineChart.setRenderer(new ImageLineChartRenderer(lineChart, lineChart.getAnimator(), lineChart.getViewPortHandler(), customBitmap));

            lineChart.setViewPortOffsets(60f, 0f, 30f, 30f);

            // Handle data point selection
            lineChart.setOnChartValueSelectedListener(new ReportFragmentMarkerListener3(ReportFragment.this,lineChart));

            lineChart.setData(data);
            lineChart.highlightValues(null); // Reset any existing highlights
            lineChart.setHighlightPerTapEnabled(false); // Disable highlighting by tap
            lineChart.setHighlightPerDragEnabled(false);

            for (int m = 0; m < entries.size(); m++) {
                Entry entry = entries.get(m);
                if (entry.getY() == maxValue && maxValue > 0) {
                    break;
                }
            }
            
            txtGraphParam.setText(reportGenParamsList.get(i));
            lineChart.invalidate();

            llGraph.setDrawingCacheBackgroundColor(Color.WHITE);
            llGraph.setDrawingCacheEnabled(true);
            // The capture is taken whether or not it is drawn on this page.
            Bitmap bitmap5 = llGraph.getDrawingCache().copy(Bitmap.Config.RGB_565,false);
            llGraph.setDrawingCacheEnabled(false);

            // The slots are spaced as on the second page, the first one 25 units below the top edge.
            if(i>=10){
                page4.getCanvas().drawBitmap(bitmap5, ((595 - bitmap5.getScaledWidth(page4.getCanvas())) / 2f), (bitmap5.getScaledHeight(page4.getCanvas())+25)*(i-10)+25, paint);
            }
        }

        // Every page is finished before the document is written.
        document.finishPage(page4);

        // Restores the dialog: the download button is shown again and the graph and loading views
        // are hidden.
        txtExport.setVisibility(View.VISIBLE);
        llLoading.setVisibility(View.GONE);
        llGraph.setVisibility(View.GONE);

        // A fixed folder under the external storage root, created if missing.
        String targetPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/AcmeLabs/Report";

        File directory = new File(targetPath);

        // mkdirs creates any missing parent folders as well.
        if (!directory.exists()) {
            directory.mkdirs();
        }

        //Create pdf output
        File filePath = new File(directory,fileName+".pdf");
        // An existing file with the same name is replaced.
        try {
            // writeTo serialises every finished page into the stream.
            OutputStream out = new FileOutputStream(filePath);
            document.writeTo(out);
            // Show completion message
            Global.showToast(getActivity(), getString(R.string.report_generated));
        } catch (IOException e) {
            // A write failure is logged instead of shown; the document is still closed below.
            e.printStackTrace();
            Global.logItWithTag("PDF", "Write failed");
        } finally {
            // Closing releases the document's resources on both success and failure, so it cannot
            // be reused.
            document.close();
        }
    }

    /**
     * Returns the DownloadData field for any parameter name, ignoring case, or null when none
     * matches; the export charts use it for each chosen parameter.
     */
    private String getParamValueForData(DownloadData data, String param) {
        if(param.equalsIgnoreCase("AQI")) {
            return data.aqi;
        } else if(param.equalsIgnoreCase("CO2")) {
            return data.co2;
        } else if(param.equalsIgnoreCase("pm25a")) {
            return data.pm25a;
        } else if(param.equalsIgnoreCase("pm1a")) {
            return data.pm1a;
        } else if(param.equalsIgnoreCase("pm10a")) {
            return data.pm10a;
        } else if(param.equalsIgnoreCase("SO2")) {
            return data.so2;
        } else if(param.equalsIgnoreCase("NO2")) {
            return data.no2;
        } else if(param.equalsIgnoreCase("O3")) {
            return data.o3;
        } else if(param.equalsIgnoreCase("H2S")) {
            return data.h2s;
        } else if(param.equalsIgnoreCase("TVOC")) {
            return data.tvoc;
        } else if(param.equalsIgnoreCase("PID")) {
            return data.pid;
        } else if(param.equalsIgnoreCase("CO")) {
            return data.co;
        } else if(param.equalsIgnoreCase("O2")) {
            return data.o2;
        } else if(param.equalsIgnoreCase("NH3")) {
            return data.nh3;
        }

        // HCHO and NO end here, so for downloads they chart as zeros.
        return null;
    }

    /**
     * Dialog with two tabs, download ids and trip names, each in its own list, with one search box
     * that filters both. It reads mDownloads and mTrips, so both background loads must have
     * finished.
     */
    private void showDataAndTripDialog() {
        // Back and outside taps close this dialog.
        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);

        // The background is tinted fully transparent, so the layout draws its own shape.
        Drawable d = ContextCompat.getDrawable(getActivity(), R.drawable.bg_rectangle);
        FilterHelper.setColorFilter(d, ContextCompat.getColor(getActivity(), android.R.color.transparent), FilterHelper.Mode.SRC_IN);
        dialog.getWindow().setBackgroundDrawable(d);
        dialog.setContentView(R.layout.dialog_data_and_trip);

        TextView txtHeader = dialog.findViewById(R.id.txt_header);
        LinearLayout llSearch = dialog.findViewById(R.id.ll_search);
        EditText edtSearch = dialog.findViewById(R.id.edt_search);

        // Download ids, in the order setupDataList read them.
        ArrayList<String> mListNames = new ArrayList<>();
        for (int i = 0; i < mDownloads.size(); i++) {
            mListNames.add(mDownloads.get(i).downloadId);
        }

        // A copy, so filtering in the adapter cannot change mTrips.
        ArrayList<String> mListNamesMap = new ArrayList<>();
        mListNamesMap.addAll(mTrips);

        // With neither downloads nor trips, the header says so and the search box is hidden.
        if(mListNames.isEmpty() && mListNamesMap.isEmpty()) {
            txtHeader.setText(getString(R.string.no_data_collected));
            llSearch.setVisibility(View.GONE);
        }

        RecyclerView recyclerList = dialog.findViewById(R.id.recycler_list);
        recyclerList.setLayoutManager(new LinearLayoutManager(getActivity()));

        RecyclerView recyclerListMap = dialog.findViewById(R.id.recycler_list_map);
        recyclerListMap.setLayoutManager(new LinearLayoutManager(getActivity()));

        // One vertical divider decoration is shared by both lists.
        DividerItemDecoration itemDecoration = new DividerItemDecoration(getActivity(),DividerItemDecoration.VERTICAL);
        recyclerList.addItemDecoration(itemDecoration);
        recyclerListMap.addItemDecoration(itemDecoration);

        // Each adapter gets the list, this fragment and the dialog.
        ReportDropdownAdapter adapter = new ReportDropdownAdapter(mListNames, this, dialog);
        recyclerList.setAdapter(adapter);

        ReportDropdownAdapter adapterMap = new ReportDropdownAdapter(mListNamesMap, this, dialog);
        recyclerListMap.setAdapter(adapterMap);

        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Both lists are filtered with the same text, so switching tabs keeps the search.
                adapter.getFilter().filter(editable.toString());
                adapterMap.getFilter().filter(editable.toString());
            }
        });

        LinearLayout llDownloadData = dialog.findViewById(R.id.ll_download_data);
        LinearLayout llMapData = dialog.findViewById(R.id.ll_map_data);
        TextView txtDownloadData = dialog.findViewById(R.id.txt_download_data);
        TextView txtMapData = dialog.findViewById(R.id.txt_map_data);

        // The download tab gets the filled colour and white text, the map tab is cleared, and the
        // download list is shown.
        llDownloadData.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                //change bg color of Download data 
                Drawable d = llDownloadData.getBackground();
                FilterHelper.setColorFilter(d, ContextCompat.getColor(getActivity(), R.color.report_text), FilterHelper.Mode.SRC_IN);

                //change color of Download data text
                txtDownloadData.setTextColor(Color.WHITE);

                //change bg color of Map data
                d = llMapData.getBackground();
                // A transparent tint leaves the unselected tab with no fill.
                FilterHelper.setColorFilter(d, Color.TRANSPARENT, FilterHelper.Mode.SRC_IN);
                txtMapData.setTextColor(ContextCompat.getColor(getActivity(), R.color.report_main_text));

                // Only one list is visible at a time; the tab clicks swap them.
                recyclerList.setVisibility(View.VISIBLE);
                recyclerListMap.setVisibility(View.GONE);
            }
        });

        llMapData.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                //change bg color of Map data 
                Drawable d = llMapData.getBackground();
                FilterHelper.setColorFilter(d, ContextCompat.getColor(getActivity(), R.color.report_text), FilterHelper.Mode.SRC_IN);

                //change color of Map data text
                txtMapData.setTextColor(Color.WHITE);

                //change bg color of Download data
                d = llDownloadData.getBackground();
                FilterHelper.setColorFilter(d, Color.TRANSPARENT, FilterHelper.Mode.SRC_IN);
                txtDownloadData.setTextColor(ContextCompat.getColor(getActivity(), R.color.report_main_text));

                // Map tab selected: the trip list replaces the download list.
                recyclerList.setVisibility(View.GONE);
                recyclerListMap.setVisibility(View.VISIBLE);
            }
        });

        // The close icon is the only dismiss action this dialog adds.
        final ImageView imgClose = dialog.findViewById(R.id.img_close);
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * Shows a dropdown anchored below llTrip, 100sdp wide, listing the download ids then the trip
     * names; a pick shows its report and closes the dropdown.
     */
    private void showDataAndTripDropdown() {
        // Inflated without a parent, because the popup window hosts it.
        final View viewPopUp = LayoutInflater.from(getActivity()).inflate(R.layout.popup_report_dropdown,null);
        PopupWindow mPopupWindow = new PopupWindow(viewPopUp, (int) getResources().getDimension(R.dimen._100sdp), ViewGroup.LayoutParams.WRAP_CONTENT,true);
        mPopupWindow.setContentView(viewPopUp);
        ColorDrawable colorDrawable = new ColorDrawable(Color.WHITE);
        colorDrawable.setAlpha(250);
        // A background drawable is set so that touches outside can close the focusable popup.
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        // Gravity value 3 is Gravity.LEFT.
        mPopupWindow.showAsDropDown(llTrip,0,0,3);

        // Download ids come first, then trip names, in one list.
        ArrayList<String> mListNames = new ArrayList<>();
        for (int i = 0; i < mDownloads.size(); i++) {
            mListNames.add(mDownloads.get(i).downloadId);
        }
        // Trip names are added directly from mTrips, after the ids.
        mListNames.addAll(mTrips);

        RecyclerView recyclerList = viewPopUp.findViewById(R.id.recycler_list);
        recyclerList.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter gets this fragment and the popup itself.
        recyclerList.setAdapter(new ReportDropdownAdapter(mListNames, this, mPopupWindow));
    }

    /**
     * Asks for a name and saves the chart area as a JPEG in a fixed folder under the external
     * storage root. The dialog can only be left through cancel or ok.
     */
    private void showPopupForSavingChart() {
        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Not cancelable, so back or outside taps do not close it.
        dialog.setCancelable(false);

        // The rounded background is tinted with the blur colour.
        Drawable d = ContextCompat.getDrawable(getActivity(), R.drawable.bg_rounded_corners);
        FilterHelper.setColorFilter(d, ContextCompat.getColor(getActivity(), R.color.bg_blur), FilterHelper.Mode.SRC_IN);
        dialog.getWindow().setBackgroundDrawable(d);
        dialog.setContentView(R.layout.dialog_save_trip);

        TextView txtSetMax = dialog.findViewById(R.id.txt_set_max);
        txtSetMax.setText(getActivity().getString(R.string.save_the_graph));

        final EditText graphName = dialog.findViewById(R.id.edt_trip_name);
        graphName.setHint(getString(R.string.set_graph_name));

        TextView cancel = dialog.findViewById(R.id.cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                dialog.dismiss();
            }
        });

        TextView ok = dialog.findViewById(R.id.ok);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // An empty name shows an error and keeps the dialog open.
                if(graphName.getText().toString().isEmpty()) {
                    graphName.setError("Please enter a name");
                    return;
                }

                // The cache exists only while enabled, so it is copied before being turned off.
                llSaveChart.setDrawingCacheEnabled(true);
                // RGB_565 has no alpha, so transparent areas come out black in the saved image.
                Bitmap bmp = llSaveChart.getDrawingCache().copy(Bitmap.Config.RGB_565,false);
                llSaveChart.setDrawingCacheEnabled(false);
                // Created with parent folders if missing.
                File folder = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/PranaAir/Report/Charts");
                if (!folder.exists()) {
                    folder.mkdirs();
                }

                // The typed name is used untrimmed as the file name, with ".jpg" added.
                File file = new File(folder, graphName.getText().toString() + ".jpg");
                try {
                    FileOutputStream fos = new FileOutputStream(file);
                    // Quality 100 gives the least JPEG loss.
                    bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                    fos.flush();
                    fos.close();
                    Global.showToast(getActivity(), "Saved");
                } catch (IOException e) {
                    e.printStackTrace();
                    Global.showToast(getActivity(), "Could not be saved");
                }

                // Closes on both success and failure; the outcome is shown only as a toast.
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * Reverses getParamDisplayName for the three particulate names; any other name comes back
     * unchanged.
     */
    private String getParamNameFromDisplayName(String displayName) {
        String paramName = displayName;
        // Matched ignoring case, so "pm2.5" also maps to "pm25a".
        if (displayName.equalsIgnoreCase("PM2.5")) {
            paramName = "pm25a";
        } else if (displayName.equalsIgnoreCase("PM1")) {
            paramName = "pm1a";
        } else if (displayName.equalsIgnoreCase("PM10")) {
            paramName = "pm10a";
        }
        return paramName;
    }


    /**
     * Called once the map is ready; until then mMyMap is null, and loads skip drawing grids and
     * markers.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        // Only stored here; a trip loaded before this ran stays undrawn until it is loaded again.
        mMyMap = googleMap;
    }

}
