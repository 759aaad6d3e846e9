/*
 * Global.getColorCode returns a colour resource id for a sensor name and a reading. colour()
 * resolves it through the application context, so each case compares ARGB values, either against
 * another resource or against literal colours.
 */
package com.selmeto.uartapplication.utils;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.selmeto.uartapplication.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GlobalColorCodeTest {

    private final Context context = RuntimeEnvironment.getApplication();

    private int colour(String sensor, String value) {
        return ContextCompat.getColor(context, Global.getColorCode(sensor, value));
    }

    @Test
    public void colourCodeIsAColourResourceForEachSensor() {
        assertEquals(ContextCompat.getColor(context, R.color.AQI_0_50_new), colour("AQI", "42"));
        assertEquals(ContextCompat.getColor(context, R.color.TEMP_21_30), colour("TEMP", "235"));
        // Humidity bands, the colours of the humidity range table
        assertEquals(0xFFCBF0FF, colour("HUM", "0"));
        assertEquals(0xFFD93E3F, colour("HUM", "30"));
        assertEquals(0xFF01C7FC, colour("HUM", "58"));
        assertEquals(0xFF004D65, colour("HUM", "90"));
        // between bands and below 0: the table's fallback
        assertEquals(0xFF004D65, colour("HUM", "25.5"));
        assertEquals(0xFF004D65, colour("HUM", "-3"));
    }
}
