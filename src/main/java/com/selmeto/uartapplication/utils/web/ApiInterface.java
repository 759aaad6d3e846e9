/*
 * Retrofit declarations for three backend calls: a nearest-location lookup that sends the token
 * and coordinates as headers, a form-encoded login, and a form-encoded upload of sensor data as
 * one JSON string. The first two use paths relative to the Retrofit base URL, while the upload
 * uses an absolute URL.
 */
package com.selmeto.uartapplication.utils.web;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface ApiInterface {

    @GET(Constants.GET_NEAREST_LOCATION)
    Call<JSONObject> getNearestLocation(@Header("authorization") String jwtToken, @Header("lat") String lat, @Header("lon") String lon);

    @POST(Constants.LOGIN)
    @FormUrlEncoded
    Call<JSONObject> loginToBackend(@Field("email") String email, @Field("password") String password, @Header("Content-Type") String contentTypeHeader);

    /**
     * Returning Call<Void> means the upload's response body is discarded.
     */
    @POST(Constants.SEND_SENSOR_DATA)
    @FormUrlEncoded
    Call<Void> callSendSensorData(@Field("jsonData") String data);
}
