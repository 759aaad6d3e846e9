/*
 * End-to-end Robolectric tests of the report tab in MainActivity. Setup writes three readings of
 * one download into Room and a two-cell trip through DBHelper, then opens the tab and waits for
 * the fragment's background loading. Each test drives the tab through clicks, the data-source
 * dialog, the trip popup and the parameter dropdowns. It then reads back text views, chart
 * entries, the map camera and snapshot pixels, or the chart, Excel and PDF files the tab writes.
 * The click, pick and awaitReport helpers each idle the main looper before returning, so
 * assertions see the results of posted work.
 */
package com.selmeto.uartapplication.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.Room;

import com.github.mikephil.charting.charts.BarLineChartBase;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;
import com.selmeto.uartapplication.MainActivity;
import com.selmeto.uartapplication.R;
import com.selmeto.uartapplication.utils.Global;
import com.selmeto.uartapplication.utils.db.AppDatabase;
import com.selmeto.uartapplication.utils.db.DBHelper;
import com.selmeto.uartapplication.utils.db.Download;
import com.selmeto.uartapplication.utils.db.DownloadDao;
import com.selmeto.uartapplication.utils.db.DownloadData;
import com.selmeto.uartapplication.utils.views.WorkaroundMapFragment;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileInputStream;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The report tab on a download logged in Room (Download and DownloadData rows, as the logging
 * dialog writes them) and a trip saved by the map (DBHelper.insertTrip/insertGrid).
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowPdfDocument.class)
public class ReportScreenTest {

    /**
     * START and NORTH are the two trip cells, about 0.0011 degrees of latitude apart at the same
     * longitude; every download row is also placed at START.
     */
    private static final LatLng START = new LatLng(28.6139, 77.2090);
    private static final LatLng NORTH = new LatLng(28.6150, 77.2090);

    /**
     * These three are set by openTheReportTab, which a test may call again to rebuild them against
     * new data.
     */
    private MainActivity activity;
    private ReportFragment report;
    private View root;

    @Before
    public void logADownloadSaveATripAndOpenTheReportTab() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Main-thread queries are allowed because the inserts run synchronously on the test
        // thread. The database is closed before the activity opens its own connection.
        AppDatabase database = Room.databaseBuilder(context, AppDatabase.class, Global.DATABASE_NAME)
                .allowMainThreadQueries().build();
        DownloadDao downloadDao = database.getDownloadDao();
        Download download = new Download();
        download.downloadId = "walk.xls";
        downloadDao.insertDownload(download);
        // Each row holds time, AQI, PM2.5 and CO2. The averages asserted later come from these:
        // AQI (40+60+80)/3 = 60, PM2.5 (12+30+48)/3 = 30 and CO2 (410+450+490)/3 = 450.
        String[][] readings = {{"10:00:00", "40", "12", "410"}, {"10:00:10", "60", "30", "450"}, {"10:00:20", "80", "48", "490"}};
        for (String[] reading : readings) {
            DownloadData row = new DownloadData();
            row.downloadId = download.downloadId;
            // The readings are ten seconds apart on one day; the last, at 10:00:20, is what the
            // last-updated label must show.
            row.timestamp = "2024-05-01 " + reading[0];
            row.aqi = reading[1];
            row.pm25a = reading[2];
            row.co2 = reading[3];
            // Coordinates are stored as strings, and every row shares START, so the map is
            // expected to centre there.
            row.lat = String.valueOf(START.latitude);
            row.lon = String.valueOf(START.longitude);
            downloadDao.insertDownloadData(row);
        }
        database.close();

