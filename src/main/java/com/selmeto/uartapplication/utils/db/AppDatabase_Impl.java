/*
 * Builds the SQLite open helper that creates, checks and upgrades the database behind AppDatabase,
 * and hands out the two DAO objects. On a new file createAllTables builds the three tables and
 * stores the identity hash; on later opens Room compares the stored hash with the one passed here
 * and, after a migration or when no hash is stored, onValidateSchema compares each table with the
 * expected layout. getAutoMigrations supplies the 2 to 3 step, clearAllTables empties all three
 * tables in one transaction, and the InvalidationTracker watches those same tables so observers
 * learn of writes.
 */
package com.selmeto.uartapplication.utils.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room's implementation of AppDatabase at version 3, for the tables the DAO impls and the 2 to 3
 * auto-migration use: Entry, DownloadData and Download, upper-case text columns and an
 * auto-generated uid.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // volatile so the unlocked first check in getEntryDao sees a DAO that another thread has fully
  // built.
  private volatile EntryDao _entryDao;

  private volatile DownloadDao _downloadDao;

  // Room calls this once while building the database object; the helper returned opens the file
  // only when a database is first asked for.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The identity hash is the MD5 of the three CREATE TABLE statements, table names replaced by
    // a placeholder, in table-name order. It is stored in room_master_table and checked on open.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(3) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Both data tables carry the same 35 reading columns in the same order, with DownloadData
        // adding DOWNLOAD_ID after uid; names that start with a digit, such as 0_3, work only
        // because every name is back-quoted.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Entry` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `TIMESTAMP` TEXT, `ID` TEXT, `AQI` TEXT, `BATTERY` TEXT, `TEMP` TEXT, `RH` TEXT, `CO2` TEXT, `PM25A` TEXT, `PM1A` TEXT, `PM10A` TEXT, `SO2` TEXT, `NO2` TEXT, `O3` TEXT, `H2S` TEXT, `TVOC` TEXT, `PID` TEXT, `CO` TEXT, `O2` TEXT, `NH3` TEXT, `LAT` TEXT, `LON` TEXT, `NOISE_MAX` TEXT, `NOISE` TEXT, `PM03` TEXT, `PM05` TEXT, `PM10` TEXT, `PM25` TEXT, `PM50` TEXT, `PM100` TEXT, `0_3` TEXT, `0_5` TEXT, `1_0` TEXT, `2_5` TEXT, `5_0` TEXT, `10_0` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DownloadData` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `DOWNLOAD_ID` TEXT, `TIMESTAMP` TEXT, `ID` TEXT, `AQI` TEXT, `BATTERY` TEXT, `TEMP` TEXT, `RH` TEXT, `CO2` TEXT, `PM25A` TEXT, `PM1A` TEXT, `PM10A` TEXT, `SO2` TEXT, `NO2` TEXT, `O3` TEXT, `H2S` TEXT, `TVOC` TEXT, `PID` TEXT, `CO` TEXT, `O2` TEXT, `NH3` TEXT, `LAT` TEXT, `LON` TEXT, `NOISE_MAX` TEXT, `NOISE` TEXT, `PM03` TEXT, `PM05` TEXT, `PM10` TEXT, `PM25` TEXT, `PM50` TEXT, `PM100` TEXT, `0_3` TEXT, `0_5` TEXT, `1_0` TEXT, `2_5` TEXT, `5_0` TEXT, `10_0` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Download` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `DOWNLOAD_ID` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single row at id 42, so creating the tables again overwrites
        // the stored hash instead of adding a second row.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'abc9646389b296f1f355f04d232213c3')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Used when Room falls back to a destructive migration; only the three data tables are
        // dropped, room_master_table stays, and callbacks added on the builder are told
        // afterwards.
        _db.execSQL("DROP TABLE IF EXISTS `Entry`");
        _db.execSQL("DROP TABLE IF EXISTS `DownloadData`");
        _db.execSQL("DROP TABLE IF EXISTS `Download`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // Runs after createAllTables on a new file, so the builder's callbacks see a database
        // whose tables already exist.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The opened database is recorded before the tracker sets up its bookkeeping on it and
        // before the builder's callbacks run.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Before any migration step runs, Room's FTS content sync triggers are dropped.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Runs after a migration and when a database without room_master_table is opened; column
      // order does not matter, so the PID column that the migration appends last still matches.
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Expected layout for Entry in the same shape TableInfo.read returns, so equals can
        // compare them; uid is the only not-null column and has primary key position 1, every
        // other column is nullable TEXT with no default, and 36 is only the map's starting
        // capacity.
        final HashMap<String, TableInfo.Column> _columnsEntry = new HashMap<String, TableInfo.Column>(36);
        _columnsEntry.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEntry.put("TIMESTAMP", new TableInfo.Column("TIMESTAMP", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEntry.put("ID", new TableInfo.Column("ID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEntry.put("AQI", new TableInfo.Column("AQI", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEntry.put("BATTERY", new TableInfo.Column("BATTERY", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEntry.put("TEMP", new TableInfo.Column("TEMP", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEntry.put("RH", new TableInfo.Column("RH", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEntry.put("CO2", new TableInfo.Column("CO2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEntry.put("PM25A", new TableInfo.Column("PM25A", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEntry.put("PM1A", new TableInfo.Column("PM1A", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEntry.put("PM10A", new TableInfo.Column("PM10A", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEntry.put("SO2", new TableInfo.Column("SO2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEntry.put("NO2", new TableInfo.Column("NO2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEntry.put("O3", new TableInfo.Column("O3", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEntry.put("H2S", new TableInfo.Column("H2S", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEntry.put("TVOC", new TableInfo.Column("TVOC", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEntry.put("PID", new TableInfo.Column("PID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEntry.put("CO", new TableInfo.Column("CO", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEntry.put("O2", new TableInfo.Column("O2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEntry.put("NH3", new TableInfo.Column("NH3", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEntry.put("LAT", new TableInfo.Column("LAT", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEntry.put("LON", new TableInfo.Column("LON", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEntry.put("NOISE_MAX", new TableInfo.Column("NOISE_MAX", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEntry.put("NOISE", new TableInfo.Column("NOISE", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEntry.put("PM03", new TableInfo.Column("PM03", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEntry.put("PM05", new TableInfo.Column("PM05", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEntry.put("PM10", new TableInfo.Column("PM10", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEntry.put("PM25", new TableInfo.Column("PM25", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEntry.put("PM50", new TableInfo.Column("PM50", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEntry.put("PM100", new TableInfo.Column("PM100", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEntry.put("0_3", new TableInfo.Column("0_3", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEntry.put("0_5", new TableInfo.Column("0_5", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEntry.put("1_0", new TableInfo.Column("1_0", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEntry.put("2_5", new TableInfo.Column("2_5", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEntry.put("5_0", new TableInfo.Column("5_0", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEntry.put("10_0", new TableInfo.Column("10_0", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEntry = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesEntry = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoEntry = new TableInfo("Entry", _columnsEntry, _foreignKeysEntry, _indicesEntry);
        // Reads the table's current layout from SQLite; a missing table reads back with no
        // columns, so the comparison below fails for it.
        final TableInfo _existingEntry = TableInfo.read(_db, "Entry");
        // On the first mismatch the open fails with both layouts in the message; tables after it
        // are not checked.
        if (! _infoEntry.equals(_existingEntry)) {
          return new RoomOpenHelper.ValidationResult(false, "Entry(com.selmeto.uartapplication.utils.db.Entry).\n"
                  + " Expected:\n" + _infoEntry + "\n"
                  + " Found:\n" + _existingEntry);
        }
        final HashMap<String, TableInfo.Column> _columnsDownloadData = new HashMap<String, TableInfo.Column>(37);
        _columnsDownloadData.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadData.put("DOWNLOAD_ID", new TableInfo.Column("DOWNLOAD_ID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadData.put("TIMESTAMP", new TableInfo.Column("TIMESTAMP", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadData.put("ID", new TableInfo.Column("ID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadData.put("AQI", new TableInfo.Column("AQI", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadData.put("BATTERY", new TableInfo.Column("BATTERY", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadData.put("TEMP", new TableInfo.Column("TEMP", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadData.put("RH", new TableInfo.Column("RH", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadData.put("CO2", new TableInfo.Column("CO2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadData.put("PM25A", new TableInfo.Column("PM25A", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadData.put("PM1A", new TableInfo.Column("PM1A", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadData.put("PM10A", new TableInfo.Column("PM10A", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadData.put("SO2", new TableInfo.Column("SO2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadData.put("NO2", new TableInfo.Column("NO2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadData.put("O3", new TableInfo.Column("O3", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadData.put("H2S", new TableInfo.Column("H2S", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadData.put("TVOC", new TableInfo.Column("TVOC", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadData.put("PID", new TableInfo.Column("PID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadData.put("CO", new TableInfo.Column("CO", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadData.put("O2", new TableInfo.Column("O2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadData.put("NH3", new TableInfo.Column("NH3", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadData.put("LAT", new TableInfo.Column("LAT", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadData.put("LON", new TableInfo.Column("LON", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadData.put("NOISE_MAX", new TableInfo.Column("NOISE_MAX", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadData.put("NOISE", new TableInfo.Column("NOISE", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadData.put("PM03", new TableInfo.Column("PM03", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadData.put("PM05", new TableInfo.Column("PM05", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadData.put("PM10", new TableInfo.Column("PM10", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadData.put("PM25", new TableInfo.Column("PM25", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadData.put("PM50", new TableInfo.Column("PM50", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadData.put("PM100", new TableInfo.Column("PM100", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadData.put("0_3", new TableInfo.Column("0_3", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadData.put("0_5", new TableInfo.Column("0_5", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadData.put("1_0", new TableInfo.Column("1_0", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadData.put("2_5", new TableInfo.Column("2_5", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadData.put("5_0", new TableInfo.Column("5_0", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadData.put("10_0", new TableInfo.Column("10_0", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDownloadData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDownloadData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDownloadData = new TableInfo("DownloadData", _columnsDownloadData, _foreignKeysDownloadData, _indicesDownloadData);
        final TableInfo _existingDownloadData = TableInfo.read(_db, "DownloadData");
        if (! _infoDownloadData.equals(_existingDownloadData)) {
          return new RoomOpenHelper.ValidationResult(false, "DownloadData(com.selmeto.uartapplication.utils.db.DownloadData).\n"
                  + " Expected:\n" + _infoDownloadData + "\n"
                  + " Found:\n" + _existingDownloadData);
        }
        final HashMap<String, TableInfo.Column> _columnsDownload = new HashMap<String, TableInfo.Column>(2);
        _columnsDownload.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownload.put("DOWNLOAD_ID", new TableInfo.Column("DOWNLOAD_ID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDownload = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDownload = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDownload = new TableInfo("Download", _columnsDownload, _foreignKeysDownload, _indicesDownload);
        final TableInfo _existingDownload = TableInfo.read(_db, "Download");
        if (! _infoDownload.equals(_existingDownload)) {
          return new RoomOpenHelper.ValidationResult(false, "Download(com.selmeto.uartapplication.utils.db.Download).\n"
                  + " Expected:\n" + _infoDownload + "\n"
                  + " Found:\n" + _existingDownload);
        }
        // Reached only when Entry, DownloadData and Download all match.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "abc9646389b296f1f355f04d232213c3", "abc9646389b296f1f355f04d232213c3");
    // Opens the file under the name given on the builder; a null name gives an in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // No FTS shadow tables and no views, so both maps are empty and only writes to the three named
    // tables are tracked.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Entry","DownloadData","Download");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, so callers must run it on a worker thread.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All three deletes commit together or roll back together.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `Entry`");
      _db.execSQL("DELETE FROM `DownloadData`");
      _db.execSQL("DELETE FROM `Download`");
      super.setTransactionSuccessful();
    } finally {
      // endTransaction runs even if a delete throws, in which case the tables keep their rows.
      super.endTransaction();
      // A full checkpoint moves the write-ahead log into the main file before VACUUM shrinks it;
      // VACUUM fails inside a transaction, so it is skipped while a caller's outer transaction is
      // still open.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Room checks each DAO's list against the converter instances supplied on the builder.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(EntryDao.class, EntryDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DownloadDao.class, DownloadDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // Empty, so Room expects no spec instance to be supplied on the builder.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    // A fresh migration object on each call; Room adds it to its migrations, so a version 2 file
    // is upgraded by it on open.
    return Arrays.asList(new AppDatabase_AutoMigration_2_3_Impl());
  }

  @Override
  public EntryDao getEntryDao() {
    // Double-checked locking: once the DAO exists the lock is skipped, and the second check inside
    // the lock stops two threads from each building one.
    if (_entryDao != null) {
      return _entryDao;
    } else {
      synchronized(this) {
        if(_entryDao == null) {
          _entryDao = new EntryDao_Impl(this);
        }
        return _entryDao;
      }
    }
  }

  @Override
  public DownloadDao getDownloadDao() {
    // Same once-only, lazy creation as getEntryDao, locking on this database object.
    if (_downloadDao != null) {
      return _downloadDao;
    } else {
      synchronized(this) {
        if(_downloadDao == null) {
          _downloadDao = new DownloadDao_Impl(this);
        }
        return _downloadDao;
      }
    }
  }
}
