/*
 * Declares the Room database with the Entry, DownloadData and Download tables at schema version 3.
 * It registers an automatic migration from 2 to 3 and exposes the two DAOs that Room implements.
 */
package com.selmeto.uartapplication.utils.db;

import androidx.room.AutoMigration;
import androidx.room.Database;
import androidx.room.RoomDatabase;

@Database(entities = {Entry.class, DownloadData.class, Download.class}, version = 3, autoMigrations = {
        @AutoMigration(from = 2, to = 3)
})
public abstract class AppDatabase extends RoomDatabase {
    public abstract EntryDao getEntryDao();

    public abstract DownloadDao getDownloadDao();
}
