/*
 * Keeps trips and their grid points in a plain SQLite database, separate from the Room one. Each
 * TRIP row has a unique name, and each GRID row refers to a trip through TRIP_ID and holds a
 * latitude, a longitude, a parameter list and a timestamp, all as text. The usual flow is: insert
 * a trip, look up its id by name, insert grid rows under that id, then read them back by id. The
 * query methods return open cursors, which the caller must close.
 */
package com.selmeto.uartapplication.utils.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.google.android.gms.maps.model.LatLng;

public class DBHelper extends SQLiteOpenHelper {
    public static final String DATABASE_NAME = "UARTDatabase.db";

    public static final int DATABASE_VERSION = 4;

    public static final String TRIP = "TRIP";
    public static final String ID = "ID";
    public static final String TRIP_NAME = "TRIP_NAME";

    public static final String GRID = "GRID";
    public static final String TRIP_ID = "TRIP_ID";

    public static final String LATITUDE = "LATITUDE";
    public static final String LONGITUDE = "LONGITUDE";

    public static final String PARAM_LIST = "PARAM_LIST";
    public static final String TIMESTAMP = "TIMESTAMP";

    public static final String NAME = "NAME";
    public static final String VALUE = "VALUE";
    /**
     * Holds the one helper for the process, so all callers share a single database connection.
     */
    private static DBHelper sInstance;

    /**
     * The method is synchronized so that concurrent first calls build only one helper. The context
     * from the first call is the one kept, and contexts from later calls are ignored.
     */
    public static synchronized DBHelper getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new DBHelper(context);
        }
        return sInstance;
    }

    private DBHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        // The UNIQUE constraint makes a second insert with an existing trip name fail.
        sqLiteDatabase.execSQL("create table if not exists " + TRIP + " (" + ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " + TRIP_NAME + " TEXT UNIQUE)");
        // TRIP_ID is a plain integer with no foreign key, so GRID rows are not tied to TRIP rows
        // by the database.
        sqLiteDatabase.execSQL("create table if not exists " + GRID + " (" + ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " + TRIP_ID + " INTEGER, " + LATITUDE + " TEXT, " + LONGITUDE + " TEXT, " + PARAM_LIST + " TEXT, " + TIMESTAMP + " TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
        // Any version change drops both tables and rebuilds them empty, so all stored trips and
        // grid points are lost. The tables are dropped first, and onCreate then recreates them.
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS " + GRID);
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS " + TRIP);
        onCreate(sqLiteDatabase);
    }

    public boolean insertTrip(String inputData){
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(TRIP_NAME, inputData);
        // insert returns -1 on error, such as a duplicate TRIP_NAME, which makes this method
        // return false.
        return (db.insert(TRIP, null, contentValues) != -1);
    }

    public Cursor getAllTrips() {
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor res = db.rawQuery("select * from " + TRIP, null);
        return res;
    }

    public Cursor getTripID(String tripName) {
        SQLiteDatabase db = this.getReadableDatabase();
        // SQLite matches identifiers without regard to case, so id and trip_name refer to the ID
        // and TRIP_NAME columns. The cursor is empty when no trip has that name.
        Cursor res = db.rawQuery("select id from " + TRIP + " where trip_name=?", new String[]{String.valueOf(tripName)});
        return res;
    }

    public boolean deleteTrip(int tripId) {
        SQLiteDatabase db = this.getWritableDatabase();
        // delete returns the number of rows removed, which is 0 when no trip matches, so the
        // method returns true in that case too. GRID rows for the trip are left in place.
        return (db.delete(TRIP, "id=" + tripId, null) != -1);
    }

    public boolean insertGrid(int tripID, LatLng latLng, String paramList, String timestamp) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(TRIP_ID, tripID);
        // Coordinates are stored as decimal strings; for example, a latitude of 12.5 is saved as
        // "12.5".
        contentValues.put(LATITUDE, String.valueOf(latLng.latitude));
        contentValues.put(LONGITUDE, String.valueOf(latLng.longitude));
        contentValues.put(PARAM_LIST, paramList);
        contentValues.put(TIMESTAMP, timestamp);
        db.insert(GRID, null, contentValues);
        return true;
    }

    public Cursor getGridData(int id) {
        SQLiteDatabase db = this.getReadableDatabase();
        // The trip id is joined directly into the SQL, which is possible because it is an int and
        // so contains only digits.
        Cursor res = db.rawQuery("select * from " + GRID +" where " + TRIP_ID + "=" + id, null);
        return res;
    }
}
