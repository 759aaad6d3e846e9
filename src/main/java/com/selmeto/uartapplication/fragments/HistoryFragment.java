/*
 * Lets the user pick up to two logged sensor parameters, a day range and a sampling interval, then
 * reads the matching rows from the local Room database and plots them on a line chart with a left
 * and a right y axis, one page at a time. Parameter names arrive through a LiveData list, and each
 * change filters them into the selection grid. Go turns the interval into a row stride and starts
 * ReadDatabaseTask. When mPage is 0, the task's result builds the chart from scratch. On later
 * pages, the result is appended to the data sets already on the chart. mPage links these steps: a
 * successful first build and every appended page advance it, the back arrow resets it, and the
 * query offset is mPage times mOffset.
 */
package com.selmeto.uartapplication.fragments;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CalendarView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.room.Room;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.selmeto.uartapplication.MainActivity;
import com.selmeto.uartapplication.R;
import com.selmeto.uartapplication.adapters.DataHistoryParamsAdapter;
import com.selmeto.uartapplication.model.RelaySensorData;
import com.selmeto.uartapplication.utils.Global;
import com.selmeto.uartapplication.utils.db.AppDatabase;
import com.selmeto.uartapplication.utils.db.DateStringConverter;
import com.selmeto.uartapplication.utils.db.EntryDao;
import com.selmeto.uartapplication.utils.views.CustomXAxisRenderer;
import com.selmeto.uartapplication.utils.views.VerticalTextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * State is split between a selection screen (parameter grid, dates, interval) and a chart screen.
 * onClick switches between the two, and most fields below carry values from the selection screen
 * into the background read and the chart builders.
 */
public class HistoryFragment extends Fragment{

    /**
     * Host activity, captured in init. It serves as the Context for popups, colours and the
     * database, and for posting work to the UI thread from the worker.
     */
    private Activity mActivity;
    private MainActivity mainActivity;
    /**
     * Observed in init with the view lifecycle owner, so callbacks stop once the view is
     * destroyed; each emitted list is copied into mArrayAllParameters.
     */
    private MutableLiveData<ArrayList<String>> liveDataAllParameters;
    /**
     * Two-line x-axis labels, one per plotted row and in the same order as the point x values,
     * because IndexAxisValueFormatter looks a label up by its x index.
     */
    private ArrayList<String> mArrayXAxisLabels;
    /**
     * Points for the left-axis series and the right-axis series, built from the first and the
     * second selected parameter respectively.
     */
    private ArrayList<Entry> mArrayEntries1, mArrayEntries2;
    /**
     * Selected parameter strings, comma-separated, with the name in the first field and the unit
     * in the third. Only the first two entries are ever plotted, and Go refuses more than two.
     */
    public ArrayList<String> mArrayDataHistoryParameters = new ArrayList<>();
    private ArrayList<String> mArrayAllParameters = new ArrayList<>();
    /**
     * Day bounds of the range; init and every later assignment set the start to 00:00:00.000 and
     * the end to 23:59:59.000 of their days.
     */
    private Date mStartDate = new Date(), mEndDate = new Date();
    public AppDatabase mDatabase;
    private String DATABASE_NAME = "uart_db";
    private boolean isDataHistoryVisible = false;
    /**
     * Page cursor for the database read. 0 means the next result builds a new chart, and any
     * higher value means the result is appended; the query offset is mPage * mOffset.
     */
    private int mPage = 0;
    /**
     * Row offset step per page: page 1 starts at row 10000 and page 2 at row 20000.
     */
    private long mOffset = 10000L;
    /**
     * Row stride in seconds, derived from the interval field. A value of 1 together with unit
     * "sec" means every row is plotted without filtering.
     */
    private long mDataHistoryFrequency = 1;
    private String mDataHistoryFrequencyUnit = "sec";
    /**
     * Titles for the unit menu and, by position, keys into TIME_UNIT_SECONDS.
     * setDataHistoryFrequency finds the unit by matching the displayed text against this array, so
     * the two arrays must keep the same length and order.
     */
    private static final String[] TIME_UNITS = {"sec", "min", "hour"};
    private static final long[] TIME_UNIT_SECONDS = {1, 60, 3600};
    /**
     * Last started read; loadMoreHistoryData checks its status so that only one read runs at a
     * time.
     */
    private ReadDatabaseTask mReadTask;

