/*
 * Upgrades a version-2 schema to version 3. It adds a nullable PID column to Entry and creates the
 * DownloadData and Download tables. Room runs migrate once when it opens a database still at
 * version 2.
 */
package com.selmeto.uartapplication.utils.db;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

class AppDatabase_AutoMigration_2_3_Impl extends Migration {
    public AppDatabase_AutoMigration_2_3_Impl() {
        super(2, 3);
    }

    @Override
    public void migrate(SupportSQLiteDatabase database) {
        // Existing Entry rows get NULL in the new PID column.
        database.execSQL("ALTER TABLE `Entry` ADD COLUMN `PID` TEXT DEFAULT NULL");
        // Every measurement column is TEXT, so values are stored as strings. IF NOT EXISTS leaves
        // any table of the same name untouched.
        database.execSQL("CREATE TABLE IF NOT EXISTS `DownloadData` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `DOWNLOAD_ID` TEXT, `TIMESTAMP` TEXT, `ID` TEXT, `AQI` TEXT, `BATTERY` TEXT, `TEMP` TEXT, `RH` TEXT, `CO2` TEXT, `PM25A` TEXT, `PM1A` TEXT, `PM10A` TEXT, `SO2` TEXT, `NO2` TEXT, `O3` TEXT, `H2S` TEXT, `TVOC` TEXT, `PID` TEXT, `CO` TEXT, `O2` TEXT, `NH3` TEXT, `LAT` TEXT, `LON` TEXT, `NOISE_MAX` TEXT, `NOISE` TEXT, `PM03` TEXT, `PM05` TEXT, `PM10` TEXT, `PM25` TEXT, `PM50` TEXT, `PM100` TEXT, `0_3` TEXT, `0_5` TEXT, `1_0` TEXT, `2_5` TEXT, `5_0` TEXT, `10_0` TEXT)");
        database.execSQL("CREATE TABLE IF NOT EXISTS `Download` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `DOWNLOAD_ID` TEXT)");
    }
}
