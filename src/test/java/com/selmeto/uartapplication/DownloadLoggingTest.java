package com.selmeto.uartapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.Room;

import com.airbnb.lottie.LottieAnimationView;
import com.selmeto.uartapplication.fragments.HomeFragment;
import com.selmeto.uartapplication.fragments.ReportFragment;
import com.selmeto.uartapplication.utils.Global;
import com.selmeto.uartapplication.utils.PreferenceManager;
import com.selmeto.uartapplication.utils.db.AppDatabase;
import com.selmeto.uartapplication.utils.db.DownloadDao;
import com.selmeto.uartapplication.utils.db.DownloadData;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Downloads and recipes started from the home screen log the board's readings into Room.
 */
@RunWith(RobolectricTestRunner.class)
public class DownloadLoggingTest {

    /**
     * The test's own handle on the app's database, opened in setUp and closed after each test.
     */
    private AppDatabase database;
    private DownloadDao dao;

    @Before
    public void setUp() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Global.DATABASE_NAME is the file the app logs into, so rows it writes are visible here.
        // allowMainThreadQueries lets the test query on the Robolectric main thread.
        database = Room.databaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase.class, Global.DATABASE_NAME)
                .allowMainThreadQueries().build();
        dao = database.getDownloadDao();
    }

    @After
    public void tearDown() {
        database.close();
    }

    @Test
    public void aDownloadLogsAReadingAtItsFrequencyUntilStoppedAndTheReportListsIt() throws Exception {
        // 150 readings whose AQI counts up from 1 while RH stays at 455, so readings differ by AQI
        // and the humidity check below has a fixed value.
        String[] lines = new String[150];
        for (int i = 0; i < lines.length; i++) {
            lines[i] = "AQI," + (i + 1) + ";RH,455";
        }
        // At 100 ms between lines, the 150 readings last about 15 seconds.
        BoardRun run = new BoardRun(BoardRun.readings(lines), 100);
        HomeFragment home = run.fragment(HomeFragment.class);
        LottieAnimationView animation = home.requireView().findViewById(R.id.download_animation);

        click(animation);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edt_file_name)).setText("kitchen");
        // One reading a second (the first unit) of the ten the board sends.
        ((EditText) dialog.findViewById(R.id.edt_frequency)).setText("1");
        // The animation plays from the start (Robolectric ends a looping one after its second round).
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Checked before the looper runs, because of the Robolectric limit noted above.
        assertTrue(animation.isAnimating());
        shadowOf(Looper.getMainLooper()).idle();
        // isDownloadOn is asserted only after the idle, since the dialog's answer is handled
        // through the looper.
        assertTrue(run.activity.isDownloadOn);

        // await gives up after about ten seconds; if fewer than three rows exist by then, the next
        // assertion fails.
        run.await(() -> rows("kitchen.xls").size() >= 3);
        List<DownloadData> logged = rows("kitchen.xls");
        assertTrue(logged.size() >= 3);
        // The row count must equal the number of distinct timestamps, so no two rows share a
        // second-resolution stamp.
        assertEquals(logged.size(), logged.stream().map(row -> row.timestamp).distinct().count());
        assertEquals("455", logged.get(0).humidity);

        // A second tap on the animation while a download runs opens a dialog, and its positive
        // button stops the download.
        click(animation);
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
        // Uses the same second-resolution pattern as the row timestamps, so the string comparison
        // below orders them as times.
        String stoppedAt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
        assertFalse(run.activity.isDownloadOn);
        assertStopped(animation);
        int shown = shownAqi(home);
        // Waits until the shown AQI is more than 15 past its value at the stop. That means over 15
        // more readings (about 1.5 s at 100 ms) have arrived, giving any row logged after the stop
        // time to appear.
        run.await(() -> shownAqi(home) > shown + 15);
        for (DownloadData row : rows("kitchen.xls")) {
            // Strings in the yyyy-MM-dd HH:mm:ss form compare in time order, so no row may be
            // stamped later than the second of the stop.
            assertTrue(row.timestamp, row.timestamp.compareTo(stoppedAt) <= 0);
        }
        // Exactly one download record, whose id is the entered name "kitchen" with ".xls" added.
        assertEquals(1, dao.getAllDownloads().size());
        assertEquals("kitchen.xls", dao.getAllDownloads().get(0).downloadId);

        // The report screen's data list shows it as a download (the name without ".xls").
        click(run.activity.findViewById(R.id.ll_report_tab));
        ReportFragment report = run.fragment(ReportFragment.class);
        RecyclerView[] list = new RecyclerView[1];
        // The data list can still be empty while the report loads. Each round therefore opens the
        // data dialog, dismisses it if the list is empty and tries again, for up to about ten
        // seconds.
        run.await(() -> {
            click(report.requireView().findViewById(R.id.ll_select_data));
            Dialog data = ShadowDialog.getLatestDialog();
            list[0] = data.findViewById(R.id.recycler_list);
            if (list[0].getAdapter().getItemCount() == 0) {
                data.dismiss();
                return false;
            }
            return true;
        });
        // Measures and lays out the list at 600x600, so the RecyclerView creates its item views
        // and getChildAt(0) exists.
        list[0].measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        list[0].layout(0, 0, 600, 600);
        assertEquals("kitchen", ((TextView) list[0].getChildAt(0).findViewById(R.id.txt_data_or_trip)).getText().toString());
        run.controller.pause().stop().destroy();
    }

    @Test
    public void aRecipeLogsOnlyItsParametersInTheChosenUnitsForItsDuration() throws Exception {
        String[] lines = new String[50];
        // Every reading carries the same four values, so the row checked below doesn't depend on
        // which reading was logged.
        Arrays.fill(lines, "AQI,42;CO,310;CO2,450;RH,455");
        BoardRun run = new BoardRun(BoardRun.readings(lines), 200);
        HomeFragment home = run.fragment(HomeFragment.class);
        // Waits until the home screen shows a number for AQI, that is until readings reach the
        // app, before building the recipe.
        run.await(() -> shownAqi(home) > 0);

        click(home.requireView().findViewById(R.id.img_three_dots));
        // The three-dots menu is a popup window, and its latest content view holds the
        // build-recipe entry.
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.txt_build_recipe));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        RecyclerView parameters = dialog.findViewById(R.id.recycler_parameters);
        // Lays out the parameter list at 600x1000 so its rows exist as children for pickUnit to
        // search.
        parameters.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        parameters.layout(0, 0, 600, 1000);
        // Only CO and CO2 are ticked, which is why AQI and humidity are expected to be null in the
        // logged row.
        pickUnit(parameters, "CO", R.id.txt_ppm);
        pickUnit(parameters, "CO2", R.id.txt_ppb);
        ((EditText) dialog.findViewById(R.id.edt_file_name)).setText("oven");
        ((EditText) dialog.findViewById(R.id.edt_duration)).setText("1");
        ((Spinner) dialog.findViewById(R.id.spinner_duration_unit)).setSelection(1);
        click(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
        assertTrue(run.activity.isRecipe);

        // Recipe rows are stored under the fixed id "oven_recipe_download", while the entered name
        // "oven" goes to preferences, as checked below.
        run.await(() -> !rows("oven_recipe_download").isEmpty());
        DownloadData row = rows("oven_recipe_download").get(0);
        // The board sends CO in ppb and CO2 in ppm.
        assertEquals("0.31", row.co);
        // CO was picked in ppm, so 310 ppb becomes 310 / 1000 = 0.31. CO2 was picked in ppb, so
        // 450 ppm becomes 450 × 1000 = 450000.
        assertEquals("450000", row.co2);
        assertNull(row.aqi);
        assertNull(row.humidity);
        assertEquals("oven", new PreferenceManager(run.activity).getStringPref(PreferenceManager.RECIPE_FILE_NAME));

        // The duration (a minute) ends it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
        // No tap stops this recipe: only the passing minute of looper time can turn the download
        // off and reset the animation.
        assertFalse(run.activity.isDownloadOn);
        assertStopped(home.requireView().findViewById(R.id.download_animation));
        run.controller.pause().stop().destroy();
    }

    @Test
    public void aDownloadWithoutANameIsNotStarted() {
        new PreferenceManager(RuntimeEnvironment.getApplication()).setStringPref(PreferenceManager.UART_DEVICE, "/nonexistent/tty");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Opens the download dialog from R.id.img_download rather than from the animation used in
        // the first test.
        click(activity.findViewById(R.id.img_download));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Confirms with the name field still empty.
        click(dialog.getButton(AlertDialog.BUTTON_POSITIVE));

        // With an empty name, the dialog must stay open and show an error on the name field, and
        // no download may start.
        assertTrue(dialog.isShowing());
        assertEquals(activity.getString(R.string.enter_a_file_name),
                ((EditText) dialog.findViewById(R.id.edt_file_name)).getError().toString());
        assertFalse(activity.isDownloadOn);
    }

    /**
     * A tap, then the looper runs: dialog buttons answer through it, and ButterKnife takes the
     * next click only after it.
     */
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Stopped, not played to its end.
     */
    private static void assertStopped(LottieAnimationView animation) {
        assertFalse(animation.isAnimating());
        // A stopped animation must be back at progress 0, with no tolerance.
        assertEquals(0f, animation.getProgress(), 0f);
    }

    private List<DownloadData> rows(String downloadId) {
        // Reads from the DAO on the calling thread, which setUp's allowMainThreadQueries permits.
        return dao.getDownloadDataForDownloadID(downloadId);
    }

    private static int shownAqi(HomeFragment home) {
        String aqi = BoardRun.text(home, R.id.txt_aqi);
        // Returns -1 while the field holds anything but digits, so checks such as shownAqi(home) >
        // 0 stay false until a number is shown.
        return aqi.matches("\\d+") ? Integer.parseInt(aqi) : -1;
    }

    /**
     * Ticks a gas in the recipe list and picks its unit in the popup.
     */
    private static void pickUnit(RecyclerView parameters, String name, int unit) {
        // Searches only rows that already exist as children, so the list must be laid out before
        // this is called.
        for (int i = 0; i < parameters.getChildCount(); i++) {
            View item = parameters.getChildAt(i);
            if (((TextView) item.findViewById(R.id.txt_param_name)).getText().toString().equals(name)) {
                click(item.findViewById(R.id.ll_param));
                // The unit popup is the latest popup window on the application after the row's
                // tap.
                click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(unit));
                return;
            }
        }
        // Fails the test when no laid-out row has that name.
        throw new AssertionError("no " + name);
    }
}
