package crashstore;

import android.content.ContentValues;

import java.util.Map;

import anrdata.Anr;
import app.db.manager.DatabaseManager;
import app.db.manager.DatabaseSession;
import common.ThreadSnapshot;

/**
 * The crashes and ANRs waiting to be uploaded. An ANR (app.runner.TaskRunner kind 16) is stored in
 * the SDK database's anrs_table (its id, the main thread's stack, the other threads' stacks, its
 * message), where the ANR sync job (app.anrsync.AnrSyncJob) reads it; a crash's JSON (the early
 * crash sync's cached crash) goes to crashes_table as READY_TO_BE_SENT, for the crash sync job
 * (app.crashsync.CrashCleaner); count() is how many of both wait.
 */
public final class CrashStore {
    private CrashStore() {
    }

    public static int count() {
        return rows("anrs_table") + rows("crashes_table");
    }

    private static int rows(String table) {
        DatabaseSession session = DatabaseManager.getInstance().openDatabase();
        try (android.database.Cursor cursor = session.query(table, null, null, null, null)) {
            return cursor == null ? 0 : cursor.getCount();
        } finally {
            session.close();
        }
    }

    public static void insert(Object crash) {
        if (crash instanceof org.json.JSONObject) {
            ContentValues values = new ContentValues();
            values.put("id", java.util.UUID.randomUUID().toString());
            values.put("crash_message", crash.toString());
            values.put("crash_state", app.crash.UploadState.READY_TO_BE_SENT.name());
            DatabaseSession session = DatabaseManager.getInstance().openDatabase();
            try {
                session.insert("crashes_table", values);
            } finally {
                session.close();
            }
            return;
        }
        Anr anr = (Anr) crash;
        ThreadSnapshot snapshot = (ThreadSnapshot) anr.threads;
        Thread main = android.os.Looper.getMainLooper().getThread();
        StringBuilder others = new StringBuilder();
        for (Map.Entry<Thread, StackTraceElement[]> entry : snapshot.traces.entrySet()) {
            if (entry.getKey() != main) {
                others.append(trace(entry.getKey().getName(), entry.getValue()));
            }
        }
        ContentValues values = new ContentValues();
        values.put("anr_id", anr.id);
        values.put("anr_main_thread_data", trace(main.getName(), snapshot.mainThread));
        values.put("anr_rest_of_threads_data", others.toString());
        values.put("anr_upload_state", anr.state);
        values.put("long_message", anr.mainMessage + "\n" + anr.longMessage);
        DatabaseSession session = DatabaseManager.getInstance().openDatabase();
        try {
            session.insert("anrs_table", values);
        } finally {
            session.close();
        }
    }

    private static String trace(String thread, StackTraceElement[] frames) {
        StringBuilder text = new StringBuilder("\"").append(thread).append("\"\n");
        for (StackTraceElement frame : frames) {
            text.append("\tat ").append(frame).append('\n');
        }
        return text.toString();
    }
}
