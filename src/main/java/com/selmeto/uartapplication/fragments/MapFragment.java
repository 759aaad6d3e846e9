/*
 * Draws live air-quality readings as a coloured square grid on a Google map, and replays or
 * deletes trips saved in the local database. Readings arrive as "key,value" strings through a
 * shared LiveData and are kept in mCurrentList; each location update, taken from the phone or from
 * LAT/LON readings sent by the board, places the selected parameter into a Mercator cell of edge
 * intervalMeters, then draws or updates a filled polygon and a text marker for that cell.
 * mGridList holds the cells of the running live plot and currentTripList the cells of a loaded
 * trip; isLivePlot decides which list the settings, redraw, camera and click handlers work on.
 * Location updates start only from onMapReady, and addSector needs the position marker that the
 * play button creates. Stopping a run offers to save each live cell's averages as JSON rows in the
 * trip tables.
 */
package com.selmeto.uartapplication.fragments;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polygon;
import com.google.android.gms.maps.model.PolygonOptions;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.google.maps.android.PolyUtil;
import com.selmeto.uartapplication.MainActivity;
import com.selmeto.uartapplication.R;
import com.selmeto.uartapplication.adapters.MapParamsAdapter;
import com.selmeto.uartapplication.adapters.ParametersAverageAdapter;
import com.selmeto.uartapplication.mapper.Vector2D;
import com.selmeto.uartapplication.mapper.model.AirData;
import com.selmeto.uartapplication.mapper.model.AirSector;
import com.selmeto.uartapplication.mapper.model.SensorAverage;
import com.selmeto.uartapplication.mapper.model.SensorData;
import com.selmeto.uartapplication.mapper.model.SensorGrid;
import com.selmeto.uartapplication.mapper.model.SensorType;
import com.selmeto.uartapplication.mapper.model.SensorValue;
import com.selmeto.uartapplication.mapper.util.DataUtil;
import com.selmeto.uartapplication.mapper.util.MapGridUtil;
import com.selmeto.uartapplication.model.RelaySensorData;
import com.selmeto.uartapplication.utils.DensityUtil;
import com.selmeto.uartapplication.utils.FilterHelper;
import com.selmeto.uartapplication.utils.Global;
import com.selmeto.uartapplication.utils.db.DBHelper;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The fragment is its own map callback, so the map reaches it through onMapReady both on first
 * load and again after the location permission is granted.
 */
public class MapFragment extends Fragment implements OnMapReadyCallback {

    /**
     * Host activity, assigned in init and used as the Context for every dialog, colour lookup,
     * permission check and toast.
     */
    private Activity activity;
    /**
     * Stays null until onMapReady runs with the fine-location permission granted;
     * setUserVisibleHint uses this null value to decide whether to request the map again.
     */
    private GoogleMap mMyMap;
    /**
     * Latest reading list; every LiveData emission replaces its contents, and each entry is split
     * on commas into a key and a value.
     */
    private ArrayList<String> mCurrentList;
    private SupportMapFragment mGoogleMap;
    private MapParamsAdapter mapParamsAdapter;
    private DBHelper mDBHelper;
    /**
     * Shared reading stream; it is observed with the view lifecycle owner in init, and
     * onDestroyView removes those observers.
     */
    private MutableLiveData<ArrayList<String>> liveData;

    /**
     * True between the play and stop buttons; the location callback adds a sector only while it is
     * set.
     */
    private boolean isDemoRunning = false;
    /**
     * Mirrors the average switch; newly drawn labels take this visibility, and the camera handler
     * shows on-screen labels only while it is true.
     */
    private boolean showAverage = true;
    /**
     * Lets only the first location update after onCreate record startLocation and zoom the camera;
     * a view recreated without a new onCreate keeps the current camera.
     */
    private boolean isOnCreateCalled;

    /**
     * ButterKnife fills these views in onCreateView, so they can be used only after that bind
     * call.
     */
    @BindView(R.id.recycler_params)
    RecyclerView recyclerParams;
    @BindView(R.id.recycler_parameters_avg)
    RecyclerView recyclerParametersAvg;
    @BindView(R.id.ll_right_taskbar)
    RelativeLayout llRightTaskbar;
    @BindView(R.id.rl_taskbar)
    RelativeLayout rlTaskbar;
    @BindView(R.id.seekbar_size)
    AppCompatSeekBar seekbarSize;
    @BindView(R.id.seekbar_opacity)
    AppCompatSeekBar seekbarOpacity;
    @BindView(R.id.ll_settings)
    LinearLayout llSettings;
    @BindView(R.id.ll_grid_info)
    LinearLayout llGridInfo;
    @BindView(R.id.img_play)
    ImageView imgPlay;
    @BindView(R.id.img_stop)
    ImageView imgStop;
    @BindView(R.id.switch_average)
    SwitchCompat switchAverage;
    @BindView(R.id.txt_select_param)
    TextView txtSelectParam;
    @BindView(R.id.edt_max)
    EditText edtMax;
    @BindView(R.id.edt_min)
    EditText edtMin;
    @BindView(R.id.txt_max_customized)
    TextView txtMaxCustomized;
    @BindView(R.id.txt_unit)
    TextView txtUnit;
    @BindView(R.id.txt_area)
    TextView txtArea;
    @BindView(R.id.txt_latitude)
    TextView txtLatitude;
    @BindView(R.id.txt_longitude)
    TextView txtLongitude;
    @BindView(R.id.txt_time)
    TextView txtTime;
    @BindView(R.id.opacity_percent)
    TextView opacityPercent;
    @BindView(R.id.board_coord)
    TextView boardCoord;
    @BindView(R.id.gps_coord)
    TextView gpsCoord;
    @BindView(R.id.txt_grid_size)
    TextView txtGridSize;

    /**
     * Switched by the gps_coord and board_coord buttons and read on every location update.
     */
    private int latLngSource = 0; // 0-Phone, 1-Board

    private FusedLocationProviderClient mLocationClient;
    private LocationCallback mLocationCallback;
    private LocationRequest mLocationRequest;
    /**
     * startLocation is where the camera returns after a run is saved or discarded; currentLocation
     * is the position every new sector is placed at.
     */
    private LatLng previousLatLng, currentLocation, startLocation;
    private LocationSettingsRequest mLocationSettingsRequest;


    /**
     * The flag set here is consumed by the first location update, which then centres the map.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isOnCreateCalled = true;
    }

    /**
     * Views are bound before init because init registers listeners on them; the map itself arrives
     * later through the asynchronous getMapAsync request.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_map, container, false);
        ButterKnife.bind(this, view);

        getGoogleMap();
        mDBHelper = DBHelper.getInstance(getActivity());

        init();

        return view;
    }

    /**
     * Finds the child SupportMapFragment declared in the layout and asks for its map; the result
     * is delivered to onMapReady.
     */
    public void getGoogleMap() {
        mGoogleMap = (SupportMapFragment) getChildFragmentManager()
                .findFragmentById(R.id.map);
        mGoogleMap.getMapAsync(this);
    }

