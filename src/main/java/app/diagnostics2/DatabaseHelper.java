package app.diagnostics2;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The measurement module's local database (measurement_events.db): raw_events holds the logged
 * events per app id until they are bundled (app.telemetry.EventStream kind 1 reads them in row
 * order). getLogger() is the module's log.
 */
public final class DatabaseHelper extends SQLiteOpenHelper {
    public static final String DATABASE_NAME = "measurement_events.db";
    private final EventLogger logger;

    public DatabaseHelper(Context context, EventLogger logger) {
        super(context, DATABASE_NAME, null, 1);
        this.logger = logger;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS raw_events (app_id TEXT NOT NULL, name TEXT NOT NULL, timestamp INTEGER NOT NULL, metadata_fingerprint INTEGER NOT NULL, data BLOB NOT NULL, realtime INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public EventLogger getLogger() {
        return logger;
    }
}
