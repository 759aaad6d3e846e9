/*
 * Stores app settings in one private SharedPreferences file named by PREF_NAME. An instance opens
 * the file once and keeps a single editor; each setter puts a value and then commits it
 * synchronously. The static overloads open the same file on every call, for callers that have a
 * Context but no instance. Missing keys read back as an empty string, false, or an empty set, and
 * the public constants are the keys the app stores.
 */
package com.selmeto.uartapplication.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Set;

public class PreferenceManager {

    public static final String RECIPE_FILE_NAME = "recipe_file_name";
    public static final String CURRENT_FILE_NAME = "current_file_name";
    public static final String IS_RECIPE = "is_recipe";

    private Context mContext;
    private SharedPreferences preferences;
    private SharedPreferences.Editor editor;
    /**
     * The value 0 is Context.MODE_PRIVATE, so the static methods open the same file in the same
     * mode as the constructor.
     */
    private static int PRIVATE_MODE = 0;
    private static final String PREF_NAME="AQI";

    public static final String SELECTED_PARAMETERS = "selected_parameters";
    public static final String SELECTED_ESTIMATED_GASES = "selected_estimated_gases";
    public static final String SELECTED_RECIPE_PARAMETERS = "selected_recipe_parameters";
    public static final String X_ENTRIES_MULTIPLIER = "x_entries_multiplier";
    public static final String LOGGING_FREQUENCY = "logging_frequency";
    public static final String LOGGING_UNIT = "logging_unit";
    public static final String LOGGING_DURATION = "logging_duration";
    public static final String LOGGING_DURATION_UNIT = "logging_duration_unit";
    public static final String MAPPER_GRIDLIST = "mapper_gridlist";
    public static final String IS_DOWNLOAD_ON = "is_download_on";
    public static final String UART_DEVICE = "uart_device";
    public static final String API_BASE_URL = "api_base_url";
    public static final String SEND_DATA_URL = "send_data_url";

    /**
     * The lint suppression is needed because edit() is called here without a commit. The commit
     * happens in each setter instead.
     */
    @SuppressLint("CommitPrefEdits")
    public PreferenceManager(Context mContext){
        this.mContext = mContext;
        preferences = mContext.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        // One editor serves the whole instance, so every instance setter writes through it and
        // then commits.
        editor = preferences.edit();
    }

    public void setStringSetPref(String key, Set<String> set){
        editor.putStringSet(key, set);
        // commit writes to disk before returning, so it blocks the calling thread.
        editor.commit();
    }

    public Set<String> getStringSetPref(String key){
        // When the key is absent, a new empty HashSet comes back instead of null.
        return preferences.getStringSet(key, new HashSet<String>());
    }

    public void setStringPref(String key, String value){
        editor.putString(key, value);
        editor.commit();
    }
    
    public String getStringPref(String key){
        // The instance reader trims the value, but the static getStringPref does not. A stored "
        // abc " therefore reads as "abc" here and as " abc " there.
        return preferences.getString(key,"").trim();
    }

    public void setBooleanPref(String key, Boolean value){
        editor.putBoolean(key, value);
        editor.commit();
    }

    public Boolean getBooleanPref(String key){
        // Returns false when the key has never been set.
        return preferences.getBoolean(key,false);
    }

    public static Boolean getBooleanPref(Context context, String key){
        SharedPreferences pref = context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
        return pref.getBoolean(key,false);
    }

    public static void setBooleanPref(Context context, String key, Boolean value){
        SharedPreferences pref = context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
        // Each call makes a fresh editor and commits it at once.
        pref.edit().putBoolean(key, value).commit();
    }

    public static String getStringPref(Context context, String key){
        SharedPreferences pref = context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
        // Returns the raw stored string, or "" when the key is missing.
        return pref.getString(key, "");
    }

    public static void setStringPref(Context context, String key, String value){
        SharedPreferences pref = context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
        pref.edit().putString(key, value).commit();
    }

}
