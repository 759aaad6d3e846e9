package com.selmeto.uartapplication.fragments;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.Polygon;
import com.selmeto.uartapplication.R;
import com.selmeto.uartapplication.mapper.model.AirSector;
import com.selmeto.uartapplication.mapper.model.SensorData;
import com.selmeto.uartapplication.mapper.model.SensorGrid;
import com.selmeto.uartapplication.utils.Global;
import com.selmeto.uartapplication.utils.db.DateStringConverter;
import com.selmeto.uartapplication.utils.db.DownloadData;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class ReportFragment extends Fragment implements OnMapReadyCallback {

    /**
     * Chooses the source for the averages and the chart: currentTripList when true, otherwise
     * currentDataList.
     */
    private boolean isTrip = false;

    @BindView(R.id.scroll_view)
    ScrollView scrollView;

    ///////////////////// Data Average Graph

    // Graph
    private ArrayList<DownloadData> currentDataList;
    private ArrayList<SensorGrid<Polygon,Marker>> currentTripList;

    // Params Dropdown
    private ArrayList<String> mParamsList;

    ///////////////////// Param Comparison Graph

    // Graph
    @BindView(R.id.line_chart_comparison)
    LineChart lineChartComparison;

    //Legends
    @BindView(R.id.txt_legend_comparison_1)
    TextView txtLegendComparison1;

    @BindView(R.id.txt_legend_comparison_2)
    TextView txtLegendComparison2;

    //Min/Max Values
    @BindView(R.id.txt_min_value_comparison_1)
    TextView txtMinValueComparison1;

    @BindView(R.id.txt_max_value_comparison_1)
    TextView txtMaxValueComparison1;

    @BindView(R.id.txt_min_value_comparison_2)
    TextView txtMinValueComparison2;

    @BindView(R.id.txt_max_value_comparison_2)
    TextView txtMaxValueComparison2;

    // Param Labels
    @BindView(R.id.txt_param_comparison_label_1)
    TextView txtParamComparisonLabel1;

    @BindView(R.id.txt_param_comparison_label_2)
    TextView txtParamComparisonLabel2;

    //Dropdowns
    @BindView(R.id.ll_param_comparison_dropdown_1)
    LinearLayout llParamComparisonDropdown1;

    @BindView(R.id.ll_param_comparison_dropdown_2)
    LinearLayout llParamComparisonDropdown2;

    @BindView(R.id.txt_param_comparison_dropdown_1)
    TextView txtParamComparisonDropdown1;

    @BindView(R.id.txt_param_comparison_dropdown_2)
    TextView txtParamComparisonDropdown2;

    /**
     * The default pair. These keys must match entries accepted by the value getters, or both
     * series plot as zeros.
     */
    private String currentParamComparison1 = "AQI";
    private String currentParamComparison2 = "PM25A";

    /**
     * Expands a standard's abbreviation for display. Unknown names, and the full OSHA title, are
     * returned unchanged.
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
        return fullName;
    }

    /**
     * Returns the integer mean of one parameter over the current trip or data list. Each value is
     * cast to long before it is added, so fractions are dropped per reading; for example 2.9 and
     * 3.9 sum to 5, giving 2 for two entries. An empty list divides by zero and throws
     * ArithmeticException.
     */
    private long getAverageValue(String param) {

        long total = 0;
        long averageValue;

        if (isTrip) {

            for (int i = 0; i < currentTripList.size(); i++) {

                AirSector airSector = currentTripList.get(i).getSector();

                for (int j = 0; j < airSector.getSensors().size(); j++) {

                    SensorData sensorData = (SensorData) airSector.getSensors().get(j);

                    if (sensorData.getName().equalsIgnoreCase(param)) {
                        total = (long) (total + sensorData.getValue());
                    }
                }
            }

            // The divisor is the number of grid cells, not the number of matching sensors, so
            // cells without this parameter count as zero in the average.
            averageValue = total / currentTripList.size();

        } else {

            for (int i = 0; i < currentDataList.size(); i++) {

                DownloadData downloadData = currentDataList.get(i);

                double value = 0;

                String valueString = getCurrentParamStandardValueForData(downloadData, param);

                // Non-numeric or missing strings count as 0 but still add to the divisor, pulling
                // the average down.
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
     * Maps a parameter key, case-insensitively, to the matching string field of a row. Unknown
     * keys return null, which Global.isNumeric then judges; the comparison getters below keep the
     * same table and must change with it.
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
        return null;
    }

    private void drawDataAverageChart() {

    }

    /**
     * Rebuilds the two-parameter comparison chart from the trip list when isTrip is set, otherwise
     * from the downloaded rows. Entry X is the outer list index, and the X labels come from a
     * separate list that skips unparsable timestamps. A skipped timestamp shifts every later label
     * left relative to its points.
     */
    private void setComparisonChart() {

        ArrayList<String> graphTimeLabelsList = new ArrayList<>();

        ArrayList<Entry> entriesList1 = new ArrayList<>();
        ArrayList<Entry> entriesList2 = new ArrayList<>();

        long lowestValue1 = 0;
        long highestValue1 = 0;

        long lowestValue2 = 0;
        long highestValue2 = 0;

        if (isTrip) {

            for (int i = 0; i < currentTripList.size(); i++) {

                AirSector airSector = currentTripList.get(i).getSector();

                for (int j = 0; j < airSector.getSensors().size(); j++) {

                    SensorData sensorData = (SensorData) airSector.getSensors().get(j);

                    if (sensorData.getName().equalsIgnoreCase(currentParamComparison1)) {

                        entriesList1.add(new Entry(i, (float) sensorData.getValue()));

                        // The minimum is seeded when i is 0, not on the first matching sensor. If
                        // cell 0 lacks this parameter, the minimum stays at its start of 0 and
                        // never rises above it.
                        if (i == 0) {
                            lowestValue1 = (long) sensorData.getValue();
                        } else {
                            lowestValue1 = Math.min((long) sensorData.getValue(), lowestValue1);
                        }
                        // The maximum starts at 0, so all-negative readings report 0 as the
                        // highest.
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

                    // One time label per cell, taken from its first sensor. A cell with no sensors
                    // adds no label, which misaligns the labels that follow.
                    if (j == 0) {

                        String timestamp = sensorData.getTimestamp();

                        Date date = DateStringConverter.toDate(timestamp);
                        if (date != null) {
                            // "hh" is a 12-hour clock with no AM/PM marker, so 01:00 and 13:00
                            // show the same label. strDate is computed but not shown.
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
            for (int i = 0; i < currentDataList.size(); i++) {

                DownloadData downloadData = currentDataList.get(i);

                String value1;
                double total1 = 0;

                value1 = getCurrentParam1ComparisonValueForData(downloadData);

                // A missing or non-numeric value is plotted as 0 and also takes part in the
                // min/max, so one gap makes the minimum 0.
                if (Global.isNumeric(value1)) {
                    total1 = Double.parseDouble(value1);
                }

                entriesList1.add(new Entry(i, (float) total1));

                // For the downloaded rows every index yields an entry, so seeding the minimum at i
                // == 0 is always the first value.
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

        if (!entriesList1.isEmpty()) {
            // The data set labels are fixed strings, whatever parameters are selected. The legend
            // is disabled below, and the text views show the real names.
            dataSet1 = new LineDataSet(entriesList1, "AQI");
            dataSet1.setColor(ContextCompat.getColor(getActivity(), R.color.report_graph_comparison_1));
            dataSet1.setDrawCircles(false);
            dataSet1.setDrawValues(false);
            // Series 1 is scaled on the left axis and series 2 on the right, so each keeps its own
            // range.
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
            dataSet2.setAxisDependency(YAxis.AxisDependency.RIGHT);
            dataSet2.setDrawHorizontalHighlightIndicator(false);
            dataSet2.setDrawVerticalHighlightIndicator(false);
        }

        ArrayList<ILineDataSet> dataSets = new ArrayList<>();

        if (dataSet1 != null) {
            dataSets.add(dataSet1);
        }

        if (dataSet2 != null) {
            dataSets.add(dataSet2);
        }

        LineData lineData = new LineData(dataSets);
        lineData.setValueTextSize(10f);

        lineChartComparison.getLegend().setEnabled(false);
        lineChartComparison.getDescription().setEnabled(false);

        XAxis xAxis = lineChartComparison.getXAxis();
        xAxis.setDrawGridLines(false);
        // getDimension returns pixels, which are passed in as the text size.
        xAxis.setTextSize(getActivity().getResources().getDimension(R.dimen._3ssp));
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setValueFormatter(new IndexAxisValueFormatter(graphTimeLabelsList));
        xAxis.setDrawAxisLine(false);

        YAxis rightYAxis = lineChartComparison.getAxisRight();
        rightYAxis.setGridColor(getActivity().getResources().getColor(R.color.report_graph_grid_line));
        rightYAxis.setDrawGridLines(false);
        rightYAxis.setDrawAxisLine(false);

        rightYAxis.setAxisMinimum(0f);

        // Headroom above the peak: a maximum of 100 caps the right axis at 130 and the left axis
        // at 150. When the maximum is 0, the library picks the top.
        if (highestValue2 != 0) {
            rightYAxis.setAxisMaximum(highestValue2 * 1.3f);
        }

        YAxis leftYAxis = lineChartComparison.getAxisLeft();
        leftYAxis.setGridColor(getActivity().getResources().getColor(R.color.report_graph_grid_line));
        leftYAxis.setDrawAxisLine(false);

        leftYAxis.setAxisMinimum(0f);

        if (highestValue1 != 0) {
            leftYAxis.setAxisMaximum(highestValue1 * 1.5f);
        }

        lineChartComparison.setData(lineData);
        lineChartComparison.highlightValues(null);
        lineChartComparison.setHighlightPerTapEnabled(false);

        // Only dataSet1 entries are walked here, so dataSet1 is non-null whenever this loop runs.
        // The icon goes on the first entry whose Y equals the truncated maximum, so a fractional
        // peak such as 41.7 (stored max 41) gets no icon.
        for (int i = 0; i < entriesList1.size(); i++) {

            float value = entriesList1.get(i).getY();

            if (value == highestValue1 && highestValue1 > 0) {
                Entry entry = dataSet1.getEntryForIndex(i);
                entry.setIcon(ContextCompat.getDrawable(getActivity(), R.drawable.ic_dot_comparison_1));
                break;
            }
        }

        // Same peak-marking rule as above for the second series: the first exact match of the
        // long-truncated maximum wins, and nothing is marked when the maximum is zero or negative.
        for (int i = 0; i < entriesList2.size(); i++) {

            float value = entriesList2.get(i).getY();

            if (value == highestValue2 && highestValue2 > 0) {
                Entry entry = dataSet2.getEntryForIndex(i);
                entry.setIcon(ContextCompat.getDrawable(getActivity(), R.drawable.ic_dot_comparison_2));
                break;
            }
        }

        lineChartComparison.animateX(1000);
        lineChartComparison.invalidate();

        lineChartComparison.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Stops the enclosing ScrollView from taking vertical drags while the chart
                // handles touches. Returning false lets the chart still process the event.
                scrollView.requestDisallowInterceptTouchEvent(true);
                return false;
            }
        });

        txtLegendComparison1.setText(getParamDisplayName(currentParamComparison1));
        txtLegendComparison2.setText(getParamDisplayName(currentParamComparison2));

        txtMinValueComparison1.setText(String.valueOf(lowestValue1));
        txtMaxValueComparison1.setText(String.valueOf(highestValue1));
        txtMinValueComparison2.setText(String.valueOf(lowestValue2));
        txtMaxValueComparison2.setText(String.valueOf(highestValue2));

        txtParamComparisonLabel1.setText(getVerticalTextString(getParamDisplayName(currentParamComparison1)));
        txtParamComparisonLabel2.setText(getVerticalTextString(getParamDisplayName(currentParamComparison2)));
    }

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
     * Shows a popup list of parameters under the chosen dropdown, sized to that dropdown's width.
     * The parameter already used by the other series is left out, so both series can never show
     * the same parameter.
     */
    private void showParamsListDropdownForComparisonChart(final int dropdownNumber) {

        LayoutInflater mInflater = LayoutInflater.from(getActivity());
        View mView = mInflater.inflate(R.layout.popup_param_dropdown_report, null);

        int width = 0;

        if (dropdownNumber == 1) {
            width = llParamComparisonDropdown1.getWidth();
        } else {
            width = llParamComparisonDropdown2.getWidth();
        }

        // The final true argument makes the popup focusable, so it takes touches and is dismissed
        // by outside taps together with the background drawable set below.
        final PopupWindow mPopupWindow = new PopupWindow(mView,
                width, LinearLayout.LayoutParams.WRAP_CONTENT, true);

        mPopupWindow.setContentView(mView);

        ColorDrawable colorDrawable = new ColorDrawable(Color.WHITE);
        colorDrawable.setAlpha(250);

        // A non-null background is set so outside touches and back presses can dismiss the popup.
        // The ColorDrawable built above is not used.
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());

        if (dropdownNumber == 1) {
            mPopupWindow.showAsDropDown(llParamComparisonDropdown1, 0, 0, Gravity.LEFT);
        } else {
            mPopupWindow.showAsDropDown(llParamComparisonDropdown2, 0, 0, Gravity.LEFT);
        }

        ListView listViewParams = mView.findViewById(R.id.list_parameters);

        final ArrayList<String> displayNamesList = new ArrayList<>();

        // Positions in displayNamesList follow this filtered order, which the click handler relies
        // on to look up the item.
        for (int i = 0; i < mParamsList.size(); i++) {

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
                    // The chosen display name is mapped back to a key before redrawing, so the key
                    // lookups above see the name they expect.
                    currentParamComparison1 = getParamNameFromDisplayName(displayNamesList.get(position));
                    txtParamComparisonDropdown1.setText(getParamDisplayName(currentParamComparison1));
                } else {
                    currentParamComparison2 = getParamNameFromDisplayName(displayNamesList.get(position));
                    txtParamComparisonDropdown2.setText(getParamDisplayName(currentParamComparison2));
                }

                // The chart is redrawn before the popup is dismissed, so the new series and labels
                // are in place once it closes.
                setComparisonChart();

                mPopupWindow.dismiss();
            }
        });
    }
}
