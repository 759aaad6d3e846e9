/*
 * Endpoint paths for ApiInterface: the first two resolve against the Retrofit base URL, the last
 * is absolute.
 */
package com.selmeto.uartapplication.utils.web;

public class Constants {
    public static final String GET_NEAREST_LOCATION = "getNearestLocation";
    public static final String LOGIN = "login";
    public static final String SEND_SENSOR_DATA = "http://sensor-data.example/api/v1/SendSensordata";
}
