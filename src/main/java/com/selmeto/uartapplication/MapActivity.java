/*
 * Shows a map on which air-quality readings are drawn as coloured square grid cells, while the
 * device or the sensor board moves. The shared live list of "name,value" strings from
 * RelaySensorData feeds the parameter list. The fused-location callback picks the current
 * position, from the device or from the board's LAT and LON entries, and while a run is recording
 * it calls addSector. addSector snaps that position to a Mercator grid cell and colours the cell
 * by the chosen parameter's value against paramMax. Stopping a run saves the recorded cells to the
 * trip and grid tables through DBHelper, and the trips dialog draws a saved trip again. The map
 * must be ready, and location permission granted, before location updates start; the callback
 * relies on mMyMap, and addSector relies on mMarker from the play button.
 */
package com.selmeto.uartapplication;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.Drawable;
import android.location.LocationListener;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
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
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polygon;
import com.google.android.gms.maps.model.PolygonOptions;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.google.maps.android.PolyUtil;
import com.selmeto.uartapplication.adapters.MapParamsAdapter;
import com.selmeto.uartapplication.adapters.TaskbarTabsAdapter;
import com.selmeto.uartapplication.mapper.Vector2D;
import com.selmeto.uartapplication.mapper.model.AirData;
import com.selmeto.uartapplication.mapper.model.AirSector;
import com.selmeto.uartapplication.mapper.model.SensorData;
import com.selmeto.uartapplication.mapper.model.SensorGrid;
import com.selmeto.uartapplication.mapper.model.SensorType;
import com.selmeto.uartapplication.mapper.model.SensorValue;
import com.selmeto.uartapplication.mapper.util.DataUtil;
import com.selmeto.uartapplication.mapper.util.MapGridUtil;
import com.selmeto.uartapplication.model.RelaySensorData;
import com.selmeto.uartapplication.utils.FilterHelper;
import com.selmeto.uartapplication.utils.Global;
import com.selmeto.uartapplication.utils.db.DBHelper;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Receives the map through onMapReady after onCreate asks the map fragment for it asynchronously.
 */
public class MapActivity extends BaseActivity implements OnMapReadyCallback {

  @BindView(R.id.recycler_params) RecyclerView recyclerParams;
  @BindView(R.id.ll_right_taskbar) RelativeLayout llRightTaskbar;
  @BindView(R.id.rl_taskbar) RelativeLayout rlTaskbar;
  @BindView(R.id.seekbar_size) AppCompatSeekBar seekbarSize;
  @BindView(R.id.seekbar_opacity) AppCompatSeekBar seekbarOpacity;
  @BindView(R.id.opacity_percent) TextView opacityPercent;

  @BindView(R.id.txt_select_param) TextView txtSelectParam;
  @BindView(R.id.img_play) ImageView imgPlay;
  @BindView(R.id.ll_play) LinearLayout llPlay;
  @BindView(R.id.img_stop) ImageView imgStop;
  @BindView(R.id.ll_stop) LinearLayout llStop;
  @BindView(R.id.ll_settings) LinearLayout llSettings;
  @BindView(R.id.board_coord) TextView boardCoord;
  @BindView(R.id.gps_coord) TextView gpsCoord;
  @BindView(R.id.txt_max_customized) TextView txtMaxCustomized;
  @BindView(R.id.recycler_tabs) RecyclerView recyclerTabs;
  @BindView(R.id.txt_param) TextView txtParam;
  @BindView(R.id.txt_grid_size) TextView txtGridSize;
  @BindView(R.id.img_temp) ImageView imgTemp;

  /**
   * Shared live list of sensor readings; its observer is removed in onDestroy.
   */
  private MutableLiveData<ArrayList<String>> liveData;
  MapParamsAdapter mapParamsAdapter;
  /**
   * Latest snapshot of the "name,value" reading strings, refilled on each live-data emission and
   * read by the location callback, addSector, the marker bitmap, the parameter dialog and
   * updateInterval.
   */
  private ArrayList<String> mCurrentList;
  /**
   * 0 takes the position from the fused device location, 1 from the board's LAT/LON readings; the
   * gps_coord and board_coord buttons switch it.
   */
  private int latLngSource = 0;
  /**
   * True between play and stop; the location callback adds sectors only while it is set.
   */
  private boolean isDemoRunning = false;
  private GoogleMap mMyMap;
  private DBHelper mDBHelper;

  /**
   * Cells of a trip loaded from the database, kept separate from the live run's mGridList.
   */
  private ArrayList<SensorGrid<Polygon, Marker>> currentTripList = new ArrayList<>();

  /**
   * Top of the colour scale handed to Global.getColorCodeForMap; the "set max" dialog changes it.
   */
  private int paramMax = 250;
  /**
   * Sensor name whose value colours the cells, compared case-insensitively with reading names.
   */
  private String currentParam = "pm25a";
  /**
   * Chooses which list a recolour works on: true for the live run (mGridList), false after a saved
   * trip has been drawn (currentTripList).
   */
  private boolean isLivePlot = true;
  /**
   * Created by the play button; addSector moves it and isOverlapping reads its position, so both
   * need play to have run first.
   */
  Marker mMarker;
  MarkerOptions markerOptions = new MarkerOptions();
  /**
   * Cells recorded during the current run; the save dialog writes them to the database and then
   * empties the list.
   */
  ArrayList<SensorGrid<Polygon, Marker>> mGridList = new ArrayList<>();
  private SupportMapFragment mGoogleMap;
  private FusedLocationProviderClient mLocationClient;
  private LocationRequest mLocationRequest;
  private LocationCallback mLocationCallback;
  private LocationListener mLocationListener;
  private LocationSettingsRequest mLocationSettingsRequest;

  /**
   * Side length of a grid cell in Mercator units, used both to snap positions and to build each
   * AirSector; the size seek bar sets it, starting at 150.
   */
  private double intervalMeters = 150;

  /**
   * Cycles through 1 to 4 in changeInterval, which also sets the grid-size label.
   */
  private double intervalMultiplier = 1;

  /**
   * First position after onCreate; stopping a run moves the camera back here.
   */
  private LatLng startLocation;
  private LatLng currentLocation;
  private LatLng previousLatLng;
  /**
   * Fill opacity in percent, matching the opacity seek bar's starting progress.
   */
  private int opacity = 63;
  /**
   * Stored sensor lists keyed by snapped grid corner, so readings that fall into the same cell
   * share one list.
   */
  private Map<Vector2D, List<SensorData>> airDataSectors = new HashMap<>();

  /**
   * One-shot flag: the first location result after onCreate centres the camera and then clears it.
   */
  private boolean isOnCreateCalled;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // getMapAsync calls onMapReady later, which in turn starts location updates.
    mGoogleMap = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
    mGoogleMap.getMapAsync(this);

    isOnCreateCalled = true;

