package app.anrdb;

import android.database.Cursor;

import java.util.ArrayList;

import app.db.manager.DatabaseManager;
import app.db.manager.DatabaseSession;

/**
 * As used by its caller (app.chat.sync.Callback task 3): the stored ANRs (anrs_table): the uris
 * of their state files (column "state") and how many there are.
 */
public final class AnrTokenStore {
    private AnrTokenStore() {
    }

    /** The state file uris of the stored ANRs (a null entry for an ANR without one). */
    public static ArrayList<String> getStateUris() {
        ArrayList<String> uris = new ArrayList<>();
        DatabaseSession session = DatabaseManager.getInstance().openDatabase();
        try (Cursor cursor = session.query("anrs_table", new String[]{"state"}, null, null, null)) {
            while (cursor != null && cursor.moveToNext()) {
                uris.add(cursor.getString(0));
            }
        } finally {
            session.close();
        }
        return uris;
    }

    /** How many ANRs are stored. */
    public static int getCount() {
        return getStateUris().size();
    }
}
