/*
 * Exercises the history tab in the running app. Test rows are written straight into the app's Room
 * database, in the same form the activity gives board readings. A BoardRun then supplies live
 * readings and the parameter list, and the screen is driven through its views, popups and
 * calendars. Each check reads the y values, axes and labels of the resulting line chart. Tests
 * store their rows first and then call open, which builds the BoardRun that tearDown stops. Each
 * tap is followed by a looper idle, and await waits for later loads such as the chart data and the
 * parameter list.
 */
package com.selmeto.uartapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.CalendarView;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.room.Room;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.selmeto.uartapplication.fragments.HistoryFragment;
import com.selmeto.uartapplication.model.RelaySensorData;
import com.selmeto.uartapplication.utils.Global;
import com.selmeto.uartapplication.utils.db.AppDatabase;
import com.selmeto.uartapplication.utils.db.Entry;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.Locale;

/**
 * The history screen's jobs through the running app: rows stored as the board's readings are, the
 * parameter names from the board stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class HistoryScreenTest {
    /**
     * A board reading in the name,value;name,value form that MainActivity.parseReading takes. Sent
     * by the board, it lists AQI, RH, TEMP, CO2 and NO2 as parameters. Its AQI of 42 is the live
     * value expected after the stored rows in later tests.
     */
    private static final String READING = "AQI,42;RH,455;TEMP,253;CO2,0.4;NO2,21";
    /**
     * Local midnight of the day the tests run. Stored rows count seconds from here, and the
     * chart's first label is expected to read 00:00:00 on this date.
     */
    private static final LocalDateTime TODAY = LocalDate.now().atStartOfDay();

    /**
     * Set by open and stopped in tearDown, so every test has to call open.
     */
    private BoardRun run;
    private HistoryFragment history;

    @After
    public void tearDown() throws Exception {
        run.stop();
    }

    @Test
    public void twoParametersAreChartedOnTwoAxesInTheirChosenUnits() throws Exception {
        // Two rows one second apart at midnight today, with CO2 at 0.45 and 0.5 and NO2 at 20 and
        // 30.
        store(TODAY, "AQI,10;CO2,0.45;NO2,20", "AQI,11;CO2,0.5;NO2,30");
        // The second reading brings new names after the list is shown: the pick still counts.
        open(READING, READING + ";LAT,28.6;LON,77.2");
        // Waits until the history parameter list in RelaySensorData includes LAT, so the second
        // reading has been handled before anything is ticked.
        run.await(() -> String.valueOf(RelaySensorData.getInstance().getDataHistoryAllParameters().getValue()).contains("LAT"));
        pick("CO2", R.id.txt_ppm);
        pick("NO2", R.id.txt_ppm);

        LineChart chart = go();
        ILineDataSet left = chart.getData().getDataSetByIndex(0);
        ILineDataSet right = chart.getData().getDataSetByIndex(1);
        // The first pick is data set 0 on the left axis, and the second is data set 1 on the right
        // axis.
        assertEquals("CO2", left.getLabel());
        assertEquals(0.45f, left.getEntryForIndex(0).getY(), 1e-6);
        assertEquals(0.5f, left.getEntryForIndex(1).getY(), 1e-6);
        assertEquals("NO2", right.getLabel());
        // Both parameters were picked in ppm, yet CO2 keeps its stored 0.45 while NO2's stored 20
        // becomes 20 / 1000 = 0.02.
        assertEquals(0.02f, right.getEntryForIndex(0).getY(), 1e-6);
        assertEquals(YAxis.AxisDependency.RIGHT, right.getAxisDependency());
        assertTrue(chart.getAxisRight().isEnabled());
        assertEquals("CO2", text(R.id.txt_param_left));
        assertEquals("NO2", text(R.id.txt_param_right));
        // The x value 0 stands for the first row, labelled with its time and then its date on a
        // second line.
        assertEquals("00:00:00\n" + TODAY.format(DateTimeFormatter.ofPattern("dd MMM. yyyy", Locale.getDefault())),
                chart.getXAxis().getValueFormatter().getFormattedValue(0));
    }

    @Test
    public void noParameterOrThreeShowTheErrorText() throws Exception {
        open(READING);
        // Pressing Go with nothing ticked must show the no_parameters text.
        click(R.id.txt_go);
        assertEquals(run.activity.getString(R.string.no_parameters), text(R.id.txt_error));
        assertEquals(View.VISIBLE, history.requireView().findViewById(R.id.ll_error).getVisibility());

        // A unit of 0 skips the popup, for parameters that are picked without one here, such as
        // AQI, RH and TEMP.
        pick("AQI", 0);
        pick("RH", 0);
        pick("TEMP", 0);
        click(R.id.txt_go);
        // A third parameter is refused with this message. The date selection stays visible and the
        // chart area stays hidden.
        assertEquals("Select at most two parameters", text(R.id.txt_error));
        assertEquals(View.VISIBLE, history.requireView().findViewById(R.id.ll_select_graph_dates).getVisibility());
        assertEquals(View.GONE, history.requireView().findViewById(R.id.ll_chart_data_history).getVisibility());
    }

    @Test
    public void theCalendarsBlockFutureDaysAndTheChartShowsTheChosenDays() throws Exception {
        // Two rows two days ago at 08:00:00 and 08:00:01, and one row at midnight today that falls
        // outside the chosen range.
        store(TODAY.minusDays(2).plusHours(8), "AQI,100", "AQI,101");
        store(TODAY, "AQI,0");
        open(READING);
        pick("AQI", 0);

        CalendarView start = calendar(R.id.ll_start_date);
        // The start calendar's latest selectable moment must be within the last minute, so no
        // future day can be picked.
        assertTrue(start.getMaxDate() <= System.currentTimeMillis());
        assertTrue(start.getMaxDate() > System.currentTimeMillis() - 60_000);
        choose(start, TODAY.minusDays(2));
        // The start field uses a one-digit day pattern "d", unlike the "dd" in the chart label and
        // after reset.
        assertEquals(TODAY.minusDays(2).format(DateTimeFormatter.ofPattern("d MMM. yyyy", Locale.getDefault())),
                text(R.id.txt_start_date));
        CalendarView end = calendar(R.id.ll_end_date);
        // Once a start date is chosen, the end calendar's earliest date is that start day at local
        // midnight.
        assertEquals(millis(TODAY.minusDays(2)), end.getMinDate());
        // Ending on yesterday keeps both rows from two days ago and drops today's midnight row,
        // giving [100.0, 101.0].
        choose(end, TODAY.minusDays(1));

        assertEquals("[100.0, 101.0]", values(go(), 0));
    }

    @Test
    public void theIntervalKeepsOneRowPerInterval() throws Exception {
        // 130 rows, one a second from midnight, with AQI equal to the row's index, 0 to 129.
        store(TODAY, aqiRows(130));
        open(READING);
        ((EditText) history.requireView().findViewById(R.id.edt_time)).setText("1");
        click(R.id.ll_time_unit);
        PopupMenu units = ShadowPopupMenu.getLatestPopupMenu();
        // Menu item 1 is the minute unit, as the check of the unit text below shows.
        shadowOf(units).getOnMenuItemClickListener().onMenuItemClick(units.getMenu().getItem(1));
        assertEquals("min", text(R.id.txt_time_unit));
        pick("AQI", 0);

        // An interval of one minute keeps one row per 60 seconds: rows 0, 60 and 120 of 0..129,
        // whose AQI equals their index.
        assertEquals("[0.0, 60.0, 120.0]", values(go(), 0));
    }

    @Test
    public void loadMoreAppendsTheNextPageSoEachRowShowsOnce() throws Exception {
        // 10005 stored rows, five more than the 10000 the first load shows.
        store(TODAY, aqiRows(10005));
        open(READING);
        pick("AQI", 0);
        LineChart chart = go();
        ILineDataSet aqi = chart.getData().getDataSetByIndex(0);
        assertEquals(10000, aqi.getEntryCount());

        click(R.id.ll_load_more);
        // Loading the next page appends to the same data set object, so its count is polled until
        // it grows.
        run.await(() -> aqi.getEntryCount() > 10000);
        // The rows stored, then the board's own reading.
        assertEquals(10006, aqi.getEntryCount());
        // Each stored row i must appear exactly once, with y and x both equal to i, so the second
        // page continues the first without repeats. The last entry, index 10005, is the board's
        // live AQI of 42.
        for (int i = 0; i < 10005; i++) {
            assertEquals(i, aqi.getEntryForIndex(i).getY(), 0);
            assertEquals(i, aqi.getEntryForIndex(i).getX(), 0);
        }
        assertEquals(42f, aqi.getEntryForIndex(10005).getY(), 0);

        // A further load finds nothing left: it shows the no_more_entries toast and leaves the
        // count unchanged.
        click(R.id.ll_load_more);
        run.await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(run.activity.getString(R.string.no_more_entries), ShadowToast.getTextOfLatestToast());
        assertEquals(10006, aqi.getEntryCount());
    }

    @Test
    public void resetClearsTheChoiceTheIntervalAndTheDates() throws Exception {
        store(TODAY, "AQI,1", "AQI,2", "AQI,3");
        open(READING);
        pick("AQI", 0);
        ((EditText) history.requireView().findViewById(R.id.edt_time)).setText("2");
        // The interval and a start date three days back are set so the reset below has something
        // to clear.
        choose(calendar(R.id.ll_start_date), TODAY.minusDays(3));

        click(R.id.txt_reset);
        assertEquals(run.activity.getString(R.string.select), text(R.id.txt_time_unit));
        // After reset the interval field is empty and the start date is today again, in the
        // two-digit day form.
        assertEquals("", text(R.id.edt_time));
        assertEquals(TODAY.format(DateTimeFormatter.ofPattern("dd MMM. yyyy", Locale.getDefault())), text(R.id.txt_start_date));
        click(R.id.txt_go);
        assertEquals(run.activity.getString(R.string.no_parameters), text(R.id.txt_error));

        pick("AQI", 0);
        // The three stored rows, followed by the board's live AQI of 42.
        assertEquals("[1.0, 2.0, 3.0, 42.0]", values(go(), 0));
    }

    /**
     * Stores one row a second from start, as MainActivity stores the board's readings.
     */
    private static void store(LocalDateTime start, String... readings) {
        // Opens a separate handle on the app's database by name and closes it after the insert.
        AppDatabase database = Room.databaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase.class,
                Global.DATABASE_NAME).allowMainThreadQueries().build();
        Entry[] entries = new Entry[readings.length];
        DateTimeFormatter format = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss", Locale.US);
        for (int i = 0; i < readings.length; i++) {
            // Uses the activity's own parseReading and toEntry, so stored rows have the shape the
            // app writes. Row i is stamped start plus i seconds, for example 00:00:00 and then
            // 00:00:01.
            entries[i] = MainActivity.toEntry(MainActivity.parseReading(readings[i]), start.plusSeconds(i).format(format));
        }
        database.getEntryDao().insertEntries(entries);
        database.close();
    }

    private static String[] aqiRows(int count) {
        String[] rows = new String[count];
        for (int i = 0; i < count; i++) {
            rows[i] = "AQI," + i;
        }
        return rows;
    }

    /**
     * Starts the app with the board sending the readings and opens the history tab once the
     * parameters are listed.
     */
    private void open(String... readings) throws Exception {
        // The board sends one of the given readings every 50 ms.
        run = new BoardRun(BoardRun.readings(readings), 50);
        history = run.fragment(HistoryFragment.class);
        run.activity.findViewById(R.id.ll_history_tab).performClick();
        RecyclerView list = history.requireView().findViewById(R.id.recycler_parameters);
        // Idles the looper until the parameter rows exist as children, so picks can find them.
        run.await(() -> list.getChildCount() > 0);
    }

    /**
     * Ticks a parameter; a gas then gets its unit (R.id.txt_ppm or R.id.txt_ppb) from the popup.
     */
    private void pick(String name, int unit) throws InterruptedException {
        RecyclerView list = history.requireView().findViewById(R.id.recycler_parameters);
        // Looks the list up again and waits for rows on every pick, so names that arrive after
        // open are found.
        run.await(() -> list.getChildCount() > 0);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (((TextView) row.findViewById(R.id.txt_param_name)).getText().toString().equals(name)) {
                // The unit popup is read right after the row tap, with no looper idle in between.
                row.performClick();
                if (unit != 0) {
                    shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                            .findViewById(unit).performClick();
                }
                return;
            }
        }
        throw new AssertionError("no row " + name);
    }

    private void click(int id) {
        history.requireView().findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String text(int id) {
        return BoardRun.text(history, id);
    }

    private LineChart go() throws InterruptedException {
        LineChart chart = history.requireView().findViewById(R.id.line_chart_data_history);
        click(R.id.txt_go);
        // The chart gets its data only after later looper runs, so await waits up to about ten
        // seconds for it to be set.
        run.await(() -> chart.getData() != null);
        return chart;
    }

    /**
     * Builds "[y0, y1, …]" from the data set's y values in order, with float formatting such as
     * 100.0, so a whole series can be compared as one string.
     */
    private static String values(LineChart chart, int set) {
        LineData data = chart.getData();
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < data.getDataSetByIndex(set).getEntryCount(); i++) {
            out.append(i == 0 ? "" : ", ").append(data.getDataSetByIndex(set).getEntryForIndex(i).getY());
        }
        return "[" + out + "]";
    }

    private CalendarView calendar(int dateField) {
        // Tapping a date field shows a popup window whose content holds the calendar.
        click(dateField);
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.calendar_view);
    }

    /**
     * A tap on a day: the calendar tells its listener.
     */
    private static void choose(CalendarView calendar, LocalDateTime day) {
        // Reads the calendar's delegate and its date listener by field name with
        // ReflectionHelpers, then calls the listener as a tap on that day would. The month is
        // getMonthValue() - 1 because CalendarView counts months from 0.
        Object delegate = ReflectionHelpers.getField(calendar, "mDelegate");
        CalendarView.OnDateChangeListener listener = ReflectionHelpers.getField(delegate, "mOnDateChangeListener");
        listener.onSelectedDayChange(calendar, day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
    }

    private static long millis(LocalDateTime time) {
        // Converts a local date-time to epoch milliseconds in the system time zone, the form that
        // getMinDate returns.
        return time.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }
}