    /**
     * When the fragment becomes visible it asks for the fine-location permission if it is missing,
     * or requests the map again if onMapReady has not yet stored one.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (isVisibleToUser) {
            if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION)
                    != PackageManager.PERMISSION_GRANTED) {
                requestPermission();
                return;
            } else {
                if (mMyMap == null) {
                    getGoogleMap();
                }
            }
        }
    }

    /**
     * Removing the observers and the location updates here stops further emissions and updates
     * from reaching views that no longer exist.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        liveData.removeObservers(getViewLifecycleOwner());
        mLocationClient.removeLocationUpdates(mLocationCallback);
    }

    /**
     * Wires the reading stream, the location callback and request, and the average switch; it
     * reads the bound views, so it must run after ButterKnife.bind.
     */
    private void init() {
        activity = this.getActivity();
        mCurrentList = new ArrayList<>();
        liveData = RelaySensorData.getInstance().getLiveData();
        // Each emission refreshes mCurrentList and the parameter list on screen with only the
        // pollutant keys.
        liveData.observe(getViewLifecycleOwner(), strings -> {
            mCurrentList.clear();
            mCurrentList.addAll(strings);

            ArrayList<String> filteredList = new ArrayList<>();

            // Keys pm25a, pm1, pm1a, pm10a, NO and CO must match exactly, ignoring case; the
            // others match when the upper-cased key contains the token, so "co2_ppm" passes via
            // CO2, while "TEMP,23" or "LAT,48.1" is dropped.
            for (int i = 0; i < mCurrentList.size(); i++) {
                String[] array = mCurrentList.get(i).split(",");
                String key = "";
                // An entry without a comma yields itself as the only element of split, so the
                // whole entry is treated as the key.
                if (array.length > 0) key = array[0];

                if (key.equalsIgnoreCase("pm25a")
                        || key.equalsIgnoreCase("pm1")
                        || key.equalsIgnoreCase("pm1a")
                        || key.equalsIgnoreCase("pm10a")
                        || key.equalsIgnoreCase("NO")
                        || key.equalsIgnoreCase("CO")
                        || key.toUpperCase().contains("CO2")
                        || key.toUpperCase().contains("NO2")
                        || key.toUpperCase().contains("SO2")
                        || key.toUpperCase().contains("O3")
                        || key.toUpperCase().contains("H2S")
                        || key.toUpperCase().contains("TVOC")
                        || key.toUpperCase().contains("HCHO")
                        || key.toUpperCase().contains("O2")
                        || key.toUpperCase().contains("NH3")) {

                    filteredList.add(mCurrentList.get(i));
                }
            }

            // The first emission builds the adapter and layout manager; later emissions only swap
            // the adapter's data and redraw it.
            if (recyclerParams.getAdapter() == null) {
                LinearLayoutManager llm = new LinearLayoutManager(activity);
                mapParamsAdapter = new MapParamsAdapter(filteredList, activity);
                recyclerParams.setLayoutManager(llm);
                recyclerParams.setAdapter(mapParamsAdapter);
            } else {
                mapParamsAdapter.setDataset(filteredList);
                mapParamsAdapter.notifyDataSetChanged();
            }
        });

        mLocationClient = LocationServices.getFusedLocationProviderClient(activity);
        // Runs for every location update; it picks the current position, centres the map once, and
        // adds a sector while a run is active.
        mLocationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                super.onLocationResult(locationResult);

                // Phone mode uses the last location of the fused result.
                if (latLngSource == 0) { // from Phone
                    currentLocation = new LatLng(locationResult.getLastLocation().getLatitude(),
                            locationResult.getLastLocation().getLongitude());
                } else if (latLngSource == 1) { // from Board
                    // Board mode scans the readings for LAT and LON keys; a missing or non-numeric
                    // value stays 0.
                    double latitude = 0;
                    double longitude = 0;
                    for (int i = 0; i < mCurrentList.size(); i++) {
                        String[] array = mCurrentList.get(i).split(",");
                        String key = "";
                        String value = "0";
                        if (array.length > 0) {
                            key = array[0];
                        }
                        if (array.length > 1) value = array[1];

                        if (key.equalsIgnoreCase("LAT")) {
                            latitude = Global.isNumeric(value) ? Double.parseDouble(value) : 0;
                        } else if (key.equalsIgnoreCase("LON")) {
                            longitude = Global.isNumeric(value) ? Double.parseDouble(value) : 0;
                        }
                    }

                    LatLng latLng = new LatLng(latitude, longitude);
                    // Either coordinate being exactly 0 makes the board position invalid, so the
                    // phone's location is used instead; for example "LAT,48.1" with "LON,0" falls
                    // back to the phone.
                    if (latLng.latitude != 0 && latLng.longitude != 0)
                        currentLocation = latLng;
                    else
                        currentLocation = new LatLng(locationResult.getLastLocation().getLatitude(),
                                locationResult.getLastLocation().getLongitude());
                }

                // Updates are delivered through the looper passed in doMapStuff, which onMapReady
                // calls just before storing mMyMap in the same call, so the map is set when this
                // first update arrives.
                if (isOnCreateCalled) {
                    isOnCreateCalled = false;
                    startLocation = currentLocation;
                    mMyMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(startLocation.latitude, startLocation.longitude), 17));
                }

                // Sectors are added only while a run started by the play button is active.
                if (isDemoRunning) {
                    addSector();
                }
            }
        };

        // Asks for high-accuracy updates about every 1000 ms, and for none while the device has
        // moved less than 5 m, so standing still adds no new sectors.
        mLocationRequest = new LocationRequest();
        mLocationRequest.setInterval(1000);
        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        mLocationRequest.setSmallestDisplacement(5);
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder();
        builder.addLocationRequest(mLocationRequest);

        mLocationSettingsRequest = builder.build();

        // The switch starts checked to match the initial showAverage value of true.
        switchAverage.setChecked(true);
        switchAverage.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Changes not made by a touch, such as setChecked from code, are ignored so they
                // do not alter showAverage.
                if (!buttonView.isPressed()) return;

                showAverage = isChecked;

                // Only the labels of the list currently on display are shown or hidden; trip
                // labels are null-checked before use.
                if (isLivePlot) {
                    if (mGridList == null || mGridList.isEmpty())
                        return;

                    for (int i = 0; i < mGridList.size(); i++) {
                        if (isChecked)
                            mGridList.get(i).getText().setVisible(true);
                        else mGridList.get(i).getText().setVisible(false);
                    }

                } else {

                    if (currentTripList == null || currentTripList.isEmpty())
                        return;

                    for (int i = 0; i < currentTripList.size(); i++) {
                        if (currentTripList.get(i).getText() != null) {
                            if (isChecked)
                                (currentTripList.get(i).getText()).setVisible(true);
                            else (currentTripList.get(i).getText()).setVisible(false);
                        }
                    }
                }
            }
        });
    }

    /**
     * Position marker created by the play button; addSector moves it to each new location, and
     * isOverlapping(List) tests its position against the last cell.
     */
    Marker mMarker;
    /**
     * Reused on every play; its icon and position are replaced before each addMarker call.
     */
    MarkerOptions markerOptions = new MarkerOptions();

    /**
     * Live cells in creation order; addSector compares each new location only with the last entry.
     */
    ArrayList<SensorGrid<Polygon, Marker>> mGridList = new ArrayList<>();

    /**
     * Create Bitmap from text
     */
    private BitmapDescriptor createText(String s, int size) {
        if (TextUtils.isEmpty(s)) {
            return null;
        }
        Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setColor(Color.BLACK);
        textPaint.setTextSize(size);
        Rect bounds = new Rect();
        textPaint.getTextBounds(s, 0, s.length(), bounds);
        Bitmap bm = Bitmap.createBitmap(bounds.width() + 20, bounds.height() + 20, Bitmap.Config.ARGB_4444);
        Paint.FontMetricsInt fmi = textPaint.getFontMetricsInt();
        int top = Math.abs(fmi.top);
        int fH = (fmi.bottom - fmi.top) / 2;
        int tH = bounds.height() / 2;
        Canvas canvas = new Canvas(bm);
        canvas.drawText(s, 0, top - fH + tH + 10, textPaint);
        // The map draws the bitmap itself later, so it is not recycled here.
        return BitmapDescriptorFactory.fromBitmap(bm);
    }

    /**
     * Draw Text on Map
     */
    private Marker drawText(LatLng center, String text, int size) {
        BitmapDescriptor bitmapDescriptor = createText(text, size);
        if (bitmapDescriptor == null) {
            return null;
        }
        return mMyMap.addMarker(new MarkerOptions()
                .position(center)
                .icon(bitmapDescriptor)
                .zIndex(0.11f)
                .anchor(.5f, .5f));
    }

    /**
     * Takes 18% of the cell's on-screen width and converts it with DensityUtil.px2sp; results at
     * or below 0 become 0.
     */
    protected int getTextSizeByPx(float pxSize) {
        int symbolSize = (int) DensityUtil.px2sp(activity.getApplicationContext(), 0.18f * pxSize);
        if (symbolSize <= 0) return 0;
        return symbolSize;
    }

    /**
     * Converts the cell's longitude span into pixels using the current camera: the screen width in
     * pixels divided by the visible longitude span gives pixels per degree, multiplied by the span
     * between sector corners 0 and 2. For a 1080 px wide screen showing 0.01° and a cell 0.0005°
     * wide, 108000 px per degree gives 54 px. The result changes with zoom, so label sizes are
     * recomputed when the camera moves.
     */
    private int getGridPxSize(AirSector sector) {
        LatLngBounds bounds = mMyMap.getProjection().getVisibleRegion().latLngBounds;
        Point sw = mMyMap.getProjection().toScreenLocation(bounds.southwest);
        Point ne = mMyMap.getProjection().toScreenLocation(bounds.northeast);
        int width = Math.abs(sw.x - ne.x);

        LatLng mapWest_South = bounds.southwest;
        LatLng mapEast_North = bounds.northeast;
        double ST_deg = Math.abs((mapWest_South.longitude - mapEast_North.longitude));

        LatLng saw = sector.getPoints()[0];
        LatLng sne = sector.getPoints()[2];
        double gridWidth_deg = Math.abs(saw.longitude - sne.longitude);

        double mapProportion = width / ST_deg;

        return (int) (mapProportion * gridWidth_deg);
    }

    /**
     * Records the current readings at currentLocation: either a new cell is drawn, or the last
     * cell is updated when the location still lies inside it. All keys go into the running
     * averages, while only the selected parameter becomes the sector's sensor list and decides the
     * colour.
     */
    private void addSector() {
        AirData airData = new AirData();
        airData.setLatitude(currentLocation.latitude);
        airData.setLongitude(currentLocation.longitude);

        int colorCode;
        int color;
        int colorOpacity;

        ArrayList<SensorData> sensorDataList = new ArrayList<>();
        SensorValue sensorData = new SensorValue();

        // Every reading becomes a SensorData for the averages; the one matching currentParam is
        // also copied into sensorData, which sets the colour and label.
        for (int i = 0; i < mCurrentList.size(); i++) {
            String[] array = mCurrentList.get(i).split(",");
            String key = "";
            String value = "";
            SensorValue sv = new SensorValue();
            if (array.length > 0) key = array[0];
            if (array.length > 1) value = array[1];

            if (key.equalsIgnoreCase(currentParam)) {
                colorCode = Global.getColorCode(key, value);
                sensorData.setName(key);
                sensorData.setValue(Global.isNumeric(value) ? Double.parseDouble(value) : 0);
            }
            sv.setName(key);
            sv.setValue(Global.isNumeric(value) ? Double.parseDouble(value) : 0);
            sensorDataList.add(new SensorData(sv));
        }

        // The sector stores only the selected parameter; updateInterval later reads its first
        // sensor to see which parameter the cell was drawn with.
        ArrayList<SensorData> list = new ArrayList<>();
        list.add(new SensorData(sensorData));
        // The sector returned here is built fresh from the cell key, and is null for latitudes
        // beyond ±85.
        AirSector sector = addAirDataToSectors(airData);
        sector.setSensors(list);
        // The selected value, truncated to int, is mapped through Global.getColorCodeForMap with
        // the current bounds to a colour resource; opacity is then applied as alpha.
        colorCode = Global.getColorCodeForMap((int) sensorData.getValue(), paramMax, paramMin);
        color = ContextCompat.getColor(activity, colorCode);
        colorOpacity = Color.argb(getAlphaValue(), Color.red(color), Color.green(color),
                Color.blue(color));
        PolygonOptions polygonOptions = new PolygonOptions()
                .addAll(MapGridUtil.getGoogleMapLatLngs(sector.getPoints()));

        // The marker must be moved before the overlap test below, because isOverlapping(List)
        // reads the marker's position.
        mMarker.setPosition(new LatLng(currentLocation.latitude, currentLocation.longitude));
        mMyMap.moveCamera(CameraUpdateFactory
                .newLatLng(currentLocation));

        // The first cell of a run always gets a new polygon and label, with averages started from
        // this single reading.
        if (mGridList.isEmpty()) {
            sector.setSensorAverages(makeFirstSectorAverageEntry(sensorDataList));
            Marker sectorText = drawText(sector.getCenterPoint(), String.valueOf((int) sensorData.getValue()), getTextSizeByPx(getGridPxSize(sector)));
            sectorText.setVisible(showAverage);
            Polygon polygon = mMyMap.addPolygon(polygonOptions
                    .fillColor(colorOpacity)
                    .zIndex(0.1f)
                    .strokeWidth(0.1f));
            polygon.setClickable(true);
            mGridList.add(new SensorGrid<>(sector, polygon, sectorText));
            Global.logItWithTag("New Polygon", polygonOptions.toString());
        } else {
            // Only the last cell is compared; when the new location is inside it, the cell's
            // running averages absorb the readings and its fill takes the colour of this latest
            // reading, so no new polygon is added.
            if (isOverlapping(mGridList.get(mGridList.size() - 1).getPolygon().getPoints())) {
                Polygon polygon = mGridList.get(mGridList.size() - 1).getPolygon();
                polygon.setFillColor(colorOpacity);
                AirSector lastSector = mGridList.get(mGridList.size() - 1).getSector();
                // update sensor data
                lastSector.setSensorAverages(calculateSensorAverages(sensorDataList, lastSector.getSensorAverages()));
                // The label shows the running average of currentParam, or 0 when no average has
                // that name.
                int average = 0;
                for (int i = 0; i < lastSector.getSensorAverages().size(); i++) {
                    if (lastSector.getSensorAverages().get(i).getName().equalsIgnoreCase(currentParam))
                        average = lastSector.getSensorAverages().get(i).getAverage();
                }
                // The sector here is the one just computed from the same location, so its size
                // matches the last cell it updates.
                mGridList.get(mGridList.size() - 1).getText().setIcon(createText(String.valueOf(average), getTextSizeByPx(getGridPxSize(sector))));
            } else {
                sector.setSensorAverages(makeFirstSectorAverageEntry(sensorDataList));
                Marker sectorText = drawText(sector.getCenterPoint(), String.valueOf((int) sensorData.getValue()), getTextSizeByPx(getGridPxSize(sector)));
                sectorText.setVisible(showAverage);
                Polygon polygon = mMyMap.addPolygon(polygonOptions
                        .fillColor(colorOpacity)
                        .zIndex(0.1f)
                        .strokeWidth(0.1f));
                polygon.setClickable(true);
                mGridList.add(new SensorGrid<>(sector, polygon, sectorText));
                Global.logItWithTag("New Polygon", polygonOptions.toString());
            }
        }
        // Hides labels and polygons covered by later cells so overlapping cells show only the
        // newest.
        removeOverlappingOfMarkers();
    }

    /**
     * Tests whether the position marker lies inside the given outline, using geodesic edges.
     */
    private boolean isOverlapping(List<LatLng> list) {
        return PolyUtil.containsLocation(
                mMarker.getPosition(),
                list,
                true);
    }

    /**
     * Tests whether a label marker lies inside a cell polygon, using geodesic edges.
     */
    private boolean isOverlapping(Polygon polygon, Marker marker) {
        return PolyUtil.containsLocation(
                marker.getPosition(),
                polygon.getPoints(),
                true);
    }

    /**
     * Starts one running average per reading: the value truncated to int becomes the sum, the
     * count is raised once, and the average is sum divided by count. Each entry is stamped with
     * the device time in "yyyy-MM-dd HH:mm:ss" form.
     */
    private List<SensorAverage> makeFirstSectorAverageEntry(ArrayList<SensorData> sensorDataList) {
        List<SensorAverage> sensorAverageList = new ArrayList<>();
        for (int i = 0; i < sensorDataList.size(); i++) {
            SensorData sensorData = sensorDataList.get(i);
            int average = (int) sensorData.getValue();
            SensorAverage sensorAverage = new SensorAverage();
            sensorAverage.setName(sensorData.getName());
            sensorAverage.setSum(average);
            sensorAverage.countIncrement();
            sensorAverage.setAverage(sensorAverage.getSum() / sensorAverage.getCount());
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            String currentDateAndTime = sdf.format(new Date());
            sensorAverage.setTimestamp(currentDateAndTime);
            sensorAverageList.add(sensorAverage);
        }
        return sensorAverageList;
    }

    /**
     * Adds a new reading to each stored average by index, so both lists must hold the same keys in
     * the same order; a previous list that is shorter makes get throw. For a stored sum of 30 over
     * count 2 and a new reading of 18.9, the sum becomes 48, the count 3 and the average 16.
     */
    private List<SensorAverage> calculateSensorAverages(ArrayList<SensorData> newList, List<SensorAverage> previousList) {
        List<SensorAverage> sensorAverageList = new ArrayList<>();
        // Assuming both previous and new lists are having elements of same type and same length
        for (int i = 0; i < newList.size(); i++) {
            SensorData sensorData = newList.get(i);
            SensorAverage sa = previousList.get(i);
            int average = (int) sensorData.getValue();
            SensorAverage sensorAverage = new SensorAverage();
            sensorAverage.setName(sensorData.getName());
            sensorAverage.setSum(sa.getSum() + average);
            sensorAverage.setCount(sa.getCount() + 1);
            sensorAverage.setAverage(sensorAverage.getSum() / sensorAverage.getCount());
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            String currentDateAndTime = sdf.format(new Date());
            sensorAverage.setTimestamp(currentDateAndTime);
            sensorAverageList.add(sensorAverage);
        }
        return sensorAverageList;
    }

    /**
     * Lists the pollutant keys currently received, and on a pick sets the selected parameter, its
     * colour range and its unit, then recolours the grid on display.
     */
    private void showParamList(Activity activity) {
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        Drawable mDrawable = ContextCompat.getDrawable(activity, R.drawable.bg_rounded_corners);
        FilterHelper.setColorFilter(mDrawable, ContextCompat.getColor(activity, R.color.bg_blur),
                FilterHelper.Mode.SRC_IN);
        dialog.getWindow().setBackgroundDrawable(mDrawable);
        dialog.setContentView(R.layout.dialog_show_trips);

        TextView yourTrips = dialog.findViewById(R.id.txt_your_trips);
        ListView listParams = dialog.findViewById(R.id.list_trips);

        yourTrips.setText(getString(R.string.select_param));

        ArrayList<String> filteredList = new ArrayList<>();
        for (int i = 0; i < mCurrentList.size(); i++) {
            String[] array = mCurrentList.get(i).split(",");
            String key = "";
            if (array.length > 0) key = array[0];

            // This filter differs from the one in init: any key containing CO passes, and "NO"
            // alone does not. pm25a, pm10a and pm1a are shown under display names, while other
            // keys, pm1 included, appear as they are.
            if (key.equalsIgnoreCase("pm25a")
                    || key.equalsIgnoreCase("pm1")
                    || key.equalsIgnoreCase("pm1a")
                    || key.equalsIgnoreCase("pm10a")
                    || key.toUpperCase().contains("CO")
                    || key.toUpperCase().contains("NO2")
                    || key.toUpperCase().contains("SO2")
                    || key.toUpperCase().contains("O3")
                    || key.toUpperCase().contains("H2S")
                    || key.toUpperCase().contains("TVOC")
                    || key.toUpperCase().contains("HCHO")
                    || key.toUpperCase().contains("O2")
                    || key.toUpperCase().contains("NH3")) {

                if (key.equalsIgnoreCase("pm25a"))
                    filteredList.add(getString(R.string.pm2_5));
                else if (key.equalsIgnoreCase("pm10a"))
                    filteredList.add(getString(R.string.pm10));
                else if (key.equalsIgnoreCase("pm1a"))
                    filteredList.add(getString(R.string.pm1));
                else
                    filteredList.add(key);
            }
        }

        ArrayAdapter<String> adapter = new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, filteredList);
        listParams.setAdapter(adapter);
        listParams.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A pick resets the lower bound to 0 and clears its field; the display names map
                // back to keys pm25a, pm10a and pm1a with upper bounds 250, 430 and 90.
                String param = filteredList.get(position);
                edtMin.setText("");
                paramMin = 0;
                if (param.equalsIgnoreCase(getString(R.string.pm2_5))) {
                    txtSelectParam.setText(getString(R.string.pm2_5));
                    currentParam = "pm25a";
                    paramMax = 250;
                    txtMaxCustomized.setText("250");
                    txtUnit.setText(getString(R.string.dummy_unit));
                } else if (param.equalsIgnoreCase(getString(R.string.pm10))) {
                    txtSelectParam.setText(getString(R.string.pm10));
                    currentParam = "pm10a";
                    paramMax = 430;
                    txtMaxCustomized.setText("430");
                    txtUnit.setText(getString(R.string.dummy_unit));
                } else if (param.equalsIgnoreCase(getString(R.string.pm1))) {
                    txtSelectParam.setText(getString(R.string.pm1));
                    currentParam = "pm1a";
                    paramMax = 90;
                    txtMaxCustomized.setText("90");
                    txtUnit.setText(getString(R.string.dummy_unit));
                } else {
                    txtSelectParam.setText(param);
                    currentParam = param;
                    setParamMax(currentParam);
                    txtUnit.setText(getString(R.string.ppb));
                    if (currentParam.equalsIgnoreCase("O2") ||
                            currentParam.equalsIgnoreCase("NH3"))
                        txtUnit.setText("");
                }
                // The max field is filled with the new bound and the list on display is recoloured
                // at once.
                edtMax.setText(String.valueOf(paramMax));
                if (isLivePlot)
                    updateInterval(mGridList);
                else updateInterval(currentTripList);
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * Exact, case-insensitive matches set the upper bound and its label; a key not listed, such as
     * "co2_ppm", leaves paramMax and the label unchanged.
     */
    private void setParamMax(String param) {
        if (param.equalsIgnoreCase("CO2")) {
            paramMax = 1500;
            txtMaxCustomized.setText("1500");
        } else if (param.equalsIgnoreCase("CO")) {
            paramMax = 70000;
            txtMaxCustomized.setText("70000");
        } else if (param.equalsIgnoreCase("NO2")) {
            paramMax = 1249;
            txtMaxCustomized.setText("1249");
        } else if (param.equalsIgnoreCase("SO2")) {
            paramMax = 604;
            txtMaxCustomized.setText("604");
        } else if (param.equalsIgnoreCase("O3")) {
            paramMax = 200;
            txtMaxCustomized.setText("200");
        } else if (param.equalsIgnoreCase("H2S")) {
            paramMax = 300;
            txtMaxCustomized.setText("300");
        } else if (param.equalsIgnoreCase("TVOC")) {
            paramMax = 2200;
            txtMaxCustomized.setText("2200");
        } else if (param.equalsIgnoreCase("HCHO")) {
            paramMax = 350;
            txtMaxCustomized.setText("350");
        } else if (param.equalsIgnoreCase("O2")) {
            paramMax = 250;
            txtMaxCustomized.setText("250");
        } else if (param.equalsIgnoreCase("NH3")) {
            paramMax = 250;
            txtMaxCustomized.setText("250");
        }
    }

    /**
     * True after play starts a live run and false once a saved trip is loaded; the redraw, camera
     * and click handlers use it to choose between mGridList and currentTripList.
     */
    private boolean isLivePlot = true;
    private ArrayList<SensorGrid<Polygon, Marker>> currentTripList = new ArrayList<>();

    /**
     * Cell edge in Mercator units; the size seekbar sets it between 50 and 500, and both cell keys
     * and sector outlines depend on it.
     */
    private double intervalMeters = 50;
    private double intervalMultiplier = 1;  // This field is not used
    /**
     * Fill opacity in percent, from the opacity seekbar; it starts at 63 to match the seekbar's
     * initial position.
     */
    private int opacity = 63;

    /**
     * Maps a percentage to an alpha byte: 63 gives 63 / 100 × 255 = 160.65, truncated to 160; 100
     * gives 255.
     */
    public int getAlphaValue() {
        return (int) ((float) opacity / 100 * 255);
    }

    /**
     * Every cell key ever seen at any interval size; addAirDataToSectors adds entries, and nothing
     * in this class removes them.
     */
    private Map<Vector2D, List<SensorData>> airDataSectors = new HashMap<>();
    /**
     * Colour range for the selected parameter; 250 matches the default pm25a, and both bounds
     * change through the parameter dialog and the customize button.
     */
    private int paramMax = 250;
    private int paramMin = 0;
    private String currentParam = "pm25a";

    /**
     * Redraws every cell after a change of size, opacity, range or parameter. Each cell's centre
     * is re-binned with the current intervalMeters, so the polygon takes the outline of the
     * new-size cell that contains the old centre. Live cells are coloured from their stored
     * average when the cell was drawn with currentParam, and otherwise from the current reading;
     * trip cells use their saved value of currentParam, or 0.
     */
    private void updateInterval(ArrayList<SensorGrid<Polygon, Marker>> gridList) {
        double paramValue;
        int colorCode;
        int color;
        int colorOpacity;
        SensorValue sensorValue;
        if (!gridList.isEmpty()) {
            for (int i = 0; i < gridList.size(); i++) {
                AirSector sector = gridList.get(i).getSector();
                AirData airData = new AirData();
                airData.setLatitude(sector.getCenterPoint().latitude);
                airData.setLongitude(sector.getCenterPoint().longitude);
                // The sector is replaced by one computed at the current interval; the original
                // sector in the list still holds the sensors and averages read below.
                sector = addAirDataToSectors(airData);
                ArrayList<SensorData> sensorDataList = new ArrayList<>();
                if (isLivePlot) {
                    // A live sector stores only the parameter it was drawn with, so its first
                    // sensor tells whether the selected parameter has changed since.
                    sensorDataList.add(gridList.get(i).getSector().getSensors().get(0));
                    sector.setSensors(sensorDataList);
                    int average = 0;
                    List<SensorAverage> list = gridList.get(i).getSector().getSensorAverages();
                    for (int j = 0; j < list.size(); j++) {
                        if (currentParam.equalsIgnoreCase(list.get(j).getName()))
                            average = list.get(j).getAverage();
                    }
                    // Same parameter: the colour comes from the cell's running average of
                    // currentParam.
                    if (currentParam.equalsIgnoreCase(sector.getSensors().get(0).getName())) {
                        paramValue = sector.getSensors().get(0).getValue();
                        colorCode = Global.getColorCodeForMap(average, paramMax, paramMin);
                        color = ContextCompat.getColor(activity, colorCode);
                        colorOpacity = Color.argb(getAlphaValue(), Color.red(color), Color.green(color),
                                Color.blue(color));
                        if (isLivePlot) {
                            mGridList.get(i).getPolygon().setPoints(MapGridUtil.getGoogleMapLatLngs(sector.getPoints()));
                            mGridList.get(i).getPolygon().setFillColor(colorOpacity);
                            // Set only by the size seekbar: labels are removed and redrawn at the
                            // new centres, showing the cell's stored value of the parameter.
                            if (isUpdateInterval) {
                                mGridList.get(i).getText().remove();
                                Marker sectorText = drawText(sector.getCenterPoint(), String.valueOf((int) paramValue), getTextSizeByPx(getGridPxSize(sector)));
                                sectorText.setVisible(showAverage);
                                mGridList.get(i).setText(sectorText);
                                // After enlarging cells, for example from 50 to 100, two
                                // consecutive small cells can fall into the same large cell and
                                // get the same centre; the earlier of the two labels is then
                                // removed.
                                if (i > 0) {
                                    if (mGridList.get(i - 1).getText().getPosition().latitude == mGridList.get(i).getText().getPosition().latitude
                                            && mGridList.get(i - 1).getText().getPosition().longitude == mGridList.get(i).getText().getPosition().longitude) {
                                        mGridList.get(i - 1).getText().remove();
                                    }
                                }
                            } else {
                                // Without a size change, only labels already visible get a new
                                // icon, sized from the original sector.
                                if (mGridList.get(i).getText().isVisible()) {
                                    mGridList.get(i).getText().setIcon(createText(String.valueOf(average),
                                            getTextSizeByPx(getGridPxSize(gridList.get(i).getSector()))));
                                }
                            }
                        } else {
                            currentTripList.get(i).getPolygon().setPoints(MapGridUtil.getGoogleMapLatLngs(sector.getPoints()));
                            currentTripList.get(i).getPolygon().setFillColor(colorOpacity);
                        }
                    } else {
                        sensorValue = new SensorValue();
                        for (int j = 0; j < mCurrentList.size(); j++) {
                            String[] array = mCurrentList.get(j).split(",");
                            String key = "";
                            String value = "";
                            if (array.length > 0) key = array[0];
                            if (array.length > 1) value = array[1];

                            if (key.equalsIgnoreCase(currentParam)) {
                                sensorValue.setName(key);
                                sensorValue.setValue(Global.isNumeric(value) ? Double.parseDouble(value) : 0);
                            }
                        }
                        paramValue = sensorValue.getValue();
                        colorCode = Global.getColorCodeForMap((int) paramValue, paramMax, paramMin);
                        color = ContextCompat.getColor(activity, colorCode);
                        colorOpacity = Color.argb(getAlphaValue(), Color.red(color), Color.green(color),
                                Color.blue(color));
                        if (isLivePlot) {
                            mGridList.get(i).getPolygon().setPoints(MapGridUtil.getGoogleMapLatLngs(sector.getPoints()));
                            mGridList.get(i).getPolygon().setFillColor(colorOpacity);
                            if (isUpdateInterval) {
                                mGridList.get(i).getText().remove();
                                Marker sectorText = drawText(sector.getCenterPoint(), String.valueOf((int) paramValue), getTextSizeByPx(getGridPxSize(sector)));
                                sectorText.setVisible(showAverage);
                                mGridList.get(i).setText(sectorText);
                                if (i > 0) {
                                    if (mGridList.get(i - 1).getText().getPosition().latitude == mGridList.get(i).getText().getPosition().latitude
                                            && mGridList.get(i - 1).getText().getPosition().longitude == mGridList.get(i).getText().getPosition().longitude) {
                                        mGridList.get(i - 1).getText().remove();
                                    }
                                }
                            } else {
                                if (mGridList.get(i).getText().isVisible()) {
                                    mGridList.get(i).getText().setIcon(createText(String.valueOf(average),
                                            getTextSizeByPx(getGridPxSize(gridList.get(i).getSector()))));
                                }
                            }
                        } else {
                            currentTripList.get(i).getPolygon().setPoints(MapGridUtil.getGoogleMapLatLngs(sector.getPoints()));
                            currentTripList.get(i).getPolygon().setFillColor(colorOpacity);
                        }
                    }
                } else {
                    // Trip cells keep every saved reading, so the value of currentParam is looked
                    // up among them, and stays 0 when absent.
                    sensorDataList.addAll(gridList.get(i).getSector().getSensors());
                    sector.setSensors(sensorDataList);
                    paramValue = 0;
                    for (int j = 0; j < sector.getSensors().size(); j++) {
                        if (currentParam.equalsIgnoreCase(sector.getSensors().get(j).getName())) {
                            paramValue = sector.getSensors().get(j).getValue();
                        }
                    }
                    colorCode = Global.getColorCodeForMap((int) paramValue, paramMax, paramMin);
                    color = ContextCompat.getColor(activity, colorCode);
                    colorOpacity = Color.argb(getAlphaValue(), Color.red(color), Color.green(color),
                            Color.blue(color));

                    currentTripList.get(i).getPolygon().setPoints(MapGridUtil.getGoogleMapLatLngs(sector.getPoints()));
                    currentTripList.get(i).getPolygon().setFillColor(colorOpacity);
                    if (currentTripList.get(i).getText() != null) {
                        if (isUpdateInterval) {
                            currentTripList.get(i).getText().remove();
                            Marker sectorText = drawText(sector.getCenterPoint(), String.valueOf((int) paramValue), getTextSizeByPx(getGridPxSize(sector)));
                            sectorText.setVisible(showAverage);
                            currentTripList.get(i).setText(sectorText);
                            // A polygon hidden by the overlap pass is shown again once its label
                            // is redrawn at the new size.
                            currentTripList.get(i).getPolygon().setVisible(true);
                        } else {
                            if (currentTripList.get(i).getText().isVisible()) {
                                currentTripList.get(i).getText().setIcon(createText(String.valueOf((int) paramValue),
                                        getTextSizeByPx(getGridPxSize(gridList.get(i).getSector()))));
                            }
                        }
                    }
                }
            }
            // The flag is cleared only after a pass over a non-empty list, so a size change made
            // with no cells stays pending until the next redraw.
            if (isUpdateInterval) isUpdateInterval = false;
        }
        if (currentLocation != null) {
            CameraUpdateFactory
                    .newLatLng(new LatLng(currentLocation.latitude, currentLocation.longitude + 0.0000001));
            CameraUpdateFactory
                    .newLatLng(currentLocation);
        }
    }

    /**
     * Lists saved trip names; a tap clears the map and draws the chosen trip, a long press asks
     * whether to delete it.
     */
    private void showTripsDialog(Activity activity) {
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        Drawable mDrawable = ContextCompat.getDrawable(activity, R.drawable.bg_rounded_corners);
        FilterHelper.setColorFilter(mDrawable, ContextCompat.getColor(activity, R.color.bg_blur),
                FilterHelper.Mode.SRC_IN);
        dialog.getWindow().setBackgroundDrawable(mDrawable);
        dialog.setContentView(R.layout.dialog_show_trips);

        TextView yourTrips = dialog.findViewById(R.id.txt_your_trips);
        ListView listTrips = dialog.findViewById(R.id.list_trips);

        List<String> items = new ArrayList<>();
        Cursor res = mDBHelper.getAllTrips();
        while (res.moveToNext()) {
            items.add(res.getString(res.getColumnIndexOrThrow("TRIP_NAME")));
        }
        // With no saved trips, the dialog header says so and the list stays empty.
        if (items.isEmpty())
            yourTrips.setText(getString(R.string.no_trips));
        ArrayAdapter<String> adapter = new ArrayAdapter<>(activity, R.layout.simple_list_item_uart, items);
        listTrips.setAdapter(adapter);
        listTrips.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Clearing the map removes every polygon and marker, the live position marker
                // included, before the trip is drawn.
                mMyMap.clear();
                currentTripList.clear();
                String item = items.get(position);

                // The trip is looked up by name, and the ID is read from the first row of the
                // cursor.
                Cursor mCursor = mDBHelper.getTripID(item);
                mCursor.moveToFirst();
                int trip_id = mCursor.getInt(mCursor.getColumnIndexOrThrow("ID"));

                boolean isFirstIteration = true;
                // Starts as currentLocation so a trip without grid rows still has a position; the
                // first row replaces it and moves the camera there at zoom 17.
                LatLng positionOfFirstPolygon = currentLocation;
                Cursor mCursorGridData = mDBHelper.getGridData(trip_id);
                while (mCursorGridData.moveToNext()) {
                    int colorCode;
                    int color;
                    int colorOpacity;

                    String slat = mCursorGridData.getString(mCursorGridData.getColumnIndexOrThrow("LATITUDE"));
                    String slng = mCursorGridData.getString(mCursorGridData.getColumnIndexOrThrow("LONGITUDE"));
                    String param_json = mCursorGridData.getString(mCursorGridData.getColumnIndexOrThrow("PARAM_LIST"));
                    String timestamp = mCursorGridData.getString(mCursorGridData.getColumnIndexOrThrow("TIMESTAMP"));

                    Gson gson = new Gson();
                    Type type = new TypeToken<ArrayList<String>>() {
                    }.getType();
                    // PARAM_LIST holds a JSON array of "key,value" strings, the same form
                    // showSaveTripDialog writes from the live averages.
                    ArrayList<String> list = gson.fromJson(param_json, type);

                    // A non-numeric coordinate becomes 0.
                    double latitude = Global.isNumeric(slat) ? Double.parseDouble(slat) : 0;
                    double longitude = Global.isNumeric(slng) ? Double.parseDouble(slng) : 0;

                    if (isFirstIteration) {
                        isFirstIteration = false;
                        positionOfFirstPolygon = new LatLng(latitude, longitude);
                        mMyMap.moveCamera(CameraUpdateFactory
                                .newLatLngZoom(positionOfFirstPolygon, 17));
                    }

                    AirData airData = new AirData();
                    airData.setLatitude(latitude);
                    airData.setLongitude(longitude);

                    ArrayList<SensorData> sensorDataList = new ArrayList<>();
                    // Each saved value becomes a sensor stamped with the row's timestamp, which
                    // the info panel later shows as the cell's time.
                    for (int i = 0; i < list.size(); i++) {
                        String[] array = list.get(i).split(",");
                        String key = "";
                        String value = "0";
                        if (array.length > 0) {
                            key = array[0];
                        }
                        if (array.length > 1) value = array[1];
                        SensorValue sv = new SensorValue();
                        sv.setValue(Global.isNumeric(value) ? Double.parseDouble(value) : 0);
                        sv.setName(key);
                        sv.setTimestamp(timestamp);
                        sensorDataList.add(new SensorData(sv));
                    }

                    // The colour and label use the saved value of currentParam, truncated to int,
                    // or 0 when the row lacks it.
                    int average = 0;
                    AirSector sector = addAirDataToSectors(airData);
                    sector.setSensors(sensorDataList);
                    for (int i = 0; i < sensorDataList.size(); i++) {
                        if (currentParam.equalsIgnoreCase(sensorDataList.get(i).getName()))
                            average = (int) sensorDataList.get(i).getValue();
                    }
                    colorCode = Global.getColorCodeForMap(average, paramMax, paramMin);
                    color = ContextCompat.getColor(activity, colorCode);
                    colorOpacity = Color.argb(getAlphaValue(), Color.red(color), Color.green(color),
                            Color.blue(color));

                    PolygonOptions polygonOptions = new PolygonOptions()
                            .addAll(MapGridUtil.getGoogleMapLatLngs(sector.getPoints()));
                    Marker sectorText = drawText(sector.getCenterPoint(), String.valueOf((int) average), getTextSizeByPx(getGridPxSize(sector)));
                    sectorText.setVisible(showAverage);
                    Polygon mPolygon = mMyMap.addPolygon(polygonOptions
                            .fillColor(colorOpacity)
                            .zIndex(0.1f)
                            .strokeWidth(0.1f));
                    mPolygon.setClickable(true);
                    currentTripList.add(new SensorGrid<>(sector, mPolygon, sectorText));
                }
                // Switching to trip mode only after the loop makes the overlap pass below, and
                // every later handler, work on currentTripList.
                isLivePlot = false;
                removeOverlappingOfMarkers();
                CameraUpdateFactory.newLatLng(new LatLng(positionOfFirstPolygon.latitude,
                        positionOfFirstPolygon.longitude + 0.0000001));
                CameraUpdateFactory.newLatLng(positionOfFirstPolygon);
                // The live-run taskbar is hidden while a trip is shown.
                rlTaskbar.setVisibility(View.GONE);
                Global.showToast(activity, getString(R.string.plotted_trip) + ": " + item);
                dialog.dismiss();
            }
        });
        // Returning true consumes the long press, so the tap handler does not also load the trip.
        listTrips.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                String item = items.get(position);
                showDeleteTripDialog(activity, item, dialog);
                return true;
            }
        });

        dialog.show();
    }

    /**
     * Reuses the save-trip layout: the name field is hidden and its title view carries the delete
     * question. On OK the map and trip list are cleared before the rows are deleted, then both
     * dialogs close, so the trip list is rebuilt the next time it opens.
     */
    private void showDeleteTripDialog(Activity activity, String item, Dialog tripsDialog) {
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        Drawable mDrawable = ContextCompat.getDrawable(activity, R.drawable.bg_rounded_corners);
        FilterHelper.setColorFilter(mDrawable, ContextCompat.getColor(activity, R.color.bg_blur),
                FilterHelper.Mode.SRC_IN);
        dialog.getWindow().setBackgroundDrawable(mDrawable);
        dialog.setContentView(R.layout.dialog_save_trip);

        TextView txtDeleteTrip = dialog.findViewById(R.id.txt_set_max);
        TextView tvOk = dialog.findViewById(R.id.ok);
        TextView tvCancel = dialog.findViewById(R.id.cancel);
        EditText edtTripName = dialog.findViewById(R.id.edt_trip_name);

        edtTripName.setVisibility(View.GONE);
        txtDeleteTrip.setText(getString(R.string.should_delete_trip));

        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mMyMap.clear();
                currentTripList.clear();

                Cursor mCursor = mDBHelper.getTripID(item);
                mCursor.moveToFirst();
                int trip_id = mCursor.getInt(mCursor.getColumnIndexOrThrow("ID"));

                if (mDBHelper.deleteTrip(trip_id))
                    Global.showLongToast(activity, getString(R.string.trip_deleted));
                else Global.showLongToast(activity, getString(R.string.trip_not_deleted));

                tripsDialog.dismiss();
                dialog.dismiss();
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * Makes the newest cell win where cells overlap. The first pass hides the label of cell i when
     * it lies inside any later cell's polygon; the second hides the polygon of cell i when any
     * later cell's label lies inside it. With cells A then B over the same ground, A's label and
     * A's polygon are hidden and B stays visible. Both passes only hide and compare every pair, so
     * the cost grows with the square of the cell count.
     */
    private void removeOverlappingOfMarkers() {
        if (isLivePlot) {
            for (int i = 0; i < mGridList.size(); i++) {
                Marker marker = mGridList.get(i).getText();
                for (int j = i + 1; j < mGridList.size(); j++) {
                    Polygon polygon = mGridList.get(j).getPolygon();
                    if (isOverlapping(polygon, marker)) {
                        marker.setVisible(false);
                        break;
                    }
                }
            }

            for (int i = 0; i < mGridList.size(); i++) {
                Polygon polygon = mGridList.get(i).getPolygon();

                for (int j = i + 1; j < mGridList.size(); j++) {
                    Marker marker = mGridList.get(j).getText();
                    if (isOverlapping(polygon, marker)) {
                        polygon.setVisible(false);
                        break;
                    }
                }
            }
        } else {
            for (int i = 0; i < currentTripList.size(); i++) {
                Marker marker = currentTripList.get(i).getText();
                for (int j = i + 1; j < currentTripList.size(); j++) {
                    Polygon polygon = currentTripList.get(j).getPolygon();
                    if (isOverlapping(polygon, marker)) {
                        marker.setVisible(false);
                        break;
                    }
                }
            }

            for (int i = 0; i < currentTripList.size(); i++) {
                Polygon polygon = currentTripList.get(i).getPolygon();

                for (int j = i + 1; j < currentTripList.size(); j++) {
                    Marker marker = currentTripList.get(j).getText();
                    if (isOverlapping(polygon, marker)) {
                        polygon.setVisible(false);
                        break;
                    }
                }
            }
        }
    }

    /**
     * Ends a live run: OK saves each live cell under a new trip name, Cancel or dismissing the
     * dialog discards the run, and either way mGridList and the map are cleared and the camera
     * returns to startLocation.
     */
    private void showSaveTripDialog(Activity activity) {
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        Drawable mDrawable = ContextCompat.getDrawable(activity, R.drawable.bg_rounded_corners);
        FilterHelper.setColorFilter(mDrawable, ContextCompat.getColor(activity, R.color.bg_blur),
                FilterHelper.Mode.SRC_IN);
        dialog.getWindow().setBackgroundDrawable(mDrawable);
        dialog.setContentView(R.layout.dialog_save_trip);

        TextView tvOk = dialog.findViewById(R.id.ok);
        TextView tvCancel = dialog.findViewById(R.id.cancel);
        EditText edtTripName = dialog.findViewById(R.id.edt_trip_name);

        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The emptiness check uses the untrimmed text, so a name made only of spaces
                // passes and is saved trimmed to an empty name.
                if (edtTripName.getText().toString().isEmpty()) {
                    edtTripName.setError(getString(R.string.empty_error));
                } else {
                    String edtText = edtTripName.getText().toString().trim();
                    // A new trip row must exist before its ID can be read back by name for the
                    // grid rows.
                    if (mDBHelper.insertTrip(edtText)) {
                        Cursor mCursor = mDBHelper.getTripID(edtText);
                        mCursor.moveToFirst();
                        int trip_id = mCursor.getInt(mCursor.getColumnIndexOrThrow("ID"));
                        for (int i = 0; i < mGridList.size(); i++) {
                            // Each cell is stored at its centre with a JSON list of "name,average"
                            // strings; the timestamp is that of the last average in the list, or
                            // the save time when there are none.
                            LatLng latlng = mGridList.get(i).getSector().getCenterPoint();
                            mGridList.get(i).getSector().getSensors().get(0).getValue();
                            mGridList.get(i).getSector().getSensors().get(0).getName();

                            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                            String currentDateAndTime = sdf.format(new Date());
                            String timestamp = currentDateAndTime;
                            ArrayList<String> list = new ArrayList<>();
                            for (int j = 0; j < mGridList.get(i).getSector().getSensorAverages().size(); j++) {
                                SensorAverage sensorAverage = mGridList.get(i).getSector().getSensorAverages().get(j);
                                list.add(sensorAverage.getName() + "," + sensorAverage.getAverage());
                                timestamp = sensorAverage.getTimestamp();
                            }
                            Gson gson = new Gson();
                            String param_json = gson.toJson(list);

                            boolean isInserted = mDBHelper.insertGrid(trip_id, latlng, param_json, timestamp);
                            Global.logItWithTag(getString(R.string.grid_added), String.valueOf(isInserted));
                        }

                        mGridList.clear();
                        if (mMyMap != null) {
                            if (ActivityCompat.checkSelfPermission(activity,
                                    Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                                    ActivityCompat.checkSelfPermission(activity,
                                            Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                                return;
                            }

                            mMyMap.setMyLocationEnabled(true);
                            mMyMap.clear();
                            mMyMap.moveCamera(CameraUpdateFactory.newLatLng(new LatLng(startLocation.latitude,
                                    startLocation.longitude)));
                        }
                        dialog.dismiss();
                    } else {
                        // When the trip row cannot be inserted, the dialog stays open and the live
                        // cells are kept.
                        Global.showLongToast(activity, getString(R.string.trip_not_saved));
                    }
                }
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mGridList.clear();
                if (mMyMap != null) {
                    if (ActivityCompat.checkSelfPermission(activity,
                            Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                            ActivityCompat.checkSelfPermission(activity,
                                    Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                        return;
                    }

                    mMyMap.setMyLocationEnabled(true);
                    mMyMap.clear();
                    mMyMap.moveCamera(CameraUpdateFactory.newLatLng(new LatLng(startLocation.latitude,
                            startLocation.longitude)));
                }
                dialog.dismiss();
            }
        });
        // Back press or a touch outside the dialog acts like Cancel, so the run is discarded then
        // as well.
        dialog.setOnCancelListener(d -> tvCancel.performClick());

        dialog.show();
    }

    /**
     * Dialog that asks only for a new upper bound, shows it in the max label, and recolours the
     * list on display. Text that Double.parseDouble cannot read throws NumberFormatException.
     */
    private void showSetMAxPopup(Activity activity) {
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        Drawable mDrawable = ContextCompat.getDrawable(activity, R.drawable.bg_rounded_corners);
        FilterHelper.setColorFilter(mDrawable, ContextCompat.getColor(activity, R.color.bg_blur),
                FilterHelper.Mode.SRC_IN);
        dialog.getWindow().setBackgroundDrawable(mDrawable);
        dialog.setContentView(R.layout.dialog_set_max);

        TextView tvOk = dialog.findViewById(R.id.ok);
        TextView tvCancel = dialog.findViewById(R.id.cancel);
        EditText edtSetMax = dialog.findViewById(R.id.edt_max);

        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (edtSetMax.getText().toString().isEmpty()) {
                    edtSetMax.setError(getString(R.string.empty_error));
                } else {
                    // Decimal input is truncated to an integer; a value past the int range is
                    // capped.
                    String edtText = edtSetMax.getText().toString().trim();
                    paramMax = (int) Double.parseDouble(edtText);
                    txtMaxCustomized.setText(String.valueOf(paramMax));

                    if (isLivePlot)
                        updateInterval(mGridList);
                    else updateInterval(currentTripList);
                    dialog.dismiss();
                }
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * Returns the sector of the cell containing the point at the current interval size. Latitudes
     * beyond ±85, or a point latLngToMercator cannot convert, give null. A key already present
     * returns a sector over its stored list; a new key first stores a fresh list. The entries are
     * scanned one by one and matched with equals on the key.
     */
    private AirSector addAirDataToSectors(AirData airData) {
        if (airData.getLatitude() < -85 || airData.getLatitude() > 85) {
            return null;
        }

        Vector2D mercatorLatLng = DataUtil.latLngToMercator(airData.getLatitude(), airData.getLongitude());
        if (mercatorLatLng == null) {
            return null;
        }

        Vector2D key = getGirdMercatorPoint(airData);

        Iterator iterator = airDataSectors.entrySet().iterator();
        Map.Entry pair = null;

        while (iterator.hasNext()) {
            pair = (Map.Entry) iterator.next();
            if (key.equals(pair.getKey())) {
                return toAirDataSector((Vector2D) pair.getKey(), (List<SensorData>) pair.getValue());
            }

        }

        airDataSectors.put(key, getNewAverageSensorData(airData));

        return toAirDataSector(key, airDataSectors.get(key));
    }

    /**
     * Builds the outline from the cell key and the current intervalMeters, so the same key gives a
     * different square after a size change.
     */
    private AirSector toAirDataSector(Vector2D vector2D, List<SensorData> sensorDataList) {
        return new AirSector(vector2D.x, vector2D.y, intervalMeters, sensorDataList);
    }

    /**
     * Each new cell starts with a new empty list as its stored sensor data.
     */
    private List<SensorData> getNewAverageSensorData(AirData airData) {
        SensorValue rawSensor = new SensorValue();
        rawSensor.setSensorType(SensorType.ALTITUDE);
        rawSensor.setPosition(-1);
        rawSensor.setValue(airData.getAltitude());
        List<SensorData> sensorDataListAverage = new ArrayList<>();
        return sensorDataListAverage;
    }

    /**
     * Merges the readings of airData into running means, matched by sensor type; readings of a
     * type not yet present are appended. An altitude reading is added for the merge and removed
     * afterwards, so the list of airData ends as it started.
     */
    private void calAverageSensorData(AirData airData, List<SensorData> currentSensorDataList) {

        List<SensorValue> sensorValueList = airData.getSensors();

        SensorValue rawSensor = new SensorValue();
        rawSensor.setSensorType(SensorType.ALTITUDE);
        rawSensor.setPosition(-1);
        rawSensor.setValue(airData.getAltitude());
        sensorValueList.add(rawSensor);

        for (SensorValue rawSensorData : airData.getSensors()) {
            boolean isFind = false;
            for (SensorData averageSensorData : currentSensorDataList) {
                if (rawSensorData.getSensorType().equals(averageSensorData.getSensorType())) {
                    averageSensorData.setValue(getAverage(rawSensorData.getValue(),
                            averageSensorData.getValue(), averageSensorData.getCount()));
                    averageSensorData.countInc();
                    isFind = true;
                    break;
                }
            }
            if (!isFind) {
                currentSensorDataList.add(new SensorData(rawSensorData));
            }
        }

        sensorValueList.remove(rawSensor);
    }

    /**
     * Running mean over count earlier values: a mean of 10 over 3 values plus a reading of 14
     * gives (30 + 14) / 4 = 11.
     */
    private double getAverage(double rawValue, double avg, int count) {
        return ((avg * count) + rawValue) / (count + 1);
    }

    /**
     * Cell key: each Mercator coordinate is divided by intervalMeters, truncated toward zero, then
     * moved one step away from zero. With an interval of 50, x = 120 gives 150, x = -120 gives
     * -150, x = 30 gives 50, and a value in (-50, 0) gives -50 because the longitude is negative.
     * Keys are never 0, so the cells on either side of the origin are distinct and each one
     * interval wide.
     */
    private Vector2D getGirdMercatorPoint(AirData airData) {
        Vector2D mercatorLatLng = DataUtil.latLngToMercator(airData.getLatitude(), airData.getLongitude());
        if (mercatorLatLng == null) {
            return null;
        }
        int tempX = (int) (mercatorLatLng.x / intervalMeters);
        int tempY = (int) (mercatorLatLng.y / (intervalMeters));
        double x, y;
        if (tempX == 0) {
            if (airData.getLongitude() < 0) {
                x = -intervalMeters;
            } else {
                x = intervalMeters;
            }
        } else if (tempX < 0) {
            x = (tempX - 1) * intervalMeters;
        } else {
            x = (tempX + 1) * intervalMeters;
        }
        if (tempY == 0) {
            if (airData.getLatitude() < 0) {
                y = -intervalMeters;
            } else {
                y = intervalMeters;
            }
        } else if (tempY < 0) {
            y = (tempY - 1) * (intervalMeters);
        } else {
            y = (tempY + 1) * (intervalMeters);
        }

        return new Vector2D(x, y);
    }

    /**
     * Set only by the size seekbar; it makes updateInterval rebuild labels at the new cell centres
     * instead of just refreshing their icons.
     */
    private boolean isUpdateInterval = false;

    /**
     * Single handler for the taskbar and settings buttons bound through ButterKnife.
     */
    @OnClick({R.id.img_floppy, R.id.img_play, R.id.img_stop, R.id.txt_select_param, R.id.txt_customize,
            R.id.img_customize, R.id.img_collapse_settings, R.id.img_close, R.id.gps_coord, R.id.board_coord})
    public void onClick(View view) {
        switch (view.getId()) {

            // The save icon opens the saved-trip list; saving itself is offered when a run is
            // stopped.
            case R.id.img_floppy:
                showTripsDialog(activity);
                break;
            // A run needs a known position. The map is cleared, the position marker is drawn from
            // the current pm25a reading, and the built-in location dot is turned off while the
            // marker shows it; the marker icon is not refreshed again during the run.
            case R.id.img_play:
                if (currentLocation == null) break;
                if (mMyMap != null) {
                    mMyMap.clear();
                    markerOptions.icon(BitmapDescriptorFactory.fromBitmap(getMarkerBitmapFromView(mCurrentList)));
                    markerOptions.position(currentLocation);

                    mMarker = mMyMap.addMarker(markerOptions);
                    mMyMap.setMyLocationEnabled(false);
                    mMyMap.moveCamera(CameraUpdateFactory.newLatLng(currentLocation));
                }
                isDemoRunning = true;
                isLivePlot = true;
                rlTaskbar.setVisibility(View.VISIBLE);
                Global.logIt("Demo run...");
                imgPlay.setVisibility(View.GONE);
                imgStop.setVisibility(View.VISIBLE);
                break;
            // New locations stop adding sectors at once; the save dialog then decides whether the
            // run is kept or discarded.
            case R.id.img_stop:
                isDemoRunning = false;
                showSaveTripDialog(activity);
                Global.logIt("Demo stopped");
                imgStop.setVisibility(View.GONE);
                imgPlay.setVisibility(View.VISIBLE);
                break;
            case R.id.txt_select_param:
                showParamList(activity);
                break;
            // Both bounds are required. Decimal input is truncated to an integer; a value past the
            // int range is capped.
            case R.id.txt_customize:
                if (edtMax.getText().toString().isEmpty()) {
                    edtMax.setError(getString(R.string.empty_error));
                } else if (edtMin.getText().toString().isEmpty()) {
                    edtMin.setError(getString(R.string.empty_error));
                } else {
                    // Both bounds are read before the redraw, so the grid is recoloured with the
                    // new pair together.
                    String edtTextMin = edtMin.getText().toString().trim();
                    paramMin = (int) Double.parseDouble(edtTextMin);

                    String edtText = edtMax.getText().toString().trim();
                    paramMax = (int) Double.parseDouble(edtText);
                    txtMaxCustomized.setText(String.valueOf(paramMax));

                    if (isLivePlot)
                        updateInterval(mGridList);
                    else updateInterval(currentTripList);
                }
                break;
            case R.id.img_customize:
                if (llSettings.getVisibility() == View.VISIBLE)
                    llSettings.setVisibility(View.GONE);
                else llSettings.setVisibility(View.VISIBLE);
                break;
            case R.id.img_collapse_settings:
                llSettings.setVisibility(View.GONE);
                break;
            case R.id.img_close:
                llGridInfo.setVisibility(View.GONE);
                break;
            // Switching to the phone source only acts when the board is selected, and highlights
            // the phone button.
            case R.id.gps_coord:
                if (latLngSource == 1) { // If Board
                    latLngSource = 0;
                    gpsCoord.setBackgroundColor(ContextCompat.getColor(activity, R.color.app_blue));
                    gpsCoord.setTextColor(ContextCompat.getColor(activity, R.color.white));
                    boardCoord.setBackgroundColor(ContextCompat.getColor(activity, android.R.color.transparent));
                    boardCoord.setTextColor(ContextCompat.getColor(activity, R.color.black));
                }
                break;
            // Switching to the board source only acts when the phone is selected, and highlights
            // the board button.
            case R.id.board_coord:
                if (latLngSource == 0) { // If Phone
                    latLngSource = 1;
                    boardCoord.setBackgroundColor(ContextCompat.getColor(activity, R.color.app_blue));
                    boardCoord.setTextColor(ContextCompat.getColor(activity, R.color.white));
                    gpsCoord.setBackgroundColor(ContextCompat.getColor(activity, android.R.color.transparent));
                    gpsCoord.setTextColor(ContextCompat.getColor(activity, R.color.black));
                }
                break;
        }
    }

    /**
     * Inflates the marker layout, writes the pm25a value into it, measures it without limits and
     * draws it into an ARGB_8888 bitmap of its measured size. The list parameter is the one passed
     * in, not the field of the same name.
     */
    private Bitmap getMarkerBitmapFromView(ArrayList<String> mCurrentList) {
        View customMarkerView = ((LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.custom_marker_view, null);
        CardView view = customMarkerView.findViewById(R.id.ll_background);
        TextView txtValue = customMarkerView.findViewById(R.id.txt_value);
        for (int i = 0; i < mCurrentList.size(); i++) {
            String[] array = mCurrentList.get(i).split(",");
            String key = "";
            String value = "";
            if (array.length > 0) key = array[0];
            if (array.length > 1) value = array[1];

            // Only the "pm25a" key fills the marker text. The colour computed here is not used.
            if (key.equalsIgnoreCase("pm25a")) {
                int color = Global.getColorCode(key, value);
                txtValue.setText(value);
            }
        }
        customMarkerView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        customMarkerView.layout(0, 0, customMarkerView.getMeasuredWidth(), customMarkerView.getMeasuredHeight());
        customMarkerView.buildDrawingCache();
        Bitmap returnedBitmap = Bitmap.createBitmap(customMarkerView.getMeasuredWidth(), customMarkerView.getMeasuredHeight(),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(returnedBitmap);
        canvas.drawColor(Color.WHITE, PorterDuff.Mode.SRC_IN);
        Drawable drawable = customMarkerView.getBackground();
        if (drawable != null)
            drawable.draw(canvas);
        customMarkerView.draw(canvas);
        return returnedBitmap;
    }

    /**
     * Permission is checked first because setMyLocationEnabled needs it; without it the permission
     * request is started and the map is not stored, so onRequestPermissionsResult asks for it
     * again later.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            requestPermission();
            return;
        }

        googleMap.setMapStyle(MapStyleOptions.loadRawResourceStyle(activity, R.raw.map_style));
        googleMap.setMyLocationEnabled(true);
        googleMap.getUiSettings().setMyLocationButtonEnabled(false);
        // Starts the location updates before mMyMap is set; their callbacks come later on this
        // looper, after the assignment below.
        doMapStuff();
        mMyMap = googleMap;
        setupSeekbars();
        setMapListeners();
        setupTaskbar();
    }

    /**
     * Each panel consumes its touches, so taps and drags on it never reach the map below.
     */
    private void setupTaskbar() {
        llRightTaskbar.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true; // return true to block touches towards background
            }
        });
        llSettings.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true; // return true to block touches towards background
            }
        });
        llGridInfo.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true; // return true to block touches towards background
            }
        });
    }

    private void setMapListeners() {
        // Any tap on the map closes the settings panel.
        mMyMap.setOnMapClickListener(new GoogleMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                llSettings.setVisibility(View.GONE);
            }
        });
        // Runs on every camera movement, because a label's size and visibility depend on how many
        // pixels its cell covers. Labels outside the visible bounds are hidden, those inside are
        // shown when showAverage is set, and labels of cells narrower than 30 px are hidden at any
        // position. Every call builds a new text bitmap for each cell.
        mMyMap.setOnCameraMoveListener(new GoogleMap.OnCameraMoveListener() {
            @Override
            public void onCameraMove() {
                LatLngBounds bounds = mMyMap.getProjection().getVisibleRegion().latLngBounds;
                float zoomLevel = mMyMap.getCameraPosition().zoom;

                if (isLivePlot) {
                    if (mGridList == null || mGridList.isEmpty())
                        return;
                    for (int i = 0; i < mGridList.size(); i++) {
                        AirSector sector = mGridList.get(i).getSector();
                        int average = 0;
                        for (int j = 0; j < sector.getSensorAverages().size(); j++) {
                            if (sector.getSensorAverages().get(j).getName().equalsIgnoreCase(currentParam))
                                average = sector.getSensorAverages().get(j).getAverage();
                        }
                        // Live labels show the running average of currentParam.
                        mGridList.get(i).getText().setIcon(createText(String.valueOf(average),
                                getTextSizeByPx(getGridPxSize(mGridList.get(i).getSector()))));

                        if (bounds.contains(mGridList.get(i).getText().getPosition())) {
                            // If part of the sector is visible on screen
                            if (showAverage)
                                mGridList.get(i).getText().setVisible(true);
                        } else {
                            mGridList.get(i).getText().setVisible(false);
                        }
                        if (getGridPxSize(mGridList.get(i).getSector()) < 30) {
                            mGridList.get(i).getText().setVisible(false);
                        }
                    }
                } else {
                    if (currentTripList == null || currentTripList.isEmpty())
                        return;
                    int averageInt = 0;
                    for (int i = 0; i < currentTripList.size(); i++) {
                        final AirSector sector = currentTripList.get(i).getSector();
                        AirData airData = new AirData();
                        airData.setLatitude(sector.getCenterPoint().latitude);
                        airData.setLongitude(sector.getCenterPoint().longitude);
                        // Trip cells are re-binned with the current interval size so the label
                        // size follows the size seekbar, and only labels already visible get a new
                        // icon.
                        AirSector tempSector = addAirDataToSectors(airData);
                        AirSector airSector = currentTripList.get(i).getSector();
                        averageInt = 0;
                        if (airSector.getSensors() != null) {
                            for (int j = 0; j < airSector.getSensors().size(); j++) {
                                if (airSector.getSensors().get(j).getName().equalsIgnoreCase(currentParam))
                                    averageInt = (int) airSector.getSensors().get(j).getValue();
                            }
                        }
                        if (currentTripList.get(i).getText() != null) {
                            if (currentTripList.get(i).getText().isVisible()) {
                                currentTripList.get(i).getText().setIcon(createText(String.valueOf(averageInt),
                                        getTextSizeByPx(getGridPxSize(tempSector))));
                            }
                            if (bounds.contains((currentTripList.get(i).getText()).getPosition())) {
                                // If part of the sector is visible on screen
                                if (showAverage)
                                    (currentTripList.get(i).getText()).setVisible(true);
                            } else {
                                (currentTripList.get(i).getText()).setVisible(false);
                            }
                            if (getGridPxSize(tempSector) < 30) {
                                (currentTripList.get(i).getText()).setVisible(false);
                            }
                        }
                    }
                    // In trip mode the overlap pass is repeated after every camera movement.
                    removeOverlappingOfMarkers();
                }
            }
        });
        // Looks up the tapped polygon by ID in the list on display and fills the info panel with
        // its area, centre, time and pollutant values. The panel opens even when no cell matches.
        mMyMap.setOnPolygonClickListener(new GoogleMap.OnPolygonClickListener() {
            @Override
            public void onPolygonClick(Polygon polygon) {
                if (isLivePlot) {
                    for (int i = 0; i < mGridList.size(); i++) {
                        if (polygon.getId().equals(mGridList.get(i).getPolygon().getId())) {
                            // Live cells show running averages, timed by the first average's
                            // timestamp; the cast requires the averages to be an ArrayList, as
                            // built by makeFirstSectorAverageEntry and calculateSensorAverages.
                            String area = getSectorArea(mGridList.get(i).getSector());
                            String time = "";
                            if (mGridList.get(i).getSector().getSensorAverages() != null && !mGridList.get(i).getSector().getSensorAverages().isEmpty()) {
                                time = mGridList.get(i).getSector().getSensorAverages().get(0).getTimestamp();
                            }

                            txtArea.setText(activity.getString(R.string.area) + area);
                            txtLatitude.setText(activity.getString(R.string.latitude) + mGridList.get(i).getSector().getCenterPoint().latitude);
                            txtLongitude.setText(activity.getString(R.string.longitude) + mGridList.get(i).getSector().getCenterPoint().longitude);
                            txtTime.setText(activity.getString(R.string.time) + time);
                            ArrayList<SensorAverage> sensorAverageList = (ArrayList<SensorAverage>) mGridList.get(i).getSector().getSensorAverages();
                            ArrayList<String> list = new ArrayList<>();
                            for (int j = 0; j < sensorAverageList.size(); j++) {
                                SensorAverage sensorAverage = sensorAverageList.get(j);
                                if (sensorAverage.getName().equalsIgnoreCase("pm25a")
                                        || sensorAverage.getName().equalsIgnoreCase("pm1")
                                        || sensorAverage.getName().equalsIgnoreCase("pm1a")
                                        || sensorAverage.getName().equalsIgnoreCase("pm10a")
                                        || sensorAverage.getName().toUpperCase().contains("CO")
                                        || sensorAverage.getName().toUpperCase().contains("NO2")
                                        || sensorAverage.getName().toUpperCase().contains("SO2")
                                        || sensorAverage.getName().toUpperCase().contains("O3")
                                        || sensorAverage.getName().toUpperCase().contains("H2S")
                                        || sensorAverage.getName().toUpperCase().contains("TVOC")
                                        || sensorAverage.getName().toUpperCase().contains("HCHO")
                                        || sensorAverage.getName().toUpperCase().contains("O2")
                                        || sensorAverage.getName().toUpperCase().contains("NH3")) {
                                    list.add(sensorAverage.getName() + "," + sensorAverage.getAverage());
                                }
                            }

                            LinearLayoutManager llm = new LinearLayoutManager(activity);
                            recyclerParametersAvg.setLayoutManager(llm);
                            ParametersAverageAdapter parametersAverageAdapter = new ParametersAverageAdapter(list);
                            recyclerParametersAvg.setAdapter(parametersAverageAdapter);
                        }
                    }
                } else {
                    for (int i = 0; i < currentTripList.size(); i++) {
                        if (polygon.getId().equals(currentTripList.get(i).getPolygon().getId())) {
                            // Trip cells show their saved values truncated to int, timed by the
                            // first saved sensor's timestamp.
                            String area = getSectorArea(currentTripList.get(i).getSector());
                            String time = "";
                            if (currentTripList.get(i).getSector().getSensors() != null && !currentTripList.get(i).getSector().getSensors().isEmpty()) {
                                time = currentTripList.get(i).getSector().getSensors().get(0).getTimestamp();
                            }

                            txtArea.setText(activity.getString(R.string.area) + area);
                            txtLatitude.setText(activity.getString(R.string.latitude) + currentTripList.get(i).getSector().getCenterPoint().latitude);
                            txtLongitude.setText(activity.getString(R.string.longitude) + currentTripList.get(i).getSector().getCenterPoint().longitude);
                            txtTime.setText(activity.getString(R.string.time) + time);
                            ArrayList<SensorData> sensorDataList = (ArrayList<SensorData>) currentTripList.get(i).getSector().getSensors();
                            ArrayList<String> list = new ArrayList<>();
                            for (int j = 0; j < sensorDataList.size(); j++) {
                                SensorData sensorData = sensorDataList.get(j);
                                if (sensorData.getName().equalsIgnoreCase("pm25a")
                                        || sensorData.getName().equalsIgnoreCase("pm1")
                                        || sensorData.getName().equalsIgnoreCase("pm1a")
                                        || sensorData.getName().equalsIgnoreCase("pm10a")
                                        || sensorData.getName().toUpperCase().contains("CO")
                                        || sensorData.getName().toUpperCase().contains("NO2")
                                        || sensorData.getName().toUpperCase().contains("SO2")
                                        || sensorData.getName().toUpperCase().contains("O3")
                                        || sensorData.getName().toUpperCase().contains("H2S")
                                        || sensorData.getName().toUpperCase().contains("TVOC")
                                        || sensorData.getName().toUpperCase().contains("HCHO")
                                        || sensorData.getName().toUpperCase().contains("O2")
                                        || sensorData.getName().toUpperCase().contains("NH3")) {
                                    list.add(sensorData.getName() + "," + (int) sensorData.getValue());
                                }
                            }

                            LinearLayoutManager llm = new LinearLayoutManager(activity);
                            recyclerParametersAvg.setLayoutManager(llm);
                            ParametersAverageAdapter parametersAverageAdapter = new ParametersAverageAdapter(list);
                            recyclerParametersAvg.setAdapter(parametersAverageAdapter);
                        }
                    }
                }
                llGridInfo.setVisibility(View.VISIBLE);
            }
        });
        // Same lookup as the polygon handler, matched on the label marker's ID. Tapping the
        // position marker matches no cell but still opens the panel.
        mMyMap.setOnMarkerClickListener(new GoogleMap.OnMarkerClickListener() { // Marker click
            @Override
            public boolean onMarkerClick(Marker marker) {
                if (isLivePlot) {
                    for (int i = 0; i < mGridList.size(); i++) {
                        if (marker.getId().equals(mGridList.get(i).getText().getId())) {
                            String area = getSectorArea(mGridList.get(i).getSector());
                            String time = "";
                            if (mGridList.get(i).getSector().getSensorAverages() != null && !mGridList.get(i).getSector().getSensorAverages().isEmpty()) {
                                time = mGridList.get(i).getSector().getSensorAverages().get(0).getTimestamp();
                            }

                            txtArea.setText(activity.getString(R.string.area) + area);
                            txtLatitude.setText(activity.getString(R.string.latitude) + mGridList.get(i).getSector().getCenterPoint().latitude);
                            txtLongitude.setText(activity.getString(R.string.longitude) + mGridList.get(i).getSector().getCenterPoint().longitude);
                            txtTime.setText(activity.getString(R.string.time) + time);
                            ArrayList<SensorAverage> sensorAverageList = (ArrayList<SensorAverage>) mGridList.get(i).getSector().getSensorAverages();
                            ArrayList<String> list = new ArrayList<>();
                            for (int j = 0; j < sensorAverageList.size(); j++) {
                                SensorAverage sensorAverage = sensorAverageList.get(j);
                                if (sensorAverage.getName().equalsIgnoreCase("pm25a")
                                        || sensorAverage.getName().equalsIgnoreCase("pm1")
                                        || sensorAverage.getName().equalsIgnoreCase("pm1a")
                                        || sensorAverage.getName().equalsIgnoreCase("pm10a")
                                        || sensorAverage.getName().toUpperCase().contains("CO")
                                        || sensorAverage.getName().toUpperCase().contains("NO2")
                                        || sensorAverage.getName().toUpperCase().contains("SO2")
                                        || sensorAverage.getName().toUpperCase().contains("O3")
                                        || sensorAverage.getName().toUpperCase().contains("H2S")
                                        || sensorAverage.getName().toUpperCase().contains("TVOC")
                                        || sensorAverage.getName().toUpperCase().contains("HCHO")
                                        || sensorAverage.getName().toUpperCase().contains("O2")
                                        || sensorAverage.getName().toUpperCase().contains("NH3")) {
                                    list.add(sensorAverage.getName() + "," + sensorAverage.getAverage());
                                }
                            }

                            LinearLayoutManager llm = new LinearLayoutManager(activity);
                            recyclerParametersAvg.setLayoutManager(llm);
                            ParametersAverageAdapter parametersAverageAdapter = new ParametersAverageAdapter(list);
                            recyclerParametersAvg.setAdapter(parametersAverageAdapter);
                        }
                    }
                } else {
                    for (int i = 0; i < currentTripList.size(); i++) {
                        if (currentTripList.get(i).getText() != null) {
                            if (marker.getId().equals(currentTripList.get(i).getText().getId())) {
                                String area = getSectorArea(currentTripList.get(i).getSector());
                                String time = "";
                                if (currentTripList.get(i).getSector().getSensors() != null && !currentTripList.get(i).getSector().getSensors().isEmpty()) {
                                    time = currentTripList.get(i).getSector().getSensors().get(0).getTimestamp();
                                }

                                txtArea.setText(activity.getString(R.string.area) + area);
                                txtLatitude.setText(activity.getString(R.string.latitude) + currentTripList.get(i).getSector().getCenterPoint().latitude);
                                txtLongitude.setText(activity.getString(R.string.longitude) + currentTripList.get(i).getSector().getCenterPoint().longitude);
                                txtTime.setText(activity.getString(R.string.time) + time);
                                ArrayList<SensorData> sensorDataList = (ArrayList<SensorData>) currentTripList.get(i).getSector().getSensors();
                                ArrayList<String> list = new ArrayList<>();
                                for (int j = 0; j < sensorDataList.size(); j++) {
                                    SensorData sensorData = sensorDataList.get(j);
                                    if (sensorData.getName().equalsIgnoreCase("pm25a")
                                            || sensorData.getName().equalsIgnoreCase("pm1")
                                            || sensorData.getName().equalsIgnoreCase("pm1a")
                                            || sensorData.getName().equalsIgnoreCase("pm10a")
                                            || sensorData.getName().toUpperCase().contains("CO")
                                            || sensorData.getName().toUpperCase().contains("NO2")
                                            || sensorData.getName().toUpperCase().contains("SO2")
                                            || sensorData.getName().toUpperCase().contains("O3")
                                            || sensorData.getName().toUpperCase().contains("H2S")
                                            || sensorData.getName().toUpperCase().contains("TVOC")
                                            || sensorData.getName().toUpperCase().contains("HCHO")
                                            || sensorData.getName().toUpperCase().contains("O2")
                                            || sensorData.getName().toUpperCase().contains("NH3")) {
                                        list.add(sensorData.getName() + "," + (int) sensorData.getValue());
                                    }
                                }

                                LinearLayoutManager llm = new LinearLayoutManager(activity);
                                recyclerParametersAvg.setLayoutManager(llm);
                                ParametersAverageAdapter parametersAverageAdapter = new ParametersAverageAdapter(list);
                                recyclerParametersAvg.setAdapter(parametersAverageAdapter);
                            }
                        }
                    }
                }
                llGridInfo.setVisibility(View.VISIBLE);
                // Returning false lets the map also run its default marker behaviour.
                return false;
            }
        });
    }

    private void setupSeekbars() {
        // The size bar runs from 50 to 500, and the opacity bar starts at 63 to match the opacity
        // field.
        seekbarSize.setMax(500);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            seekbarSize.setMin(50);
        }
        seekbarSize.setProgress(50);
        seekbarSize.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            // The size is applied only when the user releases the bar, which avoids re-binning the
            // whole grid on every step. The range is capped at 500, and the bar's own 50 minimum
            // exists only from API 26 upwards, so the value is also held at 50 here.
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                intervalMeters = Math.max(50, seekBar.getProgress());
                isUpdateInterval = true;
                if (isLivePlot)
                    updateInterval(mGridList);
                else updateInterval(currentTripList);
            }
        });

        seekbarOpacity.setProgress(63);
        seekbarOpacity.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Opacity is applied on release; isUpdateInterval stays false, so only fills and
                // visible label icons change.
                opacity = seekBar.getProgress();
                opacityPercent.setText(opacity + "%");
                if (isLivePlot)
                    updateInterval(mGridList);
                else updateInterval(currentTripList);
            }
        });
        // The error on either bound field is cleared as soon as it holds text again.
        edtMax.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!s.toString().isEmpty()) {
                    edtMax.setError(null);
                }
            }
        });

        edtMin.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!s.toString().isEmpty()) {
                    edtMin.setError(null);
                }
            }
        });
    }

    /**
     * Multiplies the ground lengths of two adjacent edges, corner 0 to 1 and corner 1 to 2, and
     * formats the result with one decimal in the default locale; edges of 40 m and 40 m give
     * "1600.0m²".
     */
    private String getSectorArea(AirSector sector) {
        double latitude_1 = sector.getPoints()[0].latitude;
        double longitude_1 = sector.getPoints()[0].longitude;
        double latitude_2 = sector.getPoints()[1].latitude;
        double longitude_2 = sector.getPoints()[1].longitude;
        double latitude_3 = sector.getPoints()[2].latitude;
        double longitude_3 = sector.getPoints()[2].longitude;

        double distance_one = getDistance(latitude_1, longitude_1, latitude_2, longitude_2);
        double distance_two = getDistance(latitude_2, longitude_2, latitude_3, longitude_3);
        return String.format(Locale.getDefault(), "%.1fm\u00b2", distance_one * distance_two);
    }

    /**
     * Haversine great-circle distance in metres on a sphere of radius 6378137 m; 0.001° of
     * longitude at the equator gives about 111.3 m.
     */
    public double getDistance(double lat1, double lng1, double lat2, double lng2) {
        double earthRadius = 6378137d; //meters
        double sLat = Math.toRadians(lat1) - Math.toRadians(lat2);
        double sLng = Math.toRadians(lng1 - lng2);
        double a = Math.sin(sLat / 2) * Math.sin(sLat / 2) +
                Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) *
                        Math.sin(sLng / 2) * Math.sin(sLng / 2);
        double c = 2 * Math.asin(Math.sqrt(a));

        return (double) (earthRadius * c);
    }

    /**
     * Location updates are delivered on the looper of the calling thread; without the
     * fine-location permission nothing is requested.
     */
    private void doMapStuff() {
        if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) !=
                PackageManager.PERMISSION_GRANTED) {
            return;
        }
        mLocationClient.requestLocationUpdates(mLocationRequest, mLocationCallback, Looper.myLooper());
    }

    /**
     * Delegates the permission request to the host activity, which must be a MainActivity.
     */
    private void requestPermission() {
        ((MainActivity) activity).requestLocationPermission();
    }

    /**
     * A grant for request code 1 requests the map again, which leads back into onMapReady and
     * starts location updates.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1) {
            if (grantResults.length > 0) {
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    mGoogleMap.getMapAsync(this);
                }
            }
        }
    }
}
