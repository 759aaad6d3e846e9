/*
 * Runs MapActivity on its own while a MainActivity driven by BoardRun supplies sensor readings. It
 * checks recording, saving, replotting, the parameter and opacity settings, screenshots and the
 * tab bar. Each test first calls open, which grants the location permission, waits for the first
 * reading, starts the activity and waits for its GoogleMap. GPS fixes then come through
 * MapProbe.fix, and pixels read from map snapshots are compared with MapProbe.drawn. tearDown
 * destroys the map activity before stopping the board run, and null-checks both so a test that
 * failed inside open still cleans up.
 */
package com.selmeto.uartapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.selmeto.uartapplication.model.RelaySensorData;
import com.selmeto.uartapplication.utils.db.DBHelper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * MapActivity started by itself beside the running MainActivity, which reads the board stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MapActivityTest {

    /** Inside one 150 m cell (x 8594850..8595000, y 3326100..3326250 Mercator metres). */
    private static final LatLng CELL = new LatLng(28.6106, 77.2095);

    /**
     * Set by open and shared by the helpers; each stays null until open reaches it, which tearDown
     * relies on.
     */
    private BoardRun run;
    private ActivityController<MapActivity> controller;
    private MapActivity screen;
    private GoogleMap map;

    @After
    public void tearDown() throws Exception {
        if (controller != null) controller.pause().stop().destroy();
        if (run != null) run.stop();
    }

    private void open(String readings) throws Exception {
        // Granted before the activity starts, so it does not stop to ask for the permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        run = new BoardRun(BoardRun.readings(readings), 200);
        // MapActivity is built only once a reading is in the shared LiveData.
        run.await(() -> RelaySensorData.getInstance().getLiveData().getValue() != null);
        controller = Robolectric.buildActivity(MapActivity.class).setup();
        screen = controller.get();
        map = MapProbe.awaitMap(run, screen.getSupportFragmentManager());
    }

    /** A GPS fix after the ten seconds the activity asks for between fixes. */
    private void fix(double latitude, double longitude) {
        MapProbe.fix(screen, 10, latitude, longitude);
    }

    private int pixel(LatLng at) {
        return MapProbe.pixel(map, at);
    }

    private int drawn(int colorRes, int alpha) {
        return MapProbe.drawn(screen, colorRes, alpha);
    }

    private void click(int id) {
        screen.findViewById(id).performClick();
        // Runs the click's posted work, such as dialogs and redraws, before the test reads the
        // screen.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** Records the cell with pm25a 30 and a cell 330 m north of it. */
    private void record() {
        // This first fix comes before play, because play waits for a fix. The next two are
        // recorded, one in CELL and one 330 m north.
        fix(28.6104, 77.2093);
        click(R.id.img_play);
        fix(28.6106, 77.2095);
        fix(28.6136, 77.2095);
    }

    @Test
    public void recordsSavesAndPlotsATrip() throws Exception {
        open("AQI,42;pm25a,30;CO,310");
        record();
        // pm25a 30 at the default opacity is drawn in the AQI_GREEN_12_PERCENT colour with alpha
        // 160.
        MapProbe.assertColor(drawn(R.color.AQI_GREEN_12_PERCENT, 160), pixel(CELL));

        click(R.id.img_stop);
        // Stopping clears the drawn cells before the save dialog is answered.
        MapProbe.assertColor(MapProbe.GROUND, pixel(CELL));
        ((EditText) dialog().findViewById(R.id.edt_trip_name)).setText("Station run");
        dialog().findViewById(R.id.ok).performClick();
        DBHelper db = DBHelper.getInstance(screen);
        Cursor trip = db.getTripID("Station run");
        assertTrue(trip.moveToFirst());
        Cursor grid = db.getGridData(trip.getInt(0));
        // Two recorded cells give two grid rows. Here the stored list holds only the pm25a pair,
        // written with a decimal.
        assertEquals(2, grid.getCount());
        grid.moveToFirst();
        assertEquals("[\"pm25a,30.0\"]", grid.getString(grid.getColumnIndexOrThrow(DBHelper.PARAM_LIST)));

        click(R.id.img_floppy);
        ListView list = dialog().findViewById(R.id.list_trips);
        // Clicks the item by its index; indexOf gives -1 if the trip name is absent.
        list.performItemClick(null, MapProbe.indexOf(list, "Station run"), 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Plotted trip: Station run", ShadowToast.getTextOfLatestToast());
        // Replotting the saved trip redraws CELL in the same colour as during recording.
        MapProbe.assertColor(drawn(R.color.AQI_GREEN_12_PERCENT, 160), pixel(CELL));
    }

    @Test
    public void playWaitsForTheFirstFix() throws Exception {
        open("AQI,42;pm25a,30");
        click(R.id.img_play);
        // No fix has arrived yet, so play stays visible instead of starting a run.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.img_play).getVisibility());
    }

    @Test
    public void aDiscardedRunLeavesNothingForTheNext() throws Exception {
        open("AQI,42;pm25a,30");
        record();
        click(R.id.img_stop);
        // Cancel discards the recorded trip instead of saving it.
        dialog().findViewById(R.id.cancel).performClick();
        // The new run starts in the discarded run's last cell and goes on north.
        click(R.id.img_play);
        fix(28.6140, 77.2095);
        fix(28.6160, 77.2095);
        // The first cell of the new run is drawn with the same single-reading colour as in record.
        MapProbe.assertColor(drawn(R.color.AQI_GREEN_12_PERCENT, 160), pixel(new LatLng(28.6141, 77.2095)));
    }

    @Test
    public void parameterMaximumAndOpacityRecolourTheCells() throws Exception {
        open("AQI,42;pm25a,30;CO,310");
        record();
        // The parameter picker's dialog reuses the list_trips list id.
        click(R.id.txt_select_param);
        ListView list = dialog().findViewById(R.id.list_trips);
        list.performItemClick(null, MapProbe.indexOf(list, "CO"), 0);
        assertEquals("CO", ((TextView) screen.findViewById(R.id.txt_param)).getText().toString());

        click(R.id.txt_customize);
        ((EditText) dialog().findViewById(R.id.edt_max)).setText("400");
        dialog().findViewById(R.id.ok).performClick();
        assertEquals("400", ((TextView) screen.findViewById(R.id.txt_max_customized)).getText().toString());
        // With a custom maximum of 400, CO 310 falls in the AQI_PURPLE_80_PERCENT band.
        MapProbe.assertColor(drawn(R.color.AQI_PURPLE_80_PERCENT, 160), pixel(CELL));

        SeekBar opacity = screen.findViewById(R.id.seekbar_opacity);
        opacity.setProgress(50);
        // setProgress does not call onStopTrackingTouch, so the test calls it to apply the new
        // opacity. 50% of 255 gives alpha 127 in integer maths.
        shadowOf(opacity).getOnSeekBarChangeListener().onStopTrackingTouch(opacity);
        assertEquals("50%", ((TextView) screen.findViewById(R.id.opacity_percent)).getText().toString());
        MapProbe.assertColor(drawn(R.color.AQI_PURPLE_80_PERCENT, 127), pixel(CELL));
    }

    @Test
    public void theScreenshotShowsTheMap() throws Exception {
        open("AQI,42;pm25a,30");
        record();
        click(R.id.ll_screenshot);
        // The screenshot is read back from the bitmap put into img_temp, which must be as wide as
        // the map's view.
        Bitmap shot = ((BitmapDrawable) ((ImageView) screen.findViewById(R.id.img_temp)).getDrawable()).getBitmap();
        SupportMapFragment mapFragment = (SupportMapFragment) screen.getSupportFragmentManager().findFragmentById(R.id.map);
        assertEquals(mapFragment.requireView().getWidth(), shot.getWidth());
        Point p = map.getProjection().toScreenLocation(CELL);
        // CELL's screen point on the live map is looked up in the screenshot, so both must share
        // coordinates.
        MapProbe.assertColor(drawn(R.color.AQI_GREEN_12_PERCENT, 160), shot.getPixel(p.x, p.y));
    }

    @Test
    public void theTabBarLeadsToTheAppsOtherScreens() throws Exception {
        open("AQI,42");
        RecyclerView tabs = screen.findViewById(R.id.recycler_tabs);
        // Four tabs, with Map third (index 2) and shown in the highlight colour.
        assertEquals(4, tabs.getAdapter().getItemCount());
        TextView mapTab = tabs.getChildAt(2).findViewById(R.id.txt_tab);
        assertEquals("Map", mapTab.getText().toString());
        assertEquals(ContextCompat.getColor(screen, R.color.helper_line_full_opacity), mapTab.getCurrentTextColor());

        tabs.getChildAt(2).findViewById(R.id.ll_container).performClick();
        // Clicking the current tab starts nothing.
        assertEquals(null, shadowOf(screen).getNextStartedActivity());
        tabs.getChildAt(1).findViewById(R.id.ll_container).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // Index 1 opens MainActivity and finishes this screen.
        assertTrue(screen.isFinishing());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // MainActivity started with that intent opens on pager page 2.
        assertEquals(2, ((ViewPager) main.findViewById(R.id.content_pager)).getCurrentItem());
    }
}