    public HistoryFragment() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_history, container, false);
        // Views must be bound before init, because init immediately reads bound views such as
        // llTimeUnit and the date fields.
        ButterKnife.bind(this, view);

        //Initialize the views here
        init();

        return view;
    }

    @BindView(R.id.ll_select_graph_dates)
    LinearLayout llSelectGraphDates;
    @BindView(R.id.ll_chart_data_history)
    RelativeLayout llChartDataHistory;
    @BindView(R.id.recycler_parameters)
    RecyclerView recyclerParameters;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    @BindView(R.id.img_back_data_history)
    ImageView imgBackDataHistory;
    @BindView(R.id.img_three_dots_history)
    ImageView imgThreeDotsHistory;
    @BindView(R.id.txt_date_history)
    TextView txtDateHistory;
    @BindView(R.id.ll_error)
    public LinearLayout llError;
    @BindView(R.id.txt_error)
    TextView txtError;
    @BindView(R.id.ll_start_date)
    LinearLayout llStartDate;
    @BindView(R.id.txt_start_date)
    TextView txtStartDate;
    @BindView(R.id.ll_end_date)
    LinearLayout llEndDate;
    @BindView(R.id.txt_end_date)
    TextView txtEndDate;
    @BindView(R.id.ll_freq_dropdown)
    LinearLayout llFreqDropdown;
    @BindView(R.id.txt_freq)
    TextView txtFreq;
    @BindView(R.id.ll_time_unit)
    LinearLayout llTimeUnit;
    @BindView(R.id.txt_time_unit)
    TextView txtTimeUnit;
    @BindView(R.id.edt_time)
    EditText edtTime;
    @BindView(R.id.txt_reset)
    TextView txtReset;
    @BindView(R.id.txt_go)
    TextView txtGo;
    @BindView(R.id.rl_line_chart)
    RelativeLayout rlLineChart;
    @BindView(R.id.ll_chart_progress)
    LinearLayout llChartProgress;
    @BindView(R.id.line_chart_data_history)
    LineChart lineChartDataHistory;
    @BindView(R.id.txt_param_left)
    VerticalTextView txtParamLeft;
    @BindView(R.id.txt_param_right)
    VerticalTextView txtParamRight;
    @BindView(R.id.ll_load_more)
    LinearLayout llLoadMore;
    @BindView(R.id.download_animation_history)
    LottieAnimationView downloadAnimationHistory;
    @BindView(R.id.view_gradient_scale)
    View viewGradientScale;

    /**
     * One handler serves the back arrow, both date pickers, reset, Go and load more. The back
     * arrow returns to the selection screen and clears mPage, so the next Go builds a fresh chart
     * instead of appending to the old one.
     */
    @OnClick({R.id.img_back_data_history, R.id.ll_start_date, R.id.ll_end_date, R.id.txt_reset, R.id.txt_go, R.id.ll_load_more})
    public void onClick(View view){

        switch(view.getId()){

            case R.id.img_back_data_history:
                // Back hides every chart-side view, including the no-data view and the load-more
                // button, and shows the selection views again.
                llChartDataHistory.setVisibility(View.GONE);
                llNoData.setVisibility(View.GONE);
                imgBackDataHistory.setVisibility(View.GONE);
                llSelectGraphDates.setVisibility(View.VISIBLE);
                rlLineChart.setVisibility(View.GONE);
                llLoadMore.setVisibility(View.GONE);
                mPage = 0;
                break;

            case R.id.ll_start_date:
                showCalendarDropdown(mActivity, true);
                break;

            case R.id.ll_end_date:
                showCalendarDropdown(mActivity, false);
                break;

            case R.id.txt_reset:
                resetHistoryData();
                break;

            case R.id.txt_go:
                // At most two parameters can be charted, because the chart code fills only a left
                // and a right series. With three or more selected, the error is shown and the
                // selection screen stays.
                if(mArrayDataHistoryParameters.size() > 2){
                    txtError.setText(getString(R.string.only_three_parameters));
                    llError.setVisibility(View.VISIBLE);
                }else {
                    // An empty selection also stays on the selection screen, with its own error,
                    // and returns before any chart work.
                    if(mArrayDataHistoryParameters.isEmpty()){
                        txtError.setText(getString(R.string.no_parameters));
                        llError.setVisibility(View.VISIBLE);
                        return;
                    }else {
                        llError.setVisibility(View.GONE);
                        llSelectGraphDates.setVisibility(View.GONE);
                        llChartDataHistory.setVisibility(View.VISIBLE);
                        imgBackDataHistory.setVisibility(View.VISIBLE);
                        // The stride must be set before drawHistoryChart starts the read, because
                        // the task's onPostExecute reads mDataHistoryFrequency and
                        // mDataHistoryFrequencyUnit when the rows arrive.
                        setDataHistoryFrequency();
                        drawHistoryChart();
                    }
                }
                break;

            // Appends the next page to the chart already on screen, if no read is still running.
            case R.id.ll_load_more:
                loadMoreHistoryData();
                break;

            default:
                break;
        }
    }

    private void init(){
        // Stores the activity in both fields in one step; the cast requires the host to be
        // MainActivity.
        mainActivity = (MainActivity) (mActivity = getActivity());
        llTimeUnit.setOnClickListener(v -> showTimeUnitDropdown());

        liveDataAllParameters = RelaySensorData.getInstance().getDataHistoryAllParameters();
        // Every new parameter list replaces the whole local copy and passes through
        // showDataHistory, which also clears any current selection.
        liveDataAllParameters.observe(getViewLifecycleOwner(), new Observer<ArrayList<String>>() {
            @Override
            public void onChanged(ArrayList<String> parameters) {
                mArrayAllParameters.clear();
                mArrayAllParameters.addAll(parameters);
                showDataHistory();
            }
        });

        //Set the default time
        Calendar c = Calendar.getInstance();
        // The default range is today. HOUR is the 12-hour field, so AM with HOUR 0 gives
        // 00:00:00.000 of the current day.
        c.set(Calendar.AM_PM, Calendar.AM);
        c.set(Calendar.HOUR, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        mStartDate = c.getTime();

        c.set(Calendar.AM_PM, Calendar.AM);
        // The same calendar is reused, so the day stays today. With the calendar lenient by
        // default, AM with HOUR 23 resolves to 23:00 of that day, giving 23:59:59.000.
        c.set(Calendar.HOUR, 23);
        c.set(Calendar.MINUTE, 59);
        c.set(Calendar.SECOND, 59);
        c.set(Calendar.MILLISECOND, 0);
        mEndDate = c.getTime();
    }

    private void showCalendarDropdown(Activity activity, boolean isStart){
        View popupView = LayoutInflater.from(activity).inflate(R.layout.calendar_dropdown, null);
        // The last argument makes the popup focusable, so it takes touch and key input while
        // shown.
        PopupWindow mPopupWindow = new PopupWindow(
                popupView,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                true);
        mPopupWindow.setContentView(popupView);

        ColorDrawable back = new ColorDrawable(Color.WHITE);
        back.setAlpha(250);
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        if(isStart){
            mPopupWindow.showAsDropDown(llStartDate, 0, 0, Gravity.LEFT);
        }else {
            mPopupWindow.showAsDropDown(llEndDate, 0, 0, Gravity.LEFT);
        }
        CalendarView calendarView = popupView.findViewById(R.id.calendar_view);

        // Both pickers stop at today, so neither bound can fall on a future day.
        calendarView.setMaxDate(new Date().getTime()); // Disable future dates

        if(!isStart){
            // Only the end picker gets a lower bound, the currently chosen start day, so an end
            // picked here cannot precede that start.
            calendarView.setMinDate(mStartDate.getTime());
        }

        calendarView.setOnDateChangeListener(new CalendarView.OnDateChangeListener() {
            @Override
            public void onSelectedDayChange(CalendarView view, int year, int month, int dayOfMonth) {
                Calendar c = Calendar.getInstance();
                // Only year, month and day are set here. The time fields still hold the current
                // time until the branch below overwrites them for the chosen bound.
                c.set(year, month, dayOfMonth);

                // The start bound snaps to 00:00:00.000 of the picked day, and its label uses an
                // unpadded day number.
                if(isStart){
                    c.set(Calendar.AM_PM, Calendar.AM);
                    c.set(Calendar.HOUR, 0);
                    c.set(Calendar.MINUTE, 0);
                    c.set(Calendar.SECOND, 0);
                    c.set(Calendar.MILLISECOND, 0);
                    mStartDate = c.getTime();

                    SimpleDateFormat sdf = new SimpleDateFormat("d MMM. yyyy");
                    txtStartDate.setText(sdf.format(c.getTime()));
                }else {
                    // The end bound snaps to 23:59:59.000 of the picked day, so rows from the
                    // whole last day fall inside the range.
                    c.set(Calendar.AM_PM, Calendar.AM);
                    c.set(Calendar.HOUR, 23);
                    c.set(Calendar.MINUTE, 59);
                    c.set(Calendar.SECOND, 59);
                    c.set(Calendar.MILLISECOND, 0);
                    mEndDate = c.getTime();

                    SimpleDateFormat sdf = new SimpleDateFormat("d MMM. yyyy");
                    txtEndDate.setText(sdf.format(c.getTime()));
                }
            }
        });

    }

    /**
     * Builds the unit menu from TIME_UNITS each time it opens. Picking an item only changes the
     * displayed text, which setDataHistoryFrequency parses later.
     */
    private void showTimeUnitDropdown(){
        PopupMenu popupMenu = new PopupMenu(mActivity, llTimeUnit);
        for(String unit : TIME_UNITS){
            popupMenu.getMenu().add(unit);
        }
        popupMenu.setOnMenuItemClickListener(item -> {
            // The menu title goes into the text view unchanged, so it matches a TIME_UNITS entry
            // exactly when it is read back.
            txtTimeUnit.setText(item.getTitle());
            return true;
        });
        popupMenu.show();
    }

    /**
     * The chart keeps one stored row per interval. The board stores a row a second, so the interval
     * in seconds is the stride; an empty interval counts as 1 and no chosen unit as seconds.
     */
    private void setDataHistoryFrequency(){
        // indexOf returns -1 for any text not in TIME_UNITS, such as the placeholder set by
        // resetHistoryData, and Math.max turns that into index 0, which is seconds.
        int unit = Math.max(0, Arrays.asList(TIME_UNITS).indexOf(txtTimeUnit.getText().toString()));
        String interval = edtTime.getText().toString().trim();
        mDataHistoryFrequencyUnit = TIME_UNITS[unit];
        // Example: interval 5 with unit min gives 5 * 60 = 300, so every 300th row is kept. 0 or a
        // negative number is raised to 1, and an empty field with hour gives 1 * 3600.
        mDataHistoryFrequency = (interval.isEmpty() ? 1 : Math.max(1, Long.parseLong(interval))) * TIME_UNIT_SECONDS[unit];
    }

    private void resetHistoryData(){
        // Starts over from an empty selection; the grid gets a new adapter built from the filtered
        // list below.
        mArrayDataHistoryParameters = new ArrayList<>();
        llError.setVisibility(View.GONE);

        //Array to be filtered
        ArrayList<String> arrayListFiltered = new ArrayList<>();
        // A parameter is kept when none of the excluded substrings occur in it, or when it
        // contains pm25a, pm10a or pid; && binds tighter than ||, so these last three act as
        // exceptions. For example, PM25A contains pm25 and PID contains id, yet both are kept. The
        // first block compares lower-cased text, while the gas names are matched with exact case.
        for(int i = 0; i < mArrayAllParameters.size(); i++){
            //Skip ids, location, particle counts, weather values and named gases
            if(!mArrayAllParameters.get(i).toLowerCase().contains("id") &&

                    !mArrayAllParameters.get(i).toLowerCase().contains("lat") &&
                    !mArrayAllParameters.get(i).toLowerCase().contains("lon") &&

                    !mArrayAllParameters.get(i).toLowerCase().contains("pm03") &&
                    !mArrayAllParameters.get(i).toLowerCase().contains("pm05") &&
                    !mArrayAllParameters.get(i).toLowerCase().contains("pm10") &&
                    !mArrayAllParameters.get(i).toLowerCase().contains("pm25") &&
                    !mArrayAllParameters.get(i).toLowerCase().contains("pm50") &&
                    !mArrayAllParameters.get(i).toLowerCase().contains("pm100") &&

                    !mArrayAllParameters.get(i).toLowerCase().contains("battery") &&
                    !mArrayAllParameters.get(i).toLowerCase().contains("windspeed") &&
                    !mArrayAllParameters.get(i).toLowerCase().contains("winddir") &&
                    !mArrayAllParameters.get(i).toLowerCase().contains("rainfall") &&
                    !mArrayAllParameters.get(i).toLowerCase().contains("uv") &&
                    !mArrayAllParameters.get(i).toLowerCase().contains("outtemp") &&
                    !mArrayAllParameters.get(i).toLowerCase().contains("pressure") &&
                    !mArrayAllParameters.get(i).toLowerCase().contains("outhumi") &&

                    !mArrayAllParameters.get(i).contains("Acetaldehyde") &&
                    !mArrayAllParameters.get(i).contains("Acetic acid") &&
                    !mArrayAllParameters.get(i).contains("Acetone") &&
                    !mArrayAllParameters.get(i).contains("Acetophenone") &&
                    !mArrayAllParameters.get(i).contains("Acrolein") &&

                    !mArrayAllParameters.get(i).contains("Allyl alcohol") &&
                    !mArrayAllParameters.get(i).contains("Ammonia") &&
                    !mArrayAllParameters.get(i).contains("Arsine") &&
                    !mArrayAllParameters.get(i).contains("Benzene") &&
                    !mArrayAllParameters.get(i).contains("Bromoform") &&
                    !mArrayAllParameters.get(i).contains("n-Butyl acetate") &&

                    !mArrayAllParameters.get(i).contains("Carbon disulfide") &&
                    !mArrayAllParameters.get(i).contains("Chlorobenzene") &&
                    !mArrayAllParameters.get(i).contains("Cumene") &&
                    !mArrayAllParameters.get(i).contains("Cyclohexane") &&
                    !mArrayAllParameters.get(i).contains("Cyclohexanone") &&
                    !mArrayAllParameters.get(i).contains("Cl2") &&
                    !mArrayAllParameters.get(i).contains("Dibromoethene") &&
                    !mArrayAllParameters.get(i).contains("Dichloroethane") &&
                    !mArrayAllParameters.get(i).contains("Diethylamine") &&
                    !mArrayAllParameters.get(i).contains("Dimethoxymethane") &&

                    !mArrayAllParameters.get(i).contains("Epichlorohydrin") &&
                    !mArrayAllParameters.get(i).contains("Ethanethiol") &&
                    !mArrayAllParameters.get(i).contains("Ethyl acetate") &&
                    !mArrayAllParameters.get(i).contains("Ethylbenzene") &&
                    !mArrayAllParameters.get(i).contains("Ethylene") &&
                    !mArrayAllParameters.get(i).contains("Ethyl ether") &&
                    !mArrayAllParameters.get(i).contains("Ethyl mercaptan") &&
                    !mArrayAllParameters.get(i).contains("Ethylene oxide") &&

                    !mArrayAllParameters.get(i).contains("Heptane") &&
                    !mArrayAllParameters.get(i).contains("Hydrazine") &&
                    !mArrayAllParameters.get(i).contains("Hydrogen sulfide") &&
                    !mArrayAllParameters.get(i).contains("Hcl") &&

                    !mArrayAllParameters.get(i).contains("Isobutyl acetate") &&
                    !mArrayAllParameters.get(i).contains("Isopentane") &&
                    !mArrayAllParameters.get(i).contains("Isophorone") &&
                    !mArrayAllParameters.get(i).contains("Isoprene") &&
                    !mArrayAllParameters.get(i).contains("Isopropyl acetate") &&
                    !mArrayAllParameters.get(i).contains("Isopropyl ether") &&

                    !mArrayAllParameters.get(i).contains("Mesityl oxide") &&
                    !mArrayAllParameters.get(i).contains("Methyl acetate") &&
                    !mArrayAllParameters.get(i).contains("Methyl acrylate") &&
                    !mArrayAllParameters.get(i).contains("Methyl ethyl ketone") &&
                    !mArrayAllParameters.get(i).contains("Methyl isobutyl ketone") &&
                    !mArrayAllParameters.get(i).contains("Methyl mercaptan") &&
                    !mArrayAllParameters.get(i).contains("Methyl methacrylate") &&

                    !mArrayAllParameters.get(i).contains("Naphthalene") &&
                    !mArrayAllParameters.get(i).contains("Nitric oxide") &&
                    !mArrayAllParameters.get(i).contains("Nitrogen dioxide") &&

                    !mArrayAllParameters.get(i).contains("Octane") &&
                    !mArrayAllParameters.get(i).contains("2-Pentanone") &&
                    !mArrayAllParameters.get(i).contains("2-Picoline") &&
                    !mArrayAllParameters.get(i).contains("3-Picoline") &&
                    !mArrayAllParameters.get(i).contains("Phenol") &&
                    !mArrayAllParameters.get(i).contains("Phosphine") &&
                    !mArrayAllParameters.get(i).contains("Propanal") &&
                    !mArrayAllParameters.get(i).contains("Propylene") &&
                    !mArrayAllParameters.get(i).contains("Propylene oxide") &&
                    !mArrayAllParameters.get(i).contains("Pyridine") &&

                    !mArrayAllParameters.get(i).contains("Styrene") &&
                    !mArrayAllParameters.get(i).contains("Tetrahydrofuran") &&
                    !mArrayAllParameters.get(i).contains("Thiophene") &&
                    !mArrayAllParameters.get(i).contains("Toluene") &&

                    !mArrayAllParameters.get(i).contains("Vinyl acetate") &&
                    !mArrayAllParameters.get(i).contains("Vinyl bromide") &&

                    !mArrayAllParameters.get(i).contains("m-Xylene") &&
                    !mArrayAllParameters.get(i).contains("o-Xylene") &&
                    !mArrayAllParameters.get(i).contains("p-Xylene") ||


                    //PM2.5 Atmosphere
                    mArrayAllParameters.get(i).toLowerCase().contains("pm25a") ||
                    //PM10 Atmosphere
                    mArrayAllParameters.get(i).toLowerCase().contains("pm10a") ||
                    //PID
                    mArrayAllParameters.get(i).toLowerCase().contains("pid")){

                arrayListFiltered.add(mArrayAllParameters.get(i));
            }
        }

        //Set the adapter
        DataHistoryParamsAdapter parametersAdapter = new DataHistoryParamsAdapter(this, arrayListFiltered);
        // A new adapter replaces the old one, so the grid comes back with nothing selected.
        recyclerParameters.setAdapter(parametersAdapter);

        // Back to one row per second, the same result that an empty interval field with no unit
        // chosen would give.
        mDataHistoryFrequency = 1;
        mDataHistoryFrequencyUnit = "sec";

        edtTime.getEditableText().clear();

        //Set the initial value
        txtTimeUnit.setText(getString(R.string.select));

        //Set the initial date values
        SimpleDateFormat sdf = new SimpleDateFormat("dd MMM. yyyy");

        // Today's midnight again, the same start bound init sets; the labels here use a two-digit
        // day.
        Calendar cal = Calendar.getInstance();
        cal.setTime(new Date());
        cal.set(Calendar.AM_PM, Calendar.AM);
        cal.set(Calendar.HOUR, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);

        mStartDate = cal.getTime();
        txtStartDate.setText(sdf.format(mStartDate));

        // A fresh calendar gives today's 23:59:59.000 as the end bound, resolved by the same
        // lenient HOUR 23 rule as in init.
        cal = Calendar.getInstance();
        cal.setTime(new Date());
        cal.set(Calendar.AM_PM, Calendar.AM);
        cal.set(Calendar.HOUR, 23);
        cal.set(Calendar.MINUTE, 59);
        cal.set(Calendar.SECOND, 59);
        cal.set(Calendar.MILLISECOND,0);

        mEndDate = cal.getTime();
        txtEndDate.setText(sdf.format(mEndDate));

    }

    /**
     * Styles the legend, axes and colour scale before any data exists, then starts the background
     * read. The rows are attached later, in setHistoryChartData or updateHistoryChartData.
     */
    private void drawHistoryChart(){
        Legend l = lineChartDataHistory.getLegend();

        l.setForm(Legend.LegendForm.LINE);
        l.setFormLineWidth(5f);
        l.setTextColor(Color.BLACK);
        l.setTextSize(15f);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);

        //Primary - X Axis
        XAxis x1 = lineChartDataHistory.getXAxis();
        x1.setTextColor(Color.BLACK);
        x1.setTextSize(10f);
        x1.setDrawGridLines(false);
        x1.setAvoidFirstLastClipping(true);
        x1.setPosition(XAxis.XAxisPosition.BOTTOM);
        // Granularity 1 keeps x steps at whole indexes, matching one label per row in
        // mArrayXAxisLabels.
        x1.setGranularity(1f);

        //Left Y Axis - first parameter
        YAxis y1 = lineChartDataHistory.getAxisLeft();
        y1.setTextColor(Color.BLACK);
        y1.setDrawGridLines(false);
        // Both y axes start at zero; readings that are not numeric are plotted as 0.
        y1.setAxisMinimum(0f);

        //Right Y Axis - second parameter
        YAxis y12 = lineChartDataHistory.getAxisRight();
        y12.setTextColor(Color.BLACK);
        y12.setDrawGridLines(false);
        y12.setAxisMinimum(0);
        // The right axis and its caption are enabled on every draw. setHistoryChartData turns them
        // off again when there is no second series.
        y12.setEnabled(true);
        txtParamRight.setVisibility(View.VISIBLE);

        //Set Line Markers
        lineChartDataHistory.setDrawMarkers(false);

        //Remove Description
        lineChartDataHistory.getDescription().setEnabled(false);

        //Custom Rendering
        lineChartDataHistory.setXAxisRenderer(new CustomXAxisRenderer(
                lineChartDataHistory.getViewPortHandler(),
                lineChartDataHistory.getXAxis(),
                lineChartDataHistory.getTransformer(YAxis.AxisDependency.LEFT)));

        //Extra Offset
        lineChartDataHistory.setExtraBottomOffset(50);

        //Set the gradient scale
        int[] colors = new int[] {
                ContextCompat.getColor(mActivity, R.color.AQI_0_50_new),
                ContextCompat.getColor(mActivity, R.color.AQI_51_100_new),
                ContextCompat.getColor(mActivity, R.color.AQI_101_200_new),
                ContextCompat.getColor(mActivity, R.color.AQI_201_300_new),
                ContextCompat.getColor(mActivity, R.color.AQI_301_400_new),
                ContextCompat.getColor(mActivity, R.color.AQI_401_500_new)
        };

        // The colour scale runs from the first colour at the bottom to the last at the top.
        GradientDrawable gd = new GradientDrawable(
                GradientDrawable.Orientation.BOTTOM_TOP,
                colors);
        viewGradientScale.setBackground(gd);

        //Fetch the entries from the DB
        ReadDatabaseTask task = new ReadDatabaseTask(mStartDate,mEndDate);
        // The task is stored so that load more can tell whether it is still running.
        mReadTask = task;
        task.execute();

    }

    /**
     * Appends a later page to the data sets already on the chart, continuing the x and label
     * indexes from where the chart ends. It reads the chart's existing LineData, so
     * setHistoryChartData must already have built the chart.
     */
    private void updateHistoryChartData(List<com.selmeto.uartapplication.utils.db.Entry> newEntries){
        LineData data = lineChartDataHistory.getData();

        // An empty page means the range has no more rows; the chart is left unchanged and only the
        // progress view is hidden.
        if(newEntries.isEmpty()){
            Global.showToast(mActivity, getString(R.string.no_more_entries));
            llChartProgress.setVisibility(View.GONE);
            return;
        }

        //Iterate over the list entries
        for(int i = 0; i < newEntries.size(); i++){
            com.selmeto.uartapplication.utils.db.Entry entry = newEntries.get(i);

            //Convert this to date format
            String timeStamp  = entry.timestamp;
            //Convert the string to a data
            Date date = DateStringConverter.toDate(timeStamp);

            SimpleDateFormat dateFormat1 = new SimpleDateFormat("HH:mm:ss");
            SimpleDateFormat dateFormat2 = new SimpleDateFormat("dd MMM. yyyy");

            String timeStampFormatted1 = dateFormat1.format(date);
            String timeStampFormatted2 = dateFormat2.format(date);

            // The label list grows in step with the points, so label n still names the point at x
            // = n.
            mArrayXAxisLabels.add(timeStampFormatted1 + "\n" + timeStampFormatted2);

            //Loop over the selected parameters
            for(int j = 0; j < mArrayDataHistoryParameters.size(); j++){
                //Get the name
                String [] splitArray = mArrayDataHistoryParameters.get(j).split(",");

                String name = "";
                String unit = "";

                // The name is the first comma field and the unit the third. A shorter string
                // yields an empty unit, which getValueFromEntry treats as a non-default unit for
                // the scaled gases.
                if(splitArray.length > 0){
                    name = splitArray[0];
                }

                if(splitArray.length > 2){
                    unit = splitArray[2];
                }

                String strValue = getValueFromEntry(name, unit, entry);

                if(j == 0){
                    //New entry
                    ILineDataSet set1 = data.getDataSetByIndex(j);

                    // x is the set's current point count, so a set holding 34 points gets its next
                    // point at x = 34, directly after the last.
                    float x = set1.getEntryCount();

                    float y = 0;

                    // Text that Global.isNumeric rejects leaves y at 0 instead of failing to
                    // parse.
                    if(Global.isNumeric(strValue)){
                        y = Float.parseFloat(strValue);
                    }
                    data.addEntry(new Entry(x,y), j);

                }else if(j == 1){
                    //Get the set
                    ILineDataSet set2 = data.getDataSetByIndex(j);

                    float x = set2.getEntryCount();

                    float y = 0;

                    if(Global.isNumeric(strValue)){
                        y = Float.parseFloat(strValue);
                    }
                    data.addEntry(new Entry(x,y), j);
                }
            }
        }

        // LineData recomputes its bounds after addEntry, and the chart then recomputes its axes
        // before invalidate redraws it.
        data.notifyDataChanged();

        //Set the values and everything to the chart
        XAxis xAxis = lineChartDataHistory.getXAxis();
        // A new formatter is built over the grown label list, so the new x indexes get labels.
        xAxis.setValueFormatter(new IndexAxisValueFormatter(mArrayXAxisLabels));

        lineChartDataHistory.notifyDataSetChanged();
        lineChartDataHistory.invalidate();

        //Remove the progress bar
        llChartProgress.setVisibility(View.GONE);

    }

    /**
     * Maps a parameter name to the matching column of a stored row, ignoring case, and converts
     * some gases between units. Unknown names return "0". The result is text; callers parse it and
     * plot 0 for anything non-numeric.
     */
    private String getValueFromEntry(String name, String unit, com.selmeto.uartapplication.utils.db.Entry entry){

        String value = "0";

        if(name.equalsIgnoreCase("AQI")){
            value = entry.aqi;
        }else if(name.equalsIgnoreCase("TEMP")){
            value = entry.temp;
        }else if(name.equalsIgnoreCase("RH")){
            value = entry.humidity;
        }else if(name.equalsIgnoreCase("CO2")){
            // CO2 is passed through as stored when the unit is ppm. Any other unit, including an
            // empty one, multiplies by 1000, so 0.5 becomes "500.0".
            if(unit.equalsIgnoreCase("ppm")){
                value = entry.co2;
            }else {
                //Scale to the selected unit
                if(Global.isNumeric(entry.co2)){
                    float valueFloat = Float.parseFloat(entry.co2);
                    value = String.valueOf(valueFloat*1000);
                }else {
                    value = String.valueOf(0);
                }
            }
        }else if(name.equalsIgnoreCase("PM1A")){
            value = entry.pm1a;
        }else if(name.equalsIgnoreCase("PM25A")){
            value = entry.pm25a;
        }else if(name.equalsIgnoreCase("PM10A")){
            value = entry.pm10a;
        }else if(name.equalsIgnoreCase("SO2")){
            // SO2 and the gases after it are passed through for ppb. Any other unit divides by
            // 1000, so 250 becomes "0.25", and a stored value that is not numeric becomes "0".
            if(unit.equalsIgnoreCase("ppb")){
                value = entry.so2;
            }else {
                //Scale to the selected unit
                if(Global.isNumeric(entry.so2)){
                    float valueFloat = Float.parseFloat(entry.so2);
                    value = String.valueOf(valueFloat/1000);
                }else {
                    value = String.valueOf(0);
                }
            }
        }else if(name.equalsIgnoreCase("NO2")){
            if(unit.equalsIgnoreCase("ppb")){
                value = entry.no2;
            }else {
                //Scale to the selected unit
                if(Global.isNumeric(entry.no2)){
                    float valueFloat = Float.parseFloat(entry.no2);
                    value = String.valueOf(valueFloat/1000);
                }else {
                    value = String.valueOf(0);
                }
            }
        }else if(name.equalsIgnoreCase("O3")){
            if(unit.equalsIgnoreCase("ppb")){
                value = entry.o3;
            }else {
                //Scale to the selected unit
                if(Global.isNumeric(entry.o3)){
                    float valueFloat = Float.parseFloat(entry.o3);
                    value = String.valueOf(valueFloat/1000);
                }else {
                    value = String.valueOf(0);
                }
            }
        }else if(name.equalsIgnoreCase("H2S")){
            if(unit.equalsIgnoreCase("ppb")){
                value = entry.h2s;
            }else {
                //Scale to the selected unit
                if(Global.isNumeric(entry.h2s)){
                    float valueFloat = Float.parseFloat(entry.h2s);
                    value = String.valueOf(valueFloat/1000);
                }else {
                    value = String.valueOf(0);
                }
            }
        }else if(name.equalsIgnoreCase("TVOC")){
            if(unit.equalsIgnoreCase("ppb")){
                value = entry.tvoc;
            }else {
                //Scale to the selected unit
                if(Global.isNumeric(entry.tvoc)){
                    float valueFloat = Float.parseFloat(entry.tvoc);
                    value = String.valueOf(valueFloat/1000);
                }else {
                    value = String.valueOf(0);
                }
            }
        }else if(name.equalsIgnoreCase("CO")){
            if(unit.equalsIgnoreCase("ppb")){
                value = entry.co;
            }else {
                //Scale to the selected unit
                if(Global.isNumeric(entry.co)){
                    float valueFloat = Float.parseFloat(entry.co);
                    value = String.valueOf(valueFloat/1000);
                }else {
                    value = String.valueOf(0);
                }
            }
        }else if(name.equalsIgnoreCase("O2")){
            if(unit.equalsIgnoreCase("ppb")){
                value = entry.o2;
            }else {
                //Scale to the selected unit
                if(Global.isNumeric(entry.o2)){
                    float valueFloat = Float.parseFloat(entry.o2);
                    value = String.valueOf(valueFloat/1000);
                }else {
                    value = String.valueOf(0);
                }
            }
        }else if(name.equalsIgnoreCase("NH3")){
            if(unit.equalsIgnoreCase("ppb")){
                value = entry.nh3;
            }else {
                //Scale to the selected unit
                if(Global.isNumeric(entry.nh3)){
                    float valueFloat = Float.parseFloat(entry.nh3);
                    value = String.valueOf(valueFloat/1000);
                }else {
                    value = String.valueOf(0);
                }
            }
        }else if(name.equalsIgnoreCase("NoiseMax")){
            // NoiseMax and Noise are compared as whole names with equalsIgnoreCase, so neither one
            // matches the other.
            value = entry.noiseMax;
        }else if(name.equalsIgnoreCase("Noise")){
            value = entry.noise;
        }

        return value;
    }

    /**
     * Builds the first page of the chart from scratch: one point per row, with the row's index as
     * x, the first parameter on the left axis and the second on the right. It replaces any earlier
     * data and labels, then advances mPage so the next read asks for the following page.
     */
    private void setHistoryChartData(List<com.selmeto.uartapplication.utils.db.Entry> listEntries){
        LineDataSet dataSet1 = null, dataSet2 = null, dataSet3 = null;

        // New lists, so a Go after the back arrow does not mix its rows with an earlier range.
        mArrayXAxisLabels = new ArrayList<>();
        mArrayEntries1 = new ArrayList<>();
        mArrayEntries2 = new ArrayList<>();
        ArrayList<com.github.mikephil.charting.data.Entry> mArrayEntries3 = new ArrayList<>();

        //Iterate over the list entries
        for(int i = 0; i < listEntries.size(); i++){
            com.selmeto.uartapplication.utils.db.Entry entry = listEntries.get(i);

            //Convert this to date format
            String timeStamp  = entry.timestamp;
            //Convert the string to a data
            Date date = DateStringConverter.toDate(timeStamp);

            SimpleDateFormat dateFormat1 = new SimpleDateFormat("HH:mm:ss");
            SimpleDateFormat dateFormat2 = new SimpleDateFormat("dd MMM. yyyy");

            String timeStampFormatted1 = dateFormat1.format(date);
            String timeStampFormatted2 = dateFormat2.format(date);

            // The label holds the time and the date on two lines, in the same order as the points.
            mArrayXAxisLabels.add(timeStampFormatted1 + "\n" + timeStampFormatted2);

            //Loop over the selected parameters
            for(int j = 0; j < mArrayDataHistoryParameters.size(); j++){
                //Get the name
                String [] splitArray = mArrayDataHistoryParameters.get(j).split(",");

                String name = "";
                String unit = "";

                if(splitArray.length > 0){
                    name = splitArray[0];
                }


                if(splitArray.length > 2){
                    unit = splitArray[2];
                }

                String strValue = getValueFromEntry(name, unit, entry);

                if(j == 0){
                    // x is the row's position in the possibly strided list, not its time. Index n
                    // of mArrayXAxisLabels gives the time of point n.
                    mArrayEntries1.add(new com.github.mikephil.charting.data.Entry(i,  (Global.isNumeric(strValue)) ? Float.parseFloat(strValue) : 0 ));
                }else if(j == 1){
                    mArrayEntries2.add(new com.github.mikephil.charting.data.Entry(i, (Global.isNumeric(strValue)) ? Float.parseFloat(strValue) : 0));
                }
            }
        }

        //Define the line data set
        if(!mArrayEntries1.isEmpty()){
            // A left set exists whenever rows were read, because every row adds exactly one left
            // point.
            String [] splitArray = mArrayDataHistoryParameters.get(0).split(",");

            String parameterLeft = "";

            if(splitArray.length > 0){
                parameterLeft = splitArray[0];
            }

            dataSet1 = new LineDataSet(mArrayEntries1, parameterLeft);
            dataSet1.setColor(ContextCompat.getColor(mActivity, R.color.app_blue));
            dataSet1.setDrawCircles(false);
            dataSet1.setDrawValues(false);
        }

        // With only one selected parameter, no right points exist, so the right axis and its
        // caption are hidden.
        if(!mArrayEntries2.isEmpty()){
            String [] splitArray = mArrayDataHistoryParameters.get(1).split(",");

            String parameterRight = "";

            if(splitArray.length > 0){
                parameterRight = splitArray[0];
            }

            dataSet2 = new LineDataSet(mArrayEntries2, parameterRight);
            dataSet2.setColor(ContextCompat.getColor(mActivity, R.color.disconnected));
            // The second series is scaled on the right axis, so two parameters with different
            // ranges can share one chart.
            dataSet2.setAxisDependency(YAxis.AxisDependency.RIGHT);
            dataSet2.setDrawCircles(false);
            dataSet2.setDrawValues(false);
        }else {
            //Optional - Remove Axis Right
            lineChartDataHistory.getAxisRight().setEnabled(false);
            txtParamRight.setVisibility(View.GONE);
        }
        if(!mArrayEntries3.isEmpty()){

            dataSet3 = new LineDataSet(mArrayEntries3, "");
            dataSet3.setColor(ContextCompat.getColor(mActivity, R.color.connected));
        }

        ArrayList<ILineDataSet> dataSetsList = new ArrayList<>();
        if(dataSet1 != null)
            dataSetsList.add(dataSet1);
        if(dataSet2 != null)
            dataSetsList.add(dataSet2);
        if(dataSet3 != null)
            dataSetsList.add(dataSet3);

        //Create the line data
        LineData data = new LineData(dataSetsList);
        data.setValueTextSize(10f);

        XAxis xAxis = lineChartDataHistory.getXAxis();
        xAxis.setValueFormatter(new IndexAxisValueFormatter(mArrayXAxisLabels));

        // Replaces whatever data the chart held before, such as the pages of an earlier Go.
        lineChartDataHistory.setData(data);

        // The axis captions show only the parameter names, without units.
        for(int i = 0; i < mArrayDataHistoryParameters.size(); i++){
            //Selected Parameters
            String [] splitArray = mArrayDataHistoryParameters.get(i).split(",");

            String name = "";

            if(splitArray.length > 0){
                name = splitArray[0];
            }

            if(i == 0){
                txtParamLeft.setText(name);
            }else if(i == 1){
                txtParamRight.setText(name);
            }
        }

        // Page 0 is now on screen, so the next load-more read starts at offset mOffset.
        mPage++;
        llChartProgress.setVisibility(View.GONE);
        llNoData.setVisibility(View.GONE);
        lineChartDataHistory.setVisibility(View.VISIBLE);
        rlLineChart.setVisibility(View.VISIBLE);
        llLoadMore.setVisibility(View.VISIBLE);

    }

    /**
     * Reads the next page for the current range and stride. It returns without doing anything
     * while the last read is pending or running, so two reads never use the same mPage.
     */
    private void loadMoreHistoryData(){
        if(mReadTask != null && mReadTask.getStatus() != AsyncTask.Status.FINISHED){
            return;
        }
        // The range is read from the fields at this moment, so a date changed since Go also
        // applies to this page.
        ReadDatabaseTask task = new ReadDatabaseTask(mStartDate,mEndDate);
        mReadTask = task;
        task.execute();
    }

    /**
     * Called for each new parameter list. The grid layout, dividers, date labels and adapter are
     * set up only the first time, while the recycler has no adapter; later lists only clear the
     * selection and the error.
     */
    public void showDataHistory(){
        // Each call drops the current parameter selection, even when the adapter is kept. The list
        // is emptied in place, as the kept adapter writes into this same list.
        mArrayDataHistoryParameters.clear();
        //Remove the error text
        llError.setVisibility(View.GONE);

        // An empty parameter list leaves the grid as it is.
        if(!mArrayAllParameters.isEmpty()){
            // This guard also ensures the item decorations are added only once; adding them on
            // every call would stack extra dividers.
            if(recyclerParameters.getAdapter() == null){
                //Array to be filtered
                ArrayList<String> arrayListFiltered = new ArrayList<>();
                // Same inclusion rule as in resetHistoryData. Keep the two in step, or reset would
                // show a different grid than the first load.
                for(int i = 0; i < mArrayAllParameters.size(); i++){
                    //Skip ids, location, particle counts, weather values and named gases
                    if(!mArrayAllParameters.get(i).toLowerCase().contains("id") &&

                            !mArrayAllParameters.get(i).toLowerCase().contains("lat") &&
                            !mArrayAllParameters.get(i).toLowerCase().contains("lon") &&

                            !mArrayAllParameters.get(i).toLowerCase().contains("pm03") &&
                            !mArrayAllParameters.get(i).toLowerCase().contains("pm05") &&
                            !mArrayAllParameters.get(i).toLowerCase().contains("pm10") &&
                            !mArrayAllParameters.get(i).toLowerCase().contains("pm25") &&
                            !mArrayAllParameters.get(i).toLowerCase().contains("pm50") &&
                            !mArrayAllParameters.get(i).toLowerCase().contains("pm100") &&

                            !mArrayAllParameters.get(i).toLowerCase().contains("battery") &&
                            !mArrayAllParameters.get(i).toLowerCase().contains("windspeed") &&
                            !mArrayAllParameters.get(i).toLowerCase().contains("winddir") &&
                            !mArrayAllParameters.get(i).toLowerCase().contains("rainfall") &&
                            !mArrayAllParameters.get(i).toLowerCase().contains("uv") &&
                            !mArrayAllParameters.get(i).toLowerCase().contains("outtemp") &&
                            !mArrayAllParameters.get(i).toLowerCase().contains("pressure") &&
                            !mArrayAllParameters.get(i).toLowerCase().contains("outhumi") &&

                            !mArrayAllParameters.get(i).contains("Acetaldehyde") &&
                            !mArrayAllParameters.get(i).contains("Acetic acid") &&
                            !mArrayAllParameters.get(i).contains("Acetone") &&
                            !mArrayAllParameters.get(i).contains("Acetophenone") &&
                            !mArrayAllParameters.get(i).contains("Acrolein") &&

                            !mArrayAllParameters.get(i).contains("Allyl alcohol") &&
                            !mArrayAllParameters.get(i).contains("Ammonia") &&
                            !mArrayAllParameters.get(i).contains("Arsine") &&
                            !mArrayAllParameters.get(i).contains("Benzene") &&
                            !mArrayAllParameters.get(i).contains("Bromoform") &&
                            !mArrayAllParameters.get(i).contains("n-Butyl acetate") &&

                            !mArrayAllParameters.get(i).contains("Carbon disulfide") &&
                            !mArrayAllParameters.get(i).contains("Chlorobenzene") &&
                            !mArrayAllParameters.get(i).contains("Cumene") &&
                            !mArrayAllParameters.get(i).contains("Cyclohexane") &&
                            !mArrayAllParameters.get(i).contains("Cyclohexanone") &&
                            !mArrayAllParameters.get(i).contains("Cl2") &&
                            !mArrayAllParameters.get(i).contains("Dibromoethene") &&
                            !mArrayAllParameters.get(i).contains("Dichloroethane") &&
                            !mArrayAllParameters.get(i).contains("Diethylamine") &&
                            !mArrayAllParameters.get(i).contains("Dimethoxymethane") &&

                            !mArrayAllParameters.get(i).contains("Epichlorohydrin") &&
                            !mArrayAllParameters.get(i).contains("Ethanethiol") &&
                            !mArrayAllParameters.get(i).contains("Ethyl acetate") &&
                            !mArrayAllParameters.get(i).contains("Ethylbenzene") &&
                            !mArrayAllParameters.get(i).contains("Ethylene") &&
                            !mArrayAllParameters.get(i).contains("Ethyl ether") &&
                            !mArrayAllParameters.get(i).contains("Ethyl mercaptan") &&
                            !mArrayAllParameters.get(i).contains("Ethylene oxide") &&

                            !mArrayAllParameters.get(i).contains("Heptane") &&
                            !mArrayAllParameters.get(i).contains("Hydrazine") &&
                            !mArrayAllParameters.get(i).contains("Hydrogen sulfide") &&
                            !mArrayAllParameters.get(i).contains("Hcl") &&

                            !mArrayAllParameters.get(i).contains("Isobutyl acetate") &&
                            !mArrayAllParameters.get(i).contains("Isopentane") &&
                            !mArrayAllParameters.get(i).contains("Isophorone") &&
                            !mArrayAllParameters.get(i).contains("Isoprene") &&
                            !mArrayAllParameters.get(i).contains("Isopropyl acetate") &&
                            !mArrayAllParameters.get(i).contains("Isopropyl ether") &&

                            !mArrayAllParameters.get(i).contains("Mesityl oxide") &&
                            !mArrayAllParameters.get(i).contains("Methyl acetate") &&
                            !mArrayAllParameters.get(i).contains("Methyl acrylate") &&
                            !mArrayAllParameters.get(i).contains("Methyl ethyl ketone") &&
                            !mArrayAllParameters.get(i).contains("Methyl isobutyl ketone") &&
                            !mArrayAllParameters.get(i).contains("Methyl mercaptan") &&
                            !mArrayAllParameters.get(i).contains("Methyl methacrylate") &&

                            !mArrayAllParameters.get(i).contains("Naphthalene") &&
                            !mArrayAllParameters.get(i).contains("Nitric oxide") &&
                            !mArrayAllParameters.get(i).contains("Nitrogen dioxide") &&

                            !mArrayAllParameters.get(i).contains("Octane") &&
                            !mArrayAllParameters.get(i).contains("2-Pentanone") &&
                            !mArrayAllParameters.get(i).contains("2-Picoline") &&
                            !mArrayAllParameters.get(i).contains("3-Picoline") &&
                            !mArrayAllParameters.get(i).contains("Phenol") &&
                            !mArrayAllParameters.get(i).contains("Phosphine") &&
                            !mArrayAllParameters.get(i).contains("Propanal") &&
                            !mArrayAllParameters.get(i).contains("Propylene") &&
                            !mArrayAllParameters.get(i).contains("Propylene oxide") &&
                            !mArrayAllParameters.get(i).contains("Pyridine") &&

                            !mArrayAllParameters.get(i).contains("Styrene") &&
                            !mArrayAllParameters.get(i).contains("Tetrahydrofuran") &&
                            !mArrayAllParameters.get(i).contains("Thiophene") &&
                            !mArrayAllParameters.get(i).contains("Toluene") &&

                            !mArrayAllParameters.get(i).contains("Vinyl acetate") &&
                            !mArrayAllParameters.get(i).contains("Vinyl bromide") &&

                            !mArrayAllParameters.get(i).contains("m-Xylene") &&
                            !mArrayAllParameters.get(i).contains("o-Xylene") &&
                            !mArrayAllParameters.get(i).contains("p-Xylene") ||


                            //PM2.5 Atmosphere
                            mArrayAllParameters.get(i).toLowerCase().contains("pm25a") ||
                            //PM10 Atmosphere
                            mArrayAllParameters.get(i).toLowerCase().contains("pm10a") ||
                            //PID
                            mArrayAllParameters.get(i).toLowerCase().contains("pid")){

                        arrayListFiltered.add(mArrayAllParameters.get(i));
                    }
                }

                //Set the layout manager and decorator
                StaggeredGridLayoutManager gridLayoutManager  = new StaggeredGridLayoutManager(5, StaggeredGridLayoutManager.VERTICAL);

                //Horizontal Divider
                DividerItemDecoration horizontalDividerItemDecoration = new DividerItemDecoration(mActivity, DividerItemDecoration.HORIZONTAL);
                //Vertical Divider
                DividerItemDecoration verticalDividerItemDecoration = new DividerItemDecoration(mActivity, DividerItemDecoration.VERTICAL);

                // One divider drawable serves both directions of the grid.
                Drawable resourceDrawable = ResourcesCompat.getDrawable(getResources(), R.drawable.grid_dividers, mActivity.getTheme());
                horizontalDividerItemDecoration.setDrawable(resourceDrawable);
                verticalDividerItemDecoration.setDrawable(resourceDrawable);

                //Set the layout manager
                recyclerParameters.setLayoutManager(gridLayoutManager);
                //Set the decorator
                recyclerParameters.addItemDecoration(horizontalDividerItemDecoration);
                recyclerParameters.addItemDecoration(verticalDividerItemDecoration);

                // The date labels show the default range that init set.
                SimpleDateFormat sdf = new SimpleDateFormat("d MMM. yyyy");
                txtStartDate.setText(sdf.format(mStartDate));
                txtEndDate.setText(sdf.format(mEndDate));

                //Set the adapter
                DataHistoryParamsAdapter parametersAdapter = new DataHistoryParamsAdapter(this, arrayListFiltered);
                recyclerParameters.setAdapter(parametersAdapter);
            }
        }
    }

    /**
     * Reads one page of rows between the two captured bounds on a worker thread, then hands them
     * to the chart builders on the UI thread. mPage is read from the fragment rather than
     * captured, so its value at read time chooses the page.
     */
    class ReadDatabaseTask extends AsyncTask<Void, Void, List<com.selmeto.uartapplication.utils.db.Entry>> {

        /**
         * Bounds copied at construction, shadowing the fragment fields of the same name, so the
         * query uses the range as it was when the task was created.
         */
        private Date mStartDate;
        private Date mEndDate;

        //Constructor
        public ReadDatabaseTask(Date startDate, Date endDate){
            this.mStartDate = startDate;
            this.mEndDate = endDate;
        }

        /**
         * The progress view may only be touched on the UI thread, so showing it is posted with
         * runOnUiThread; the chart builders and onPostExecute hide it again.
         */
        @Override
        protected List<com.selmeto.uartapplication.utils.db.Entry> doInBackground(Void... voids) {
            //Show the progressbar
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    llChartProgress.setVisibility(View.VISIBLE);
                }
            });

            // The Room database instance is built once, on the worker thread, because Room
            // forbids main-thread access by default, and reused for later queries.
            if(mDatabase == null){
                mDatabase = Room.databaseBuilder(mActivity.getApplicationContext(),
                        AppDatabase.class, DATABASE_NAME)
                        .build();
            }
            AppDatabase db = mDatabase;

            EntryDao entryDao = db.getEntryDao();
            //Get the list of entries
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            // Both bounds are passed to the DAO as text in this pattern, so a day's end bound
            // becomes its 23:59:59.
            String startDateStr = sdf.format(mStartDate);
            String endDateStr = sdf.format(mEndDate);
            // The offset is mPage * mOffset computed as a long: page 0 reads from row 0 and page 2
            // from row 20000.
            List<com.selmeto.uartapplication.utils.db.Entry> listEntries = entryDao.getLimitedEntriesByDateRange(startDateStr,endDateStr, mPage * mOffset);

            return listEntries;
        }

        @Override
        protected void onPostExecute(List<com.selmeto.uartapplication.utils.db.Entry> entries) {
            super.onPostExecute(entries);

            //Do the filtering
            if(mPage == 0){
                //Check the size of the entries
                if(!entries.isEmpty()){
                    // First page: with the default stride every row goes to setHistoryChartData;
                    // otherwise only every mDataHistoryFrequency-th row is kept.
                    if(mDataHistoryFrequency == 1 && mDataHistoryFrequencyUnit.equalsIgnoreCase("sec")){
                        setHistoryChartData(entries);
                    }else {
                        //Filter
                        ArrayList<com.selmeto.uartapplication.utils.db.Entry> arrayFilteredEntries = new ArrayList<>();

                        // Example: 10000 rows with a stride of 300 keep indexes 0, 300, and so on
                        // up to 9900, which is 34 rows.
                        for(int i = 0; i < entries.size() ; i+= mDataHistoryFrequency){
                            //Add this entry into the arrayEntry
                            arrayFilteredEntries.add(entries.get(i));
                        }

                        setHistoryChartData(arrayFilteredEntries);
                    }
                }else {
                    //Show No Data
                    llChartProgress.setVisibility(View.GONE);
                    // With no rows, the no-data view is shown and mPage stays 0, because
                    // setHistoryChartData is never called.
                    llNoData.setVisibility(View.VISIBLE);
                }
            }else {
                // Later pages: the stride restarts at the first row of each page, and the kept
                // rows are appended to the chart.
                if(mDataHistoryFrequency == 1 && mDataHistoryFrequencyUnit.equalsIgnoreCase("sec")){
                    updateHistoryChartData(entries);
                }else {
                    //Filter
                    ArrayList<com.selmeto.uartapplication.utils.db.Entry> arrayFilteredEntries = new ArrayList<>();

                    for(int i = 0; i < entries.size() ; i+= mDataHistoryFrequency){
                        //Add this entry into the arrayEntry
                        arrayFilteredEntries.add(entries.get(i));
                    }

                    updateHistoryChartData(arrayFilteredEntries);
                }
                // Next page only once this one is in, as the query reads mPage on the worker thread.
                mPage++;
            }
        }
    }
}
