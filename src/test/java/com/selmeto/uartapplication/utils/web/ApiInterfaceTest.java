/*
 * Before each test this starts a local web.Backend, writes its base URL and send-data URL into the
 * app's preferences, and builds the Retrofit ApiInterface with ApiClient.create. The tests sign in
 * for a token, post two readings and ask for the one nearest a point. They also check that a wrong
 * password or an unknown token gets HTTP 401. tearDown stops the backend so each test gets a fresh
 * one.
 */
package com.selmeto.uartapplication.utils.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.selmeto.uartapplication.mapper.model.AirData;
import com.selmeto.uartapplication.utils.PreferenceManager;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import retrofit2.Response;
import web.Backend;

@RunWith(RobolectricTestRunner.class)
public class ApiInterfaceTest {

    private static final String FORM = "application/x-www-form-urlencoded";

    private Backend backend;
    private ApiInterface api;

    @Before
    public void setUp() throws Exception {
        // The port actually used is read back with port() when the URLs are built.
        backend = new Backend("user@example.org", "secret").start(0);
        Context context = RuntimeEnvironment.getApplication();
        String base = "http://127.0.0.1:" + backend.port() + "/";
        // Both URLs are stored before ApiClient.create, so the client is built against this
        // backend.
        PreferenceManager.setStringPref(context, PreferenceManager.API_BASE_URL, base);
        PreferenceManager.setStringPref(context, PreferenceManager.SEND_DATA_URL, base + "api/v1/SendSensordata");
        api = ApiClient.create(context);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void signsInSendsReadingsAndFindsTheNearest() throws Exception {
        JSONObject login = api.loginToBackend("user@example.org", "secret", FORM).execute().body();
        String token = login.getString("token");

        // Only fields marked @Expose are serialized and parsed, both for the readings sent and for
        // the reading returned.
        Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
        for (AirData reading : new AirData[] {
                new AirData("near", 1, 1000L, 0, 28.6139, 77.2090, "m1", 3, null),
                new AirData("far", 2, 2000L, 0, 19.0760, 72.8777, "m1", 3, null)}) {
            // Each reading must be accepted with HTTP 200 before the nearest lookup can find it.
            assertEquals(200, api.callSendSensorData(gson.toJson(reading)).execute().code());
        }

        // The query point is about 0.0061 degrees of latitude (about 680 m) and 0.001 degrees of
        // longitude (under 100 m) from "near", roughly 685 m in all. "far" is over 1000 km away.
        JSONObject nearest = api.getNearestLocation(token, "28.62", "77.21").execute().body();
        AirData found = gson.fromJson(nearest.toString(), AirData.class);
        assertEquals("near", found.getSerial());
        assertEquals(28.6139, found.getLatitude(), 1e-9);
        double metres = nearest.getDouble("distance_m");
        assertTrue(String.valueOf(metres), metres > 500 && metres < 1000);
    }

    @Test
    public void refusesWrongCredentialsAndUnknownTokens() throws Exception {
        Response<JSONObject> refused = api.loginToBackend("user@example.org", "wrong", FORM).execute();
        assertEquals(401, refused.code());
        // On a 401, Retrofit leaves body() null and puts the reply in errorBody().
        assertNull(refused.body());
        assertEquals(401, api.getNearestLocation("not-a-token", "28.62", "77.21").execute().code());
    }
}
