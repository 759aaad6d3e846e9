package com.selmeto.uartapplication.utils.db;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity
public class DownloadData {

    /**
     * A value of 0 means the row is not yet stored: the DAO binds it through nullif(?, 0), so
     * SQLite assigns the next key on insert. A non-zero value is written as given.
     */
    @PrimaryKey(autoGenerate = true)
    public int uid;

    /**
     * Not unique: many readings share one value, and getDownloadDataForDownloadID returns every
     * row matching it.
     */
    @ColumnInfo(name = "DOWNLOAD_ID")
    public String downloadId;

    @ColumnInfo(name = "TIMESTAMP")
    public String timestamp;

    @ColumnInfo(name = "ID")
    public String id;

    @ColumnInfo(name = "AQI")
    public String aqi;

    @ColumnInfo(name = "BATTERY")
    public String battery;

    @ColumnInfo(name = "TEMP")
    public String temp;

    /**
     * The column is RH, not the field name, so raw SQL must refer to it as RH.
     */
    @ColumnInfo(name = "RH")
    public String humidity;

    @ColumnInfo(name = "CO2")
    public String co2;

    @ColumnInfo(name = "PM25A")
    public String pm25a;

    @ColumnInfo(name = "PM1A")
    public String pm1a;

    @ColumnInfo(name = "PM10A")
    public String pm10a;

    @ColumnInfo(name = "SO2")
    public String so2;

    @ColumnInfo(name = "NO2")
    public String no2;

    @ColumnInfo(name = "O3")
    public String o3;

    @ColumnInfo(name = "H2S")
    public String h2s;

    @ColumnInfo(name = "TVOC")
    public String tvoc;

    @ColumnInfo(name = "PID")
    public String pid;
    @ColumnInfo(name = "CO")
    public String co;

    @ColumnInfo(name = "O2")
    public String o2;

    @ColumnInfo(name = "NH3")
    public String nh3;

    @ColumnInfo(name = "LAT")
    public String lat;

    @ColumnInfo(name = "LON")
    public String lon;

    @ColumnInfo(name = "NOISE_MAX")
    public String noiseMax;

    @ColumnInfo(name = "NOISE")
    public String noise;

    @ColumnInfo(name = "PM03")
    public String pm03;

    @ColumnInfo(name = "PM05")
    public String pm05;

    @ColumnInfo(name = "PM10")
    public String pm10;

    @ColumnInfo(name = "PM25")
    public String pm25;

    @ColumnInfo(name = "PM50")
    public String pm50;

    @ColumnInfo(name = "PM100")
    public String pm100;

    /**
     * These column names start with a digit, which is why the DAO quotes them in backticks in its
     * INSERT.
     */
    @ColumnInfo(name = "0_3")
    public String pm_3;

    @ColumnInfo(name = "0_5")
    public String pm_5;

    @ColumnInfo(name = "1_0")
    public String pm_1_0;

    @ColumnInfo(name = "2_5")
    public String pm_2_5;

    @ColumnInfo(name = "5_0")
    public String pm_5_0;

    @ColumnInfo(name = "10_0")
    public String pm_10_0;

    @Override
    public String toString() {
        // Lists every field. A null field prints as 'null' inside quotes, and downloadId appears
        // under the key download_id.
        return "DownloadData{" +
                "uid=" + uid +
                ", download_id='" + downloadId + '\'' +
                ", timestamp='" + timestamp + '\'' +
                ", id='" + id + '\'' +
                ", aqi='" + aqi + '\'' +
                ", battery='" + battery + '\'' +
                ", temp='" + temp + '\'' +
                ", humidity='" + humidity + '\'' +
                ", co2='" + co2 + '\'' +
                ", pm25a='" + pm25a + '\'' +
                ", pm1a='" + pm1a + '\'' +
                ", pm10a='" + pm10a + '\'' +
                ", so2='" + so2 + '\'' +
                ", no2='" + no2 + '\'' +
                ", o3='" + o3 + '\'' +
                ", h2s='" + h2s + '\'' +
                ", tvoc='" + tvoc + '\'' +
                ", pid='" + pid + '\'' +
                ", co='" + co + '\'' +
                ", o2='" + o2 + '\'' +
                ", nh3='" + nh3 + '\'' +
                ", lat='" + lat + '\'' +
                ", lon='" + lon + '\'' +
                ", noiseMax='" + noiseMax + '\'' +
                ", noise='" + noise + '\'' +
                ", pm03='" + pm03 + '\'' +
                ", pm05='" + pm05 + '\'' +
                ", pm10='" + pm10 + '\'' +
                ", pm25='" + pm25 + '\'' +
                ", pm50='" + pm50 + '\'' +
                ", pm100='" + pm100 + '\'' +
                ", pm_3='" + pm_3 + '\'' +
                ", pm_5='" + pm_5 + '\'' +
                ", pm_1_0='" + pm_1_0 + '\'' +
                ", pm_2_5='" + pm_2_5 + '\'' +
                ", pm_5_0='" + pm_5_0 + '\'' +
                ", pm_10_0='" + pm_10_0 + '\'' +
                '}';
    }
}
