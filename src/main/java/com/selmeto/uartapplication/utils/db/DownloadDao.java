/*
 * Room DAO for the Download and DownloadData tables. It lists the downloads, fetches the
 * measurement rows for one download id, opens a one-row cursor for reading column names, and
 * inserts rows into both tables.
 */
package com.selmeto.uartapplication.utils.db;

import android.database.Cursor;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.List;

@Dao
public interface DownloadDao {
    @Query("SELECT * FROM Download")
    List<Download> getAllDownloads();

    /**
     * Returns an empty list when no row has exactly that DOWNLOAD_ID.
     */
    @Query("SELECT * FROM DownloadData WHERE DOWNLOAD_ID=:downloadId")
    List<DownloadData> getDownloadDataForDownloadID(String downloadId);

    /**
     * One row is enough because a cursor reports its column names even when the table is empty.
     * The caller must close the cursor.
     */
    @Query("SELECT * FROM DownloadData LIMIT 1")
    Cursor getDownloadDataColumnNames();

    @Insert
    void insertDownloadData(DownloadData downloadData);

    @Insert
    void insertDownloadDatas(DownloadData... downloadDatas);

    @Insert
    void insertDownload(Download download);
}
