/*
 * Robolectric tests of three rules. AirSectorGenerator reports grid cells to its callback.
 * Global.getColorCodeForMap maps a value between a minimum and a maximum to a colour resource.
 * DBHelper keeps trips and their grid rows. Readings are built with reading(), and the results are
 * checked as the callback or the database returns them.
 */
package com.selmeto.uartapplication.mapper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;

import com.google.android.gms.maps.model.LatLng;
import com.selmeto.uartapplication.R;
import com.selmeto.uartapplication.mapper.interfaces.IAirDataToSectorCallback;
import com.selmeto.uartapplication.mapper.model.AirData;
import com.selmeto.uartapplication.mapper.model.AirSector;
import com.selmeto.uartapplication.mapper.model.Sensor;
import com.selmeto.uartapplication.mapper.model.SensorValue;
import com.selmeto.uartapplication.mapper.util.DataUtil;
import com.selmeto.uartapplication.utils.Global;
import com.selmeto.uartapplication.utils.db.DBHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * The rules under the map: Mercator grid cells and their averages, colour bands between a minimum
 * and a maximum, and trips kept in UARTDatabase.db.
 */
@RunWith(RobolectricTestRunner.class)
public class MapRulesTest {

    /**
     * Each reading carries a single SensorValue, so the cell averages checked below are those of
     * sensor index 0.
     */
    private static AirData reading(double latitude, double longitude, double value) {
        SensorValue sensor = new SensorValue();
        sensor.setValue(value);
        List<SensorValue> sensors = new ArrayList<>();
        sensors.add(sensor);
        AirData data = new AirData();
        data.setLatitude(latitude);
        data.setLongitude(longitude);
        data.setSensors(sensors);
        return data;
    }

    @Test
    public void readingsAreBinnedIntoCellsAndAveraged() {
        List<AirSector> sectors = new ArrayList<>();
        // Only grid updates are collected. The asserts read sectors by position and expect one
        // update per addAirData, in call order.
        AirSectorGenerator generator = new AirSectorGenerator(new IAirDataToSectorCallback() {
            @Override
            public void onGridDataUpdate(AirSector data) {
                sectors.add(data);
            }

            @Override
            public void onGirdDatasRequested(List<AirSector> datas) {
            }

            @Override
            public void onSensorTypesChanged(Collection<Sensor> sensorList) {
            }
        });
        // Two readings in one 150 m cell, one in the next cell north, two either side of (0, 0).
        generator.addAirData(reading(28.6101, 77.2099, 30));
        generator.addAirData(reading(28.6104, 77.2093, 34));
        generator.addAirData(reading(28.6136, 77.2095, 50));
        generator.addAirData(reading(0.0001, 0.0001, 10));
        generator.addAirData(reading(-0.0001, -0.0001, 20));

        // The first two readings fall in the same cell, so both updates report the same centre.
        assertEquals(sectors.get(0).getCenterPoint(), sectors.get(1).getCenterPoint());
        // The second update holds the mean of both readings, (30 + 34) / 2 = 32, taken over a
        // count of 2.
        assertEquals(32, sectors.get(1).getSensors().get(0).getValue(), 1e-9);
        assertEquals(2, sectors.get(1).getSensors().get(0).getCount());
        // The reading at 28.6136 lies north of that cell, so it starts a new cell holding only its
        // own value of 50.
        assertNotEquals(sectors.get(1).getCenterPoint(), sectors.get(2).getCenterPoint());
        assertEquals(50, sectors.get(2).getSensors().get(0).getValue(), 1e-9);

        // The cells at the origin meet at (0, 0): the first's south-west corner, the second's north-east.
        assertCorner(new LatLng(0, 0), sectors.get(3).getPoints()[0]);
        // At about 11 m east and north of the origin, the reading falls in the cell spanning 0 to
        // 150 m on each axis, so its north-east corner is (150, 150) in Mercator metres.
        assertCorner(DataUtil.mercatorToLatLng(150, 150), sectors.get(3).getPoints()[2]);
        assertCorner(new LatLng(0, 0), sectors.get(4).getPoints()[2]);
        // The reading south-west of the origin falls in the cell spanning -150 to 0, whose centre
        // is (-75, -75).
        assertCorner(DataUtil.mercatorToLatLng(-75, -75), sectors.get(4).getCenterPoint());
    }

