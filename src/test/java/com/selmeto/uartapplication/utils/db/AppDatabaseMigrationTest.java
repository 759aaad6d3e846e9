/*
 * Builds a version 2 database by hand with plain SQLite, at the path Room will open. It then opens
 * that file through Room, so the migration to version 3 runs on it. The checks cover an old Entry
 * row surviving with PID null, new entries storing PID, the Download and DownloadData tables
 * working, and the stored version ending at 3.
 */
package com.selmeto.uartapplication.utils.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.room.Room;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppDatabaseMigrationTest {

    /** Version 2 held only Entry, without PID; the 2 to 3 migration adds the rest. */
    private static final String ENTRY_V2 = "CREATE TABLE IF NOT EXISTS `Entry` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `TIMESTAMP` TEXT, `ID` TEXT, `AQI` TEXT, `BATTERY` TEXT, `TEMP` TEXT, `RH` TEXT, `CO2` TEXT, `PM25A` TEXT, `PM1A` TEXT, `PM10A` TEXT, `SO2` TEXT, `NO2` TEXT, `O3` TEXT, `H2S` TEXT, `TVOC` TEXT, `CO` TEXT, `O2` TEXT, `NH3` TEXT, `LAT` TEXT, `LON` TEXT, `NOISE_MAX` TEXT, `NOISE` TEXT, `PM03` TEXT, `PM05` TEXT, `PM10` TEXT, `PM25` TEXT, `PM50` TEXT, `PM100` TEXT, `0_3` TEXT, `0_5` TEXT, `1_0` TEXT, `2_5` TEXT, `5_0` TEXT, `10_0` TEXT)";

    @Test
    public void version2DatabaseMigratesAndDaosReadBack() {
        Context ctx = RuntimeEnvironment.getApplication();
        // The file name must match the name given to Room's databaseBuilder below, or Room would
        // create a new database instead of migrating this one.
        File file = ctx.getDatabasePath("uart_db");
        // The databases directory may not exist yet in a fresh Robolectric app.
        file.getParentFile().mkdirs();
        SQLiteDatabase v2 = SQLiteDatabase.openOrCreateDatabase(file, null);
        v2.execSQL(ENTRY_V2);
        // Room's own bookkeeping as version 2 left it; the migration writes version 3's hash.
        v2.execSQL("CREATE TABLE room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        v2.execSQL("INSERT INTO room_master_table (id,identity_hash) VALUES(42, 'version-2-hash')");
        ContentValues old = new ContentValues();
        old.put("TIMESTAMP", "2024-05-01 10:00:00");
        old.put("AQI", "42");
        old.put("RH", "553");
        v2.insert("Entry", null, old);
        // This sets SQLite's user_version, which Room reads to decide which migration to run.
        v2.setVersion(2);
        v2.close();

        // allowMainThreadQueries lets the DAO calls run on the test thread, where Room would
        // otherwise throw.
        AppDatabase db = Room.databaseBuilder(ctx, AppDatabase.class, "uart_db")
                .allowMainThreadQueries().build();
        EntryDao entryDao = db.getEntryDao();

        // Room opens the file, and so runs the migration, on the first DAO access, which is this
        // call.
        Entry kept = entryDao.getAllEntries().get(0);
        assertEquals("42", kept.aqi);
        // The column RH is read into the field humidity.
        assertEquals("553", kept.humidity);
        // A row written before the migration has no PID, so it reads back as null.
        assertNull(kept.pid);

        Entry entry = new Entry();
        entry.timestamp = "2024-05-01 10:05:00";
        entry.pid = "17";
        entryDao.insertEntry(entry);
        // The window starts after the old row's time, so only the new entry is returned.
        List<Entry> range = entryDao.getTimeBufferEntries("2024-05-01 10:01:00", "2024-05-01 10:10:00");
        assertEquals(1, range.size());
        assertEquals("17", range.get(0).pid);
        // With 0 as the last argument both rows come back, so this call does not cut the list to
        // zero rows.
        assertEquals(2, entryDao.getLimitedEntriesByDateRange("2024-05-01 00:00:00", "2024-05-01 23:59:59", 0).size());

        DownloadDao downloadDao = db.getDownloadDao();
        Download download = new Download();
        download.downloadId = "download_1";
        downloadDao.insertDownload(download);
        DownloadData row = new DownloadData();
        row.downloadId = "download_1";
        row.aqi = "55";
        downloadDao.insertDownloadData(row);
        assertEquals("download_1", downloadDao.getAllDownloads().get(0).downloadId);
        assertEquals("55", downloadDao.getDownloadDataForDownloadID("download_1").get(0).aqi);
        Cursor cursor = downloadDao.getDownloadDataColumnNames();
        // The DownloadData table must also carry the PID column after the migration.
        assertTrue(Arrays.asList(cursor.getColumnNames()).contains("PID"));
        cursor.close();

        // The migrated file now reports version 3.
        assertEquals(3, db.getOpenHelper().getWritableDatabase().getVersion());
        db.close();
    }
}
