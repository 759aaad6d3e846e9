/*
 * Stores Entry objects as rows of the Entry table and reads them back through Room. Each row has
 * an integer uid and 35 other columns, and all 35 are written and read as text. The constructor
 * builds three reusable statements on the shared RoomDatabase: an insert, a delete by uid, and a
 * delete of every row. The write methods run those statements inside a transaction that commits
 * only when no exception escapes. The four read methods each bind their arguments, run one SELECT,
 * copy every cursor row into a fresh Entry, and close the cursor and return the pooled query
 * object on every path. Each method first checks that it is not being called as a blocking call
 * inside a suspending transaction.
 */
package com.selmeto.uartapplication.utils.db;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * An instance keeps its three statement holders for its whole life, so the compiled statements are
 * reused across calls. Creating one instance per database and sharing it gets the most out of that
 * reuse; several instances would each hold their own copies.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class EntryDao_Impl implements EntryDao {
  // The database every method works on. It opens and ends the transactions for writes and runs the
  // SELECTs for reads.
  private final RoomDatabase __db;

  // The insert statement holder. Its SQL and bind logic, set up in the constructor, write all 36
  // columns of one Entry as one row per call.
  private final EntityInsertionAdapter<Entry> __insertionAdapterOfEntry;

  // The delete statement holder. It matches rows on uid alone, so only the uid of the Entry passed
  // to deleteEntry affects which row goes.
  private final EntityDeletionOrUpdateAdapter<Entry> __deletionAdapterOfEntry;

  // Holds the parameterless DELETE used by nukeTable. nukeTable acquires it and releases it around
  // each call so the compiled statement can be handed out again.
  private final SharedSQLiteStatement __preparedStmtOfNukeTable;

  // Only stores the database and defines the three statements. Nothing is sent to the database
  // here, because each holder builds its statement from createQuery when a method first asks for
  // it.
  public EntryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Insert adapter: createQuery supplies the SQL, bind fills its 36 placeholders from one Entry,
    // and insert runs that pair once for each entity it is given.
    this.__insertionAdapterOfEntry = new EntityInsertionAdapter<Entry>(__db) {
      // The SQL text is fixed, so the column list here and the placeholder numbers in bind below
      // must be edited together whenever the table changes.
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint failure abort this statement and throw, and the caller's
        // transaction then rolls back. nullif(?, 0) turns a bound uid of 0 into NULL, so an Entry
        // whose uid was never set reaches the table with a NULL uid and the database decides what
        // that column holds. Any other uid is stored exactly as given. Every column name is quoted
        // in backticks because several start with digits, such as `0_3`, which SQL would not
        // accept as bare identifiers.
        return "INSERT OR ABORT INTO `Entry` (`uid`,`TIMESTAMP`,`ID`,`AQI`,`BATTERY`,`TEMP`,`RH`,`CO2`,`PM25A`,`PM1A`,`PM10A`,`SO2`,`NO2`,`O3`,`H2S`,`TVOC`,`PID`,`CO`,`O2`,`NH3`,`LAT`,`LON`,`NOISE_MAX`,`NOISE`,`PM03`,`PM05`,`PM10`,`PM25`,`PM50`,`PM100`,`0_3`,`0_5`,`1_0`,`2_5`,`5_0`,`10_0`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Placeholder numbers follow the column order in createQuery exactly: uid at 1, TIMESTAMP at
      // 2, through `10_0` at 36. Inserting or reordering a column therefore shifts every number
      // after it.
      @Override
      public void bind(SupportSQLiteStatement stmt, Entry value) {
        // uid is a primitive int, so it has no null case and is always bound as a number. An unset
        // uid of 0 becomes NULL in the row because of the nullif in the SQL.
        stmt.bindLong(1, value.uid);
        // Every field after uid follows the same rule: a null Java field is bound as SQL NULL, and
        // anything else is bound as its string. A reading that was never filled in is therefore
        // stored as NULL rather than as text.
        if (value.timestamp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.timestamp);
        }
        // The ID field goes to position 3. It is stored as text like every other non-uid column,
        // whatever the string looks like.
        if (value.id == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.id);
        }
        // AQI at 4 and BATTERY at 5 follow the same null-or-string rule.
        if (value.aqi == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.aqi);
        }
        if (value.battery == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.battery);
        }
        // TEMP at 6. The numeric readings in this block are all strings in Entry and are kept as
        // text in the table.
        if (value.temp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.temp);
        }
        // The humidity field is written to the column named RH at position 7. Field and column
        // names differ here, and the readers below use RH to match.
        if (value.humidity == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.humidity);
        }
        // CO2 goes to position 8, followed by the three columns whose names end in A at 9 to 11.
        if (value.co2 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.co2);
        }
        // pm25a maps to PM25A at 9. The similarly named pm25 field is a separate column, PM25, at
        // 28, so the two must not be swapped.
        if (value.pm25a == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.pm25a);
        }
        if (value.pm1a == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.pm1a);
        }
        if (value.pm10a == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.pm10a);
        }
        // Gas readings SO2, NO2, O3, H2S, TVOC, PID, CO, O2 and NH3 take positions 12 to 20 in
        // that order.
        if (value.so2 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.so2);
        }
        if (value.no2 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.no2);
        }
        if (value.o3 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.o3);
        }
        if (value.h2s == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.h2s);
        }
        if (value.tvoc == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.tvoc);
        }
        if (value.pid == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.pid);
        }
        if (value.co == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.co);
        }
        if (value.o2 == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.o2);
        }
        if (value.nh3 == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.nh3);
        }
        // lat and lon are bound as text at 21 and 22 with no numeric conversion, so their
        // precision is whatever the caller's string carries.
        if (value.lat == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.lat);
        }
        if (value.lon == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.lon);
        }
        // noiseMax is written to NOISE_MAX at 23 and noise to NOISE at 24.
        if (value.noiseMax == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.noiseMax);
        }
        if (value.noise == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.noise);
        }
        // pm03 to pm100 fill positions 25 to 30 under the names PM03, PM05, PM10, PM25, PM50 and
        // PM100.
        if (value.pm03 == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.pm03);
        }
        if (value.pm05 == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.pm05);
        }
        if (value.pm10 == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.pm10);
        }
        if (value.pm25 == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.pm25);
        }
        if (value.pm50 == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.pm50);
        }
        if (value.pm100 == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.pm100);
        }
        // pm_3 is written to column `0_3` at 31. The remaining pm_ fields go to `0_5`, `1_0`,
        // `2_5`, `5_0` and `10_0` at 32 to 36.
        if (value.pm_3 == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.pm_3);
        }
        if (value.pm_5 == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.pm_5);
        }
        if (value.pm_1_0 == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.pm_1_0);
        }
        if (value.pm_2_5 == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.pm_2_5);
        }
        if (value.pm_5_0 == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.pm_5_0);
        }
        // Position 36 is the last placeholder in the SQL. If any binding is added here, the
        // statement must gain a column and a ? to match.
        if (value.pm_10_0 == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.pm_10_0);
        }
      }
    };
    // Delete adapter: handle binds the uid of the given Entry and runs the DELETE, returning the
    // number of rows removed. deleteEntry discards that number.
    this.__deletionAdapterOfEntry = new EntityDeletionOrUpdateAdapter<Entry>(__db) {
      @Override
      public String createQuery() {
        // Matches on uid only. An Entry whose uid is not in the table deletes nothing and raises
        // no error. An Entry whose uid was never set (0) removes nothing unless some row really
        // holds 0, since insert stored such uids as NULL.
        return "DELETE FROM `Entry` WHERE `uid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Entry value) {
        // The only placeholder. Every other field of the Entry is ignored, so a stale copy of a
        // row still deletes the current row with the same uid.
        stmt.bindLong(1, value.uid);
      }
    };
    // Statement for nukeTable. It has no placeholders, so the same compiled copy can run on every
    // call without any binding.
    this.__preparedStmtOfNukeTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The DELETE has no WHERE clause, so every row in Entry goes, and the table itself stays.
        final String _query = "DELETE FROM Entry";
        return _query;
      }
    };
  }

  // Inserts all given entries inside one transaction, so either every row is written or, if any
  // insert throws, none are kept. An empty array opens and commits a transaction that writes
  // nothing.
  @Override
  public void insertEntries(final Entry... entries) {
    // Refuses to run as a blocking call inside a suspending transaction. The check comes before
    // beginTransaction, so a failing call leaves no transaction open.
    __db.assertNotSuspendingTransaction();
    // Starts the transaction that the finally block below always ends.
    __db.beginTransaction();
    try {
      // Runs the insert once per element in array order. An exception here jumps straight to
      // finally, skipping setTransactionSuccessful.
      __insertionAdapterOfEntry.insert(entries);
      // Marks the work to be committed. Without this call, endTransaction rolls back every insert
      // made above.
      __db.setTransactionSuccessful();
    } finally {
      // Commits if the transaction was marked successful and otherwise rolls back. It sits in
      // finally, so the transaction is closed even when an insert throws.
      __db.endTransaction();
    }
  }

  // Inserts one Entry with the same transaction pattern as insertEntries. The uid the database
  // stores is not returned, and the Entry's own uid field is left as it was.
  @Override
  public void insertEntry(final Entry entry) {
    // Same check as in insertEntries, done before any transaction begins.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A constraint failure throws out of this call and leaves the transaction unmarked, so the
      // row is rolled back.
      __insertionAdapterOfEntry.insert(entry);
      __db.setTransactionSuccessful();
    } finally {
      // Ends the transaction on both the success path and the exception path.
      __db.endTransaction();
    }
  }

  // Deletes the row whose uid equals entry.uid, inside its own transaction. The count from handle
  // is dropped, so a caller cannot tell whether a row existed.
  @Override
  public void deleteEntry(final Entry entry) {
    // Same blocking-call check as the insert methods, before the transaction opens.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds entry.uid into the delete adapter's statement and executes it.
      __deletionAdapterOfEntry.handle(entry);
      // Only reached when the delete did not throw, so a failed delete is rolled back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Removes every row of Entry in one transaction, using the shared parameterless DELETE.
  @Override
  public void nukeTable() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction begins and released only after it ends, so
    // it stays reserved for the whole write.
    final SupportSQLiteStatement _stmt = __preparedStmtOfNukeTable.acquire();
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of rows deleted, which is not used. An already
      // empty table simply deletes zero rows without error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release comes last, after endTransaction, and returns the statement to its holder for the
      // next call. Being in finally, it also runs when the delete throws.
      __preparedStmtOfNukeTable.release(_stmt);
    }
  }

  // Reads every row of Entry into a new list of Entry objects. When the table has no rows it
  // returns an empty list, not null. The whole table is loaded into memory in one call, so its
  // size sets the memory used.
  @Override
  public List<Entry> getAllEntries() {
    // SELECT * returns whatever columns the table has. The lookups below need each of the 36 names
    // to be present, and a missing one makes the whole read throw.
    final String _sql = "SELECT * FROM Entry";
    // Takes a query object from Room's pool, sized for zero arguments. It has to be released in
    // the finally block, which happens after the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The blocking-call check comes before the query runs, so a rejected call never opens a
    // cursor.
    __db.assertNotSuspendingTransaction();
    // Runs the query on the database. false means the cursor is not copied into memory before use,
    // and null means no cancellation signal is attached.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are resolved once by name before the loop, so each row is read through
      // fixed indexes. getColumnIndexOrThrow throws IllegalArgumentException if a name is absent
      // from the result.
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "TIMESTAMP");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
      final int _cursorIndexOfAqi = CursorUtil.getColumnIndexOrThrow(_cursor, "AQI");
      final int _cursorIndexOfBattery = CursorUtil.getColumnIndexOrThrow(_cursor, "BATTERY");
      final int _cursorIndexOfTemp = CursorUtil.getColumnIndexOrThrow(_cursor, "TEMP");
      // The humidity field comes from column RH, the same name the insert writes to.
      final int _cursorIndexOfHumidity = CursorUtil.getColumnIndexOrThrow(_cursor, "RH");
      final int _cursorIndexOfCo2 = CursorUtil.getColumnIndexOrThrow(_cursor, "CO2");
      // PM25A here and PM25 further down are different columns and fill different fields.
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
      final int _cursorIndexOfPM03 = CursorUtil.getColumnIndexOrThrow(_cursor, "PM03");
      final int _cursorIndexOfPM05 = CursorUtil.getColumnIndexOrThrow(_cursor, "PM05");
      final int _cursorIndexOfPM10 = CursorUtil.getColumnIndexOrThrow(_cursor, "PM10");
      final int _cursorIndexOfPm25 = CursorUtil.getColumnIndexOrThrow(_cursor, "PM25");
      final int _cursorIndexOfPM50 = CursorUtil.getColumnIndexOrThrow(_cursor, "PM50");
      final int _cursorIndexOfPM100 = CursorUtil.getColumnIndexOrThrow(_cursor, "PM100");
      // Names starting with digits are looked up exactly as the cursor reports them. Backticks are
      // needed only inside SQL, not for a cursor lookup.
      final int _cursorIndexOfPm_3 = CursorUtil.getColumnIndexOrThrow(_cursor, "0_3");
      final int _cursorIndexOfPm_5 = CursorUtil.getColumnIndexOrThrow(_cursor, "0_5");
      final int _cursorIndexOfPm_1_0 = CursorUtil.getColumnIndexOrThrow(_cursor, "1_0");
      final int _cursorIndexOfPm_2_5 = CursorUtil.getColumnIndexOrThrow(_cursor, "2_5");
      final int _cursorIndexOfPm_5_0 = CursorUtil.getColumnIndexOrThrow(_cursor, "5_0");
      final int _cursorIndexOfPm_10_0 = CursorUtil.getColumnIndexOrThrow(_cursor, "10_0");
      // getCount sizes the list to the number of result rows, so adding items never has to grow
      // it. With no rows the list starts empty and is returned empty.
      final List<Entry> _result = new ArrayList<Entry>(_cursor.getCount());
      // The cursor starts before the first row, and moveToNext returns false after the last, so
      // each row is visited exactly once.
      while(_cursor.moveToNext()) {
        final Entry _item;
        // A new Entry is made for every row, so no two returned objects share state.
        _item = new Entry();
        // uid goes into the primitive int field with getInt. It has no null branch, unlike the
        // text columns.
        _item.uid = _cursor.getInt(_cursorIndexOfUid);
        // Each text column is handled the same way: SQL NULL becomes a Java null, and anything
        // else is read as a string. This mirrors bind, so a field saved as null reads back as
        // null.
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
        // RH is read into humidity, the reverse of the mapping in bind.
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
        // lat and lon come back as strings, exactly as stored, and callers must parse them if they
        // need numbers.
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
        if (_cursor.isNull(_cursorIndexOfPM03)) {
          _item.pm03 = null;
        } else {
          _item.pm03 = _cursor.getString(_cursorIndexOfPM03);
        }
        if (_cursor.isNull(_cursorIndexOfPM05)) {
          _item.pm05 = null;
        } else {
          _item.pm05 = _cursor.getString(_cursorIndexOfPM05);
        }
        if (_cursor.isNull(_cursorIndexOfPM10)) {
          _item.pm10 = null;
        } else {
          _item.pm10 = _cursor.getString(_cursorIndexOfPM10);
        }
        if (_cursor.isNull(_cursorIndexOfPm25)) {
          _item.pm25 = null;
        } else {
          _item.pm25 = _cursor.getString(_cursorIndexOfPm25);
        }
        if (_cursor.isNull(_cursorIndexOfPM50)) {
          _item.pm50 = null;
        } else {
          _item.pm50 = _cursor.getString(_cursorIndexOfPM50);
        }
        if (_cursor.isNull(_cursorIndexOfPM100)) {
          _item.pm100 = null;
        } else {
          _item.pm100 = _cursor.getString(_cursorIndexOfPM100);
        }
        // The `0_3` column fills pm_3, and the five following blocks fill the other pm_ fields
        // from `0_5` through `10_0`.
        if (_cursor.isNull(_cursorIndexOfPm_3)) {
          _item.pm_3 = null;
        } else {
          _item.pm_3 = _cursor.getString(_cursorIndexOfPm_3);
        }
        if (_cursor.isNull(_cursorIndexOfPm_5)) {
          _item.pm_5 = null;
        } else {
          _item.pm_5 = _cursor.getString(_cursorIndexOfPm_5);
        }
        if (_cursor.isNull(_cursorIndexOfPm_1_0)) {
          _item.pm_1_0 = null;
        } else {
          _item.pm_1_0 = _cursor.getString(_cursorIndexOfPm_1_0);
        }
        if (_cursor.isNull(_cursorIndexOfPm_2_5)) {
          _item.pm_2_5 = null;
        } else {
          _item.pm_2_5 = _cursor.getString(_cursorIndexOfPm_2_5);
        }
        if (_cursor.isNull(_cursorIndexOfPm_5_0)) {
          _item.pm_5_0 = null;
        } else {
          _item.pm_5_0 = _cursor.getString(_cursorIndexOfPm_5_0);
        }
        if (_cursor.isNull(_cursorIndexOfPm_10_0)) {
          _item.pm_10_0 = null;
        } else {
          _item.pm_10_0 = _cursor.getString(_cursorIndexOfPm_10_0);
        }
        // Rows are added in the order the cursor yields them, which is the order SQLite returns
        // for this query.
        _result.add(_item);
      }
      // The list is built in full before finally runs, so closing the cursor afterwards cannot
      // affect the returned objects.
      return _result;
    } finally {
      // Closing the cursor frees its result window, and release then hands the query object back
      // to Room's pool. Both run on every path, including when a column lookup throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns every row whose TIMESTAMP falls between startDate and endDate, with both ends
  // included. With startDate 100 and endDate 200, a row comparing equal to 100 or to 200 is kept.
  // If startDate is greater than endDate, no row can pass both tests and the list is empty.
  @Override
  public List<Entry> getEntriesByDateRange(final long startDate, final long endDate) {
    // The parentheses around each ? do not change the comparison. Placeholder 1 is the lower bound
    // and placeholder 2 the upper.
    final String _sql = "SELECT * FROM Entry WHERE TIMESTAMP >= (?) and TIMESTAMP <= (?)";
    // A pooled query object sized for the two placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // Both bounds are primitive longs, so unlike the text-bounded queries there is no null branch
    // here.
    _statement.bindLong(_argIndex, startDate);
    _argIndex = 2;
    _statement.bindLong(_argIndex, endDate);
    // The blocking-call check runs after binding but before the query touches the database.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The column lookups and row mapping below are the same as in getAllEntries; only the SQL
      // and its bound arguments differ.
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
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
      final int _cursorIndexOfPM03 = CursorUtil.getColumnIndexOrThrow(_cursor, "PM03");
      final int _cursorIndexOfPM05 = CursorUtil.getColumnIndexOrThrow(_cursor, "PM05");
      final int _cursorIndexOfPM10 = CursorUtil.getColumnIndexOrThrow(_cursor, "PM10");
      final int _cursorIndexOfPm25 = CursorUtil.getColumnIndexOrThrow(_cursor, "PM25");
      final int _cursorIndexOfPM50 = CursorUtil.getColumnIndexOrThrow(_cursor, "PM50");
      final int _cursorIndexOfPM100 = CursorUtil.getColumnIndexOrThrow(_cursor, "PM100");
      final int _cursorIndexOfPm_3 = CursorUtil.getColumnIndexOrThrow(_cursor, "0_3");
      final int _cursorIndexOfPm_5 = CursorUtil.getColumnIndexOrThrow(_cursor, "0_5");
      final int _cursorIndexOfPm_1_0 = CursorUtil.getColumnIndexOrThrow(_cursor, "1_0");
      final int _cursorIndexOfPm_2_5 = CursorUtil.getColumnIndexOrThrow(_cursor, "2_5");
      final int _cursorIndexOfPm_5_0 = CursorUtil.getColumnIndexOrThrow(_cursor, "5_0");
      final int _cursorIndexOfPm_10_0 = CursorUtil.getColumnIndexOrThrow(_cursor, "10_0");
      // Sized to the number of matching rows, which is zero when nothing falls in the range.
      final List<Entry> _result = new ArrayList<Entry>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Entry _item;
        _item = new Entry();
        // uid again has no null branch because the field is a primitive.
        _item.uid = _cursor.getInt(_cursorIndexOfUid);
        // Text columns use the same NULL-to-null rule as getAllEntries.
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
        if (_cursor.isNull(_cursorIndexOfPM03)) {
          _item.pm03 = null;
        } else {
          _item.pm03 = _cursor.getString(_cursorIndexOfPM03);
        }
        if (_cursor.isNull(_cursorIndexOfPM05)) {
          _item.pm05 = null;
        } else {
          _item.pm05 = _cursor.getString(_cursorIndexOfPM05);
        }
        if (_cursor.isNull(_cursorIndexOfPM10)) {
          _item.pm10 = null;
        } else {
          _item.pm10 = _cursor.getString(_cursorIndexOfPM10);
        }
        if (_cursor.isNull(_cursorIndexOfPm25)) {
          _item.pm25 = null;
        } else {
          _item.pm25 = _cursor.getString(_cursorIndexOfPm25);
        }
        if (_cursor.isNull(_cursorIndexOfPM50)) {
          _item.pm50 = null;
        } else {
          _item.pm50 = _cursor.getString(_cursorIndexOfPM50);
        }
        if (_cursor.isNull(_cursorIndexOfPM100)) {
          _item.pm100 = null;
        } else {
          _item.pm100 = _cursor.getString(_cursorIndexOfPM100);
        }
        if (_cursor.isNull(_cursorIndexOfPm_3)) {
          _item.pm_3 = null;
        } else {
          _item.pm_3 = _cursor.getString(_cursorIndexOfPm_3);
        }
        if (_cursor.isNull(_cursorIndexOfPm_5)) {
          _item.pm_5 = null;
        } else {
          _item.pm_5 = _cursor.getString(_cursorIndexOfPm_5);
        }
        if (_cursor.isNull(_cursorIndexOfPm_1_0)) {
          _item.pm_1_0 = null;
        } else {
          _item.pm_1_0 = _cursor.getString(_cursorIndexOfPm_1_0);
        }
        if (_cursor.isNull(_cursorIndexOfPm_2_5)) {
          _item.pm_2_5 = null;
        } else {
          _item.pm_2_5 = _cursor.getString(_cursorIndexOfPm_2_5);
        }
        if (_cursor.isNull(_cursorIndexOfPm_5_0)) {
          _item.pm_5_0 = null;
        } else {
          _item.pm_5_0 = _cursor.getString(_cursorIndexOfPm_5_0);
        }
        if (_cursor.isNull(_cursorIndexOfPm_10_0)) {
          _item.pm_10_0 = null;
        } else {
          _item.pm_10_0 = _cursor.getString(_cursorIndexOfPm_10_0);
        }
        // Matching rows are added in the order SQLite returns them.
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query object released even if reading a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns one page of at most 10000 rows whose TIMESTAMP lies between startDate and endDate
  // inclusive, after skipping the first offset matches. Both bounds and the stored values are
  // text, so they compare character by character: "9" sorts after "10". Ranges therefore select as
  // intended only when every timestamp uses the same fixed-width format.
  @Override
  public List<Entry> getLimitedEntriesByDateRange(final String startDate, final String endDate,
      final long offset) {
    // LIMIT 10000 caps each page. Walking all matches means raising offset by 10000 per call:
    // offset 0 gives matches 1 to 10000, and offset 20000 gives matches 20001 to 30000. A page
    // shorter than 10000 is the last one. SQLite treats a negative offset as 0.
    final String _sql = "SELECT * FROM Entry WHERE TIMESTAMP >= ? and TIMESTAMP <= ? LIMIT 10000 OFFSET ?";
    // A pooled query object sized for three arguments: two bounds and the offset.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // A null bound is bound as SQL NULL. A comparison with NULL is never true, so a null startDate
    // or endDate makes the result empty rather than open-ended.
    if (startDate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, startDate);
    }
    _argIndex = 2;
    // The same null rule applies to the upper bound at position 2.
    if (endDate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, endDate);
    }
    _argIndex = 3;
    // The offset goes to placeholder 3, the one after OFFSET in the SQL.
    _statement.bindLong(_argIndex, offset);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The column lookups and row mapping are the same as in getAllEntries.
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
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
      final int _cursorIndexOfPM03 = CursorUtil.getColumnIndexOrThrow(_cursor, "PM03");
      final int _cursorIndexOfPM05 = CursorUtil.getColumnIndexOrThrow(_cursor, "PM05");
      final int _cursorIndexOfPM10 = CursorUtil.getColumnIndexOrThrow(_cursor, "PM10");
      final int _cursorIndexOfPm25 = CursorUtil.getColumnIndexOrThrow(_cursor, "PM25");
      final int _cursorIndexOfPM50 = CursorUtil.getColumnIndexOrThrow(_cursor, "PM50");
      final int _cursorIndexOfPM100 = CursorUtil.getColumnIndexOrThrow(_cursor, "PM100");
      final int _cursorIndexOfPm_3 = CursorUtil.getColumnIndexOrThrow(_cursor, "0_3");
      final int _cursorIndexOfPm_5 = CursorUtil.getColumnIndexOrThrow(_cursor, "0_5");
      final int _cursorIndexOfPm_1_0 = CursorUtil.getColumnIndexOrThrow(_cursor, "1_0");
      final int _cursorIndexOfPm_2_5 = CursorUtil.getColumnIndexOrThrow(_cursor, "2_5");
      final int _cursorIndexOfPm_5_0 = CursorUtil.getColumnIndexOrThrow(_cursor, "5_0");
      final int _cursorIndexOfPm_10_0 = CursorUtil.getColumnIndexOrThrow(_cursor, "10_0");
      // Never more than 10000 entries, because LIMIT caps the row count before the cursor is read.
      final List<Entry> _result = new ArrayList<Entry>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Entry _item;
        _item = new Entry();
        // Primitive uid, read without a null check.
        _item.uid = _cursor.getInt(_cursorIndexOfUid);
        // The same NULL-to-null rule as the other readers applies to every text column below.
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
        if (_cursor.isNull(_cursorIndexOfPM03)) {
          _item.pm03 = null;
        } else {
          _item.pm03 = _cursor.getString(_cursorIndexOfPM03);
        }
        if (_cursor.isNull(_cursorIndexOfPM05)) {
          _item.pm05 = null;
        } else {
          _item.pm05 = _cursor.getString(_cursorIndexOfPM05);
        }
        if (_cursor.isNull(_cursorIndexOfPM10)) {
          _item.pm10 = null;
        } else {
          _item.pm10 = _cursor.getString(_cursorIndexOfPM10);
        }
        if (_cursor.isNull(_cursorIndexOfPm25)) {
          _item.pm25 = null;
        } else {
          _item.pm25 = _cursor.getString(_cursorIndexOfPm25);
        }
        if (_cursor.isNull(_cursorIndexOfPM50)) {
          _item.pm50 = null;
        } else {
          _item.pm50 = _cursor.getString(_cursorIndexOfPM50);
        }
        if (_cursor.isNull(_cursorIndexOfPM100)) {
          _item.pm100 = null;
        } else {
          _item.pm100 = _cursor.getString(_cursorIndexOfPM100);
        }
        if (_cursor.isNull(_cursorIndexOfPm_3)) {
          _item.pm_3 = null;
        } else {
          _item.pm_3 = _cursor.getString(_cursorIndexOfPm_3);
        }
        if (_cursor.isNull(_cursorIndexOfPm_5)) {
          _item.pm_5 = null;
        } else {
          _item.pm_5 = _cursor.getString(_cursorIndexOfPm_5);
        }
        if (_cursor.isNull(_cursorIndexOfPm_1_0)) {
          _item.pm_1_0 = null;
        } else {
          _item.pm_1_0 = _cursor.getString(_cursorIndexOfPm_1_0);
        }
        if (_cursor.isNull(_cursorIndexOfPm_2_5)) {
          _item.pm_2_5 = null;
        } else {
          _item.pm_2_5 = _cursor.getString(_cursorIndexOfPm_2_5);
        }
        if (_cursor.isNull(_cursorIndexOfPm_5_0)) {
          _item.pm_5_0 = null;
        } else {
          _item.pm_5_0 = _cursor.getString(_cursorIndexOfPm_5_0);
        }
        if (_cursor.isNull(_cursorIndexOfPm_10_0)) {
          _item.pm_10_0 = null;
        } else {
          _item.pm_10_0 = _cursor.getString(_cursorIndexOfPm_10_0);
        }
        // Each row of the page is appended in the order SQLite returns it.
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query returned to the pool on every path, including a failed
      // lookup.
      _cursor.close();
      _statement.release();
    }
  }

  // Uses the same inclusive, text-compared TIMESTAMP range as getLimitedEntriesByDateRange, but
  // with no LIMIT or OFFSET, so every matching row is loaded at once.
  @Override
  public List<Entry> getTimeBufferEntries(final String startDate, final String endDate) {
    // Both bounds are inclusive. With "b" as both start and end, only rows whose TIMESTAMP equals
    // "b" are returned.
    final String _sql = "SELECT * FROM Entry WHERE TIMESTAMP >= ? and TIMESTAMP <= ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null bound becomes SQL NULL, which matches no row, so the method then returns an empty
    // list.
    if (startDate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, startDate);
    }
    _argIndex = 2;
    if (endDate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, endDate);
    }
    // The blocking-call check runs before the query executes.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column lookups resolve all 36 names once; any name missing from the table makes this call
      // throw before any row is read.
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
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
      final int _cursorIndexOfPM03 = CursorUtil.getColumnIndexOrThrow(_cursor, "PM03");
      final int _cursorIndexOfPM05 = CursorUtil.getColumnIndexOrThrow(_cursor, "PM05");
      final int _cursorIndexOfPM10 = CursorUtil.getColumnIndexOrThrow(_cursor, "PM10");
      final int _cursorIndexOfPm25 = CursorUtil.getColumnIndexOrThrow(_cursor, "PM25");
      final int _cursorIndexOfPM50 = CursorUtil.getColumnIndexOrThrow(_cursor, "PM50");
      final int _cursorIndexOfPM100 = CursorUtil.getColumnIndexOrThrow(_cursor, "PM100");
      final int _cursorIndexOfPm_3 = CursorUtil.getColumnIndexOrThrow(_cursor, "0_3");
      final int _cursorIndexOfPm_5 = CursorUtil.getColumnIndexOrThrow(_cursor, "0_5");
      final int _cursorIndexOfPm_1_0 = CursorUtil.getColumnIndexOrThrow(_cursor, "1_0");
      final int _cursorIndexOfPm_2_5 = CursorUtil.getColumnIndexOrThrow(_cursor, "2_5");
      final int _cursorIndexOfPm_5_0 = CursorUtil.getColumnIndexOrThrow(_cursor, "5_0");
      final int _cursorIndexOfPm_10_0 = CursorUtil.getColumnIndexOrThrow(_cursor, "10_0");
      // Sized to the full number of matches, since no LIMIT applies here.
      final List<Entry> _result = new ArrayList<Entry>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Entry _item;
        _item = new Entry();
        // uid comes from getInt into the primitive field.
        _item.uid = _cursor.getInt(_cursorIndexOfUid);
        // Text columns below follow the same NULL-to-null rule as the other readers.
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
        if (_cursor.isNull(_cursorIndexOfPM03)) {
          _item.pm03 = null;
        } else {
          _item.pm03 = _cursor.getString(_cursorIndexOfPM03);
        }
        if (_cursor.isNull(_cursorIndexOfPM05)) {
          _item.pm05 = null;
        } else {
          _item.pm05 = _cursor.getString(_cursorIndexOfPM05);
        }
        if (_cursor.isNull(_cursorIndexOfPM10)) {
          _item.pm10 = null;
        } else {
          _item.pm10 = _cursor.getString(_cursorIndexOfPM10);
        }
        if (_cursor.isNull(_cursorIndexOfPm25)) {
          _item.pm25 = null;
        } else {
          _item.pm25 = _cursor.getString(_cursorIndexOfPm25);
        }
        if (_cursor.isNull(_cursorIndexOfPM50)) {
          _item.pm50 = null;
        } else {
          _item.pm50 = _cursor.getString(_cursorIndexOfPM50);
        }
        if (_cursor.isNull(_cursorIndexOfPM100)) {
          _item.pm100 = null;
        } else {
          _item.pm100 = _cursor.getString(_cursorIndexOfPM100);
        }
        if (_cursor.isNull(_cursorIndexOfPm_3)) {
          _item.pm_3 = null;
        } else {
          _item.pm_3 = _cursor.getString(_cursorIndexOfPm_3);
        }
        if (_cursor.isNull(_cursorIndexOfPm_5)) {
          _item.pm_5 = null;
        } else {
          _item.pm_5 = _cursor.getString(_cursorIndexOfPm_5);
        }
        if (_cursor.isNull(_cursorIndexOfPm_1_0)) {
          _item.pm_1_0 = null;
        } else {
          _item.pm_1_0 = _cursor.getString(_cursorIndexOfPm_1_0);
        }
        if (_cursor.isNull(_cursorIndexOfPm_2_5)) {
          _item.pm_2_5 = null;
        } else {
          _item.pm_2_5 = _cursor.getString(_cursorIndexOfPm_2_5);
        }
        if (_cursor.isNull(_cursorIndexOfPm_5_0)) {
          _item.pm_5_0 = null;
        } else {
          _item.pm_5_0 = _cursor.getString(_cursorIndexOfPm_5_0);
        }
        if (_cursor.isNull(_cursorIndexOfPm_10_0)) {
          _item.pm_10_0 = null;
        } else {
          _item.pm_10_0 = _cursor.getString(_cursorIndexOfPm_10_0);
        }
        // Each mapped row is appended in cursor order.
        _result.add(_item);
      }
      // The full list is returned before finally closes the cursor and releases the query.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Reports that none of the queries here need a type converter, since every field is written and
  // read as a string or an int. The empty list from Collections is shared and cannot be changed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