    this.mDBHelper = DBHelper.getInstance(this);
  }

  /**
   * Writes the TRIP_NAME of every row in the trip table to the log.
   */
  private void checkTripDB() {
    Cursor res =
        this.mDBHelper.getReadableDatabase()
            .rawQuery("select * from trip", null);

    while (res.moveToNext()) {
      Global.logItWithTag("entry ->", res.getString(res.getColumnIndexOrThrow("TRIP_NAME")));
    }
  }

  /**
   * Writes the latitude, longitude, trip id and JSON reading list of every row in the grid table
   * to the log.
   */
  private void checkGridDB() {
    Cursor res =
        this.mDBHelper.getReadableDatabase()
            .rawQuery("select * from grid", null);

    while (res.moveToNext()) {
      Global.logItWithTag("grid entry ->", res.getString(res.getColumnIndexOrThrow("LATITUDE")));
      Global.logItWithTag("grid entry ->", res.getString(res.getColumnIndexOrThrow("LONGITUDE")));
      Global.logItWithTag("grid entry ->", res.getString(res.getColumnIndexOrThrow("TRIP_ID")));
      String json = res.getString(res.getColumnIndexOrThrow("PARAM_LIST"));
      Global.logItWithTag("grid entry ->", json);
    }
  }

  private void clearDB() {
    // Empties the grid rows before the trip rows, leaving both tables empty.
    this.mDBHelper.getWritableDatabase().execSQL("DELETE FROM grid");
    this.mDBHelper.getWritableDatabase().execSQL("DELETE FROM trip");
    Global.logIt(getString(R.string.db_cleared));
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();

    // Stops the observer and the fused-location callback so neither runs after the activity is
    // gone.
    liveData.removeObservers(this);
    mLocationClient.removeLocationUpdates(mLocationCallback);
  }

  @Override
  public int getLayout() {
    return R.layout.activity_map;
  }

  @Override
  public void init() {

    // Created before observing, because the observer clears and refills it on each emission.
    mCurrentList = new ArrayList<>();
    liveData = RelaySensorData.getInstance().getLiveData();
    // On each emission the snapshot is copied, filtered to the pollutant readings, and shown in
    // recyclerParams.
    liveData.observe(this,
        strings -> {
          mCurrentList.clear();
          mCurrentList.addAll(strings);

          ArrayList<String> filteredList = new ArrayList<>();

          // Keeps a reading when its name exactly matches pm25a, pm1, pm1a, pm10a, NO or CO, or
          // when its upper-cased name contains one of the listed gas tokens; for example "no2"
          // passes through the "NO2" check and "temp" is dropped.
          for (int i = 0; i < mCurrentList.size(); i++) {
            String[] split = mCurrentList.get(i).split(",");
            String name = "";
            if (split.length > 0) {
              name = split[0];
            }

            if (name.equalsIgnoreCase("pm25a") || name.equalsIgnoreCase("pm1") || name.equalsIgnoreCase("pm1a")
                || name.equalsIgnoreCase("pm10a") || name.equalsIgnoreCase("NO") || name.equalsIgnoreCase("CO")
                || name.toUpperCase().contains("CO2") || name.toUpperCase().contains("NO2")
                || name.toUpperCase().contains("SO2") || name.toUpperCase().contains("O3")
                || name.toUpperCase().contains("H2S") || name.toUpperCase().contains("TVOC") || name.toUpperCase()
                .contains("HCHO")
                || name.toUpperCase().contains("O2") || name.toUpperCase().contains("NH3")) {
              filteredList.add(mCurrentList.get(i));
            }
          }

          // The first emission builds the adapter and layout manager; later ones only swap in the
          // new filtered list.
          if (recyclerParams.getAdapter() == null) {
            RecyclerView.LayoutManager layoutManager =
                new LinearLayoutManager(this);
            mapParamsAdapter =
                new MapParamsAdapter(filteredList, this);
            recyclerParams.setLayoutManager(layoutManager);
            recyclerParams.setAdapter(mapParamsAdapter);
          } else {
            mapParamsAdapter.setDataset(filteredList);
            mapParamsAdapter.notifyDataSetChanged();
          }
        }
    );

    setupTaskbar();

    previousLatLng = new LatLng(40.074468, 116.421626);
    mLocationClient = LocationServices.getFusedLocationProviderClient(this);
    // Runs on the looper passed in doMapStuff, so it runs on the thread that requested updates.
    mLocationCallback = new LocationCallback() {
      @Override
      public void onLocationResult(LocationResult locationResult) {
        super.onLocationResult(locationResult);

        // Device mode takes the latest fused fix as it is.
        if (latLngSource == 0) {
          currentLocation = new LatLng(locationResult.getLastLocation().getLatitude(),
              locationResult.getLastLocation().getLongitude());
        }

        // Board mode scans the snapshot for LAT and LON readings; a later entry overwrites an
        // earlier one, and a missing or non-numeric value stays 0.
        if (latLngSource == 1) {
          double latitude = 0;
          double longitude = 0;

          for (int i = 0; i < mCurrentList.size(); i++) {
            String[] split = mCurrentList.get(i).split(",");
            String name = "";
            String value = "0";

            if (split.length > 0) {
              name = split[0];
            }

            if (split.length > 1) {
              value = split[1];
            }

            if (name.equalsIgnoreCase("LAT")) {
              latitude = isNumeric(value) ? Double.parseDouble(value) : 0;
            } else if (name.equalsIgnoreCase("LON")) {
              longitude = isNumeric(value) ? Double.parseDouble(value) : 0;
            }
          }

          LatLng latLng = new LatLng(latitude, longitude);

          Global.showToast(MapActivity.this, latLng.latitude + ", " + latLng.longitude);

          // board coordinates of 0 mean no fix, so fall back to the device location
          if (latLng.latitude == 0 || latLng.longitude == 0) {
            currentLocation = new LatLng(
                locationResult.getLastLocation().getLatitude(),
                locationResult.getLastLocation().getLongitude()
            );
          } else {
            currentLocation = latLng;
          }
        }

        // The first result after onCreate records startLocation and zooms to level 13 there.
        if (isOnCreateCalled) {
          isOnCreateCalled = false;
          startLocation = currentLocation;
          mMyMap.moveCamera(CameraUpdateFactory.newLatLngZoom(
              new LatLng(
                  startLocation.latitude,
                  startLocation.longitude
              ), 13
          ));
        }

        // While recording, each accepted fix may add a grid cell.
        if (isDemoRunning) {
          addSector();
        }
      }
    };
    // Asks for a fix about every 10 seconds at high accuracy, and only after a move of at least 10
    // metres.
    mLocationRequest = new LocationRequest();
    mLocationRequest.setInterval(10000);
    mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
    mLocationRequest.setSmallestDisplacement(10);
    LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder();
    builder.addLocationRequest(mLocationRequest);
    mLocationSettingsRequest = builder.build();
  }

  private void setupTaskbar() {
    // Each touch listener returns true, so these panels consume every touch.
    rlTaskbar.setOnTouchListener(
        new View.OnTouchListener() {
          @Override
          public boolean onTouch(View view, MotionEvent motionEvent) {
            return true;
          }
        }
    );
    llSettings.setOnTouchListener(
        new View.OnTouchListener() {
          @Override
          public boolean onTouch(View view, MotionEvent motionEvent) {
            return true;
          }
        }
    );
    llRightTaskbar.setOnTouchListener(
        new View.OnTouchListener() {
          @Override
          public boolean onTouch(View view, MotionEvent motionEvent) {
            return true;
          }
        }
    );

    // The tab titles come from the tabs string array.
    RecyclerView.LayoutManager manager = new LinearLayoutManager(this);

    recyclerTabs.setLayoutManager(manager);
    String[] tabsList =
        getResources().getStringArray(R.array.tabs);
    TaskbarTabsAdapter adapter =
        new TaskbarTabsAdapter(this, tabsList);
    recyclerTabs.setAdapter(adapter);
  }

  /**
   * Turns currentLocation and the current currentParam reading into a coloured cell, moves the
   * marker and camera there, and keeps the cell unless the marker is still inside the previous
   * one.
   */
  private void addSector() {

    AirData data = new AirData();
    data.setLatitude(currentLocation.latitude);
    data.setLongitude(currentLocation.longitude);

    // Only the reading whose name matches currentParam sets this; a later matching entry
    // overwrites an earlier one, and a non-numeric value becomes 0.
    SensorValue val = new SensorValue();

    for (int i = 0; i < mCurrentList.size(); i++) {
      String[] split = mCurrentList.get(i).split(",");
      String name = "";
      String value = "";

      if (split.length > 0) {
        name = split[0];
      }

      if (split.length > 1) {
        value = split[1];
      }

      if (name.equalsIgnoreCase(currentParam)) {
        int color = Global.getColorCode(name, value);
        val.setName(name);
        val.setValue(isNumeric(value) ? Double.parseDouble(value) : 0);
      }
    }

    // A live cell always carries exactly one sensor, which the save dialog and updateInterval read
    // as element 0.
    ArrayList<SensorData> sensors = new ArrayList<>();
    sensors.add(new SensorData(val));
    AirSector sector = addAirDataToSectors(data);
    sector.setSensors(sensors);
    double val2 = val.getValue();

    // The value is truncated before it is compared with paramMax, so 37.8 is coloured as 37; the
    // call returns a colour resource that getColor resolves.
    int color = Global.getColorCodeForMap((int) val2, paramMax, 0);
    int colorValue = ContextCompat.getColor(this, color);
    // Opacity is the seek bar progress in percent, scaled to an alpha in 0..255. The default is 63.
    // Above 95 the colour is drawn fully opaque instead.
    int alphaColor = Color.argb(opacity * 255 / 100, Color.red(colorValue), Color.green(colorValue), Color.blue(colorValue));
    if (opacity > 95) {
      alphaColor = colorValue;
    }
    // The polygon corners come from the sector built around the snapped grid corner at the current
    // intervalMeters.
    PolygonOptions options = new PolygonOptions()
        .addAll(MapGridUtil.getGoogleMapLatLngs(sector.getPoints()));

    // The marker has to move before the overlap test, because isOverlapping checks its position
    // against the last cell.
    mMarker.setPosition(new LatLng(currentLocation.latitude, currentLocation.longitude));

    mMyMap.moveCamera(
        CameraUpdateFactory.newLatLng(
            new LatLng(currentLocation.latitude, currentLocation.longitude)
        )
    );

    // The first cell of a run is always kept, since there is no previous cell to compare against.
    if (mGridList.isEmpty()) {
      mGridList.add(
          new SensorGrid<>(
              sector,
              mMyMap.addPolygon(
                  options.fillColor(alphaColor).zIndex(0.1f).strokeWidth(0.1f)
              ),
              mMarker
          )
      );
    } else {
      // The previous cell is the last one added, so only consecutive cells are compared.
      List<LatLng> latLngs = mGridList.get(mGridList.size() - 1).getPolygon().getPoints();

      // only add a new cell once the marker has left the last one
      if (!isOverlapping(latLngs)) {
        // The polygon is added to the map only in this branch, so a fix inside the previous cell
        // draws nothing.
        mGridList.add(
            new SensorGrid<>(
                sector,
                mMyMap.addPolygon(
                    options.fillColor(alphaColor).zIndex(0.1f).strokeWidth(0.1f)
                ),
                mMarker
            )
        );
      }
    }

    Global.logItWithTag("New Polygon", options.toString());
  }

  /**
   * Renders the marker layout to a bitmap showing the last "pm25a" value in the list. Measuring
   * with UNSPECIFIED gives the layout its natural size.
   */
  private Bitmap getMarkerBitmapFromView(ArrayList<String> list) {

    // Inflated with no parent, so the layout gets no parent layout parameters and takes its size
    // from measure.
    @SuppressLint("InflateParams") View customMarkerView = ((LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
        .inflate(R.layout.custom_marker_view, null);

    CardView llMarker = customMarkerView.findViewById(R.id.ll_background);
    TextView txtMarker = customMarkerView.findViewById(R.id.txt_value);

    for (int i = 0; i < list.size(); i++) {
      String[] split = list.get(i).split(",");
      String name = "";
      String value = "";

      if (split.length > 0) {
        name = split[0];
      }

      if (split.length > 1) {
        value = split[1];
      }

      if (name.equalsIgnoreCase("pm25a")) {
        int color = Global.getColorCode(name, value);
        txtMarker.setText(value);
      }
    }

    customMarkerView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
    customMarkerView.layout(0, 0, customMarkerView.getMeasuredWidth(), customMarkerView.getMeasuredHeight());
    customMarkerView.buildDrawingCache();

    // The bitmap matches the measured size of the view exactly.
    Bitmap returnedBitmap = Bitmap.createBitmap(customMarkerView.getMeasuredWidth(), customMarkerView.getMeasuredHeight(),
        Bitmap.Config.ARGB_8888);

    Canvas canvas = new Canvas(returnedBitmap);
    canvas.drawColor(Color.WHITE, PorterDuff.Mode.SRC_IN);
    // The view's background is painted first and its content on top.
    Drawable drawable = customMarkerView.getBackground();
    if (drawable != null)
      drawable.draw(canvas);
    customMarkerView.draw(canvas);

    return returnedBitmap;
  }

  @OnClick({2131296591, 2131296625, 2131296565, 2131296601, 2131296593, 2131296597, 2131296587, 2131296506,
      2131296509, 2131296496, 2131296959, 2131296869, 2131296493, 2131296490, 2131296463, 2131296349})
  public void onClick(View view) {
    // Each case handles one control; an unlisted id does nothing.
    switch (view.getId()) {
      case R.id.img_floppy:

        showTripsDialog(this);

        break;

      case R.id.img_customize:

        if (llSettings.getVisibility() == View.VISIBLE) {
          llSettings.setVisibility(View.GONE);
        } else {
          llSettings.setVisibility(View.VISIBLE);
        }
        break;

      case R.id.img_play:

        // Play does nothing until a first location fix exists.
        if (currentLocation == null) {
          break;
        }

        // Clearing the map removes any drawn trip or earlier cells before the new run.
        mMyMap.clear();

        // The marker icon is rendered once from the current pm25a reading and is not refreshed
        // during the run.
        markerOptions.icon(
            BitmapDescriptorFactory.fromBitmap(getMarkerBitmapFromView(mCurrentList))
        ).position(
            new LatLng(
                currentLocation.latitude,
                currentLocation.longitude
            )
        );
        mMarker = mMyMap.addMarker(markerOptions);

        // The built-in location dot is hidden while the marker shows the position.
        mMyMap.setMyLocationEnabled(false);

        mMyMap.moveCamera(
            CameraUpdateFactory.newLatLng(
                new LatLng(currentLocation.latitude, currentLocation.longitude)
            )
        );

        isDemoRunning = true;

        // Later recolours apply to this run's cells, not to a loaded trip.
        isLivePlot = true;

        Global.logIt("Demo run...");

        llPlay.setVisibility(View.GONE);
        llStop.setVisibility(View.VISIBLE);

        imgPlay.setVisibility(View.GONE);
        imgStop.setVisibility(View.VISIBLE);

        break;

      case R.id.img_stop:

        // Stopping brings back the location dot and stops addSector from being called.
        mMyMap.setMyLocationEnabled(true);

        isDemoRunning = false;

        // The save dialog reads sector data from mGridList rather than from the polygons, so
        // clearing the map straight after showing it still lets the trip be saved.
        showSaveTripDialog(this);

        mMyMap.clear();

        // Play only goes ahead once currentLocation is set, and the first callback that sets it
        // also sets startLocation.
        mMyMap.moveCamera(CameraUpdateFactory.newLatLngZoom(
            new LatLng(
                startLocation.latitude,
                startLocation.longitude
            ), 13
        ));

        Global.logIt("Demo stopped");

        llStop.setVisibility(View.GONE);
        llPlay.setVisibility(View.VISIBLE);

        imgStop.setVisibility(View.GONE);
        imgPlay.setVisibility(View.VISIBLE);

        break;

      case R.id.gps_coord:

        // Switching to device location only acts when the board source is active, and swaps the
        // highlight between the two buttons.
        if (latLngSource == 1) {
          latLngSource = 0;

          gpsCoord.setBackgroundColor(ContextCompat.getColor(this, R.color.app_blue));
          gpsCoord.setTextColor(ContextCompat.getColor(this, R.color.white));

          boardCoord.setBackgroundColor(ContextCompat.getColor(this, android.R.color.transparent));
          boardCoord.setTextColor(ContextCompat.getColor(this, R.color.black));
        }

        break;

      case R.id.board_coord:

        // Switching to board coordinates only acts when the device source is active, and swaps the
        // highlight the same way.
        if (latLngSource == 0) {
          latLngSource = 1;
          boardCoord.setBackgroundColor(ContextCompat.getColor(this, R.color.app_blue));
          boardCoord.setTextColor(ContextCompat.getColor(this, R.color.white));

          gpsCoord.setBackgroundColor(ContextCompat.getColor(this, android.R.color.transparent));
          gpsCoord.setTextColor(ContextCompat.getColor(this, R.color.black));
        }

        break;

      case R.id.img_collapse_settings:

        llSettings.setVisibility(View.GONE);

        break;

      case R.id.txt_customize:

        showSetMAxPopup(this);

        break;

      case R.id.txt_select_param:

        showParamList(this);

        break;

      case R.id.ll_screenshot:

        // The snapshot arrives asynchronously and is shown in imgTemp.
        mMyMap.snapshot(new GoogleMap.SnapshotReadyCallback() {
          @Override
          public void onSnapshotReady(Bitmap snapshot) {
            View v = new View(MapActivity.this);
            v.setDrawingCacheEnabled(true);
            Bitmap backBitmap = Bitmap.createBitmap(snapshot.getWidth(), snapshot.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(backBitmap);

            Paint paint = new Paint();
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_ATOP));
            canvas.drawBitmap(snapshot, 0, 0, paint);

            imgTemp.setImageBitmap(snapshot);

          }
        });

        break;
    }
  }

  /**
   * Reuses the trips dialog layout with a different title to let the user choose the parameter
   * that colours the cells.
   */
  private void showParamList(Activity activity) {

    Dialog dialog = new Dialog(activity);
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    dialog.setCancelable(true);
    Drawable d = ContextCompat.getDrawable(this, R.drawable.bg_rounded_corners);
    FilterHelper.setColorFilter(d, ContextCompat.getColor(this, R.color.bg_blur),
        FilterHelper.Mode.SRC_IN);
    dialog.getWindow().setBackgroundDrawable(d);

    dialog.setContentView(R.layout.dialog_show_trips);

    TextView selectParam = dialog.findViewById(R.id.txt_your_trips);
    ListView listParams = dialog.findViewById(R.id.list_trips);

    selectParam.setText(getString(R.string.select_param));

    ArrayList<String> filteredList = new ArrayList<>();

    // Unlike the observer's filter, CO is matched as a substring here and a bare NO is not listed.
    for (int i = 0; i < mCurrentList.size(); i++) {
      String[] split = mCurrentList.get(i).split(",");
      String name = "";
      if (split.length > 0) {
        name = split[0];
      }

      if (name.equalsIgnoreCase("pm25a") || name.equalsIgnoreCase("pm1") || name.equalsIgnoreCase("pm1a")
          || name.equalsIgnoreCase("pm10a") || name.toUpperCase().contains("CO")
          || name.toUpperCase().contains("NO2") || name.toUpperCase().contains("SO2") || name.toUpperCase()
          .contains("O3")
          || name.toUpperCase().contains("H2S") || name.toUpperCase().contains("TVOC") || name.toUpperCase()
          .contains("HCHO")
          || name.toUpperCase().contains("O2") || name.toUpperCase().contains("NH3")) {
        // pm25a, pm10a and pm1a appear under their display strings; any other name, pm1 included,
        // is listed as it is.
        if (name.equalsIgnoreCase("pm25a")) {
          filteredList.add(getString(R.string.pm2_5));
        } else if (name.equalsIgnoreCase("pm10a")) {
          filteredList.add(getString(R.string.pm10));
        } else if (name.equalsIgnoreCase("pm1a")) {
          filteredList.add(getString(R.string.pm1));
        } else {
          filteredList.add(name);
        }
      }
    }

    ArrayAdapter<String> adapter = new ArrayAdapter<>(activity,
        android.R.layout.simple_list_item_1, filteredList);

    listParams.setAdapter(adapter);

    listParams.setOnItemClickListener(
        new AdapterView.OnItemClickListener() {
          @Override
          public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

            // Maps a display string back to the reading name used in currentParam; any other entry
            // is already a reading name.
            String currentName = filteredList.get(i);

            if (currentName.equalsIgnoreCase(getString(R.string.pm2_5))) {
              txtParam.setText(getString(R.string.pm2_5));
              txtSelectParam.setText(getString(R.string.pm2_5));
              currentParam = "pm25a";
            } else if (currentName.equalsIgnoreCase(getString(R.string.pm10))) {
              txtParam.setText(getString(R.string.pm10));
              txtSelectParam.setText(getString(R.string.pm10));
              currentParam = "pm10a";
            } else if (currentName.equalsIgnoreCase(getString(R.string.pm1))) {
              txtParam.setText(getString(R.string.pm1));
              txtSelectParam.setText(getString(R.string.pm1));
              currentParam = "pm1a";
            } else {
              txtParam.setText(currentName);
              txtSelectParam.setText(currentName);
              currentParam = currentName;
            }

            // Recolours the list now shown, live or loaded, for the new parameter.
            if (isLivePlot) {
              updateInterval(mGridList);
            } else {
              updateInterval(currentTripList);
            }

            dialog.dismiss();
          }
        }
    );

    dialog.show();
  }

  /**
   * Lists saved trips by name and, on a tap, draws that trip's stored cells coloured by
   * currentParam.
   */
  private void showTripsDialog(Activity activity) {

    Dialog dialog = new Dialog(activity);
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    dialog.setCancelable(true);
    Drawable d = ContextCompat.getDrawable(this, R.drawable.bg_rounded_corners);
    FilterHelper.setColorFilter(d, ContextCompat.getColor(this, R.color.bg_blur),
        FilterHelper.Mode.SRC_IN);
    dialog.getWindow().setBackgroundDrawable(d);

    dialog.setContentView(R.layout.dialog_show_trips);

    TextView yourTrips = dialog.findViewById(R.id.txt_your_trips);
    ListView listTrips = dialog.findViewById(R.id.list_trips);

    List<String> items = new ArrayList<>();

    Cursor cursor = this.mDBHelper.getAllTrips();
    while (cursor.moveToNext()) {
      items.add(
          cursor.getString(cursor.getColumnIndexOrThrow("TRIP_NAME"))
      );
    }

    // With no trips the title says so and the list stays empty.
    if (items.isEmpty()) {
      yourTrips.setText(getString(R.string.no_trips));
    }

    ArrayAdapter<String> adapter = new ArrayAdapter<>(activity,
        android.R.layout.simple_list_item_1, items);

    listTrips.setAdapter(adapter);

    listTrips.setOnItemClickListener(
        new AdapterView.OnItemClickListener() {
          @Override
          public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
            // Drawing a trip replaces whatever is on the map and any trip loaded before.
            mMyMap.clear();
            currentTripList.clear();

            String item = items.get(i);

            // The id is read from the first row the name lookup returns.
            Cursor res = mDBHelper.getTripID(item);
            res.moveToFirst();
            int trip_id =
                res.getInt(res.getColumnIndexOrThrow("ID"));

            boolean isFirstItem = true;

            Cursor cursorGrid = mDBHelper.getGridData(trip_id);
            while (cursorGrid.moveToNext()) {

              String stringLat = cursorGrid.getString(cursorGrid.getColumnIndexOrThrow("LATITUDE"));
              String stringLong = cursorGrid.getString(cursorGrid.getColumnIndexOrThrow("LONGITUDE"));
              String strJson = cursorGrid.getString(cursorGrid.getColumnIndexOrThrow("PARAM_LIST"));

              Gson gson = new Gson();
              Type type = new TypeToken<ArrayList<String>>() {
              }.getType();

              // Each row holds the cell's readings as a JSON list of "name,value" strings.
              ArrayList<String> list = gson.fromJson(strJson, type);

              // A non-numeric stored coordinate becomes 0.
              double latitude = isNumeric(stringLat) ? Double.parseDouble(stringLat) : 0;
              double longitude = isNumeric(stringLong) ? Double.parseDouble(stringLong) : 0;

              // The camera zooms to level 17 on the first stored cell only.
              if (isFirstItem) {
                isFirstItem = false;
                mMyMap.moveCamera(CameraUpdateFactory.newLatLngZoom(
                    new LatLng(
                        latitude,
                        longitude
                    ), 17
                ));
              }

              AirData data = new AirData();
              data.setLatitude(latitude);
              data.setLongitude(longitude);
              ArrayList<SensorData> sensors = new ArrayList<>();

              // Every stored reading is kept on the sector, so a later parameter change can
              // recolour the cell without reading the database again.
              for (int j = 0; j < list.size(); j++) {
                String[] split = list.get(j).split(",");
                String name = "";
                String value = "0";

                if (split.length > 0) {
                  name = split[0];
                }

                if (split.length > 1) {
                  value = split[1];
                }

                SensorValue val = new SensorValue();
                val.setValue(isNumeric(value) ? Double.parseDouble(value) : 0);
                val.setName(name);
                sensors.add(new SensorData(val));
              }

              AirSector sector = addAirDataToSectors(data);
              sector.setSensors(sensors);

              double val = 0;

              // Picks the stored value for currentParam, the last match winning; a trip without
              // that reading is coloured as 0.
              for (int j = 0; j < sensors.size(); j++) {
                if (currentParam
                    .equalsIgnoreCase(sensors.get(j).getName())
                ) {
                  val = sensors.get(j).getValue();
                }
              }

              int color = Global.getColorCodeForMap((int) val, paramMax, 0);
              int colorValue = ContextCompat.getColor(MapActivity.this, color);
              int alphaColor = Color.argb(opacity * 255 / 100, Color.red(colorValue), Color.green(colorValue), Color.blue(colorValue));
              if (opacity > 95) {
                alphaColor = colorValue;
              }

              PolygonOptions options = new PolygonOptions()
                  .addAll(MapGridUtil.getGoogleMapLatLngs(sector.getPoints()));

              // Loaded cells are stored with the current mMarker, which may not exist if play was
              // never pressed.
              currentTripList.add(
                  new SensorGrid<>(
                      sector,
                      mMyMap.addPolygon(
                          options.fillColor(alphaColor).zIndex(0.1f).strokeWidth(0.1f)
                      ),
                      mMarker
                  )
              );
            }

            // Later recolours from the dialogs and seek bars now target currentTripList.
            isLivePlot = false;

            Global.showToast(activity, getString(R.string.plotted_trip) + ": " + item);

            dialog.dismiss();
          }
        }
    );

    dialog.show();
  }

  /**
   * Asks for a trip name and saves the run's cells under it; every way of closing the dialog
   * empties mGridList.
   */
  private void showSaveTripDialog(Activity activity) {

    Dialog dialog = new Dialog(activity);
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    dialog.setCancelable(true);
    Drawable d = ContextCompat.getDrawable(this, R.drawable.bg_rounded_corners);
    FilterHelper.setColorFilter(d, ContextCompat.getColor(this, R.color.bg_blur),
        FilterHelper.Mode.SRC_IN);
    dialog.getWindow().setBackgroundDrawable(d);

    dialog.setContentView(R.layout.dialog_save_trip);

    TextView tvOk = dialog.findViewById(R.id.ok);
    TextView tvCancel = dialog.findViewById(R.id.cancel);
    EditText edtTripName = dialog.findViewById(R.id.edt_trip_name);

    tvOk.setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View v) {

            // The emptiness check runs on the untrimmed text.
            if (edtTripName.getText().toString().isEmpty()) {
              edtTripName.setError(getString(R.string.empty_error));
              return;
            }

            String edtText = edtTripName.getText().toString().trim();

            // The trip row is inserted first, because each grid row needs the trip's id.
            boolean isAdded =
                mDBHelper.insertTrip(edtText);
            if (isAdded) {

              Cursor res = mDBHelper.getTripID(edtText);
              res.moveToFirst();
              int trip_id =
                  res.getInt(res.getColumnIndexOrThrow("ID"));

              Gson gson = new Gson();

              // Each cell is saved as its centre point plus its single live reading.
              for (int i = 0; i < mGridList.size(); i++) {
                LatLng latlng = mGridList.get(i).getSector().getCenterPoint();
                double value = mGridList.get(i).getSector().getSensors().get(0).getValue();
                String name = mGridList.get(i).getSector().getSensors().get(0).getName();

                // Each cell keeps its own reading, as a one-row "name,value" list.
                boolean isInserted = mDBHelper.insertGrid(
                    trip_id,
                    latlng,
                    gson.toJson(new String[]{name + "," + value}),
                    ""
                );

                Global.logItWithTag(getString(R.string.grid_added), String.valueOf(isInserted));
              }
            } else {
              Global.showToast(MapActivity.this, getString(R.string.trip_not_saved));
            }

            // The live cells are dropped whether or not the save succeeded; Cancel discards them.
            mGridList.clear();
            dialog.dismiss();
          }
        }
    );

    tvCancel.setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            mGridList.clear();
            dialog.dismiss();
          }
        }
    );

    // Closing with back or outside the dialog also drops the cells, like Cancel.
    dialog.setOnCancelListener(dialogInterface -> mGridList.clear());

    dialog.show();
  }

  /**
   * Lets the user set paramMax, the top of the colour scale, and recolours the shown cells with
   * it.
   */
  private void showSetMAxPopup(Activity activity) {
    Dialog dialog = new Dialog(activity);
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    dialog.setCancelable(true);
    Drawable d = ContextCompat.getDrawable(this, R.drawable.bg_rounded_corners);
    FilterHelper.setColorFilter(d, ContextCompat.getColor(this, R.color.bg_blur),
        FilterHelper.Mode.SRC_IN);
    dialog.getWindow().setBackgroundDrawable(d);

    dialog.setContentView(R.layout.dialog_set_max);

    TextView tvOk = dialog.findViewById(R.id.ok);
    TextView tvCancel = dialog.findViewById(R.id.cancel);
    EditText edtSetMax = dialog.findViewById(R.id.edt_max);

    tvOk.setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View v) {

            if (edtSetMax.getText().toString().isEmpty()) {
              edtSetMax.setError(getString(R.string.empty_error));
              return;
            }

            String edtText = edtSetMax.getText().toString().trim();

            // Decimal input is truncated to an integer; a value past the int range is capped.
            paramMax = (int) Double.parseDouble(edtText);
            // The label shows the stored integer, so an input of 80.9 appears as 80.
            txtMaxCustomized.setText(String.valueOf(paramMax));

            // Recolours with the new maximum whichever list is showing.
            if (isLivePlot) {
              updateInterval(mGridList);
            } else {
              updateInterval(currentTripList);
            }

            dialog.dismiss();
          }
        }
    );

    tvCancel.setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            dialog.dismiss();
          }
        }
    );

    dialog.show();
  }

  /**
   * Steps the multiplier 1, 2, 3, 4 and then back to 1; for example 4 goes to 1 and the label
   * shows x_1.
   */
  private void changeInterval() {
    if (this.intervalMultiplier < 4) {
      this.intervalMultiplier++;
    } else {
      this.intervalMultiplier = 1;
    }

    if (intervalMultiplier == 1) {
      txtGridSize.setText(getString(R.string.x_1));
    } else if (intervalMultiplier == 2) {
      txtGridSize.setText(getString(R.string.x_2));
    } else if (intervalMultiplier == 3) {
      txtGridSize.setText(getString(R.string.x_3));
    } else {
      txtGridSize.setText(getString(R.string.x_4));
    }
  }

  /**
   * Snaps each cell's centre to the grid again at the current intervalMeters, reshapes its polygon
   * and recolours it for currentParam, paramMax and opacity.
   */
  private void updateInterval(ArrayList<SensorGrid<Polygon, Marker>> polygons) {
    // An empty list means nothing is drawn, so there is nothing to update.
    if (polygons.isEmpty()) {
      return;
    }

    for (int i = 0; i < polygons.size(); i++) {
      AirSector sector = polygons.get(i).getSector();
      AirData data = new AirData();
      data.setLatitude(sector.getCenterPoint().latitude);
      data.setLongitude(sector.getCenterPoint().longitude);
      // The snapped point is looked up in airDataSectors and reused when already present.
      AirSector airSector = addAirDataToSectors(data);

      ArrayList<SensorData> sensorDataArrayList = new ArrayList<>();

      // Callers pass mGridList exactly when isLivePlot is true and currentTripList otherwise, so
      // index i addresses the same cell in the list that is written to.
      if (isLivePlot) {
        // Live cells carry only their one reading, which is copied onto the reshaped sector.
        sensorDataArrayList.add(sector.getSensors().get(0));
        airSector.setSensors(sensorDataArrayList);

        String name = airSector.getSensors().get(0).getName();
        if (currentParam.equalsIgnoreCase(name)) {
          // The stored value is truncated, so 12.9 is coloured as 12.
          double val = (int) airSector.getSensors().get(0).getValue();

          int color = Global.getColorCodeForMap((int) val, paramMax, 0);
          int colorValue = ContextCompat.getColor(this, color);
          int alphaColor = Color.argb(opacity * 255 / 100, Color.red(colorValue), Color.green(colorValue), Color.blue(colorValue));
          if (opacity > 95) {
            alphaColor = colorValue;
          }

          if (isLivePlot) {
            mGridList.get(i).getPolygon().setPoints(MapGridUtil.getGoogleMapLatLngs(airSector.getPoints()));
            mGridList.get(i).getPolygon().setFillColor(alphaColor);
          } else {
            currentTripList.get(i).getPolygon().setPoints(MapGridUtil.getGoogleMapLatLngs(airSector.getPoints()));
            currentTripList.get(i).getPolygon().setFillColor(alphaColor);
          }
        } else {

          // When the cell's reading is another parameter, it is coloured by the current live
          // reading of currentParam, so every such cell gets the same colour.
          SensorValue val = new SensorValue();

          for (int j = 0; j < mCurrentList.size(); j++) {
            String[] split = mCurrentList.get(j).split(",");
            String name2 = "";
            String value = "";

            if (split.length > 0) {
              name2 = split[0];
            }

            if (split.length > 1) {
              value = split[1];
            }

            if (name2.equalsIgnoreCase(currentParam)) {
              val.setName(name2);
              val.setValue(isNumeric(value) ? Double.parseDouble(value) : 0);
            }
          }

          double val2 = val.getValue();

          int color = Global.getColorCodeForMap((int) val2, paramMax, 0);
          int colorValue = ContextCompat.getColor(this, color);
          int alphaColor = Color.argb(opacity * 255 / 100, Color.red(colorValue), Color.green(colorValue), Color.blue(colorValue));
          if (opacity > 95) {
            alphaColor = colorValue;
          }

          if (isLivePlot) {
            mGridList.get(i).getPolygon().setPoints(MapGridUtil.getGoogleMapLatLngs(airSector.getPoints()));
            mGridList.get(i).getPolygon().setFillColor(alphaColor);
          } else {
            currentTripList.get(i).getPolygon().setPoints(MapGridUtil.getGoogleMapLatLngs(airSector.getPoints()));
            currentTripList.get(i).getPolygon().setFillColor(alphaColor);
          }
        }
      } else {
        // Loaded cells keep all their stored readings and are coloured by currentParam, or as 0
        // when that reading is missing.
        sensorDataArrayList.addAll(sector.getSensors());
        airSector.setSensors(sensorDataArrayList);

        double val = 0;

        for (int j = 0; j < airSector.getSensors().size(); j++) {
          if (currentParam
              .equalsIgnoreCase(airSector.getSensors().get(j).getName())
          ) {
            val = airSector.getSensors().get(j).getValue();
          }
        }

        int color = Global.getColorCodeForMap((int) val, paramMax, 0);
        int colorValue = ContextCompat.getColor(this, color);
        int alphaColor = Color.argb(opacity * 255 / 100, Color.red(colorValue), Color.green(colorValue), Color.blue(colorValue));
        if (opacity > 95) {
          alphaColor = colorValue;
        }

        currentTripList.get(i).getPolygon().setPoints(MapGridUtil.getGoogleMapLatLngs(airSector.getPoints()));
        currentTripList.get(i).getPolygon().setFillColor(alphaColor);
      }
    }
  }

  /**
   * Keeps the colour's red, green and blue and forces alpha to 0x70; for example 0xFF00FF00
   * becomes 0x7000FF00.
   */
  private int getAlphaColor(int val){
    return (0x70000000) | (val & 0xffffff);
  }

  /**
   * Adds a new polygon for each given cell, coloured by the "pm25" colour code of its first
   * reading; the lists themselves are not changed.
   */
  private void redrawPolygons(ArrayList<SensorGrid<Polygon, Marker>> polygons) {
    for (int i = 0; i < polygons.size(); i++) {
      AirData data = new AirData();
      data.setLatitude(polygons.get(i).getSector().getCenterPoint().latitude);
      data.setLongitude(polygons.get(i).getSector().getCenterPoint().longitude);

      Global.logIt(polygons.get(i).getSector().getSensors().get(0).getCount() + " sensors");

      AirSector sector = addAirDataToSectors(data);

      int color = Global.getColorCode("pm25",
          String.valueOf(polygons.get(i).getSector().getSensors().get(0).getValue()));
      PolygonOptions options = new PolygonOptions()
          .addAll(MapGridUtil.getGoogleMapLatLngs(polygons.get(i).getSector().getPoints()));
      mMyMap.addPolygon(
          options.fillColor(
              ContextCompat.getColor(this, color)
          ).zIndex(0.1f).strokeWidth(0.1f));
    }
  }

  /**
   * Takes every live polygon off the map, then forgets the cells.
   */
  private void clearPolygons() {
    for (SensorGrid<Polygon, Marker> grid : mGridList) {
      grid.getPolygon().remove();
    }

    mGridList.clear();
  }

  private boolean isOverlapping(List<LatLng> points) {
    // True when the marker lies inside the given cell, with edges read as geodesic lines;
    // addSector moves the marker just before calling this.
    return PolyUtil.containsLocation(mMarker.getPosition(), points, true);
  }

  /**
   * True when Double.parseDouble accepts the text: "12.5" and " 7 " pass, while "abc", "" and null
   * do not.
   */
  private boolean isNumeric(String strNum) {
    if (strNum == null) {
      return false;
    }
    try {
      double d = Double.parseDouble(strNum);
    } catch (NumberFormatException nfe) {
      return false;
    }
    return true;
  }

  @Override
  public void onMapReady(GoogleMap googleMap) {

    // Without fine-location permission a request is made; a grant leads onRequestPermissionsResult
    // to ask for the map again, which calls this method once more.
    if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION)
        != PackageManager.PERMISSION_GRANTED) {
      requestPermission();
      return;
    }

    googleMap.setMyLocationEnabled(true);

    // Location callbacks arrive on this thread's looper, so they run only after this method
    // returns and mMyMap is set.
    doMapStuff();

    mMyMap = googleMap;

    setupSeekbars();

    setMapListeners();
  }

  /**
   * A map tap hides the settings panel; the camera-move listener does nothing.
   */
  private void setMapListeners() {
    mMyMap.setOnMapClickListener(
        new GoogleMap.OnMapClickListener() {
          @Override
          public void onMapClick(LatLng latLng) {
            llSettings.setVisibility(View.GONE);
          }
        }
    );

    mMyMap.setOnCameraMoveStartedListener(
        new GoogleMap.OnCameraMoveStartedListener() {
          @Override
          public void onCameraMoveStarted(int reason) {
          }
        }
    );
  }

  private void setupSeekbars() {
    // The size bar runs 150 to 1600 and starts at 150, matching the starting intervalMeters.
    seekbarSize.setMax(1600);

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      seekbarSize.setMin(150);
    }

    seekbarSize.setProgress(150);
    // Only releasing the bar changes anything, so the cells are rebuilt once per drag rather than
    // on every step.
    seekbarSize.setOnSeekBarChangeListener(
        new SeekBar.OnSeekBarChangeListener() {
          @Override
          public void onProgressChanged(SeekBar seekBar, int progress, boolean fromSeekBar) {
          }

          @Override
          public void onStartTrackingTouch(SeekBar seekBar) {

          }

          @Override
          public void onStopTrackingTouch(SeekBar seekBar) {
            // The bar's own 150 minimum exists only from API 26 upwards.
            intervalMeters = Math.max(150, seekBar.getProgress());
            if (isLivePlot) {
              updateInterval(mGridList);
            } else {
              updateInterval(currentTripList);
            }
          }
        }
    );

    // The opacity bar starts at 63, matching the starting opacity; its maximum is not set here, so
    // it keeps the SeekBar default of 100.
    seekbarOpacity.setProgress(63);
    seekbarOpacity.setOnSeekBarChangeListener(
        new SeekBar.OnSeekBarChangeListener() {
          @Override
          public void onProgressChanged(SeekBar seekBar, int progress, boolean fromSeekBar) {
          }

          @Override
          public void onStartTrackingTouch(SeekBar seekBar) {

          }

          // The new opacity is a percentage, shown with a "%" sign.
          @Override
          public void onStopTrackingTouch(SeekBar seekBar) {
            // The new percentage takes effect through the alpha computed in the next recolour.
            opacity = seekBar.getProgress();

            String percent = opacity + "%";
            opacityPercent.setText(percent);

            if (isLivePlot) {
              updateInterval(mGridList);
            } else {
              updateInterval(currentTripList);
            }
          }
        }
    );
  }

  /**
   * Returns the AirSector for the grid cell holding the given position, creating that cell's
   * stored sensor list on first use; it returns null for latitudes outside -85 to 85.
   */
  private AirSector addAirDataToSectors(AirData airData) {
    // Written as a negated comparison so that a NaN latitude is rejected as well.
    if (!(airData.getLatitude() >= -85) || airData.getLatitude() > 85) {
      return null;
    }

    Vector2D mercatorXY = DataUtil.latLngToMercator(airData.getLatitude(), airData.getLongitude());
    if (mercatorXY == null) {
      return null;
    }
    // Cannot be null here, because the same conversion already succeeded.
    Vector2D gridMercatorPoint = getGirdMercatorPoint(airData);

    // Keys are compared with Vector2D.equals; a match returns a sector that shares the stored
    // list.
    for (Map.Entry<Vector2D, List<SensorData>> entry : airDataSectors.entrySet()) {
      if (gridMercatorPoint.equals(entry.getKey())) {
        return toAirDataSector(entry.getKey(), entry.getValue());
      }
    }

    airDataSectors.put(gridMercatorPoint, getNewAverageSensorData(airData));
    return toAirDataSector(gridMercatorPoint, airDataSectors.get(gridMercatorPoint));
  }

  private AirSector toAirDataSector(Vector2D mercatorPoint, List<SensorData> sensors) {
    // The sector is built with the intervalMeters in effect now, so a resize changes the shape of
    // sectors built afterwards.
    return new AirSector(mercatorPoint.x, mercatorPoint.y, intervalMeters, sensors);
  }

  /**
   * Returns a new empty list that becomes the cell's entry in airDataSectors.
   */
  private List<SensorData> getNewAverageSensorData(AirData airData) {
    SensorValue altitude = new SensorValue();
    altitude.setSensorType(SensorType.ALTITUDE);
    altitude.setPosition(-1);
    altitude.setValue(airData.getAltitude());

    List<SensorData> list = new ArrayList<>();
    return list;
  }

  /**
   * Merges one AirData's readings into a cell's stored list by sensor type, keeping a running mean
   * and count for each type.
   */
  private void calAverageSensorData(AirData airData, List<SensorData> sensors) {
    List<SensorValue> newSensors = airData.getSensors();
    SensorValue altitude = new SensorValue();

    altitude.setSensorType(SensorType.ALTITUDE);
    altitude.setPosition(-1);
    altitude.setValue(airData.getAltitude());
    // Altitude is added for the merge only and removed at the end, so the AirData's own list comes
    // back unchanged.
    newSensors.add(altitude);

    for (SensorValue newSensor : airData.getSensors()) {
      boolean isUpdated = false;

      // Merges with the first stored entry of the same type and stops; a type not yet stored is
      // added as a new entry.
      for (SensorData entrySensor : sensors) {
        if (!newSensor.getSensorType().equals(entrySensor.getSensorType())) {
          continue;
        }
        entrySensor.setValue(
            getAverage(newSensor.getValue(), entrySensor.getValue(), entrySensor.getCount()));
        entrySensor.countInc();
        isUpdated = true;
        break;
      }
      if (!isUpdated) {
        sensors.add(new SensorData(newSensor));
      }
    }

    newSensors.remove(altitude);
  }

  private double getAverage(double newValue, double average, int count) {
    // Running mean: with average 10 over 2 readings and a new value of 16, this gives (20 + 16) /
    // 3 = 12.
    return (average * count + newValue) / (count + 1);
  }

  // Snaps the Mercator position to the outer corner of its grid cell.
  private Vector2D getGirdMercatorPoint(AirData airData) {
    Vector2D vector2D = DataUtil.latLngToMercator(airData.getLatitude(), airData.getLongitude());
    if (vector2D == null) {
      return null;
    }

    // The cast truncates toward zero, so with intervalMeters 150 both 400 and -400 give level 2
    // and -2.
    int xLevel = (int) (vector2D.x / intervalMeters);
    int yLevel = (int) (vector2D.y / intervalMeters);

    double x;
    double y;

    // Level 0 covers both sides of the origin, so the longitude's sign picks the cell: with
    // intervalMeters 150, an x of 100 maps to 150.
    if (xLevel == 0) {
      if (airData.getLongitude() < 0) {
        x = -intervalMeters;
      } else {
        x = intervalMeters;
      }
    } else if (xLevel < 0) {
      // Negative levels step one more cell outward: a level of -2 at 150 gives -450, matching the
      // positive 450.
      x = (xLevel - 1) * intervalMeters;
    } else {
      x = (xLevel + 1) * intervalMeters;
    }

    // The y axis follows the same rule, using the latitude's sign for level 0.
    if (yLevel == 0) {
      if (airData.getLatitude() < 0) {
        y = -intervalMeters;
      } else {
        y = intervalMeters;
      }
    } else if (yLevel < 0) {
      y = (yLevel - 1) * intervalMeters;
    } else {
      y = (yLevel + 1) * intervalMeters;
    }

    return new Vector2D(x, y);
  }

  /**
   * Starts fused-location updates on the calling thread's looper once fine-location permission is
   * held.
   */
  private void doMapStuff() {
    if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION)
        != PackageManager.PERMISSION_GRANTED) {
      return;
    }
    mLocationClient.requestLocationUpdates(mLocationRequest, mLocationCallback, Looper.myLooper());
  }

  private void requestPermission() {
    // Request code 1 is the one onRequestPermissionsResult checks for.
    ActivityCompat.requestPermissions(this,
        new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION},
        1);
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
      @NonNull int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    switch (requestCode) {
      case 1:
        // A grant asks for the map again so onMapReady can turn on location; a denial leaves the
        // map without location updates.
        if (grantResults.length > 0
            && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
          mGoogleMap.getMapAsync(this);
        }
        break;
    }
  }
}
