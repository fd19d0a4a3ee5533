package cache;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import app.wrapper.AppContextProvider;

/**
 * Store of the SDK's custom diagnostic traces: one row per trace in diagnostics_custom_traces
 * (name, start time, duration, whether it started with the app in the background). The database
 * is a file once the app context is known, else an in-memory one.
 */
public final class CacheManager {
    public static final String TABLE = "diagnostics_custom_traces";
    public static final String DATABASE_NAME = "ibg_diagnostics.db";

    public final Storage storage;

    public CacheManager() {
        Context context = AppContextProvider.getApplicationContext();
        this.storage = new Storage(context);
    }

    /** Records a trace; a duration of -1 marks a trace that never ended. */
    public void addTrace(String name, long startTime, long duration, boolean startedInBackground) {
        ContentValues values = new ContentValues();
        values.put("name", name);
        values.put("start_time", startTime);
        values.put("duration", duration);
        values.put("started_in_bg", startedInBackground ? 1 : 0);
        this.storage.database.insert(TABLE, null, values);
    }

    /** The stored traces, oldest first (the store keeps one background flag and no attributes). */
    public java.util.ArrayList getAll() {
        java.util.ArrayList traces = new java.util.ArrayList();
        try (android.database.Cursor rows = this.storage.database.query(TABLE, null, null, null, null, null, "id")) {
            while (rows.moveToNext()) {
                boolean background = rows.getInt(rows.getColumnIndexOrThrow("started_in_bg")) == 1;
                traces.add(new model.TraceRecord(rows.getString(rows.getColumnIndexOrThrow("name")),
                        rows.getLong(rows.getColumnIndexOrThrow("start_time")), rows.getLong(rows.getColumnIndexOrThrow("duration")),
                        background, background, new java.util.HashMap()));
            }
        }
        return traces;
    }

    /** The opened trace database. */
    public static final class Storage {
        public final SQLiteDatabase database;

        Storage(Context context) {
            SQLiteDatabase db;
            if (context != null) {
                db = new SQLiteOpenHelper(context, DATABASE_NAME, null, 1) {
                    @Override
                    public void onCreate(SQLiteDatabase database) {
                        createTable(database);
                    }

                    @Override
                    public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
                    }
                }.getWritableDatabase();
            } else {
                db = SQLiteDatabase.create(null);
                createTable(db);
            }
            this.database = db;
        }

        static void createTable(SQLiteDatabase db) {
            db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE + " (id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT NOT NULL,"
                    + " start_time INTEGER NOT NULL, duration INTEGER NOT NULL, started_in_bg INTEGER NOT NULL DEFAULT 0)");
        }
    }
}
