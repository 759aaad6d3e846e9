/*
 * Creates the web API client: the base URL comes from a stored setting or, when that is empty,
 * from a string resource. A stored send-data URL installs an OkHttp interceptor that redirects
 * requests aimed exactly at the built-in send-data address. Answers declared as JSONObject are
 * parsed by the nested converter factory.
 */
package com.selmeto.uartapplication.utils.web;

import android.content.Context;

import com.selmeto.uartapplication.R;
import com.selmeto.uartapplication.utils.PreferenceManager;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Builds the ApiInterface. The base URL is the api_base_url setting (by default the string
 * resource); the send_data_url setting, when set, takes the place of the absolute send-data URL.
 */
public class ApiClient {

    public static ApiInterface create(Context context) {
        PreferenceManager preferences = new PreferenceManager(context);
        String baseUrl = preferences.getStringPref(PreferenceManager.API_BASE_URL);
        if (baseUrl.isEmpty()) {
            baseUrl = context.getString(R.string.api_base_url);
        }
        OkHttpClient.Builder client = new OkHttpClient.Builder();
        String sendDataUrl = preferences.getStringPref(PreferenceManager.SEND_DATA_URL);
        if (!sendDataUrl.isEmpty()) {
            // HttpUrl.get throws on text that is not an http or https URL, so a malformed stored
            // send-data URL makes create throw.
            HttpUrl from = HttpUrl.get(Constants.SEND_SENSOR_DATA);
            HttpUrl to = HttpUrl.get(sendDataUrl);
            client.addInterceptor(chain -> {
                Request request = chain.request();
                // HttpUrl equality compares the whole URL, so the same path with an added query
                // string is not redirected.
                if (request.url().equals(from)) {
                    request = request.newBuilder().url(to).build();
                }
                return chain.proceed(request);
            });
        }
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client.build())
                .addConverterFactory(new JsonObjectConverterFactory())
                .build()
                .create(ApiInterface.class);
    }

    /**
     * Reads an answer's body as a JSONObject.
     */
    static class JsonObjectConverterFactory extends Converter.Factory {

        @Override
        public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
            // Returning null makes Retrofit ask its next converter factory for any other return
            // type.
            if (type != JSONObject.class) {
                return null;
            }
            return body -> {
                // The body is closed even when parsing fails, and the JSONException is wrapped so
                // Retrofit reports the call as failed.
                try (ResponseBody b = body) {
                    return new JSONObject(b.string());
                } catch (JSONException e) {
                    throw new IOException(e);
                }
            };
        }
    }
}
