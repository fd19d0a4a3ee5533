package app.diagnostics2;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Parcel;

/**
 * The upload service's event data in its database (MeasurementStore): the raw events and each
 * app's default event parameters, and the apps that sent requests.
 */
public final class SessionService extends MeasurementComponent {
    public final SessionUploader uploader;
    private boolean tablesReady;

    public SessionService(SessionUploader uploader) {
        super(uploader.host);
        this.uploader = uploader;
    }

    public SQLiteDatabase getDatabase() {
        SQLiteDatabase database = uploader.store.getDatabase();
        if (!tablesReady) {
            database.execSQL("CREATE TABLE IF NOT EXISTS raw_events (app_id TEXT NOT NULL, name TEXT NOT NULL, timestamp INTEGER NOT NULL, data BLOB)");
            database.execSQL("CREATE TABLE IF NOT EXISTS default_event_params (app_id TEXT PRIMARY KEY, parameters BLOB NOT NULL)");
            database.execSQL("CREATE TABLE IF NOT EXISTS apps (app_id TEXT PRIMARY KEY, app_version TEXT, gmp_app_id TEXT, analytics_consent INTEGER, ad_consent INTEGER, last_time INTEGER)");
            tablesReady = true;
        }
        return database;
    }

    /** The first column of the query's first row, or the default when there is none. */
    public long queryLong(String sql, String[] args, long defaultValue) {
        Cursor cursor = getDatabase().rawQuery(sql, args);
        try {
            return cursor.moveToFirst() ? cursor.getLong(0) : defaultValue;
        } finally {
            cursor.close();
        }
    }

    public void clearEventParams(String appId) {
        int deleted = getDatabase().delete("default_event_params", "app_id=?", new String[] {appId});
        logger().verbose.logValue(deleted, "Default event parameters cleared, rows");
    }

    public void saveEventParams(String appId, Bundle params) {
        android.content.ContentValues values = new android.content.ContentValues();
        values.put("app_id", appId);
        values.put("parameters", toBytes(params));
        getDatabase().insertWithOnConflict("default_event_params", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /**
     * Gives the app's stored first-open event the default parameters: their bundle is appended to
     * the event's encoded data as one more parameter entry, so the event itself stays as stored.
     */
    public void backfillEventParams(String appId, Bundle params) {
        android.database.sqlite.SQLiteStatement statement = getDatabase().compileStatement("update raw_events set data = cast(ifnull(data, x'') || ? as blob) where app_id=? and name = '_f'");
        statement.bindBlob(1, toParamField(toBytes(params)));
        statement.bindString(2, appId);
        int updated = statement.executeUpdateDelete();
        statement.close();
        logger().verbose.logValue(updated, "Default event parameters backfilled, events");
    }

    /** The bytes as an encoded event's parameter entry (field 1, length-delimited). */
    private static byte[] toParamField(byte[] bytes) {
        java.io.ByteArrayOutputStream field = new java.io.ByteArrayOutputStream();
        field.write(0x0A);
        int length = bytes.length;
        while (length > 0x7F) {
            field.write((length & 0x7F) | 0x80);
            length >>>= 7;
        }
        field.write(length);
        field.write(bytes, 0, bytes.length);
        return field.toByteArray();
    }

    private static byte[] toBytes(Bundle params) {
        Parcel parcel = Parcel.obtain();
        try {
            parcel.writeBundle(params);
            return parcel.marshall();
        } finally {
            parcel.recycle();
        }
    }
}
