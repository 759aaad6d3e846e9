/*
 * Room entity for the Download table, one row per download id. Room fills the uid key itself.
 */
package com.selmeto.uartapplication.utils.db;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity
public class Download {
    /**
     * With autoGenerate, an insert whose uid is 0 lets SQLite assign the next key.
     */
    @PrimaryKey(autoGenerate = true)
    public int uid;

    @ColumnInfo(name = "DOWNLOAD_ID")
    public String downloadId;

    @Override
    public String toString() {
        return "Download{" +
                "uid=" + uid +
                ", downloadId='" + downloadId + '\'' +
                '}';
    }
}
