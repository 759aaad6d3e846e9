package com.selmeto.uartapplication.fragments;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;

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
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.Polygon;
import com.google.android.gms.maps.model.StyleSpan;
import com.selmeto.uartapplication.R;
import com.selmeto.uartapplication.mapper.model.AirSector;
import com.selmeto.uartapplication.mapper.model.SensorData;
import com.selmeto.uartapplication.mapper.model.SensorGrid;
import com.selmeto.uartapplication.utils.FilterHelper;
import com.selmeto.uartapplication.utils.Global;
import com.selmeto.uartapplication.utils.db.DateStringConverter;
import com.selmeto.uartapplication.utils.db.DownloadData;
import com.selmeto.uartapplication.utils.views.ChartMarkerViewReport;
import com.selmeto.uartapplication.utils.views.ImageLineChartRenderer;

import io.github.inflationx.calligraphy3.CalligraphyTypefaceSpan;
import io.github.inflationx.calligraphy3.TypefaceUtils;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ReportFragment extends Fragment implements OnMapReadyCallback {

    @BindView(R.id.seekbar_param_current_value)
    AppCompatSeekBar seekbarParamCurrentValue;
    @BindView(R.id.txt_param_name_seekbar)
    TextView txtParamNameSeekbar;
    @BindView(R.id.txt_current_value)
    TextView txtCurrentValue;
    @BindView(R.id.txt_standard_value)
    TextView txtStandardValue;
    @BindView(R.id.txt_limit)
    TextView txtLimit;
    @BindView(R.id.line_chart_history)
    LineChart lineChartHistory;
    @BindView(R.id.bar_chart_history)
    BarChart barChartHistory;
    @BindView(R.id.txt_history_chart_param_label)
    TextView txtHistoryChartParamLabel;
    @BindView(R.id.txt_min_value_history)
    TextView txtMinValueHistory;
    @BindView(R.id.txt_max_value_history)
    TextView txtMaxValueHistory;
    @BindView(R.id.txt_param_chart_history)
    TextView txtParamChartHistory;
    @BindView(R.id.ll_param_chart_history)
    LinearLayout llParamChartHistory;
    @BindView(R.id.img_param_icon_seekbar)
    ImageView imgParamIconSeekbar;
    @BindView(R.id.txt_param_seekbar_dropdown)
    TextView txtParamSeekbarDropdown;
    @BindView(R.id.scroll_view)
    ScrollView scrollView;

    //region Variables
    private boolean isTrip = false;

    // Seekbar Current Params Dropdown Variables
    private String currentParamSeekbar = "pm25a";
    //endregion

    //region History Chart Params Dropdown Variables
    private String currentParamHistory = "AQI";
    private boolean isHistoryLineChart = true;
    //endregion

    //region Variables
    private ArrayList<String> mParamsList;
    private ArrayList<DownloadData> currentDataList;
    private ArrayList<SensorGrid<Polygon, Marker>> currentTripList;
    //endregion

    private void setHistoryChart(String param) {
        ArrayList<String> timeXAxisValues = new ArrayList<>();

        ArrayList<Entry> lineChartEntries = new ArrayList<>();
        List<BarEntry> barChartEntries = new ArrayList<>();

        long minValue = 0;
        long maxValue = 0;

        if (isTrip) {
            for (int i = 0; i < currentTripList.size(); i++) {
                AirSector gridSector = currentTripList.get(i).getSector();
                for (int j = 0; j < gridSector.getSensors().size(); j++) {
                    SensorData data = (SensorData) gridSector.getSensors().get(j);

                    if (data.getName().equalsIgnoreCase(param)) {
                        // The x value is the sector index, which matches the index
                        // IndexAxisValueFormatter uses to pick a time label.
                        lineChartEntries.add(new Entry(i, (float) data.getValue()));
                        barChartEntries.add(new BarEntry(i, (float) data.getValue()));

                        // This keys on the sector index i, not on the first match. If sector 0 has
                        // no reading for param, minValue stays 0 and can never rise above it.
                        if (i == 0) {
                            minValue = (long) data.getValue();
                        } else {
                            // Values are cut to long before comparing, so 3.7 counts as 3 for the
                            // min and max labels. The chart entries still keep the float value.
                            minValue = Math.min((long) data.getValue(), minValue);
                        }
                        // maxValue starts at 0, so with only negative readings the max label shows
                        // 0.
                        maxValue = Math.max((long) data.getValue(), maxValue);
                    }

                    // Only the first sensor of each sector supplies the time label, one label per
                    // sector. A sector without sensors or without a parseable date adds no label,
                    // and every later label then shifts one index left against the entry x values.
                    if (j == 0) {
                        String currentTimestamp = data.getTimestamp();
                        Date date = DateStringConverter.toDate(currentTimestamp);

                        if (date != null) {
                            // "hh" is the 12-hour clock with no AM/PM marker, so 01:00 and 13:00
                            // get the same label.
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
            for (int i = 0; i < currentDataList.size(); i++) {
                DownloadData data = currentDataList.get(i);

                // A missing or non-numeric value is plotted as 0, so every row keeps its own x
                // slot.
                double val = 0.0;
                // This always reads currentParamHistory, not the param argument, so both must name
                // the same parameter.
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

                // A row with no parseable date adds no label, so later labels drift out of line
                // with their x indices.
                if (date != null) {
                    SimpleDateFormat sdf = new SimpleDateFormat("hh:mm:ss");
                    SimpleDateFormat sdf2 = new SimpleDateFormat("dd MMM. yyyy");
                    String formattedTime = sdf.format(date);
                    String formattedDate = sdf2.format(date);

                    timeXAxisValues.add(formattedTime);
                }
            }
        }

        if (isHistoryLineChart) {
            LineDataSet dataset = null;
            // With no entries the chart gets an empty LineData rather than a null dataset.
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
            // Leaves 30% headroom above the peak, e.g. max 40 gives a top of 52. A max of 0 makes
            // the axis run from 0 to 0.
            yLLabels.setAxisMaximum(maxValue * 1.3f);
            //endregion

            Bitmap bmp = BitmapFactory.decodeResource(getActivity().getResources(), R.drawable.ic_dot_history);

            // The custom renderer needs the chart's own animator and viewport handler, and it
            // takes the dot bitmap to draw.
            lineChartHistory.setRenderer(new ImageLineChartRenderer(lineChartHistory, lineChartHistory.getAnimator(), lineChartHistory.getViewPortHandler(), bmp));
            lineChartHistory.setViewPortOffsets(60f, 0f, 30f, 30f);

            lineChartHistory.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
                @Override
                public void onValueSelected(Entry e, Highlight h) {
                    // The marker view is rebuilt on each selection so that it shows the selected y
                    // value.
                    lineChartHistory.setMarkerView(new ChartMarkerViewReport(getActivity(), R.layout.chart_marker_view_report, e.getY()));
                }

                @Override
                public void onNothingSelected() {

                }
            });

            lineChartHistory.setData(lineData);
            // Clearing old highlights before the peak highlight below stops a previous parameter's
            // marker from showing.
            lineChartHistory.highlightValues(null);

            // Tap and drag cannot move the highlight, so only the peak chosen below is ever
            // marked.
            lineChartHistory.setHighlightPerTapEnabled(false);
            lineChartHistory.setHighlightPerDragEnabled(false);

            for (int i = 0; i < lineChartEntries.size(); i++) {
                // maxValue was truncated to long, so a fractional peak such as 40.5 never equals
                // 40. In that case no point is highlighted. The check for values above 0 skips
                // all-zero data.
                if (lineChartEntries.get(i).getY() == maxValue && maxValue > 0) {
                    lineChartHistory.highlightValue(lineChartEntries.get(i).getX(), 0);
                    break;
                }
            }

            lineChartHistory.animateX(1000);
            lineChartHistory.invalidate();

            lineChartHistory.setVisibility(View.VISIBLE);
            barChartHistory.setVisibility(View.GONE);

            lineChartHistory.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Stops the ScrollView from taking over horizontal drags on the chart.
                    // Returning false still lets the chart handle the touch.
                    scrollView.requestDisallowInterceptTouchEvent(true);
                    return false;
                }
            });

        } else {
            // This matches the line branch: with no entries the chart gets an empty BarData.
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
            // This is the same 30% headroom as the line chart.
            yLLabels.setAxisMaximum(maxValue * 1.3f);
            //endregion


            barChartHistory.setData(barData);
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
        // Names match without regard to case. An unknown name returns null, which isNumeric is
        // expected to reject so the value becomes 0.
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
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        View layout = inflater.inflate(R.layout.popup_param_dropdown_report, null);

        // The popup matches the header row's width. The true argument makes it focusable, so
        // touches outside dismiss it.
        final PopupWindow mPopupWindow = new PopupWindow(layout, llParamChartHistory.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT, true);

        mPopupWindow.setContentView(layout);

        ColorDrawable transparentColor = new ColorDrawable(Color.WHITE);
        transparentColor.setAlpha(250);
        // A background drawable is set so that outside touches dismiss the popup.
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());

        mPopupWindow.showAsDropDown(llParamChartHistory, 0, 0, 3);

        ListView listParams = layout.findViewById(R.id.list_parameters);

        ArrayList<String> params = new ArrayList<>();
        for (int i = 0; i < mParamsList.size(); i++) {
            params.add(getParamDisplayName(mParamsList.get(i)));
        }

        ArrayAdapter<String> adapter = new ArrayAdapter<>(getActivity(), R.layout.simple_list_item_uart, params);
        listParams.setAdapter(adapter);

        listParams.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The list keeps mParamsList's order, so position maps straight back to the raw
                // parameter key.
                currentParamHistory = mParamsList.get(position);
                txtParamChartHistory.setText(getParamDisplayName(currentParamHistory));

                // The chart redraws before the popup closes, using the key that was just stored.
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

        long currentParamAverageValue = 0;

        if (trip) {
            long currentParamSum = 0;

            for (int i = 0; i < currentTripList.size(); i++) {
                AirSector gridSector = currentTripList.get(i).getSector();

                for (int j = 0; j < gridSector.getSensors().size(); j++) {
                    SensorData sensorParam = (SensorData) gridSector.getSensors().get(j);

                    String paramValue = sensorParam.getName();

                    if (paramValue.equalsIgnoreCase(currentParamSeekbar)) {
                        currentParamSum += sensorParam.getValue();
                    }
                }
            }

            // Average over all grid sectors, not over matching readings: a sector with no sensor
            // named currentParamSeekbar still adds to the divisor. Integer division truncates,
            // e.g. sum 25 over 4 sectors gives 6. An empty currentTripList makes this divide by
            // zero.
            currentParamAverageValue = currentParamSum / currentTripList.size();

        } else {
            long currentParamSum = 0;

            for (int i = 0; i < currentDataList.size(); i++) {
                DownloadData data = currentDataList.get(i);

                double val = 0.0;
                String paramValue = getCurrentParamSeekbarValueForData(data);

                if (Global.isNumeric(paramValue)) {
                    val = Double.parseDouble(paramValue);
                }
                // Adding a double into a long drops the fraction on every step, so 2.9 plus 2.9
                // adds up to 4, not 5.8.
                currentParamSum += val;
            }
            // Integer division truncates, e.g. sum 25 over 4 rows gives 6. Rows whose value is not
            // numeric count as 0 but still add to the divisor. An empty currentDataList makes this
            // divide by zero.
            currentParamAverageValue = currentParamSum / currentDataList.size();
        }


        long standardValue = Global.getStandardValue(getParamDisplayName());

        // Whole multiples of the standard, truncated, e.g. average 130 with standard 50 gives 2. A
        // standard of 0 throws here, because this is long division.
        int limit = (int) (currentParamAverageValue / standardValue);

        txtParamSeekbarDropdown.setText(getParamDisplayName());
        txtParamNameSeekbar.setText(getParamDisplayName());
        imgParamIconSeekbar.setImageResource(Global.getIcon(currentParamSeekbar));
        // The thumb drawable is built from the average and the limit, so it must be set after both
        // are computed.
        seekbarParamCurrentValue.setThumb(getThumb(currentParamAverageValue, limit));

        Drawable progressDrawable = seekbarParamCurrentValue.getProgressDrawable();
        FilterHelper.setColorFilter(progressDrawable, ContextCompat.getColor(getActivity(), Global.getColorCode(getParamDisplayName(), String.valueOf(currentParamAverageValue))), FilterHelper.Mode.SRC_IN);

        txtCurrentValue.setText(String.valueOf(currentParamAverageValue));
        txtStandardValue.setText(String.valueOf(standardValue));

        SpannableStringBuilder sBuilder = new SpannableStringBuilder();
        sBuilder.append("The current ").append(getParamDisplayName()).append(" concentration is ");

        SpannableStringBuilder sBuilderName = new SpannableStringBuilder();
        // A limit of 0 means the average is below one full standard, so only the "below" text is
        // shown.
        if (limit >= 1) {
            sBuilderName.append(String.valueOf(limit)).append("X").append(" above the recommended limit.");

            CalligraphyTypefaceSpan robotoSpanNormal = new CalligraphyTypefaceSpan(TypefaceUtils.load(getActivity().getAssets(), "fonts/NunitoSans-ExtraBold.ttf"));
            // The span covers the digits plus the "X", e.g. "12X" is 3 characters for a limit of
            // 12, so only the multiplier gets the bold face and the colour.
            sBuilderName.setSpan(robotoSpanNormal, 0, String.valueOf(limit).length() + 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);

            StyleSpan bold = new StyleSpan(android.graphics.Typeface.BOLD);
            sBuilderName.setSpan(bold, 0, String.valueOf(limit).length() + 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);

            sBuilderName.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getActivity(), Global.getColorCode(getParamDisplayName(), String.valueOf(currentParamAverageValue)))), 0, String.valueOf(limit).length() + 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);

        } else {
            sBuilderName.append("below the recommended limit.");
        }

        final SpannableStringBuilder finalText = sBuilder.append(sBuilderName);
        txtLimit.setText(finalText, TextView.BufferType.SPANNABLE);

        seekbarParamCurrentValue.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Consuming every touch keeps the user from dragging the thumb, so the seekbar
                // only shows a value.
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

}