        // The helper is a process-wide singleton; each test has a new application and database.
        Field helper = DBHelper.class.getDeclaredField("sInstance");
        helper.setAccessible(true);
        helper.set(null, null);
        DBHelper dbHelper = DBHelper.getInstance(context);
        dbHelper.insertTrip("Ring road");
        // getTripID returns a cursor whose first column is the trip id; each cell below is
        // attached to that id.
        Cursor trip = dbHelper.getTripID("Ring road");
        trip.moveToFirst();
        // Each cell stores its readings as a JSON list of "name,value" strings. The cells' AQI
        // values of 30 and 350 give the trip average (30+350)/2 = 190, a minimum of 30 and a
        // maximum of 350.
        dbHelper.insertGrid(trip.getInt(0), START, new Gson().toJson(Arrays.asList("AQI,30", "pm25a,20")), "2024-05-01 11:00:00");
        dbHelper.insertGrid(trip.getInt(0), NORTH, new Gson().toJson(Arrays.asList("AQI,350", "pm25a,90")), "2024-05-01 11:01:00");
        trip.close();
        // The tab is opened only after both sources are saved, so its first query sees the
        // download and the trip.
        openTheReportTab();
    }

    private void openTheReportTab() {
        // A fresh activity is built on each call. The last ReportFragment found is kept, and its
        // view is read only after the tab click has attached it.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.ll_report_tab).performClick();
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ReportFragment) report = (ReportFragment) fragment;
        }
        root = report.requireView();
        awaitReport();
    }

    /** As between clicks, ButterKnife takes the next test's first click once the main looper has run. */
    @After
    public void runTheMainLooper() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void noReportCanBeAskedForBeforeADataSourceIsChosen() {
        // With no data source chosen, only the empty message and the data-select control are
        // visible; the report body and the PDF button stay hidden.
        assertTrue(root.findViewById(R.id.txt_no_trips).isShown());
        assertEquals(activity.getString(R.string.no_data_collected), text(R.id.txt_no_trips));
        assertFalse(root.findViewById(R.id.scroll_view).isShown());
        assertFalse(root.findViewById(R.id.txt_gen_pdf).isShown());
        assertTrue(root.findViewById(R.id.ll_select_data).isShown());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aDownloadChosenInTheSearchableListShowsItsRowsAndMarksItsFirstPosition() throws Exception {
        click(R.id.ll_select_data);
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView downloads = dialog.findViewById(R.id.recycler_list);
        RecyclerView trips = dialog.findViewById(R.id.recycler_list_map);
        ((EditText) dialog.findViewById(R.id.edt_search)).setText("ring");
        // Idling lets the search filter run. "ring" matches the trip "Ring road" but none of the
        // downloads, so the filter ignores case and applies to both lists.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, downloads.getAdapter().getItemCount());
        assertEquals(1, trips.getAdapter().getItemCount());
        ((EditText) dialog.findViewById(R.id.edt_search)).setText("");
        // Clearing the search restores the download. Switching to the map tab and back checks that
        // each tab shows its own list.
        dialog.findViewById(R.id.ll_map_data).performClick();
        assertTrue(trips.isShown());
        dialog.findViewById(R.id.ll_download_data).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The download saved as "walk.xls" is listed without its extension.
        assertEquals("walk", ((TextView) downloads.getChildAt(0).findViewById(R.id.txt_data_or_trip)).getText().toString());
        downloads.getChildAt(0).performClick();
        awaitReport();

        // Choosing a row closes the dialog and fills the summary: the AQI average is 60, the
        // minimum 40 and the maximum 80, and 60 falls in the band labelled Moderate.
        assertFalse(dialog.isShowing());
        assertEquals("walk", text(R.id.txt_data));
        assertTrue(root.findViewById(R.id.scroll_view).isShown());
        assertTrue(root.findViewById(R.id.txt_gen_pdf).isShown());
        assertEquals("60", text(R.id.txt_avg_aqi));
        assertEquals("40", text(R.id.txt_min_aqi));
        assertEquals("80", text(R.id.txt_max_aqi));
        assertEquals("Moderate", text(R.id.txt_condition_aqi));
        // The actual label is passed as the failure message, so a mismatch shows the full text.
        assertTrue(text(R.id.txt_last_updated), text(R.id.txt_last_updated).contains("10:00:20 AM | 2024-05-01"));
        GoogleMap map = map();
        assertEquals(START.latitude, map.getCameraPosition().target.latitude, 1e-6);
        assertEquals(START.longitude, map.getCameraPosition().target.longitude, 1e-6);
        // The marker's dot stands on its position, at the centre.
        Bitmap shot = snapshot(map);
        // Scans up to 40 pixels upward from the centre for pure red, since the dot is drawn above
        // and onto the marker's point.
        boolean dot = false;
        for (int y = shot.getHeight() / 2; y > shot.getHeight() / 2 - 40; y--) {
            dot |= shot.getPixel(shot.getWidth() / 2, y) == Color.RED;
        }
        assertTrue(dot);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aTripChosenInTheDropdownIsDrawnAsCellsColouredByAqiAndLabelled() throws Exception {
        click(R.id.ll_trip);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView list = popup.getContentView().findViewById(R.id.recycler_list);
        shadowOf(Looper.getMainLooper()).idle();
        // The trip popup holds two entries, with the saved trip in second place.
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("Ring road", ((TextView) list.getChildAt(1).findViewById(R.id.txt_data_or_trip)).getText().toString());
        list.getChildAt(1).performClick();
        awaitReport();

        assertFalse(popup.isShowing());
        assertEquals("Ring road", text(R.id.txt_trip));
        // The trip's summary comes from its cells: (30+350)/2 = 190, a minimum of 30 and a maximum
        // of 350.
        assertEquals("190", text(R.id.txt_avg_aqi));
        assertEquals("30", text(R.id.txt_min_aqi));
        assertEquals("350", text(R.id.txt_max_aqi));
        GoogleMap map = map();
        assertEquals(START.latitude, map.getCameraPosition().target.latitude, 1e-6);
        Bitmap shot = snapshot(map);
        // The top-left pixel is taken as the bare map ground, which each cell colour is blended
        // over.
        int ground = shot.getPixel(0, 0);
        // The pixel at each cell's position must match its AQI colour blended over the ground at
        // the report's alpha.
        assertColour(overGround(30, ground), pixelAt(shot, map, START));
        assertColour(overGround(350, ground), pixelAt(shot, map, NORTH));

        // The cell's label is a marker at the cell's centre: a tap on it centres the map there.
        Point start = map.getProjection().toScreenLocation(START);
        View mapView = ((WorkaroundMapFragment) report.getChildFragmentManager().findFragmentById(R.id.map)).getView();
        long now = SystemClock.uptimeMillis();
        // A down and an up event at the same instant and point make a tap on START's screen
        // position.
        mapView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, start.x, start.y, 0));
        mapView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, start.x, start.y, 0));
        LatLng centre = map.getCameraPosition().target;
        // The camera must have moved by more than 1e-7 degrees in total, yet stay within 0.0005
        // degrees of START, so the tap recentred the map on the label.
        assertTrue(Math.abs(centre.latitude - START.latitude) + Math.abs(centre.longitude - START.longitude) > 1e-7);
        assertEquals(START.latitude, centre.latitude, 0.0005);
        assertEquals(START.longitude, centre.longitude, 0.0005);
    }

    @Test
    public void aTripWithNoCellsHasAnAverageOfNothing() {
        // An empty trip is added after setup, so the tab is reopened to load it; it becomes the
        // third popup entry.
        DBHelper.getInstance(activity).insertTrip("Empty lane");
        openTheReportTab();
        click(R.id.ll_trip);
        RecyclerView list = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.recycler_list);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Empty lane", ((TextView) list.getChildAt(2).findViewById(R.id.txt_data_or_trip)).getText().toString());
        list.getChildAt(2).performClick();
        awaitReport();
        assertEquals("Empty lane", text(R.id.txt_trip));
        // With no cells to average, the AQI average is shown as 0.
        assertEquals("0", text(R.id.txt_avg_aqi));
    }

    @Test
    public void theSeekbarSetsTheChosenParametersAverageAgainstItsStandard() {
        chooseDownload();
        // PM2.5 is the seekbar's starting parameter. Its average of 30 equals its standard of 30,
        // which the message states as a 1X ratio.
        assertEquals("PM2.5", text(R.id.txt_param_seekbar_dropdown));
        assertEquals("30", text(R.id.txt_current_value));
        assertEquals("30", text(R.id.txt_standard_value));
        assertEquals("The current PM2.5 concentration is 1X above the recommended limit.", text(R.id.txt_limit));

        // CO2's average of 450 is under its standard of 650, so the message switches to the
        // "below" wording.
        pick(R.id.ll_param_seekbar, "CO2");
        assertEquals("CO2", text(R.id.txt_param_name_seekbar));
        assertEquals("450", text(R.id.txt_current_value));
        assertEquals("650", text(R.id.txt_standard_value));
        assertEquals("The current CO2 concentration is below the recommended limit.", text(R.id.txt_limit));
    }

    @Test
    public void theHistoryChartDrawsTheChosenParameterAsLinesOrBars() {
        chooseDownload();
        // The history chart starts on AQI drawn as lines, with one entry per reading in time
        // order; the max label shows 80.
        assertEquals(Arrays.asList(40f, 60f, 80f), values(R.id.line_chart_history, 0));
        assertEquals("80", text(R.id.txt_max_value_history));

        // Switching to bars hides the line chart. A parameter chosen while bars are shown carries
        // over when lines are chosen again.
        click(R.id.img_bar_chart);
        assertFalse(root.findViewById(R.id.line_chart_history).isShown());
        assertEquals(Arrays.asList(40f, 60f, 80f), values(R.id.bar_chart_history, 0));

        pick(R.id.ll_param_chart_history, "PM2.5");
        assertEquals("PM2.5", text(R.id.txt_param_chart_history));
        assertEquals(Arrays.asList(12f, 30f, 48f), values(R.id.bar_chart_history, 0));
        click(R.id.img_line_chart);
        assertFalse(root.findViewById(R.id.bar_chart_history).isShown());
        assertEquals(Arrays.asList(12f, 30f, 48f), values(R.id.line_chart_history, 0));
    }

    @Test
    public void theComparisonChartDrawsTheTwoChosenParameters() {
        chooseDownload();
        // The comparison starts with AQI as data set 0 and PM2.5 as data set 1.
        assertEquals(Arrays.asList(40f, 60f, 80f), values(R.id.line_chart_comparison, 0));
        assertEquals(Arrays.asList(12f, 30f, 48f), values(R.id.line_chart_comparison, 1));

        // Choosing CO2 for the second slot replaces only data set 1 and its min and max labels
        // (410 and 490); set 0 keeps AQI.
        pick(R.id.ll_param_comparison_dropdown_2, "CO2");
        assertEquals("CO2", text(R.id.txt_legend_comparison_2));
        assertEquals(Arrays.asList(410f, 450f, 490f), values(R.id.line_chart_comparison, 1));
        assertEquals("410", text(R.id.txt_min_value_comparison_2));
        assertEquals("490", text(R.id.txt_max_value_comparison_2));
        assertEquals(Arrays.asList(40f, 60f, 80f), values(R.id.line_chart_comparison, 0));
    }

    @Test
    public void theStandardsTableAndLegendFollowTheChosenParameter() {
        chooseDownload();
        RecyclerView standards = root.findViewById(R.id.recycler_standards);
        // AQI has eight standards, so name rows 1 to 8 are visible and row 9 is hidden.
        assertEquals(8, standards.getAdapter().getItemCount());
        assertEquals("LEED", text(R.id.txt_standard_name_1));
        assertEquals(activity.getString(R.string.leed_full_form), text(R.id.txt_standard_name_full_1));
        assertTrue(root.findViewById(R.id.ll_standard_names_8).isShown());
        assertFalse(root.findViewById(R.id.ll_standard_names_9).isShown());

        // CO2 has five standards, so row 6 is hidden. The header shows the chosen parameter's
        // average, 450 for CO2.
        pick(R.id.txt_param_standards_dropdown, "CO2");
        assertEquals(5, standards.getAdapter().getItemCount());
        assertEquals("OSHA", text(R.id.txt_standard_name_1));
        assertEquals("SIAQG", text(R.id.txt_standard_name_5));
        assertFalse(root.findViewById(R.id.ll_standard_names_6).isShown());
        assertEquals("450", text(R.id.txt_standard_current_param_value));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theChartIsSavedAsAJpegUnderTheNameGiven() throws Exception {
        chooseDownload();
        click(R.id.txt_save_chart);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.ok).performClick();
        // Pressing OK with an empty name sets an error on the field and leaves the dialog open.
        assertEquals("Please enter a name", ((EditText) dialog.findViewById(R.id.edt_trip_name)).getError().toString());

        ((EditText) dialog.findViewById(R.id.edt_trip_name)).setText("aqi today");
        dialog.findViewById(R.id.ok).performClick();
        assertFalse(dialog.isShowing());
        File jpeg = new File(Environment.getExternalStorageDirectory(), "PranaAir/Report/Charts/aqi today.jpg");
        byte[] bytes = Files.readAllBytes(jpeg.toPath());
        // The bytes 0xFF 0xD8 open every JPEG. A decoded width equal to the chart container's
        // width shows that the whole view was captured.
        assertEquals((byte) 0xFF, bytes[0]);
        assertEquals((byte) 0xD8, bytes[1]);
        assertEquals(root.findViewById(R.id.ll_save_chart).getWidth(), BitmapFactory.decodeByteArray(bytes, 0, bytes.length).getWidth());
    }

    @Test
    public void reportsAreWrittenAsExcelAndAsAFourPagePdfWithTheChosenParameters() throws Exception {
        chooseDownload();
        Dialog dialog = reportDialog("walk", "AQI", "CO2");
        // Excel is chosen before the download is started; 200 ms of looper time lets the export's
        // posted steps run.
        dialog.findViewById(R.id.radio_button_excel).setPressed(true);
        dialog.findViewById(R.id.radio_button_excel).performClick();
        dialog.findViewById(R.id.txt_download).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));

        File xls = new File(Environment.getExternalStorageDirectory(), "Fernvale/Report/Excel/walk.xls");
        try (HSSFWorkbook workbook = new HSSFWorkbook(new FileInputStream(xls))) {
            Sheet sheet = workbook.getSheetAt(0);
            // The header is Time followed by the chosen parameters in the order they were picked.
            // Rows 1 and 3 are the first and last readings, and a last row index of 3 means
            // exactly three data rows.
            assertEquals(Arrays.asList("Time", "AQI", "CO2"), cells(sheet.getRow(0)));
            assertEquals(Arrays.asList("2024-05-01 10:00:00", "40", "410"), cells(sheet.getRow(1)));
            assertEquals(Arrays.asList("2024-05-01 10:00:20", "80", "490"), cells(sheet.getRow(3)));
            assertEquals(3, sheet.getLastRowNum());
        }

        // Opened again, the dialog makes a PDF unless Excel is chosen anew.
        dialog = reportDialog("", "AQI", "CO2");
        dialog.findViewById(R.id.txt_download).performClick();
        // An empty file name sets an error on the field, and no file is written on that click.
        assertEquals(activity.getString(R.string.enter_a_file_name), ((EditText) dialog.findViewById(R.id.edt_file_name)).getError().toString());
        ((EditText) dialog.findViewById(R.id.edt_file_name)).setText("walk");
        dialog.findViewById(R.id.txt_download).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));

        File pdf = new File(Environment.getExternalStorageDirectory(), "AcmeLabs/Report/walk.pdf");
        String written = new String(Files.readAllBytes(pdf.toPath()), StandardCharsets.US_ASCII);
        // In a PDF, "/Count 4" on the page tree means four pages.
        assertTrue(written, written.startsWith("%PDF") && written.contains("/Count 4 "));
        // Bitmaps on each page: the watermark, then the map and the average AQI card, then a chart
        // for each chosen parameter, the last one drawn last.
        List<Integer> bitmaps = new ArrayList<>();
        // Each page's content stream is captured between "stream" and "endstream", and each " at
        // (" in it is counted as one drawn bitmap.
        Matcher page = Pattern.compile("stream\n(.*?)endstream", Pattern.DOTALL).matcher(written);
        while (page.find()) {
            bitmaps.add(page.group(1).split(" at \\(", -1).length - 1);
        }
        // Two chosen parameters give two chart pages, one bitmap each, after the two pages holding
        // three bitmaps.
        assertEquals(Arrays.asList(3, 3, 1, 1), bitmaps);
        // The dialog's history-chart label is left on CO2, the last parameter drawn.
        assertEquals("CO2", ((TextView) dialog.findViewById(R.id.txt_history_chart_param_label)).getText().toString());
        assertTrue(dialog.findViewById(R.id.txt_download).isShown());
    }

    private void chooseDownload() {
        // Opens the data-source dialog and clicks its first row, the only download, then waits for
        // the report to load it.
        click(R.id.ll_select_data);
        Dialog dialog = ShadowDialog.getLatestDialog();
        shadowOf(Looper.getMainLooper()).idle();
        ((RecyclerView) dialog.findViewById(R.id.recycler_list)).getChildAt(0).performClick();
        awaitReport();
    }

    /** The report dialog with the given file name and parameters chosen. */
    private Dialog reportDialog(String fileName, String... parameters) {
        click(R.id.txt_gen_pdf);
        Dialog dialog = ShadowDialog.getLatestDialog();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = dialog.findViewById(R.id.recycler_parameters);
        // Each name is matched against every laid-out row and toggled by clicking that row's
        // container. Only rows already laid out are searched.
        for (String parameter : parameters) {
            for (int i = 0; i < list.getChildCount(); i++) {
                if (((TextView) list.getChildAt(i).findViewById(R.id.textView)).getText().toString().equals(parameter)) {
                    list.getChildAt(i).findViewById(R.id.ll_param).performClick();
                }
            }
        }
        ((EditText) dialog.findViewById(R.id.edt_file_name)).setText(fileName);
        return dialog;
    }

    /** Opens the dropdown under the given view and picks the entry shown as name. */
    private void pick(int dropdown, String name) {
        click(dropdown);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView list = popup.getContentView().findViewById(R.id.list_parameters);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (name.equals(list.getAdapter().getItem(i))) {
                // The shadow runs the list's item-click listener directly, and the popup must
                // close after a pick.
                shadowOf(list).performItemClick(i);
            }
        }
        assertFalse(popup.isShowing());
    }

    private List<Float> values(int chart, int dataSet) {
        // Reads the y values of one data set, in entry order, from either a line chart or a bar
        // chart.
        IDataSet<?> set = ((BarLineChartBase<?>) root.findViewById(chart)).getData().getDataSetByIndex(dataSet);
        List<Float> values = new ArrayList<>();
        for (int i = 0; i < set.getEntryCount(); i++) {
            values.add(set.getEntryForIndex(i).getY());
        }
        return values;
    }

    private static List<String> cells(Row row) {
        List<String> cells = new ArrayList<>();
        // Reads every cell as a string, so these asserts only pass if the export writes its
        // numbers as text cells.
        row.forEach(cell -> cells.add(cell.getStringCellValue()));
        return cells;
    }

    private GoogleMap map() {
        // getMapAsync delivers the map through the main looper, so the one-element holder is
        // filled by the idle below; it stays null if no callback ran.
        GoogleMap[] map = new GoogleMap[1];
        ((WorkaroundMapFragment) report.getChildFragmentManager().findFragmentById(R.id.map)).getMapAsync(m -> map[0] = m);
        shadowOf(Looper.getMainLooper()).idle();
        return map[0];
    }

    private static Bitmap snapshot(GoogleMap map) {
        Bitmap[] shot = new Bitmap[1];
        // The snapshot arrives the same way as the map, through a callback that runs on the main
        // looper.
        map.snapshot(bitmap -> shot[0] = bitmap);
        shadowOf(Looper.getMainLooper()).idle();
        return shot[0];
    }

    private static int pixelAt(Bitmap shot, GoogleMap map, LatLng position) {
        // Projects a position to screen pixels using the current camera and reads that pixel from
        // the snapshot.
        Point point = map.getProjection().toScreenLocation(position);
        return shot.getPixel(point.x, point.y);
    }

    /** The cell colour of an AQI on the map's 0 to 400 scale, with the report's alpha, over the ground. */
    private int overGround(int aqi, int ground) {
        // Blends each channel with integer division. For example, with an alpha of 128, a fill of
        // 200 over ground 100 gives (200·128 + 100·127)/255 = 150.
        int fill = ContextCompat.getColor(activity, Global.getColorCodeForMap(aqi, 400, 0));
        int alpha = report.getAlphaValue();
        return Color.rgb((Color.red(fill) * alpha + Color.red(ground) * (255 - alpha)) / 255,
                (Color.green(fill) * alpha + Color.green(ground) * (255 - alpha)) / 255,
                (Color.blue(fill) * alpha + Color.blue(ground) * (255 - alpha)) / 255);
    }

    private static void assertColour(int expected, int actual) {
        // Each channel may differ by up to 3, which absorbs rounding in rendering and blending.
        String message = Integer.toHexString(expected) + " vs " + Integer.toHexString(actual);
        assertEquals(message, Color.red(expected), Color.red(actual), 3);
        assertEquals(message, Color.green(expected), Color.green(actual), 3);
        assertEquals(message, Color.blue(expected), Color.blue(actual), 3);
    }

    /** A click on a view of the report; ButterKnife takes the next one once the main looper has run. */
    private void click(int id) {
        root.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String text(int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Lets the report's worker threads end and the main looper run what they posted. */
    private void awaitReport() {
        // A thread counts as busy while any frame on its stack belongs to ReportFragment or one of
        // its nested or anonymous classes, whose names all start with the fragment's class name.
        BooleanSupplier done = () -> Thread.getAllStackTraces().keySet().stream().noneMatch(thread ->
                Arrays.stream(thread.getStackTrace()).anyMatch(frame -> frame.getClassName().startsWith(ReportFragment.class.getName())));
        // Polls every 20 ms for up to 500 tries, about ten seconds. It goes on even if threads
        // remain, then idles the looper once.
        for (int i = 0; i < 500; i++) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            if (done.getAsBoolean()) break;
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
