/*
 * Drives the running MainActivity through BoardRun with scripted board readings, then reads back
 * the home and estimation fragments' views to check tiles, colours, the ISO class, the live graph
 * and the saved selections. Readings come either from BoardRun's scripted lines or straight
 * through RelaySensorData's LiveData via publish; history rows are written to the Room database
 * beforehand with store. Each test waits with run.await for a view state, asserts on it and ends
 * with run.stop. The helpers lay views out at 720×1280 so that the RecyclerViews create their rows
 * before the tests read them.
 */
package com.selmeto.uartapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.room.Room;
import androidx.viewpager.widget.ViewPager;

import com.github.mikephil.charting.charts.BarLineChartBase;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.LineData;
import com.selmeto.uartapplication.fragments.EstimationFragment;
import com.selmeto.uartapplication.fragments.HomeFragment;
import com.selmeto.uartapplication.model.RelaySensorData;
import com.selmeto.uartapplication.utils.Global;
import com.selmeto.uartapplication.utils.PreferenceManager;
import com.selmeto.uartapplication.utils.db.AppDatabase;
import com.selmeto.uartapplication.utils.db.Entry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * The home screen's jobs (and the estimation screen's), from the board stand-in's readings through
 * the running MainActivity.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {

    @Test
    public void aqiTileTakesTheBandsColourConditionAndPerson() throws Exception {
        // AQI 150 lies in the 101–200 band, so the tile must show "Poor", that band's colour and
        // the poor person.
        BoardRun run = new BoardRun(BoardRun.readings("AQI,150"), 50);
        HomeFragment home = run.fragment(HomeFragment.class);
        // The tile is checked only once the reading has arrived; before that it still shows its
        // initial state.
        run.await(() -> BoardRun.text(home, R.id.txt_aqi).equals("150"));

        assertEquals("Poor", BoardRun.text(home, R.id.txt_condition));
        TextView aqi = home.requireView().findViewById(R.id.txt_aqi);
        // The TextView holds a resolved colour value, so the resource is resolved through the
        // activity before comparing.
        assertEquals(ContextCompat.getColor(run.activity, R.color.AQI_101_200_new), aqi.getCurrentTextColor());
        ImageView person = home.requireView().findViewById(R.id.img_child);
        // Robolectric's shadow records which resource the drawable came from, so the person image
        // can be checked by resource id.
        assertEquals(R.drawable.ic_poor_boy, shadowOf(person.getDrawable()).getCreatedFromResId());
        run.stop();
    }

    @Test
    public void gasAndPmTilesShowTheSelectedParametersThenTheEstimates() throws Exception {
        // The selection is stored before BoardRun starts the activity.
        new PreferenceManager(RuntimeEnvironment.getApplication())
                .setStringSetPref(PreferenceManager.SELECTED_PARAMETERS, Set.of("pm25a", "CO"));
        BoardRun run = new BoardRun(BoardRun.readings("AQI,42;pm25a,9;pm10a,21;pm03,1520;CO,310;NO2,18;Benzene,3"), 50);
        HomeFragment home = run.fragment(HomeFragment.class);
        run.await(() -> tiles(run, home, R.id.recycler_parameters_gases).size() == 2);

        // The gas grid shows the selected CO and then the Benzene estimate, but not NO2, which is
        // not selected; the PM grid shows only pm25a, not pm10a.
        assertEquals(Arrays.asList("CO,310", "Benzene,3"), tiles(run, home, R.id.recycler_parameters_gases));
        assertEquals(Arrays.asList("pm25a,9"), tiles(run, home, R.id.recycler_parameters_pm));
        run.stop();
    }

    @Test
    public void particleCountsFillTheirTilesAndGiveTheIsoClass() throws Exception {
        BoardRun run = new BoardRun(BoardRun.readings("pm03,9000;pm05,5000;pm10,900;pm25,700;pm50,500;pm100,20"), 50);
        HomeFragment home = run.fragment(HomeFragment.class);
        run.await(() -> tiles(run, home, R.id.recycler_particle_count).size() == 6);

        // Board names map to the sizes shown, for example pm03 to "0.3µ" and pm100 to "10µ".
        assertEquals(Arrays.asList("0.3\u00b5,9000", "0.5\u00b5,5000", "1.0\u00b5,900", "2.5\u00b5,700", "5.0\u00b5,500", "10\u00b5,20"),
                tiles(run, home, R.id.recycler_particle_count));
        ((ViewPager) home.requireView().findViewById(R.id.viewPagerParameters)).setCurrentItem(1);
        assertEquals(View.VISIBLE, home.requireView().findViewById(R.id.ll_particle_count_info).getVisibility());
        // From the cases below, pm05 = 5000 alone gives class 6 and pm50 = 500 alone gives class
        // 7; the worse of the two, 7, is shown together with class 7's limits.
        assertEquals("ISO Class 7", BoardRun.text(home, R.id.txt_class_number));
        assertEquals("0.5 \u00b5m max: 352000", BoardRun.text(home, R.id.txt_0_5_micron_max));
        assertEquals("5.0 \u00b5m max: 2930", BoardRun.text(home, R.id.txt_5_0_micron_max));
        run.stop();
    }

    @Test
    public void isoClassIsTheWorseOfTheTwoSizesEachUpToItsLimit() throws Exception {
        BoardRun run = new BoardRun(BoardRun.readings(), 50);
        HomeFragment home = run.fragment(HomeFragment.class);
        // Each row holds the 0.5 µm count, the 5.0 µm count and the expected class. For 0.5 µm: up
        // to 3520 is class 5, 3521–35200 is 6, 35201–352000 is 7 and above that is 8. For 5.0 µm:
        // up to 10 is 5, 11–293 is 6, 294–2930 is 7 and 2931 or more is 8. Unparsable or empty
        // counts give class 5.
        String[][] cases = {
                {"3520", "10", "5"}, {"3521", "0", "6"}, {"35200", "0", "6"}, {"35201", "0", "7"},
                {"352000", "0", "7"}, {"352001", "0", "8"}, {"4000000", "0", "8"},
                {"0", "11", "6"}, {"0", "293", "6"}, {"0", "294", "7"}, {"0", "2931", "8"}, {"0", "40000", "8"},
                {"5000", "500", "7"}, {"x", "", "5"}};
        for (String[] c : cases) {
            // Both sizes arrive in one reading, so the class is computed from that pair.
            publish("pm05," + c[0], "pm50," + c[1]);
            assertEquals(Arrays.toString(c), "ISO Class " + c[2], BoardRun.text(home, R.id.txt_class_number));
        }
        run.stop();
    }

    @Test
    public void aTileOpensItsLiveGraphOverTheLastTenMinutesAndBackReturns() throws Exception {
        // The 900-second-old row is over ten minutes old and must not appear on the graph; the
        // rows 300 and 120 seconds old give the first two points, 20 and 40.
        Entry outside = stored(900, "99");
        Entry older = stored(300, "20");
        Entry old = stored(120, "40");
        store(outside, older, old);
        BoardRun run = new BoardRun(BoardRun.readings("pm25a,30", "pm25a,50", "pm25a,35"), 2000);
        HomeFragment home = run.fragment(HomeFragment.class);
        run.await(() -> tile(run, home, "pm25a") != null);
        // Clicking the tile opens the graph for that parameter, labelled without the trailing "a".
        tile(run, home, "pm25a").performClick();
        LineChart chart = home.requireView().findViewById(R.id.chart);
        run.await(() -> points(chart).size() == 5);

        assertEquals(Arrays.asList(20f, 40f, 30f, 50f, 35f), points(chart));
        assertEquals("pm25", BoardRun.text(home, R.id.txt_param));
        assertEquals("Max. : 50 Min. : 20 Avg. : 42", stats(home));
        // a tap on the first history point shows that point's value
        chart.highlightValue(0f, 0);
        // The chart's marker sits in a private field of BarLineChartBase, so it is read through
        // reflection.
        Field shown = BarLineChartBase.class.getDeclaredField("mMarker");
        shown.setAccessible(true);
        MarkerView marker = (MarkerView) shown.get(chart);
        // Entry and highlight are passed as null, yet the expected text still ends with the
        // highlighted point's value.
        marker.refreshContent(null, null);
        assertTrue(((TextView) marker.findViewById(R.id.txt_values)).getText().toString().endsWith("pm25: 20.0"));

        // Tapping back must show the tiles again and hide the graph.
        click(home.requireView().findViewById(R.id.ll_back));
        assertEquals(View.VISIBLE, home.requireView().findViewById(R.id.ll_main_content).getVisibility());
        assertEquals(View.GONE, home.requireView().findViewById(R.id.ll_graph).getVisibility());
        run.stop();
    }

    @Test
    public void theTemperatureViewOpensItsGraphWithLivePoints() throws Exception {
        BoardRun run = new BoardRun(BoardRun.readings("TEMP,253", "TEMP,261", "TEMP,249"), 2000);
        HomeFragment home = run.fragment(HomeFragment.class);
        // The board's "253" is shown as 25.3℃, so the temperature arrives in tenths.
        run.await(() -> BoardRun.text(home, R.id.txt_temp_home).equals("25.3\u2103"));
        home.requireView().findViewById(R.id.ll_temp).performClick();
        LineChart chart = home.requireView().findViewById(R.id.chart);
        run.await(() -> points(chart).size() == 3);

        // The live points are plotted in degrees, not in tenths.
        assertEquals(Arrays.asList(25.3f, 26.1f, 24.9f), points(chart));
        assertEquals("Max. : 26.1 Min. : 24.9 Avg. : 25.5", stats(home));
        // 25.3 lies in the 21–30 band, hence "Warm".
        assertEquals("Warm", BoardRun.text(home, R.id.txt_condition));

        click(home.requireView().findViewById(R.id.ll_back));
        assertEquals(View.VISIBLE, home.requireView().findViewById(R.id.img_child).getVisibility());
        run.stop();
    }

    @Test
    public void liveGraphKeepsHistoryExtremesAndAveragesItsLivePoints() throws Exception {
        // These rows carry only pm1a; their PM2.5 is null.
        Entry older = stored(240, null);
        older.pm1a = "15";
        Entry old = stored(60, null);
        old.pm1a = "9";
        store(older, old);
        BoardRun run = new BoardRun(BoardRun.readings(), 50);
        HomeFragment home = run.fragment(HomeFragment.class);
        // showGraph is called directly on the activity instead of through a tile click.
        run.activity.showGraph("pm1");
        LineChart chart = home.requireView().findViewById(R.id.chart);
        run.await(() -> points(chart).size() == 2);

        publish("pm1,12.7");
        // Max and min take in the history values 15 and 9, while the average covers only the live
        // points: the pm1 reading 12.7 becomes the point 12.
        assertEquals("Max. : 15 Min. : 9 Avg. : 12", stats(home));
        publish("pm1a,4");
        // Live points 12 and 4 average to 8, and 4 is the new minimum.
        assertEquals("Max. : 15 Min. : 4 Avg. : 8", stats(home));
        publish("pm1a,30", "pm1,31");
        // pm1a and pm1 arriving together add a single point, 30, so the live average is (12 + 4 +
        // 30) / 3 = 15.33, shown as 15.
        assertEquals("Max. : 30 Min. : 4 Avg. : 15", stats(home));
        assertEquals(Arrays.asList(15f, 9f, 12f, 4f, 30f), points(chart));
        run.stop();
    }

    @Test
    public void aGraphWithNoHistoryTakesItsStatisticsFromTheLivePointsAndMayBeLeftWhileLoading() throws Exception {
        // AsyncTasks now run only when runAll is called, so the test decides when the history load
        // finishes; idling the looper then delivers the results.
        PausedExecutorService background = new PausedExecutorService();
        ShadowPausedAsyncTask.overrideExecutor(background);
        BoardRun run = new BoardRun(BoardRun.readings(), 50);
        HomeFragment home = run.fragment(HomeFragment.class);
        run.activity.showGraph("pm1");
        background.runAll();
        shadowOf(Looper.getMainLooper()).idle();
        publish("pm1a,12");
        // With no history rows stored, all three statistics come from the single live point 12.
        assertEquals("Max. : 12 Min. : 12 Avg. : 12", stats(home));

        // the screen is left before the next graph's history has loaded
        run.activity.showGraph("pm25");
        run.stop();
        background.runAll();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void selectedParametersAreKeptAndTheTilesFollow() throws Exception {
        String line = "AQI,42;CO,310;NO2,18";
        // Six identical lines keep readings coming while the menu and the dialog are in use.
        BoardRun run = new BoardRun(BoardRun.readings(line, line, line, line, line, line), 700);
        HomeFragment home = run.fragment(HomeFragment.class);
        run.await(() -> tiles(run, home, R.id.recycler_parameters_gases).size() == 2);

        // The three-dots icon opens a popup, and its select-parameters item opens the selection
        // dialog.
        click(home.requireView().findViewById(R.id.img_three_dots));
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.txt_select_parameters).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The dialog's window is laid out so that its list creates rows; tapping the NO2 row takes
        // NO2 out of the selection before the positive button saves it.
        View list = laidOut(dialog.getWindow().getDecorView());
        child(list, R.id.txt_param_name, "NO2").performClick();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Set<String> kept = new PreferenceManager(run.activity).getStringSetPref(PreferenceManager.SELECTED_PARAMETERS);
        assertTrue(kept.toString(), kept.contains("CO") && !kept.contains("NO2"));
        // The grid changes only once a following reading arrives, so the test waits for it.
        run.await(() -> tiles(run, home, R.id.recycler_parameters_gases).size() == 1);
        assertEquals(Arrays.asList("CO,310"), tiles(run, home, R.id.recycler_parameters_gases));
        run.stop();
    }

    @Test
    public void estimationTilesKeepTheirSelectionAndTheTvocBasisScalesTheEstimates() throws Exception {
        PreferenceManager preferences = new PreferenceManager(RuntimeEnvironment.getApplication());
        // Toluene is saved as ticked before the activity starts, so its checkbox must start
        // checked and Benzene's unchecked.
        preferences.setStringSetPref(PreferenceManager.SELECTED_ESTIMATED_GASES, Set.of("Toluene"));
        BoardRun run = new BoardRun(BoardRun.readings("AQI,42;TVOC,500;PID,200;Benzene,3;Toluene,8",
                "AQI,43;TVOC,500;PID,200;Benzene,3;Toluene,8"), 2000);
        EstimationFragment estimation = run.fragment(EstimationFragment.class);
        run.await(() -> child(laidOut(estimation.requireView()), R.id.txt_param_name, "Toluene") != null);

        View toluene = child(estimation.requireView(), R.id.txt_param_name, "Toluene");
        View benzene = child(estimation.requireView(), R.id.txt_param_name, "Benzene");
        assertTrue(((CheckBox) toluene.findViewById(R.id.chkbox_param)).isChecked());
        assertFalse(((CheckBox) benzene.findViewById(R.id.chkbox_param)).isChecked());
        benzene.performClick();
        // The saved set is read only after the activity has paused; resume then brings the screen
        // back for the rest of the test.
        run.controller.pause();
        assertEquals(Set.of("Benzene", "Toluene"), preferences.getStringSetPref(PreferenceManager.SELECTED_ESTIMATED_GASES));
        run.controller.resume();

        click(estimation.requireView().findViewById(R.id.ll_param));
        ListView basis = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.list_parameters);
        // Item 1 of the basis popup picks TVOC.
        basis.performItemClick(null, 1, 1);
        assertTrue(run.activity.isEstimationTvoc);
        assertEquals("TVOC", BoardRun.text(estimation, R.id.txt_param));
        // the board's estimates are on PID: on TVOC each is scaled by TVOC / PID
        HomeFragment home = run.fragment(HomeFragment.class);
        // Waiting for the second reading (AQI 43) makes the estimates recompute on the new basis.
        run.await(() -> BoardRun.text(home, R.id.txt_aqi).equals("43"));
        toluene = child(laidOut(estimation.requireView()), R.id.txt_param_name, "Toluene");
        // With TVOC 500 and PID 200 the factor is 2.5: Toluene 8 × 2.5 = 20 and Benzene 3 × 2.5 =
        // 7.5.
        assertEquals("20", ((TextView) toluene.findViewById(R.id.txt_param_value)).getText().toString());
        assertTrue(tiles(run, home, R.id.recycler_parameters_gases).contains("Benzene,7.5"));
        run.stop();
    }

    @Test
    public void untickedEstimatesLeaveTheHomeTiles() throws Exception {
        BoardRun run = new BoardRun(BoardRun.readings("AQI,42;Benzene,3;Toluene,8", "AQI,43;Benzene,3;Toluene,8"), 2000);
        HomeFragment home = run.fragment(HomeFragment.class);
        EstimationFragment estimation = run.fragment(EstimationFragment.class);
        run.await(() -> child(laidOut(estimation.requireView()), R.id.txt_param_name, "Toluene") != null);
        // Before any row is tapped, both estimates appear on the home grid.
        assertEquals(Arrays.asList("Benzene,3", "Toluene,8"), tiles(run, home, R.id.recycler_parameters_gases));

        // After the next reading only Toluene stays on the home grid, so the unticked Benzene
        // leaves it.
        child(estimation.requireView(), R.id.txt_param_name, "Toluene").performClick();
        run.await(() -> BoardRun.text(home, R.id.txt_aqi).equals("43"));
        assertEquals(Arrays.asList("Toluene,8"), tiles(run, home, R.id.recycler_parameters_gases));
        run.stop();
    }

    // region helpers

    /**
     * A tap; ButterKnife takes the next tap only once the main looper has run.
     */
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * A reading handed to the screens as MainActivity hands the board's.
     */
    private static void publish(String... reading) {
        RelaySensorData.getInstance().getLiveData().setValue(new ArrayList<>(Arrays.asList(reading)));
        // Idling runs the UI work queued by the observers before the caller's assertions.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * A row the board stored seconds ago, with its PM2.5.
     */
    private static Entry stored(int secondsAgo, String pm25a) {
        Entry entry = new Entry();
        // The timestamp is written as local-time text; 1000L makes the product long, so large
        // offsets in seconds cannot overflow int.
        entry.timestamp = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
                .format(new Date(System.currentTimeMillis() - secondsAgo * 1000L));
        entry.pm25a = pm25a;
        return entry;
    }

    private static void store(Entry... entries) {
        Context context = RuntimeEnvironment.getApplication();
        // Opening the database under the app's own name makes the activity later read these rows;
        // main-thread queries are allowed only for this setup, and the database is closed after
        // the insert.
        AppDatabase database = Room.databaseBuilder(context, AppDatabase.class, Global.DATABASE_NAME)
                .allowMainThreadQueries().build();
        database.getEntryDao().insertEntries(entries);
        database.close();
    }

    private static View laidOut(View root) {
        // Exact 720×1280 specs make every view and RecyclerView lay out its rows as they would on
        // screen.
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        return root;
    }

    /**
     * The tiles of one grid as "name,value".
     */
    private static List<String> tiles(BoardRun run, HomeFragment home, int recyclerId) {
        // The whole window is laid out first, otherwise the grid may not yet have created its
        // rows.
        laidOut(run.activity.getWindow().getDecorView());
        ViewGroup grid = home.requireView().findViewById(recyclerId);
        List<String> tiles = new ArrayList<>();
        // Only rows the RecyclerView has created are counted, so the list holds the tiles laid out
        // in the 1280-pixel window.
        for (int i = 0; i < grid.getChildCount(); i++) {
            View tile = grid.getChildAt(i);
            tiles.add(((TextView) tile.findViewById(R.id.txt_param_name)).getText() + ","
                    + ((TextView) tile.findViewById(R.id.txt_param_value)).getText());
        }
        return tiles;
    }

    private static View tile(BoardRun run, HomeFragment home, String name) {
        laidOut(run.activity.getWindow().getDecorView());
        // Only the PM grid is searched, so gas tiles are never matched.
        return child(home.requireView().findViewById(R.id.recycler_parameters_pm), R.id.txt_param_name, name);
    }

    /**
     * The list row (a direct child of a RecyclerView) whose text view shows the text.
     */
    private static View child(View view, int textId, String text) {
        // The search is depth-first and returns the first match or null; a row counts only when
        // its parent is a RecyclerView, so an outer container holding the same label is never
        // returned.
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View row = group.getChildAt(i);
                TextView label = row.findViewById(textId);
                if (view instanceof androidx.recyclerview.widget.RecyclerView && label != null
                        && label.getText().toString().equals(text)) {
                    return row;
                }
                View found = child(row, textId, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static List<Float> points(LineChart chart) {
        List<Float> points = new ArrayList<>();
        LineData data = chart.getData();
        if (data != null && data.getDataSetCount() > 0) {
            // Only the first data set's y-values are collected; without chart data the list is
            // empty.
            for (int i = 0; i < data.getDataSetByIndex(0).getEntryCount(); i++) {
                points.add(data.getDataSetByIndex(0).getEntryForIndex(i).getY());
            }
        }
        return points;
    }

    private static String stats(HomeFragment home) {
        return BoardRun.text(home, R.id.txt_max) + " " + BoardRun.text(home, R.id.txt_min) + " "
                + BoardRun.text(home, R.id.txt_avg);
    }

    // endregion
}
