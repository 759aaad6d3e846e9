package com.selmeto.uartapplication.fragments;

import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.FontMetricsInt;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import androidx.core.content.ContextCompat;
import androidx.core.widget.ImageViewCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polygon;
import com.selmeto.uartapplication.R;
import com.selmeto.uartapplication.mapper.Vector2D;
import com.selmeto.uartapplication.mapper.model.AirData;
import com.selmeto.uartapplication.mapper.model.AirSector;
import com.selmeto.uartapplication.mapper.model.SensorData;
import com.selmeto.uartapplication.mapper.model.SensorGrid;
import com.selmeto.uartapplication.mapper.model.SensorType;
import com.selmeto.uartapplication.mapper.model.SensorValue;
import com.selmeto.uartapplication.mapper.util.DataUtil;
import com.selmeto.uartapplication.utils.DensityUtil;
import com.selmeto.uartapplication.utils.FilterHelper;
import com.selmeto.uartapplication.utils.Global;
import com.selmeto.uartapplication.utils.db.DownloadData;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReportFragment extends Fragment implements OnMapReadyCallback {

    @BindView(R.id.img_bg_avg_aqi)
    ImageView imgBgAvgAqi;
    @BindView(R.id.img_child_avg_aqi)
    ImageView imgChildAvgAqi;
    @BindView(R.id.txt_condition_aqi)
    TextView txtConditionAqi;
    @BindView(R.id.txt_avg_aqi)
    TextView txtAvgAqi;
    @BindView(R.id.ll_bg_avg_aqi)
    FrameLayout llBgAvgAqi;
    @BindView(R.id.txt_last_updated)
    TextView txtLastUpdated;
    @BindView(R.id.txt_min_aqi)
    TextView txtMinAqi;
    @BindView(R.id.txt_max_aqi)
    TextView txtMaxAqi;
    @BindView(R.id.ll_avg_aqi)
    LinearLayout llAvgAqi;
    @BindView(R.id.ll_param_seekbar)
    LinearLayout llParamSeekbar;
    @BindView(R.id.img_line_chart)
    ImageView imgLineChart;
    @BindView(R.id.img_bar_chart)
    ImageView imgBarChart;
    private String[] currentDownloadColumns;
    private ArrayList<String> mParamsList;
    private boolean isTrip = false;
    private String currentParamSeekbar = "pm25a";
    private String currentParamHistory = "AQI";
    private ArrayList<DownloadData> currentDataList;
    private ArrayList<SensorGrid<Polygon, Marker>> currentTripList;
    private double intervalMeters = 50;
    private Map<Vector2D, List<SensorData>> airDataSectors = new HashMap<>();
    private boolean isHistoryLineChart = true;
    private GoogleMap mMyMap;

    private void showParamsListDropdown() {
        View popupView = LayoutInflater.from(getActivity()).inflate(R.layout.popup_param_dropdown_report, null);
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
        ArrayList<String> displayNamesList = new ArrayList<>();
        // Entries are shown under display names, but a click selects the raw name at the same
        // index. This depends on displayNamesList and mParamsList keeping the same order.
        for (int i = 0; i < mParamsList.size(); i++) {
            displayNamesList.add(getParamDisplayName(mParamsList.get(i)));
        }
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(getActivity(), R.layout.simple_list_item_uart,
                displayNamesList);
        listParams.setAdapter(arrayAdapter);
        listParams.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                currentParamSeekbar = mParamsList.get(i);
                setSeekbarParamCurrentValue(isTrip);

                mPopupWindow.dismiss();
            }
        });
    }

    /**
     * Draws the seekbar thumb layout off screen into a bitmap. The layout is tinted by the colour
     * code for the current parameter and the average, and it shows the ratio as "NX".
     */
    private Drawable getThumb(long average, int ratio) {
        View seekbarThumb = LayoutInflater.from(getActivity()).inflate(R.layout.thumb_seekbar_report, null);
        FrameLayout frameBackground = seekbarThumb.findViewById(R.id.frame_background);
        Drawable d = frameBackground.getBackground();
        FilterHelper.setColorFilter(d, ContextCompat.getColor(getActivity(), Global.getColorCode(getParamDisplayName(),
                String.valueOf(average))), FilterHelper.Mode.SRC_IN);
        ((TextView) seekbarThumb.findViewById(R.id.tvProgress)).setText(ratio + "X");
        ((TextView) seekbarThumb.findViewById(R.id.tvProgress)).setTextColor(Color.WHITE);
        // Measuring with 0, 0 (UNSPECIFIED) lets the layout take its natural size. The width and
        // height must come from this step before the bitmap is created, and layout must run before
        // draw.
        seekbarThumb.measure(0, 0);
        Bitmap bitmap = Bitmap.createBitmap(seekbarThumb.getMeasuredWidth(), seekbarThumb.getMeasuredHeight(),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        seekbarThumb.layout(0, 0, seekbarThumb.getMeasuredWidth(), seekbarThumb.getMeasuredHeight());
        seekbarThumb.draw(canvas);
        return new BitmapDrawable(getResources(), bitmap);
    }

    /**
     * Fills the average AQI card from trip sectors or from downloaded rows, depending on isTrip.
     * The list in use must be non-empty, because the average divides by its size. Min, max and sum
     * are truncated to long one value at a time, so values 1.9 and 2.9 give a sum of 3 and an
     * average of 1.
     */
    private void setAverageAQI(boolean isTrip) {
        long displayValue = 0;
        long sum = 0;
        long min = 0;
        long max = 0;
        String timestamp = "";
        if (isTrip) {
            for (int i = 0; i < currentTripList.size(); i++) {
                AirSector airSector = currentTripList.get(i).getSector();
                for (int j = 0; j < airSector.getSensors().size(); j++) {
                    SensorData sensorData = airSector.getSensors().get(j);
                    String paramName = sensorData.getName();
                    if (paramName.equalsIgnoreCase("AQI")) {
                        sum = (long) (sum + sensorData.getValue());
                        // Min starts from the first element, not from 0, so the minimum is not
                        // held at zero. Max starts at 0, so a set of only negative values reports
                        // 0.
                        if (i == 0) {
                            min = (long) sensorData.getValue();
                        } else {
                            min = Math.min((long) sensorData.getValue(), min);
                        }
                        max = Math.max((long) sensorData.getValue(), max);
                    }
                }
                // The timestamp comes from the first sensor of the last sector, which assumes the
                // trip list is ordered with the newest entry last.
                if (i == (currentTripList.size() - 1)) {
                    timestamp = currentTripList.get(i).getSector().getSensors().get(0).getTimestamp();
                }

            }
            // This divides by the number of sectors, not by the number of AQI readings. A sector
            // with no AQI sensor adds nothing to the sum but still counts toward the divisor.
            displayValue = (sum / currentTripList.size());
        } else {
            for (int i = 0; i < currentDataList.size(); i++) {
                DownloadData downloadData = currentDataList.get(i);
                double aqi = 0;
                String aqiString = downloadData.aqi;
                // A non-numeric AQI counts as 0. It still counts toward the divisor and can pull
                // the minimum down to 0.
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
                if (i == (currentDataList.size() - 1)) {
                    timestamp = downloadData.timestamp;
                }
            }
            displayValue = (sum / currentDataList.size());
        }
        txtAvgAqi.setText(String.valueOf(displayValue));
        txtConditionAqi.setText(Global.getCondition("AQI", displayValue, 0));
        txtMinAqi.setText(String.valueOf(min));
        txtMaxAqi.setText(String.valueOf(max));
        imgChildAvgAqi.setImageResource(Global.getPerson("AQI", displayValue));
        Drawable d = llBgAvgAqi.getBackground();

        ImageViewCompat.setImageTintList(imgBgAvgAqi,
                ColorStateList.valueOf(
                        ContextCompat.getColor(getActivity(), Global.getColorCode("AQI", String.valueOf(displayValue)))));

        // The input pattern uses hh, a 12-hour field with no AM/PM marker. An empty or unparsable
        // timestamp falls to the "n/a" text.
        SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
        SimpleDateFormat outputFormat = new SimpleDateFormat("hh:mm:ss aa | yyyy-MM-dd");
        try {
            Date dateObj = inputFormat.parse(timestamp);
            String outDate = outputFormat.format(dateObj);
            txtLastUpdated.setText(String.format("%s %s",
                    getString(R.string.time), outDate));
        } catch (ParseException e) {
            txtLastUpdated.setText(String.format("%s%s",
                    getString(R.string.time), getString(R.string.na)));
        }
        d = llAvgAqi.getBackground();
        FilterHelper.setColorFilter(d, ContextCompat.getColor(getActivity(), Global.getColorCodeAvg(displayValue,
                "AQI")), FilterHelper.Mode.SRC_IN);
    }

    /**
     * Rebuilds the list of selectable parameters in place, so the dropdown reads the current data
     * set. For trips only the first sector's sensor names are used, because the loop breaks when i
     * > 0. The contains checks are substring matches, so any name containing "CO" or "O2", for
     * example, is accepted.
     */
    private void setParamsList() {
        if (mParamsList == null) {
            mParamsList = new ArrayList<>();
        } else {
            mParamsList.clear();
        }
        if (isTrip) {
            for (int i = 0; i < currentTripList.size(); i++) {
                AirSector airSector = currentTripList.get(i).getSector();
                if (i > 0) {
                    break;
                }
                for (int j = 0; j < airSector.getSensors().size(); j++) {
                    SensorData sensorData = airSector.getSensors().get(j);
                    String paramName = sensorData.getName();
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
            for (int i = 0; i < currentDownloadColumns.length; i++) {
                String paramName = currentDownloadColumns[i];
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
     * Puts each character on its own line to make vertical text. For example, "AQI" becomes
     * "A\nQ\nI". There is no newline after the last character, and empty input gives an empty
     * string.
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
     * Returns null for latitudes outside ±85 degrees or when the Mercator projection gives null.
     * Otherwise it returns the sector of the grid cell holding the point, and creates an entry for
     * that cell the first time it is seen.
     */
    private AirSector addAirDataToSectors(AirData paramAirData) {
        AirSector localAirDataSector = null;
        if (paramAirData.getLatitude() < -85.0D) {
            return localAirDataSector;
        }
        if (paramAirData.getLatitude() > 85.0D) {
            return localAirDataSector;
        }
        if (DataUtil.latLngToMercator(paramAirData.getLatitude(), paramAirData.getLongitude()) == null) {
            return localAirDataSector;
        }
        Vector2D gridMercatorPoint = getGirdMercatorPoint(paramAirData);
        // Vector2D keys are compared with equals(), so a cell already seen reuses its stored
        // sensor list rather than gaining a second entry.
        for (Map.Entry<Vector2D, List<SensorData>> entry : airDataSectors.entrySet()) {
            if (gridMercatorPoint.equals(entry.getKey())) {
                return toAirDataSector(entry.getKey(), entry.getValue());
            }
        }
        airDataSectors.put(gridMercatorPoint, getNewAverageSensorData(paramAirData));
        return toAirDataSector(gridMercatorPoint, airDataSectors.get(gridMercatorPoint));
    }

    private AirSector toAirDataSector(Vector2D paramVector2D, List<SensorData> paramList) {
        return new AirSector(paramVector2D.x, paramVector2D.y, intervalMeters, paramList);
    }

    /**
     * The altitude SensorValue built here never reaches the list, so the returned list is always
     * empty.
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
     * Snaps a point to the outer corner of its grid cell in Mercator metres, one cell further from
     * the origin. With intervalMeters 50, x = 120 gives i = 2 and a corner of 150; x = -120 gives
     * i = -2 and a corner of -150. The cast truncates toward zero, so without the extra step cells
     * on both sides of the origin would merge.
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
        i = (int) (localVector.x / intervalMeters);
        j = (int) (localVector.y / intervalMeters);
        // When the point lies within one interval of the axis, i is 0 whatever its sign, so the
        // longitude sign chooses between -50 and +50 and the two sides stay in separate cells.
        if (i == 0) {
            if (paramAirData.getLongitude() < 0.0D) {
                tmpLongitude = -intervalMeters;
            } else {
                tmpLongitude = intervalMeters;
            }
        } else if (i < 0) {
            tmpLongitude = (i - 1) * intervalMeters;
        } else {
            tmpLongitude = (i + 1) * intervalMeters;
        }
        // The latitude axis follows the same rule as longitude: a zero index takes its side from
        // the sign of the latitude.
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
        return new Vector2D(tmpLongitude, tmpLatitude);
    }

    public int getAlphaValue() {
        return 160;
    }

    /**
     * Returns null for empty text. The bitmap is 20 px larger than the text bounds on each axis,
     * and the +10 shifts the baseline so the text sits vertically centred in that padding.
     */
    private BitmapDescriptor createText(String text, int textSize) {
        if (TextUtils.isEmpty(text)) {
            return null;
        }

        Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setColor(Color.BLACK);
        textPaint.setTextSize(textSize);
        Rect rect = new Rect();
        textPaint.getTextBounds(text, 0, text.length(), rect);

        Bitmap bitmap = Bitmap.createBitmap(rect.width() + 20, rect.height() + 20, Bitmap.Config.ARGB_4444);

        FontMetricsInt fm = textPaint.getFontMetricsInt();
        int baseline = Math.abs(fm.top);
        int padding = (fm.bottom - fm.top) / 2;
        int y = baseline - padding + rect.height() / 2 + 10;
        Canvas canvas = new Canvas(bitmap);
        canvas.drawText(text, 0, y, textPaint);
        BitmapDescriptor descriptor = BitmapDescriptorFactory.fromBitmap(bitmap);
        // The bitmap is recycled right after the descriptor is built. This relies on fromBitmap
        // having taken its own copy.
        bitmap.recycle();

        return descriptor;
    }

    /**
     * Returns null when there is no text to draw, so callers must handle a missing marker.
     */
    private Marker drawText(LatLng point, String text, int textSize) {

        BitmapDescriptor bitmapDescriptor = createText(text, textSize);
        if (bitmapDescriptor == null) {
            return null;
        }

       return mMyMap.addMarker(new MarkerOptions()
                .position(point)
                .icon(bitmapDescriptor)
                .zIndex(0.11f)
                .anchor(0.5f, 0.5f));
    }

    /**
     * The label size is 18% of the grid cell width, converted from px to sp. Results at or below
     * zero become 0.
     */
    protected int getTextSizeByPx(float gridWidth) {
        int textSize = (int) DensityUtil.px2sp(getActivity().getApplicationContext(), 0.18F * gridWidth);

        if (textSize <= 0) {
            return 0;
        }
        return textSize;
    }

    /**
     * Scales the visible map's pixel width by the share of visible longitude the sector covers.
     * For example, 1080 px across 0.01 degrees, with a sector 0.001 degrees wide, gives 108 px.
     * Points 0 and 2 are taken as opposite corners of the sector.
     */
    private int getGridPxSize(AirSector currentAirDataSector) {
        LatLngBounds latLngBounds = mMyMap.getProjection().getVisibleRegion().latLngBounds;
        Point min = mMyMap.getProjection().toScreenLocation(latLngBounds.southwest);
        Point max = mMyMap.getProjection().toScreenLocation(latLngBounds.northeast);
        int pxWidth = Math.abs(min.x - max.x);
        double maxLong = Math.abs(latLngBounds.southwest.longitude - latLngBounds.northeast.longitude);
        double localLong = Math.abs(currentAirDataSector.getPoints()[0].longitude
                - currentAirDataSector.getPoints()[2].longitude);
        return (int) (pxWidth / maxLong * localLong);
    }

    @OnClick({R.id.ll_trip, R.id.ll_param_seekbar, R.id.ll_select_data, R.id.txt_param_standards_dropdown,
            R.id.ll_param_comparison_dropdown_1, R.id.ll_param_comparison_dropdown_2, R.id.ll_param_chart_history,
            R.id.img_line_chart, R.id.img_bar_chart, R.id.txt_gen_pdf, R.id.txt_save_chart})
    public void onClick(View v) {
        // Line and bar chart modes redraw with the same parameter. The two backgrounds swap so
        // that only the active chart icon is filled.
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
                isHistoryLineChart = true;
                setHistoryChart(currentParamHistory);
                imgLineChart.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.bg_unit_estimation_less_rounded_fill));
                imgBarChart.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.bg_unit_estimation_less_rounded));
                break;
            case R.id.img_bar_chart:
                isHistoryLineChart = false;
                setHistoryChart(currentParamHistory);
                imgLineChart.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.bg_unit_estimation_less_rounded));
                imgBarChart.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.bg_unit_estimation_less_rounded_fill));
                break;
            case R.id.txt_gen_pdf:
                showReportGenDialog();
                break;
            case R.id.txt_save_chart:
                showPopupForSavingChart();
                break;
        }
    }
}
