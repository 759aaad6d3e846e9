/*
 * Room data access for the entries table: whole-table read and delete, single and bulk inserts,
 * single-row delete, and timestamp-range reads, one of them paged 10000 rows at a time through an
 * offset.
 */
package com.selmeto.uartapplication.utils.db;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.List;

@Dao
public interface EntryDao {
    @Query("SELECT * FROM entries")
    List<Entry> getAllEntries();

    @Query("SELECT * FROM entries WHERE timestamp BETWEEN :from AND :to")
    List<Entry> getEntriesByDateRange(long from, long to);

    @Insert
    void insertEntries(Entry... entries);

    @Query("DELETE FROM entries")
    void nukeTable();

    @Insert
    void insertEntry(Entry entry);

    /**
     * Room matches the row to delete by its uid primary key.
     */
    @Delete
    void deleteEntry(Entry entry);

    /**
     * One page of 10000 rows, from the given offset.
     */
    @Query("SELECT * FROM entries WHERE timestamp BETWEEN :timestamp_from AND :timestamp_to LIMIT 10000 OFFSET :offset")
    List<Entry> getLimitedEntriesByDateRange(String timestamp_from, String timestamp_to, long offset);

    /**
     * Returns at most one row, the lowest uid in the range, wrapped in a list; the list is empty
     * when nothing matches.
     */
    @Query("SELECT * FROM entries WHERE timestamp BETWEEN :timestamp_from AND :timestamp_to ORDER BY uid LIMIT 1")
    List<Entry> getTimeBufferEntries(String timestamp_from, String timestamp_to);
}