    /**
     * Corners pass through a Mercator conversion, so they are compared within 1e-9 degrees rather
     * than exactly.
     */
    private static void assertCorner(LatLng expected, LatLng actual) {
        assertEquals(expected.latitude, actual.latitude, 1e-9);
        assertEquals(expected.longitude, actual.longitude, 1e-9);
    }

    @Test
    public void coloursAreBandedBetweenMinimumAndMaximum() {
        // The arguments are value, maximum and minimum. With the range 0 to 250, a value of 0
        // gives the lowest band, 40 (16% of 250) gives the 16% band, and 250 gives the top band.
        assertEquals(R.color.AQI_GREEN_4_PERCENT, Global.getColorCodeForMap(0, 250, 0));
        assertEquals(R.color.AQI_GREEN_16_PERCENT, Global.getColorCodeForMap(40, 250, 0));
        assertEquals(R.color.AQI_RED_100_PERCENT, Global.getColorCodeForMap(250, 250, 0));
        // A value just above the maximum gets a colour of its own rather than the top band.
        assertEquals(R.color.AQI_401_500_new, Global.getColorCodeForMap(251, 250, 0));
        // A raised minimum moves the bands: 30 is half way from 20 to 40.
        assertEquals(R.color.AQI_PINK_52_PERCENT, Global.getColorCodeForMap(30, 40, 20));
        // A value below the minimum falls back to the lowest band.
        assertEquals(R.color.AQI_GREEN_4_PERCENT, Global.getColorCodeForMap(10, 40, 20));
    }

    @Test
    public void aTripIsSavedLoadedAndDeleted() {
        DBHelper db = DBHelper.getInstance(RuntimeEnvironment.getApplication());
        assertTrue(db.insertTrip("Morning ride"));
        // Inserting the same trip name a second time is refused.
        assertFalse(db.insertTrip("Morning ride"));
        Cursor trip = db.getTripID("Morning ride");
        assertTrue(trip.moveToFirst());
        // Column 0 of the trip lookup holds the trip id, which keys the grid rows.
        int id = trip.getInt(0);
        db.insertGrid(id, new LatLng(28.61, 77.21), "[\"pm25a,32\"]", "2026-01-02 03:04:05");
        db.insertGrid(id, new LatLng(28.62, 77.21), "[\"pm25a,40\"]", "2026-01-02 03:05:05");

        Cursor grid = db.getGridData(id);
        assertEquals(2, grid.getCount());
        // The last row is the second one inserted, so this relies on getGridData returning rows in
        // insertion order.
        grid.moveToLast();
        // Latitude comes back as the text "28.62".
        assertEquals("28.62", grid.getString(grid.getColumnIndexOrThrow(DBHelper.LATITUDE)));
        assertEquals("[\"pm25a,40\"]", grid.getString(grid.getColumnIndexOrThrow(DBHelper.PARAM_LIST)));
        assertEquals("2026-01-02 03:05:05", grid.getString(grid.getColumnIndexOrThrow(DBHelper.TIMESTAMP)));

        assertTrue(db.deleteTrip(id));
        assertFalse(db.getTripID("Morning ride").moveToFirst());
        Cursor trips = db.getAllTrips();
        // Every remaining trip is checked, so the deleted name must be absent from the whole list.
        while (trips.moveToNext()) {
            assertNotEquals("Morning ride", trips.getString(trips.getColumnIndexOrThrow(DBHelper.TRIP_NAME)));
        }
    }
}
