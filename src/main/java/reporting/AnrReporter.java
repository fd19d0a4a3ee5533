package reporting;

import android.content.ContentValues;

import anr.AnrRecord;
import app.db.manager.DatabaseManager;
import app.db.manager.DatabaseSession;

/**
 * Stores an early ANR (one read from the system's exit reasons) in anrs_table as a v2 early ANR
 * that is not uploaded yet, and starts the ANR sync, which sends it.
 */
public final class AnrReporter {
    private AnrReporter() {
    }

    public static void report(AnrRecord anr) {
        ContentValues values = new ContentValues();
        values.put("anr_id", anr.id);
        values.put("anr_main_thread_data", anr.threadsJson);
        values.put("anr_rest_of_threads_data", anr.invertedThreadsJson);
        values.put("long_message", anr.message);
        values.put("anr_upload_state", 0);
        values.put("anr_version", anr.version != null ? anr.version : "v2");
        values.put("early_anr", 1);
        DatabaseSession session = DatabaseManager.getInstance().openDatabase();
        try {
            session.insert("anrs_table", values);
        } finally {
            session.close();
        }
        app.anrsync.AnrSyncJob.getInstance().start();
    }
}
