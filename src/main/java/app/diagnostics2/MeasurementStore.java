/*
 * Opens the upload database lazily and creates its two tables, queue and trigger_uris, if they are
 * absent. getDatabase calls prepare each time, so callers get a handle without calling prepare
 * first, and prepare returns at once when a handle already exists.
 */
package app.diagnostics2;

import android.database.sqlite.SQLiteDatabase;

import java.io.File;

/**
 * The upload service's local database (measurement_uploads.db in the app's database folder):
 * queued upload bundles and the trigger uris. prepare() opens it and creates the tables.
 */
public final class MeasurementStore extends UploadComponent {
    public static final String DATABASE_NAME = "measurement_uploads.db";
    public SQLiteDatabase database;

    public MeasurementStore(SessionUploader uploader) {
        super(uploader);
    }

    public void prepare() {
        if (database != null) {
            return;
        }
        File file = host.context.getDatabasePath(DATABASE_NAME);
        File parent = file.getParentFile();
        // Creates the database folder first, because opening a file in a missing directory fails.
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        database = SQLiteDatabase.openOrCreateDatabase(file, null);
        // IF NOT EXISTS lets these statements run on every open without an error and without
        // losing rows.
        database.execSQL("CREATE TABLE IF NOT EXISTS queue (id INTEGER PRIMARY KEY AUTOINCREMENT, bundle BLOB, created_millis INTEGER)");
        database.execSQL("CREATE TABLE IF NOT EXISTS trigger_uris (id INTEGER PRIMARY KEY AUTOINCREMENT, trigger_uri TEXT, timestamp_millis INTEGER, source INTEGER)");
    }

    public boolean hasDatabase() {
        // A handle can exist yet be closed, so isOpen is checked as well.
        return database != null && database.isOpen();
    }

    public SQLiteDatabase getDatabase() {
        prepare();
        return database;
    }
}
