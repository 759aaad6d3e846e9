/*
 * Checks Global's band lookups for AQI, PM2.5, PM10 and temperature at both edges of every band,
 * so a limit placed one off makes the test fail. For AQI and PM, bands() derives each band's
 * lowest and highest value from the limits and checks the condition, person and both colour
 * lookups against the parallel expected arrays. Temperature cases list each value with its
 * expected condition and colour, and also check the string lookups that read the board's values in
 * tenths of a degree.
 */
package com.selmeto.uartapplication;

import static org.junit.Assert.assertEquals;

import com.selmeto.uartapplication.utils.Global;

import org.junit.Test;

/**
 * Global's tables that the home tiles and the live graph read: the band of a value decides its
 * colour, condition text and person, each changing just above a band's limit.
 */
public class HomeRulesTest {

    /**
     * The four arrays are parallel: index i holds band i's expected result, from the lowest band
     * to the highest.
     */
    private static final String[] CONDITIONS = {"Good", "Moderate", "Poor", "Unhealthy", "Severe", "Hazardous"};
    private static final int[] PERSONS = {R.drawable.ic_good_boy, R.drawable.ic_moderate_boy, R.drawable.ic_poor_boy,
            R.drawable.ic_unhealthy_boy, R.drawable.ic_severe_boy, R.drawable.ic_hazardous_boy};
    private static final int[] COLOURS = {R.color.AQI_0_50_new, R.color.AQI_51_100_new, R.color.AQI_101_200_new,
            R.color.AQI_201_300_new, R.color.AQI_301_400_new, R.color.AQI_401_500_new};
    private static final int[] COLOURS_10 = {R.color.AQI_0_50_new_10, R.color.AQI_51_100_new_10, R.color.AQI_101_200_new_10,
            R.color.AQI_201_300_new_10, R.color.AQI_301_400_new_10, R.color.AQI_401_500_new_10};

    @Test
    public void aqiAndPmBandsChangeJustAboveEachLimit() {
        // With AQI limits 50, 100, 200, 300 and 400, band 0 is 0–50, band 1 is 51–100, and so on
        // up to band 5, checked at 401 and 1401.
        bands("AQI", 50, 100, 200, 300, 400);
        bands("PM25", 30, 60, 90, 120, 250);
        bands("PM10", 50, 100, 250, 350, 430);
    }

    @Test
    public void temperatureBandsInDegreesAndTheBoardsTenths() {
        // Each row holds a value, its condition and its colour; 20.5 lands in the 21–30 band, so a
        // fraction just above a limit already belongs to the next band.
        Object[][] cases = {
                {-30f, "Chilly", R.color.TEMP_min30_min20}, {-20f, "Chilly", R.color.TEMP_min30_min20},
                {-19f, "Freezing", R.color.TEMP_min19_min10}, {0f, "Cold", R.color.TEMP_min9_0},
                {1f, "Cool", R.color.TEMP_1_10}, {20f, "Pleasant", R.color.TEMP_11_20},
                {21f, "Warm", R.color.TEMP_21_30}, {40f, "Hot", R.color.TEMP_31_40}, {41f, "Burning", R.color.TEMP_41},
                {20.5f, "Warm", R.color.TEMP_21_30}};
        for (Object[] c : cases) {
            // For temperature the value goes in the float argument and the long argument is 0;
            // bands() does the reverse for AQI and PM.
            assertEquals(c[1], Global.getCondition("TEMP", 0, (float) c[0]));
            assertEquals("TEMP " + c[0], c[2], Global.getColorCode10("TEMP", 0, (float) c[0]));
        }
        // A string without a point is read in tenths: "253" is 25.3 and "205" is 20.5, both in the
        // 21–30 band, while "25.3" is taken as written.
        assertEquals(R.color.TEMP_21_30, Global.getColorCode("TEMP", "253"));
        assertEquals(R.color.TEMP_21_30, Global.getColorCode("TEMP", "25.3"));
        assertEquals(R.color.TEMP_21_30, Global.getColorCode("TEMP", "205"));
        assertEquals(R.color.TEMP_21_30, Global.getColorCode40("TEMP", "20.5"));
        // "−52" is −5.2, which falls in the −9 to 0 band, and "95" is 9.5, which falls in the 1–10
        // band.
        assertEquals(R.color.TEMP_min9_0, Global.getColorCode("TEMP", "-52"));
        assertEquals(R.color.TEMP_1_10, Global.getColorCode("TEMP", "95"));
    }

    /**
     * Each band's lowest and highest value (the last band: one far above its start).
     */
    private static void bands(String param, long... limits) {
        for (int band = 0; band < CONDITIONS.length; band++) {
            // Band 0 starts at 0 and every later band starts one above the previous limit; for
            // PM2.5, band 2 runs from 61 to 90.
            long low = band == 0 ? 0 : limits[band - 1] + 1;
            // The last band has no limit, so its high value is taken as 1000 above its start, for
            // example 251 and 1251 for PM2.5.
            long high = band < limits.length ? limits[band] : low + 1000;
            for (long value : new long[]{low, high}) {
                String name = param + " " + value;
                assertEquals(name, CONDITIONS[band], Global.getCondition(param, value, 0));
                assertEquals(name, PERSONS[band], Global.getPerson(param, value));
                // The colour lookup takes the value as a string, as the screens pass the board's
                // text.
                assertEquals(name, COLOURS[band], Global.getColorCode(param, String.valueOf(value)));
                assertEquals(name, COLOURS_10[band], Global.getColorCode10(param, value, 0));
            }
        }
    }
}
