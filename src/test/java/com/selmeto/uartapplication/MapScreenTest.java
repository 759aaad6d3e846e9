/*
 * Exercises the map tab inside MainActivity, where MapFragment gets readings from BoardRun and GPS
 * fixes through MapProbe.fix. The tests read cell colours, labels and info panels from map
 * snapshots and view texts. Most tests start with record, which opens the tab with two readings
 * three seconds apart. It places fixes so that one cell averages pm25a 30 and 34 and the cell
 * north of it gets only 34. The helpers share the run, fragment and map fields, and tearDown stops
 * the run whenever one was created.
 */
package com.selmeto.uartapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SeekBar;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.selmeto.uartapplication.fragments.MapFragment;
import com.selmeto.uartapplication.model.RelaySensorData;
import com.selmeto.uartapplication.utils.db.DBHelper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The map tab (MapFragment) in the running MainActivity: readings from the board stand-in, fixes
 * from the location stand-in, what the map draws read from its snapshot.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MapScreenTest {

    /**
     * Set by open, or directly in the permission test, and read by the helpers.
     */
    private BoardRun run;
    private MapFragment screen;
    private GoogleMap map;

    @After
    public void tearDown() throws Exception {
        if (run != null) run.stop();
    }

    private void fix(double latitude, double longitude) {
        // Fixes here come two seconds apart, against ten in MapActivityTest.
        MapProbe.fix(run.activity, 2, latitude, longitude);
    }

    private int pixel(LatLng at) {
        return MapProbe.pixel(map, at);
    }

    private int drawn(int colorRes, int alpha) {
        return MapProbe.drawn(run.activity, colorRes, alpha);
    }

    /** Opens the map tab with the location permission given, once the board's first reading is in. */
    private void open(long intervalMs, String... readings) throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        run = new BoardRun(BoardRun.readings(readings), intervalMs);
        screen = run.fragment(MapFragment.class);
        // Switches MainActivity to the map tab so the fragment builds its map.
        run.activity.findViewById(R.id.ll_map_tab).performClick();
        // Waits for the first line's first pair before asking for the map.
        awaitReading(readings[0]);
        map = MapProbe.awaitMap(run, screen.getChildFragmentManager());
    }

    private void awaitReading(String line) throws InterruptedException {
        // Only the first pair is matched, for example "AQI,44" from "AQI,44;pm25a,34;…", and it
        // must equal a whole element of the LiveData list.
        String first = line.split(";")[0];
        run.await(() -> RelaySensorData.getInstance().getLiveData().getValue() != null
                && RelaySensorData.getInstance().getLiveData().getValue().contains(first));
    }

    private void click(int id) {
        screen.requireView().findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String text(int id) {
        return BoardRun.text(screen, id);
    }

    private void tap(LatLng at) {
        // The touches go to the map fragment's view, at the point the projection gives for the
        // coordinate.
        View view = ((SupportMapFragment) screen.getChildFragmentManager().findFragmentById(R.id.map)).requireView();
        Point p = map.getProjection().toScreenLocation(at);
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, p.x, p.y, 0));
        // A down and an up at the same point, with no move between them, make a tap.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, p.x, p.y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String rows(RecyclerView list) {
        // Lays out the list 600 px wide with unbounded height, so its rows exist as child views
        // before their texts are read.
        list.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        list.layout(0, 0, 600, list.getMeasuredHeight());
        StringBuilder out = new StringBuilder();
        // Each row adds its visible texts in order, each followed by a newline, as the expected
        // strings show.
        for (int i = 0; i < list.getChildCount(); i++) BoardRun.visibleTexts(list.getChildAt(i), out);
        return out.toString();
    }

    /** A cell (28.60999..28.61039 N, 77.20975..77.21020 E) and its centre, and the cell north of it. */
    private static final LatLng IN_CELL = new LatLng(28.61004, 77.20980);
    private static final LatLng CENTRE = new LatLng(28.6101908, 77.2099741);
    private static final LatLng NEXT_CELL = new LatLng(28.61122, 77.20980);

    /** Records pm25a 30 and 34 in one cell, then 34 in the cell north of it. */
    private void record() throws Exception {
        // The readings come three seconds apart, so the second line arrives while the fixes below
        // are being placed.
        open(3000, "AQI,42;pm25a,30;CO,310;LAT,28.5;LON,77.1", "AQI,44;pm25a,34;CO,330;LAT,28.5;LON,77.1");
        // This fix comes before play, since play waits for one.
        fix(28.6100, 77.2099);
        click(R.id.img_play);
        // Recorded in IN_CELL's cell with the first reading, pm25a 30.
        fix(28.6101, 77.2099);
        awaitReading("AQI,44");
        // Same cell, now with the second reading, pm25a 34, so the cell's averages become 32 for
        // pm25a and 320 for CO.
        fix(28.6102, 77.2100);
        // The cell to the north, holding only the second reading.
        fix(28.6113, 77.2099);
    }

    private Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    private void saveTrip(String name) {
        // Stop opens the save dialog, whose OK saves the trip under the given name.
        click(R.id.img_stop);
        ((EditText) dialog().findViewById(R.id.edt_trip_name)).setText(name);
        dialog().findViewById(R.id.ok).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The saved trips' list, opened from the floppy button. */
    private ListView trips() {
        // The floppy button lists the saved trips in list_trips.
        click(R.id.img_floppy);
        return dialog().findViewById(R.id.list_trips);
    }

    @Test
    public void myLocationWaitsForThePermissionAskedByTheActivity() throws Exception {
        run = new BoardRun(BoardRun.readings("AQI,42;pm25a,30"), 1000);
        screen = run.fragment(MapFragment.class);
        run.activity.findViewById(R.id.ll_map_tab).performClick();
        // With no permission granted in advance, the activity requests it once the map tab opens.
        run.await(() -> shadowOf(run.activity).getLastRequestedPermission() != null);
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION,
                shadowOf(run.activity).getLastRequestedPermission().requestedPermissions[0]);

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // Robolectric does not answer the request, so the result is passed to the activity with
        // the request code it used.
        run.activity.onRequestPermissionsResult(shadowOf(run.activity).getLastRequestedPermission().requestCode,
                new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, new int[]{PackageManager.PERMISSION_GRANTED});
        map = MapProbe.awaitMap(run, screen.getChildFragmentManager());
        fix(28.6101, 77.2099);
        // The camera follows the fix at zoom 17.
        assertEquals(28.6101, map.getCameraPosition().target.latitude, 1e-9);
        assertEquals(77.2099, map.getCameraPosition().target.longitude, 1e-9);
        assertEquals(17, map.getCameraPosition().zoom, 0);
    }

    @Test
    public void liveListShowsTheGasAndDustReadings() throws Exception {
        open(3000, "AQI,42;pm25a,30;CO,310;LAT,28.5", "AQI,44;pm25a,34;CO,330;NO2,;LAT,28.5");
        RecyclerView list = screen.requireView().findViewById(R.id.recycler_params);
        // Only pm25a and CO get rows, each with its unit; AQI and LAT do not.
        assertEquals("pm25a\n30\nμg/m³\nCO\n310\nppb\n", rows(list));
        awaitReading("AQI,44");
        // a pair without a value reads as 0, as on the home screen
        fix(28.6101, 77.2099);
        assertEquals("pm25a\n34\nμg/m³\nCO\n330\nppb\nNO2\n0\nppb\n", rows(list));
    }

    @Test
    public void recordsCellsColouredByTheParameterWithTheRunningAverage() throws Exception {
        record();
        // Both cells fall in the same AQI_GREEN_16_PERCENT band at alpha 160, one averaging 32 and
        // the other holding 34.
        MapProbe.assertColor(drawn(R.color.AQI_GREEN_16_PERCENT, 160), pixel(IN_CELL));
        MapProbe.assertColor(drawn(R.color.AQI_GREEN_16_PERCENT, 160), pixel(NEXT_CELL));
        // Tapping the cell shows its running averages: (30+34)/2 = 32 and (310+330)/2 = 320.
        tap(IN_CELL);
        assertEquals("pm25a\n32\nμg/m³\nCO\n320\nppb\n",
                rows(screen.requireView().findViewById(R.id.recycler_parameters_avg)));
    }

    @Test
    public void stopSavesTheTripOrDiscardsIt() throws Exception {
        record();
        saveTrip("Ring road");
        // Saving clears the drawn cells.
        MapProbe.assertColor(MapProbe.GROUND, pixel(IN_CELL));
        DBHelper db = DBHelper.getInstance(run.activity);
        Cursor trip = db.getTripID("Ring road");
        assertTrue(trip.moveToFirst());
        Cursor grid = db.getGridData(trip.getInt(0));
        assertEquals(2, grid.getCount());
        grid.moveToFirst();
        // All five pairs are stored, averaged and written as whole numbers: AQI (42+44)/2 = 43,
        // LAT 28.5 becomes 28 and LON 77.1 becomes 77.
        assertEquals("[\"AQI,43\",\"pm25a,32\",\"CO,320\",\"LAT,28\",\"LON,77\"]",
                grid.getString(grid.getColumnIndexOrThrow(DBHelper.PARAM_LIST)));

        click(R.id.img_play);
        fix(28.6101, 77.2099);
        click(R.id.img_stop);
        dialog().findViewById(R.id.cancel).performClick();
        // Cancelling this second run clears its cell without saving it.
        MapProbe.assertColor(MapProbe.GROUND, pixel(IN_CELL));
    }

    @Test
    public void aSavedTripIsPlottedAgain() throws Exception {
        record();
        saveTrip("Canal walk");
        ListView list = trips();
        list.performItemClick(null, MapProbe.indexOf(list, "Canal walk"), 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Plotted trip: Canal walk", ShadowToast.getTextOfLatestToast());
        // The plotted trip is drawn from the saved averages, so its colour and tapped values match
        // the live run.
        MapProbe.assertColor(drawn(R.color.AQI_GREEN_16_PERCENT, 160), pixel(IN_CELL));
        tap(IN_CELL);
        assertEquals("pm25a\n32\nμg/m³\nCO\n320\nppb\n",
                rows(screen.requireView().findViewById(R.id.recycler_parameters_avg)));
    }

    @Test
    public void aLongPressDeletesATrip() throws Exception {
        record();
        saveTrip("Old loop");
        ListView list = trips();
        // The long-click listener is called directly with no view, then the confirm dialog's OK
        // deletes the trip.
        list.getOnItemLongClickListener().onItemLongClick(list, null, MapProbe.indexOf(list, "Old loop"), 0);
        dialog().findViewById(R.id.ok).performClick();
        assertEquals("Trip deleted", ShadowToast.getTextOfLatestToast());
        // Reopening the list no longer finds the name.
        assertEquals(-1, MapProbe.indexOf(trips(), "Old loop"));
    }

    @Test
    public void choosingAParameterRecoloursTheCells() throws Exception {
        record();
        click(R.id.txt_select_param);
        ListView list = dialog().findViewById(R.id.list_trips);
        // The picker offers two parameters for these readings.
        assertEquals(2, list.getAdapter().getCount());
        list.performItemClick(null, MapProbe.indexOf(list, "CO"), 0);
        assertEquals("CO", text(R.id.txt_select_param));
        // Choosing CO loads its default maximum of 70000 and its unit; 320 against that maximum is
        // drawn as AQI_GREEN_4_PERCENT.
        assertEquals("70000", text(R.id.txt_max_customized));
        assertEquals("ppb", text(R.id.txt_unit));
        MapProbe.assertColor(drawn(R.color.AQI_GREEN_4_PERCENT, 160), pixel(IN_CELL));
    }

    @Test
    public void customMinAndMaxSetTheColourBands() throws Exception {
        record();
        ((EditText) screen.requireView().findViewById(R.id.edt_min)).setText("20");
        ((EditText) screen.requireView().findViewById(R.id.edt_max)).setText("42");
        // The limits take effect on txt_customize. With a range of 20 to 42, pm25a 32 falls in
        // AQI_PINK_56_PERCENT.
        click(R.id.txt_customize);
        assertEquals("42", text(R.id.txt_max_customized));
        MapProbe.assertColor(drawn(R.color.AQI_PINK_56_PERCENT, 160), pixel(IN_CELL));

        // a limit past the int range is capped
        ((EditText) screen.requireView().findViewById(R.id.edt_max)).setText("99999999999");
        click(R.id.txt_customize);
        // 99999999999 does not fit in an int, so the maximum shows Integer.MAX_VALUE, 2147483647.
        assertEquals(String.valueOf(Integer.MAX_VALUE), text(R.id.txt_max_customized));
    }

    @Test
    public void playWaitsForTheFirstFix() throws Exception {
        open(1000, "AQI,42;pm25a,30");
        click(R.id.img_play);
        // No fix has arrived yet, so play is ignored and stays visible.
        assertEquals(View.VISIBLE, screen.requireView().findViewById(R.id.img_play).getVisibility());
        fix(28.6101, 77.2099);
        click(R.id.img_play);
        // After a fix, play starts recording and hides itself.
        assertEquals(View.GONE, screen.requireView().findViewById(R.id.img_play).getVisibility());
    }

    @Test
    public void sizeAndOpacitySlidersRedrawTheCells() throws Exception {
        record();
        // Longitude 77.20960 lies west of the cell's 77.20975 edge, so at the default size this
        // point is outside the cell.
        LatLng outside = new LatLng(28.61004, 77.20960);
        MapProbe.assertColor(MapProbe.GROUND, pixel(outside));
        SeekBar size = screen.requireView().findViewById(R.id.seekbar_size);
        size.setProgress(100);
        // The new size is applied through onStopTrackingTouch, which setProgress does not call. At
        // 100, the cell grows to cover the outside point.
        shadowOf(size).getOnSeekBarChangeListener().onStopTrackingTouch(size);
        MapProbe.assertColor(drawn(R.color.AQI_GREEN_16_PERCENT, 160), pixel(outside));

        SeekBar opacity = screen.requireView().findViewById(R.id.seekbar_opacity);
        opacity.setProgress(100);
        shadowOf(opacity).getOnSeekBarChangeListener().onStopTrackingTouch(opacity);
        assertEquals("100%", text(R.id.opacity_percent));
        // At 100% opacity the band is drawn at full alpha, 255.
        MapProbe.assertColor(drawn(R.color.AQI_GREEN_16_PERCENT, 255), pixel(outside));
    }

    /** Pixels around a cell's centre that are not the cell's colour: its label. */
    private int labelPixels() {
        Bitmap shot = MapProbe.snapshot(map);
        Point p = map.getProjection().toScreenLocation(CENTRE);
        int cell = drawn(R.color.AQI_GREEN_16_PERCENT, 160);
        int count = 0;
        // Scans a 17×13 pixel box around the centre, comparing only the green channel with a
        // margin of 20.
        for (int x = p.x - 8; x <= p.x + 8; x++) {
            for (int y = p.y - 6; y <= p.y + 6; y++) {
                if (Math.abs(Color.green(shot.getPixel(x, y)) - Color.green(cell)) > 20) count++;
            }
        }
        return count;
    }

    @Test
    public void theAverageSwitchHidesAndShowsTheLabels() throws Exception {
        record();
        assertTrue(labelPixels() > 0);
        SwitchCompat averages = screen.requireView().findViewById(R.id.switch_average);
        // The switch is set pressed before its click, as during a touch, and stays pressed for the
        // second click below.
        averages.setPressed(true);
        averages.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, labelPixels());

        // A trip plotted while the averages are off shows none either, until they are on again.
        saveTrip("Quiet lane");
        ListView list = trips();
        list.performItemClick(null, MapProbe.indexOf(list, "Quiet lane"), 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, labelPixels());
        averages.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(labelPixels() > 0);
    }

    @Test
    public void theBoardCanGiveThePosition() throws Exception {
        open(1000, "AQI,42;pm25a,30;LAT,28.5;LON,77.1");
        // With board_coord chosen, the camera goes to the board's LAT and LON, 28.5 and 77.1,
        // instead of the GPS fix.
        click(R.id.board_coord);
        fix(28.6101, 77.2099);
        assertEquals(28.5, map.getCameraPosition().target.latitude, 1e-9);
        assertEquals(77.1, map.getCameraPosition().target.longitude, 1e-9);

        click(R.id.gps_coord);
        click(R.id.img_play);
        fix(28.6102, 77.2099);
        // Back on gps_coord, the camera follows the GPS fix again.
        assertEquals(28.6102, map.getCameraPosition().target.latitude, 1e-9);
    }

    @Test
    public void tappingACellLabelShowsTheCellsInfo() throws Exception {
        record();
        tap(CENTRE);
        assertEquals(View.VISIBLE, screen.requireView().findViewById(R.id.ll_grid_info).getVisibility());
        // The area is formatted with one decimal in the default locale, so the expected side uses
        // String.format too.
        assertEquals("Area: " + String.format("%.1fm\u00b2", 1926.8), text(R.id.txt_area));
        // The shown latitude starts with CENTRE's latitude.
        assertTrue(text(R.id.txt_latitude), text(R.id.txt_latitude).startsWith("Latitude: 28.61019"));
        assertTrue(text(R.id.txt_time), text(R.id.txt_time).matches("Time: \\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:\\d{2}"));
        assertEquals("pm25a\n32\nμg/m³\nCO\n320\nppb\n",
                rows(screen.requireView().findViewById(R.id.recycler_parameters_avg)));
        click(R.id.img_close);
        // img_close hides the info panel.
        assertEquals(View.GONE, screen.requireView().findViewById(R.id.ll_grid_info).getVisibility());
    }

    @Test
    public void theSettingsPanelOpensAndCloses() throws Exception {
        open(1000, "AQI,42;pm25a,30");
        View settings = screen.requireView().findViewById(R.id.ll_settings);
        click(R.id.img_customize);
        assertEquals(View.VISIBLE, settings.getVisibility());
        // img_customize toggles the panel, and both the collapse button and a tap on the map close
        // it.
        click(R.id.img_customize);
        assertEquals(View.GONE, settings.getVisibility());
        click(R.id.img_customize);
        click(R.id.img_collapse_settings);
        assertEquals(View.GONE, settings.getVisibility());
        click(R.id.img_customize);
        // Tapping at the camera target, the map's centre, closes the panel.
        tap(map.getCameraPosition().target);
        assertEquals(View.GONE, settings.getVisibility());
    }
}
