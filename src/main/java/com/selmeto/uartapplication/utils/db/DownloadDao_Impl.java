/*
 * Stores and reads two Room tables: Download rows, which hold only a download identifier, and
 * DownloadData rows, each holding one set of sensor readings tagged with that identifier. Writes
 * go through two insertion adapters that the constructor builds once on the shared RoomDatabase.
 * Each insert method wraps its adapter call in its own transaction, so a failure leaves nothing
 * behind. Reads acquire a pooled RoomSQLiteQuery, look up column positions by name once, and copy
 * each cursor row into a new entity, with SQL NULL kept as Java null. The column order in each
 * INSERT must stay in step with the bind indexes, and the column names read must match the
 * entity's annotations.
 */
package com.selmeto.uartapplication.utils.db;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DownloadDao_Impl implements DownloadDao {
  // Database shared by both adapters and every query; all transactions and cursors in this class
  // are opened on it.
  private final RoomDatabase __db;

  // Built once in the constructor and reused for every DownloadData insert, so the 37-parameter
  // statement text is not rebuilt per call.
  private final EntityInsertionAdapter<DownloadData> __insertionAdapterOfDownloadData;

  private final EntityInsertionAdapter<Download> __insertionAdapterOfDownload;

  // Both adapters are bound to the database passed here, so inserts and queries run against the
  // same database.
  public DownloadDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDownloadData = new EntityInsertionAdapter<DownloadData>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `DownloadData` (`uid`,`DOWNLOAD_ID`,`TIMESTAMP`,`ID`,`AQI`,`BATTERY`,`TEMP`,`RH`,`CO2`,`PM25A`,`PM1A`,`PM10A`,`SO2`,`NO2`,`O3`,`H2S`,`TVOC`,`PID`,`CO`,`O2`,`NH3`,`LAT`,`LON`,`NOISE_MAX`,`NOISE`,`PM03`,`PM05`,`PM10`,`PM25`,`PM50`,`PM100`,`0_3`,`0_5`,`1_0`,`2_5`,`5_0`,`10_0`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DownloadData value) {
        // Parameter 1 is bound even when it is 0, because the nullif in the query decides whether
        // a new key is generated.
        stmt.bindLong(1, value.uid);
        // Each text field is bound with bindNull when it is null, so the column stores SQL NULL
        // rather than a string. The same pattern repeats for every index up to 37, each index
        // matching that field's place in the column list above.
        if (value.downloadId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.downloadId);
        }
        if (value.timestamp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.timestamp);
        }
        if (value.id == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.id);
        }
        if (value.aqi == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.aqi);
        }
        if (value.battery == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.battery);
        }
        if (value.temp == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.temp);
        }
        if (value.humidity == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.humidity);
        }
        if (value.co2 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.co2);
        }
        if (value.pm25a == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.pm25a);
        }
        if (value.pm1a == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.pm1a);
        }
        if (value.pm10a == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.pm10a);
        }
        if (value.so2 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.so2);
        }
        if (value.no2 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.no2);
        }
        if (value.o3 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.o3);
        }
        if (value.h2s == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.h2s);
        }
        if (value.tvoc == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.tvoc);
        }
        if (value.pid == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.pid);
        }
        if (value.co == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.co);
        }
        if (value.o2 == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.o2);
        }
        if (value.nh3 == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.nh3);
        }
        if (value.lat == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.lat);
        }
        if (value.lon == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.lon);
        }
        if (value.noiseMax == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.noiseMax);
        }
        if (value.noise == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.noise);
        }
        if (value.pm03 == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.pm03);
        }
        if (value.pm05 == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.pm05);
        }
        if (value.pm10 == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.pm10);
        }
        if (value.pm25 == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.pm25);
        }
        if (value.pm50 == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.pm50);
        }
        if (value.pm100 == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.pm100);
        }
        // From here the fields map to the digit-named columns: pm_3 to `0_3` at 32, pm_5 to `0_5`
        // at 33, and so on through pm_10_0 to `10_0` at 37. Swapping an index here would store a
        // reading under another column without any error.
        if (value.pm_3 == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.pm_3);
        }
        if (value.pm_5 == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.pm_5);
        }
        if (value.pm_1_0 == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.pm_1_0);
        }
        if (value.pm_2_5 == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.pm_2_5);
        }
        if (value.pm_5_0 == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.pm_5_0);
        }
        if (value.pm_10_0 == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, value.pm_10_0);
        }
      }
    };
    // Uses the same scheme for the two-column Download table: a uid of 0 becomes NULL so a new key
    // is generated, and a duplicate non-zero uid aborts the insert.
    this.__insertionAdapterOfDownload = new EntityInsertionAdapter<Download>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `Download` (`uid`,`DOWNLOAD_ID`) VALUES (nullif(?, 0),?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Download value) {
        // The uid must be bound first to match the (`uid`,`DOWNLOAD_ID`) order in the query above.
        stmt.bindLong(1, value.uid);
        if (value.downloadId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.downloadId);
        }
      }
    };
  }

  @Override
  public void insertDownloadDatas(final DownloadData... downloadDatas) {
    // Fails fast if a suspending Room transaction is in progress, since this method blocks the
    // calling thread.
    __db.assertNotSuspendingTransaction();
    // All rows of the array go into one transaction. If any row fails, for example on a duplicate
    // uid, the exception skips setTransactionSuccessful, and endTransaction then rolls back every
    // row already inserted in this call. An empty array commits a transaction that inserts
    // nothing.
    __db.beginTransaction();
    try {
      __insertionAdapterOfDownloadData.insert(downloadDatas);
      __db.setTransactionSuccessful();
    } finally {
      // Runs on success and failure alike; without the success mark set, ending the transaction
      // rolls it back, so this call must stay in finally.
      __db.endTransaction();
    }
  }

  @Override
  public void insertDownloadData(final DownloadData downloadData) {
    // Uses the same transaction pattern as the array form, so a failing insert leaves the table
    // unchanged and the exception reaches the caller.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDownloadData.insert(downloadData);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertDownload(final Download download) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A Download row records only the identifier; DownloadData rows relate to it by holding the
      // same DOWNLOAD_ID text, which getDownloadDataForDownloadID filters on.
      __insertionAdapterOfDownload.insert(download);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Download> getAllDownloads() {
    // Has no filter and no ORDER BY, so rows come back in whatever order SQLite returns them.
    final String _sql = "SELECT * FROM DOWNLOAD";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The cursor is used directly rather than copied, and no cancellation signal is passed; it is
    // closed in the finally block below.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Positions are looked up by name once, before the loop. A renamed or missing column makes
      // getColumnIndexOrThrow throw instead of reading the wrong data.
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfDownloadId = CursorUtil.getColumnIndexOrThrow(_cursor, "DOWNLOAD_ID");
      // Sized to the row count; an empty table yields an empty list, never null.
      final List<Download> _result = new ArrayList<Download>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Download _item;
        _item = new Download();
        // Read without a null check, since the key column is always filled, either by SQLite or by
        // a non-zero uid given at insert.
        _item.uid = _cursor.getInt(_cursorIndexOfUid);
        if (_cursor.isNull(_cursorIndexOfDownloadId)) {
          _item.downloadId = null;
        } else {
          _item.downloadId = _cursor.getString(_cursorIndexOfDownloadId);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the statement returned to Room's pool even if mapping throws;
      // without the release, the pooled query would not be reused.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<DownloadData> getDownloadDataForDownloadID(final String downloadId) {
    // Matches the text identifier exactly, with no ORDER BY, so rows come back in SQLite's natural
    // order.
    final String _sql = "SELECT * FROM DOWNLOADDATA WHERE DOWNLOAD_ID == ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null argument binds SQL NULL, and `DOWNLOAD_ID == NULL` is never true in SQLite, so a null
    // argument yields an empty list rather than the rows that have no identifier.
    if (downloadId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, downloadId);
    }
    __db.assertNotSuspendingTransaction();
    // Runs after the argument is bound; the statement must be fully bound before the query
    // executes.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfDownloadId = CursorUtil.getColumnIndexOrThrow(_cursor, "DOWNLOAD_ID");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "TIMESTAMP");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
      final int _cursorIndexOfAqi = CursorUtil.getColumnIndexOrThrow(_cursor, "AQI");
      final int _cursorIndexOfBattery = CursorUtil.getColumnIndexOrThrow(_cursor, "BATTERY");
      final int _cursorIndexOfTemp = CursorUtil.getColumnIndexOrThrow(_cursor, "TEMP");
      final int _cursorIndexOfHumidity = CursorUtil.getColumnIndexOrThrow(_cursor, "RH");
      final int _cursorIndexOfCo2 = CursorUtil.getColumnIndexOrThrow(_cursor, "CO2");
      final int _cursorIndexOfPm25a = CursorUtil.getColumnIndexOrThrow(_cursor, "PM25A");
      final int _cursorIndexOfPm1a = CursorUtil.getColumnIndexOrThrow(_cursor, "PM1A");
      final int _cursorIndexOfPm10a = CursorUtil.getColumnIndexOrThrow(_cursor, "PM10A");
      final int _cursorIndexOfSo2 = CursorUtil.getColumnIndexOrThrow(_cursor, "SO2");
      final int _cursorIndexOfNo2 = CursorUtil.getColumnIndexOrThrow(_cursor, "NO2");
      final int _cursorIndexOfO3 = CursorUtil.getColumnIndexOrThrow(_cursor, "O3");
      final int _cursorIndexOfH2s = CursorUtil.getColumnIndexOrThrow(_cursor, "H2S");
      final int _cursorIndexOfTvoc = CursorUtil.getColumnIndexOrThrow(_cursor, "TVOC");
      final int _cursorIndexOfPid = CursorUtil.getColumnIndexOrThrow(_cursor, "PID");
      final int _cursorIndexOfCo = CursorUtil.getColumnIndexOrThrow(_cursor, "CO");
      final int _cursorIndexOfO2 = CursorUtil.getColumnIndexOrThrow(_cursor, "O2");
      final int _cursorIndexOfNh3 = CursorUtil.getColumnIndexOrThrow(_cursor, "NH3");
      final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "LAT");
      final int _cursorIndexOfLon = CursorUtil.getColumnIndexOrThrow(_cursor, "LON");
      final int _cursorIndexOfNoiseMax = CursorUtil.getColumnIndexOrThrow(_cursor, "NOISE_MAX");
      final int _cursorIndexOfNoise = CursorUtil.getColumnIndexOrThrow(_cursor, "NOISE");
      final int _cursorIndexOfPm03 = CursorUtil.getColumnIndexOrThrow(_cursor, "PM03");
      final int _cursorIndexOfPm05 = CursorUtil.getColumnIndexOrThrow(_cursor, "PM05");
      final int _cursorIndexOfPm10 = CursorUtil.getColumnIndexOrThrow(_cursor, "PM10");
      final int _cursorIndexOfPm25 = CursorUtil.getColumnIndexOrThrow(_cursor, "PM25");
      final int _cursorIndexOfPm50 = CursorUtil.getColumnIndexOrThrow(_cursor, "PM50");
      final int _cursorIndexOfPm100 = CursorUtil.getColumnIndexOrThrow(_cursor, "PM100");
      // The digit-named columns are read into the underscore fields: `0_3` to pm_3, `0_5` to pm_5,
      // `1_0` to pm_1_0, `2_5` to pm_2_5, `5_0` to pm_5_0 and `10_0` to pm_10_0, matching the
      // annotations in DownloadData.
      final int _cursorIndexOfPm3 = CursorUtil.getColumnIndexOrThrow(_cursor, "0_3");
      final int _cursorIndexOfPm5 = CursorUtil.getColumnIndexOrThrow(_cursor, "0_5");
      final int _cursorIndexOfPm10_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "1_0");
      final int _cursorIndexOfPm25_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "2_5");
      final int _cursorIndexOfPm50_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "5_0");
      final int _cursorIndexOfPm100_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "10_0");
      final List<DownloadData> _result = new ArrayList<DownloadData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DownloadData _item;
        _item = new DownloadData();
        // Every text column below is copied with the same null check, so absent readings stay null
        // in the entity rather than becoming empty strings.
        _item.uid = _cursor.getInt(_cursorIndexOfUid);
        if (_cursor.isNull(_cursorIndexOfDownloadId)) {
          _item.downloadId = null;
        } else {
          _item.downloadId = _cursor.getString(_cursorIndexOfDownloadId);
        }
        if (_cursor.isNull(_cursorIndexOfTimestamp)) {
          _item.timestamp = null;
        } else {
          _item.timestamp = _cursor.getString(_cursorIndexOfTimestamp);
        }
        if (_cursor.isNull(_cursorIndexOfId)) {
          _item.id = null;
        } else {
          _item.id = _cursor.getString(_cursorIndexOfId);
        }
        if (_cursor.isNull(_cursorIndexOfAqi)) {
          _item.aqi = null;
        } else {
          _item.aqi = _cursor.getString(_cursorIndexOfAqi);
        }
        if (_cursor.isNull(_cursorIndexOfBattery)) {
          _item.battery = null;
        } else {
          _item.battery = _cursor.getString(_cursorIndexOfBattery);
        }
        if (_cursor.isNull(_cursorIndexOfTemp)) {
          _item.temp = null;
        } else {
          _item.temp = _cursor.getString(_cursorIndexOfTemp);
        }
        if (_cursor.isNull(_cursorIndexOfHumidity)) {
          _item.humidity = null;
        } else {
          _item.humidity = _cursor.getString(_cursorIndexOfHumidity);
        }
        if (_cursor.isNull(_cursorIndexOfCo2)) {
          _item.co2 = null;
        } else {
          _item.co2 = _cursor.getString(_cursorIndexOfCo2);
        }
        if (_cursor.isNull(_cursorIndexOfPm25a)) {
          _item.pm25a = null;
        } else {
          _item.pm25a = _cursor.getString(_cursorIndexOfPm25a);
        }
        if (_cursor.isNull(_cursorIndexOfPm1a)) {
          _item.pm1a = null;
        } else {
          _item.pm1a = _cursor.getString(_cursorIndexOfPm1a);
        }
        if (_cursor.isNull(_cursorIndexOfPm10a)) {
          _item.pm10a = null;
        } else {
          _item.pm10a = _cursor.getString(_cursorIndexOfPm10a);
        }
        if (_cursor.isNull(_cursorIndexOfSo2)) {
          _item.so2 = null;
        } else {
          _item.so2 = _cursor.getString(_cursorIndexOfSo2);
        }
        if (_cursor.isNull(_cursorIndexOfNo2)) {
          _item.no2 = null;
        } else {
          _item.no2 = _cursor.getString(_cursorIndexOfNo2);
        }
        if (_cursor.isNull(_cursorIndexOfO3)) {
          _item.o3 = null;
        } else {
          _item.o3 = _cursor.getString(_cursorIndexOfO3);
        }
        if (_cursor.isNull(_cursorIndexOfH2s)) {
          _item.h2s = null;
        } else {
          _item.h2s = _cursor.getString(_cursorIndexOfH2s);
        }
        if (_cursor.isNull(_cursorIndexOfTvoc)) {
          _item.tvoc = null;
        } else {
          _item.tvoc = _cursor.getString(_cursorIndexOfTvoc);
        }
        if (_cursor.isNull(_cursorIndexOfPid)) {
          _item.pid = null;
        } else {
          _item.pid = _cursor.getString(_cursorIndexOfPid);
        }
        if (_cursor.isNull(_cursorIndexOfCo)) {
          _item.co = null;
        } else {
          _item.co = _cursor.getString(_cursorIndexOfCo);
        }
        if (_cursor.isNull(_cursorIndexOfO2)) {
          _item.o2 = null;
        } else {
          _item.o2 = _cursor.getString(_cursorIndexOfO2);
        }
        if (_cursor.isNull(_cursorIndexOfNh3)) {
          _item.nh3 = null;
        } else {
          _item.nh3 = _cursor.getString(_cursorIndexOfNh3);
        }
        if (_cursor.isNull(_cursorIndexOfLat)) {
          _item.lat = null;
        } else {
          _item.lat = _cursor.getString(_cursorIndexOfLat);
        }
        if (_cursor.isNull(_cursorIndexOfLon)) {
          _item.lon = null;
        } else {
          _item.lon = _cursor.getString(_cursorIndexOfLon);
        }
        if (_cursor.isNull(_cursorIndexOfNoiseMax)) {
          _item.noiseMax = null;
        } else {
          _item.noiseMax = _cursor.getString(_cursorIndexOfNoiseMax);
        }
        if (_cursor.isNull(_cursorIndexOfNoise)) {
          _item.noise = null;
        } else {
          _item.noise = _cursor.getString(_cursorIndexOfNoise);
        }
        if (_cursor.isNull(_cursorIndexOfPm03)) {
          _item.pm03 = null;
        } else {
          _item.pm03 = _cursor.getString(_cursorIndexOfPm03);
        }
        if (_cursor.isNull(_cursorIndexOfPm05)) {
          _item.pm05 = null;
        } else {
          _item.pm05 = _cursor.getString(_cursorIndexOfPm05);
        }
        if (_cursor.isNull(_cursorIndexOfPm10)) {
          _item.pm10 = null;
        } else {
          _item.pm10 = _cursor.getString(_cursorIndexOfPm10);
        }
        if (_cursor.isNull(_cursorIndexOfPm25)) {
          _item.pm25 = null;
        } else {
          _item.pm25 = _cursor.getString(_cursorIndexOfPm25);
        }
        if (_cursor.isNull(_cursorIndexOfPm50)) {
          _item.pm50 = null;
        } else {
          _item.pm50 = _cursor.getString(_cursorIndexOfPm50);
        }
        if (_cursor.isNull(_cursorIndexOfPm100)) {
          _item.pm100 = null;
        } else {
          _item.pm100 = _cursor.getString(_cursorIndexOfPm100);
        }
        if (_cursor.isNull(_cursorIndexOfPm3)) {
          _item.pm_3 = null;
        } else {
          _item.pm_3 = _cursor.getString(_cursorIndexOfPm3);
        }
        if (_cursor.isNull(_cursorIndexOfPm5)) {
          _item.pm_5 = null;
        } else {
          _item.pm_5 = _cursor.getString(_cursorIndexOfPm5);
        }
        if (_cursor.isNull(_cursorIndexOfPm10_1)) {
          _item.pm_1_0 = null;
        } else {
          _item.pm_1_0 = _cursor.getString(_cursorIndexOfPm10_1);
        }
        if (_cursor.isNull(_cursorIndexOfPm25_1)) {
          _item.pm_2_5 = null;
        } else {
          _item.pm_2_5 = _cursor.getString(_cursorIndexOfPm25_1);
        }
        if (_cursor.isNull(_cursorIndexOfPm50_1)) {
          _item.pm_5_0 = null;
        } else {
          _item.pm_5_0 = _cursor.getString(_cursorIndexOfPm50_1);
        }
        if (_cursor.isNull(_cursorIndexOfPm100_1)) {
          _item.pm_10_0 = null;
        } else {
          _item.pm_10_0 = _cursor.getString(_cursorIndexOfPm100_1);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Cursor getDownloadDataColumnNames() {
    // WHERE 0 matches no row, so the cursor is empty but still carries the full DownloadData
    // column list in its metadata, which callers can read through getColumnNames().
    final String _sql = "SELECT * FROM DOWNLOADDATA WHERE 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Unlike the list queries, this method returns the cursor open and does not close it here; the
    // caller owns the cursor and must close it.
    final Cursor _tmpResult = __db.query(_statement);
    return _tmpResult;
  }

  // Returns an empty list because every column is a plain int or String, which SQLite stores
  // without type converters.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
