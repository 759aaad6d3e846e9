/*
 * Room type converters that turn a Date into epoch milliseconds and back. A null value passes
 * through unchanged in both directions; for example, 1000L becomes one second after the epoch.
 */
package com.selmeto.uartapplication.utils.db;

import androidx.room.TypeConverter;

import java.util.Date;

public class DateConverter {
    @TypeConverter
    public static Date toDate(Long dateLong){
        return dateLong == null ? null : new Date(dateLong);
    }

    @TypeConverter
    public static Long fromDate(Date date){
        return date == null ? null : date.getTime();
    }
}
