/*
 * Room entity in which each row of the entries table holds one sensor reading, with every
 * measurement, position and timestamp stored as text. EntryDao reads and writes these rows, and
 * its queries refer to the column names declared here, not to the Java field names. toString gives
 * a one-line dump of every field for logging.
 */
package com.selmeto.uartapplication.utils.db;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.PrimaryKey;

/**
 * EntryDao's SQL names this table literally, so renaming it here breaks those queries unless they
 * change too.
 */
@androidx.room.Entity(tableName = "entries")
public class Entry {
    /**
     * With autoGenerate, Room treats a uid of 0 as unset and assigns the next row id on insert, so
     * new entries can leave uid at its default.
     */
    @PrimaryKey(autoGenerate = true)
    @NonNull
    public int uid;
    /**
     * Stored as text, so the BETWEEN range queries in EntryDao compare by text order when given
     * strings; only a format whose text order matches time order gives correct ranges.
     */
    @ColumnInfo(name = "timestamp")
    public String timestamp;
    @ColumnInfo(name = "id")
    public String id;
    @ColumnInfo(name = "aqi")
    public String aqi;
    @ColumnInfo(name = "battery")
    public String battery;
    @ColumnInfo(name = "temp")
    public String temp;
    @ColumnInfo(name = "humidity")
    public String humidity;
    @ColumnInfo(name = "co2")
    public String co2;
    /**
     * The column names here (pm25_a, pm1_a, pm10_a) differ from the field names, and raw SQL must
     * use the column names.
     */
    @ColumnInfo(name = "pm25_a")
    public String pm25a;
    @ColumnInfo(name = "pm1_a")
    public String pm1a;
    @ColumnInfo(name = "pm10_a")
    public String pm10a;
    @ColumnInfo(name = "so2")
    public String so2;
    @ColumnInfo(name = "no2")
    public String no2;
    @ColumnInfo(name = "o3")
    public String o3;
    @ColumnInfo(name = "h2s")
    public String h2s;
    @ColumnInfo(name = "tvoc")
    public String tvoc;
    @ColumnInfo(name = "pid")
    public String pid;
    @ColumnInfo(name = "co")
    public String co;
    @ColumnInfo(name = "o2")
    public String o2;
    @ColumnInfo(name = "nh3")
    public String nh3;
    /**
     * Coordinates are kept as strings like the other readings, so any numeric use needs parsing by
     * the caller.
     */
    @ColumnInfo(name = "lat")
    public String lat;
    @ColumnInfo(name = "lon")
    public String lon;
    @ColumnInfo(name = "noise_max")
    public String noiseMax;
    @ColumnInfo(name = "noise")
    public String noise;
    @ColumnInfo(name = "pm03")
    public String pm03;
    @ColumnInfo(name = "pm05")
    public String pm05;
    @ColumnInfo(name = "pm10")
    public String pm10;
    @ColumnInfo(name = "pm25")
    public String pm25;
    @ColumnInfo(name = "pm50")
    public String pm50;
    @ColumnInfo(name = "pm100")
    public String pm100;
    /**
     * These four-part fields keep their column names unchanged, unlike the pm25a group above.
     */
    @ColumnInfo(name = "pm_3")
    public String pm_3;
    @ColumnInfo(name = "pm_5")
    public String pm_5;
    @ColumnInfo(name = "pm_1_0")
    public String pm_1_0;
    @ColumnInfo(name = "pm_2_5")
    public String pm_2_5;
    @ColumnInfo(name = "pm_5_0")
    public String pm_5_0;
    @ColumnInfo(name = "pm_10_0")
    public String pm_10_0;

    /**
     * uid and timestamp are printed without quotes and every other field inside single quotes; a
     * null field prints as the text null, for example Entry{uid=3, timestamp=null, id='null',
     * ...}.
     */
    @Override
    public String toString() {
        return "Entry{" +
                "uid=" + uid +
                ", timestamp=" + timestamp +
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
