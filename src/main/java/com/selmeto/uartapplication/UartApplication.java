package com.selmeto.uartapplication;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.selmeto.uartapplication.model.RelaySensorData;

/**
 * The app's Application. It keeps the application context for code that has no activity at hand
 * (the report screen's Room queries) and creates the shared sensor streams before any screen
 * observes them.
 */
public class UartApplication extends Application {

    /**
     * Only the application context is stored, not an activity, so keeping it static holds no
     * screen alive.
     */
    private static Context sContext;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first; getContext() returns null until onCreate has run.
        sContext = getApplicationContext();

        // The board is not connected until MainActivity opens its line.
        RelaySensorData relaySensorData = RelaySensorData.getInstance();
        relaySensorData.setLiveData(new MutableLiveData<>());
        // Only this stream starts with a value; the others emit nothing until first set.
        relaySensorData.setConnectionLiveData(new MutableLiveData<>(false));
        relaySensorData.setTempLiveData(new MutableLiveData<>());
        relaySensorData.setEstimationLiveData(new MutableLiveData<>());
        relaySensorData.setDataHistoryAllParameters(new MutableLiveData<>());
        relaySensorData.setDataHistoryLiveData(new MutableLiveData<>());
    }

    public static Context getContext() {
        return sContext;
    }
}
