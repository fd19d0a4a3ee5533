package app.crashdb;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import java.io.File;
import java.util.ArrayList;

import app.db.manager.DatabaseManager;
import app.db.manager.DatabaseSession;
import app.telemetry.Report;
import reports.CrashReport;

/**
 * As used by its caller (app.chat.sync.Callback tasks 9 and 15): the stored crashes
 * (crashes_table): their ids, the uris of their state files (column "state"), one crash by id,
 * and deleting rows.
 */
public final class CrashTokenStore {
    static final String TABLE = "crashes_table";

    private CrashTokenStore() {
    }

    private static ArrayList<String> column(String column) {
        ArrayList<String> values = new ArrayList<>();
        DatabaseSession session = DatabaseManager.getInstance().openDatabase();
        try (Cursor cursor = session.query(TABLE, new String[]{column}, null, null, null)) {
            while (cursor != null && cursor.moveToNext()) {
                String value = cursor.getString(0);
                if (value != null) {
                    values.add(value);
                }
            }
        } finally {
            session.close();
        }
        return values;
    }

    /** The ids of all stored crashes. */
    public static ArrayList<String> getIds() {
        return column("id");
    }

    /** The state file uris of all stored crashes (crashes without one are left out). */
    public static ArrayList<String> getStateUris() {
        return column("state");
    }

    /** How many crashes are stored. */
    public static int getCount() {
        return getIds().size();
    }

    /** The stored crash with that id, with its state file uri; null when there is none. */
    public static CrashReport retrieve(Context context, String id) {
        DatabaseSession session = DatabaseManager.getInstance().openDatabase();
        try (Cursor cursor = session.query(TABLE, new String[]{"state"}, "id = ?", new String[]{id}, null)) {
            if (cursor == null || !cursor.moveToFirst()) {
                return null;
            }
            CrashReport crashReport = new CrashReport(id);
            String stateUri = cursor.getString(0);
            if (stateUri != null) {
                Report report = new Report();
                report.stateUri = Uri.parse(stateUri);
                crashReport.reportState = report;
            }
            return crashReport;
        } finally {
            session.close();
        }
    }

    /** Deletes the stored crash with that id. */
    public static void delete(String id) {
        DatabaseSession session = DatabaseManager.getInstance().openDatabase();
        try {
            session.delete(TABLE, "id = ?", new String[]{id});
        } finally {
            session.close();
        }
    }

    /** Deletes the stored crashes whose state file is gone from disk (they can no longer be sent). */
    public static void cleanStale() {
        for (String id : getIds()) {
            CrashReport crashReport = retrieve(null, id);
            Uri uri = crashReport != null && crashReport.reportState != null ? crashReport.reportState.stateUri : null;
            if (uri != null && uri.getPath() != null && !new File(uri.getPath()).exists()) {
                delete(id);
            }
        }
    }
}
