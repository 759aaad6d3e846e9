package com.selmeto.uartapplication.fragments;
import android.database.Cursor;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.Polygon;
import com.google.android.gms.maps.model.PolygonOptions;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.selmeto.uartapplication.R;
import com.selmeto.uartapplication.adapters.StandardsAdapter;
import com.selmeto.uartapplication.mapper.model.AirData;
import com.selmeto.uartapplication.mapper.model.AirSector;
import com.selmeto.uartapplication.mapper.model.SensorData;
import com.selmeto.uartapplication.mapper.model.SensorGrid;
import com.selmeto.uartapplication.mapper.model.SensorValue;
import com.selmeto.uartapplication.mapper.util.MapGridUtil;
import com.selmeto.uartapplication.model.Standard;
import com.selmeto.uartapplication.utils.Global;
import com.selmeto.uartapplication.utils.db.DBHelper;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class ReportFragment extends Fragment implements OnMapReadyCallback {

    private ArrayList<SensorGrid<Polygon, Marker>> currentTripList;
    private ArrayList<SensorGrid<Polygon, Marker>> mLastTrip;

    private DBHelper mDBHelper;
    private GoogleMap mMyMap;

    private String currentParamHistory = "AQI";
    private String currentParamStandard = "pm25a";

    @BindView(R.id.scroll_view) ScrollView scrollView;
    @BindView(R.id.recycler_standards) RecyclerView recyclerStandards;
    @BindView(R.id.frame_loading) FrameLayout frameLoading;
    @BindView(R.id.txt_no_trips) TextView txtNoTrips;
    @BindView(R.id.txt_trip) TextView txtTrip;
    @BindView(R.id.txt_standard_current_param_value) TextView txtStandardCurrentParamValue;
    @BindView(R.id.txt_standard_current_param_unit) TextView txtStandardCurrentParamUnit;

    private void setTrip(String tripName) {
        mMyMap.clear();
        // Database reads and grid parsing run off the main thread, and every map change is posted
        // back through runOnUiThread, so polygons and markers are only added on the UI thread.
        new Thread(new Runnable() {
            @Override
            public void run() {

                Cursor t = mDBHelper.getTripID(tripName);
                t.moveToFirst();
                // The trip is looked up by name, and the first row's ID selects which grid rows
                // are loaded below.
                int MYTRIP = t.getInt(t.getColumnIndexOrThrow("ID"));
                txtTrip.setText(tripName);
                t.close();

                boolean isFirstIteration = true;

                // The list is reused between trips rather than replaced, so the grids from the
                // previous trip are dropped here before new ones are added.
                if (currentTripList == null)
                    currentTripList = new ArrayList<>();
                else
                    currentTripList.clear();

                Cursor res = mDBHelper.getGridData(MYTRIP);
                while (res.moveToNext()) {
                    String la = res.getString(res.getColumnIndexOrThrow("LATITUDE"));
                    String lo = res.getString(res.getColumnIndexOrThrow("LONGITUDE"));
                    String paramList = res.getString(res.getColumnIndexOrThrow("PARAM_LIST"));

                    String time = res.getString(res.getColumnIndexOrThrow("TIMESTAMP"));

                    Gson gson = new Gson();
                    Type type = new TypeToken<ArrayList<String>>() {
                    }.getType();
                    // Each PARAM_LIST entry is a JSON array of strings, one per sensor, each
                    // written as "name,value".
                    ArrayList<String> eachParam = gson.fromJson(paramList, type);

                    // A coordinate that is not numeric falls back to 0.0 instead of failing, so
                    // such a row is still drawn, at latitude or longitude zero.
                    double lat = 0.0;
                    double lon = 0.0;
                    if (Global.isNumeric(la)) {
                        lat = Double.parseDouble(la);
                    }
                    if (Global.isNumeric(lo)) {
                        lon = Double.parseDouble(lo);
                    }

                    // Only the first grid row moves the camera, centring the map on where the trip
                    // starts at zoom 15.5.
                    if (isFirstIteration) {
                        isFirstIteration = false;
                        // The coordinates are copied into final locals so the posted Runnable can
                        // capture them.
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

                    AirData airData = new AirData();
                    airData.setLatitude(lat);
                    airData.setLongitude(lon);

                    double currentAQI = 0.0;
                    ArrayList<SensorData> sensorDataList = new ArrayList<>();
                    for (int x = 0; x < eachParam.size(); x++) {
                        // Splitting "pm25a,12.5" gives name "pm25a" and value "12.5". An entry
                        // without a comma keeps the value "0", and a non-numeric value becomes
                        // 0.0.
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

                    // The sector comes from the point's coordinates, and its corner points give
                    // the shape of the polygon drawn for this row.
                    AirSector sector = addAirDataToSectors(airData);
                    sector.setSensors(sensorDataList);
                    // If several entries are named "aqi" in any letter case, the last one wins.
                    // With none, the AQI stays 0.0.
                    for (int x = 0; x < sensorDataList.size(); x++) {
                        if (sensorDataList.get(x).getName().equalsIgnoreCase("aqi")) {
                            currentAQI = sensorDataList.get(x).getValue();
                        }
                    }

                    // The AQI is cut to an int before choosing a colour on a 0 to 400 scale. For
                    // example, 87.9 is treated as 87.
                    int colorCode = Global.getColorCodeForMap((int) currentAQI, 400, 0);

                    // Only the RGB channels of the resource colour are kept, and the alpha is
                    // replaced by getAlphaValue() so the fill shows the map through it.
                    int newColor = ContextCompat.getColor(getActivity(), colorCode);
                    int red = Color.red(newColor);
                    int green = Color.green(newColor);
                    int blue = Color.blue(newColor);
                    newColor = Color.argb(getAlphaValue(), red, green, blue);

                    PolygonOptions squareOptions1 = new PolygonOptions()
                            .addAll(MapGridUtil.getGoogleMapLatLngs(sector.getPoints()));
                    // Copies into final locals are needed because currentAQI and newColor are
                    // reassigned above and cannot be captured by the Runnable.
                    double finalCurrentAQI = currentAQI;
                    int finalNewColor = newColor;

                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The map may be cleared or gone by the time this runs, so the grid is
                            // skipped when mMyMap is null. It then never reaches currentTripList.
                            if (mMyMap != null) {
                                // The label shows the AQI as an int, with a text size scaled to
                                // the grid cell's on-screen pixel size.
                                Marker marker = drawText(sector.getCenterPoint(), String.valueOf((int) finalCurrentAQI), getTextSizeByPx(getGridPxSize(sector)));

                                // The low zIndex of 0.1 keeps the cells near the base of the
                                // drawing order. The thin stroke keeps neighbouring cells from
                                // being outlined heavily.
                                Polygon rect = mMyMap.addPolygon(squareOptions1
                                        .fillColor(finalNewColor)
                                        .zIndex(0.1f)
                                        .strokeWidth(0.1f));
                                // Polygons are made clickable so taps on a cell can be handled by
                                // the map's polygon click listener.
                                rect.setClickable(true);
                                currentTripList.add(new SensorGrid<>(sector, rect, marker));
                            }
                        }
                    });
                }
                res.close();

                // This final post is queued after every per-row post above, so the summaries are
                // built once all grids have been added to currentTripList.
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        setAverageAQI(true);
                        setSeekbarParamCurrentValue(true);
                        setParamsList();

                        setHistoryChart(currentParamHistory);

                        setComparisonChart();

                        setStandards(currentParamStandard);

                        setStandardLegend(getStandardsList(currentParamStandard));

                        // The value and unit shown beside the standards list follow
                        // currentParamStandard, which defaults to "pm25a".
                        txtStandardCurrentParamValue.setText(String.valueOf(getAverageValue(currentParamStandard)));
                        txtStandardCurrentParamUnit.setText(Global.getUnit(currentParamStandard));

                        frameLoading.setVisibility(View.GONE);
                    }
                });
            }
        }).start();
    }

    /**
     * This loads the most recent trip synchronously on the calling thread. It assumes the trips
     * come back in creation order, so the last name in the list is the latest trip.
     */
    private void setupLastTrip() {
        List<String> tripsList = new ArrayList<>();
        Cursor res = mDBHelper.getAllTrips();
        while (res.moveToNext()) {
            String tripName = res.getString(res.getColumnIndexOrThrow("TRIP_NAME"));
            tripsList.add(tripName);
        }

        // With no trips, the report is hidden, the empty-state text is shown and the loading
        // overlay is removed before returning.
        if (tripsList.isEmpty()) {
            scrollView.setVisibility(View.GONE);
            txtNoTrips.setVisibility(View.VISIBLE);
            txtTrip.setText(getString(R.string.dummy_value_aqi));
            frameLoading.setVisibility(View.GONE);
            return;
        }

        // A fresh list is made on each call, so grids from an earlier call are not kept here.
        mLastTrip = new ArrayList<>();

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

            // As in setTrip, the first row centres the camera. Here the map is used directly
            // because this path runs on the calling thread.
            if (isFirstIteration) {
                isFirstIteration = false;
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
            // The marker is created before its polygon, in the same order as setTrip.
            Marker marker = drawText(sector.getCenterPoint(), String.valueOf((int) currentAQI), getTextSizeByPx(getGridPxSize(sector)));

            Polygon rect = mMyMap.addPolygon(squareOptions1
                    .fillColor(newColor)
                    .zIndex(0.1f)
                    .strokeWidth(0.1f));
            rect.setClickable(true);
            mLastTrip.add(new SensorGrid<>(sector, rect, marker));
        }

        // The loading overlay is hidden only after every grid row has been drawn.
        initialSetup();
    }

    private void initialSetup() {
        frameLoading.setVisibility(View.GONE);
    }

    /**
     * The standards are shown as a horizontal strip. A new adapter is made on each call, so
     * switching the parameter replaces the whole list.
     */
    private void setStandards(String paramName) {

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);

        // The divider decoration is configured here but never added to the RecyclerView.
        DividerItemDecoration itemDecor = new DividerItemDecoration(getActivity(), DividerItemDecoration.HORIZONTAL);
        itemDecor.setDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.report_standards_divider));

        recyclerStandards.setLayoutManager(linearLayoutManager);

        ArrayList<Standard> standards = new ArrayList<>();
        standards.addAll(getStandardsList(paramName));

        StandardsAdapter standardsAdapter = new StandardsAdapter(standards);

        recyclerStandards.setAdapter(standardsAdapter);
    }

    /**
     * This maps a parameter name, in any letter case, to the standards listed for it. The list
     * order is the display order. A name that is not recognised gives an empty list, and a null
     * name throws.
     */
    private ArrayList<Standard> getStandardsList(String paramName) {
        ArrayList<Standard> standards = new ArrayList<>();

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
            // For H2S, the standard is keyed by its full agency name rather than an abbreviation,
            // so getStandard has to accept that exact string.
            standards.add(getStandard("H2S", "U.S. Occupational Safety and Health Administration"));
        }

        return standards;
    }

}
