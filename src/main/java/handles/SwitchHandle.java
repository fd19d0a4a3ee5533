/*
 * Keeps bugs in one table of the SDK database through a session opened on first use: mode 13 reads
 * and writes bugs_table, any other mode encrypted_bugs_table, which is created when missing as the
 * session opens. Reads turn every row into a Bug, inserts replace a row with the same id, deletes
 * go by id, and close drops the session so the next call opens a new one.
 */
package handles;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import java.util.ArrayList;

import app.db.manager.DatabaseManager;
import app.db.manager.DatabaseSession;
import model.Bug;
import storage.BugStore;

/**
 * A bug store over one table of the SDK database: mode 13 is the legacy bugs_table, any other
 * mode the encrypted_bugs_table the bugs move to.
 */
public final class SwitchHandle implements BugStore {
    public final int mode;
    private DatabaseSession session;

    public SwitchHandle(int mode) {
        this.mode = mode;
    }

    private String table() {
        return mode == 13 ? "bugs_table" : "encrypted_bugs_table";
    }

    /**
     * Synchronized so that threads racing on first use open a single session; the create statement
     * runs only on that opening, before any query reaches the table.
     */
    private synchronized DatabaseSession session() {
        if (session == null) {
            session = DatabaseManager.getInstance().openDatabase();
            if (mode != 13) {
                session.execSQL("CREATE TABLE IF NOT EXISTS encrypted_bugs_table ( id TEXT PRIMARY KEY,temporary_server_token TEXT,type TEXT,message TEXT,actionable_consent TEXT DEFAULT NULL )");
            }
        }
        return session;
    }

    @Override
    public ArrayList getBugs(Context context) {
        ArrayList bugs = new ArrayList();
        // Every row, unfiltered and unordered; the column order here fixes the indexes 0 to 4 read
        // below.
        Cursor cursor = session().query(table(), new String[]{"id", "message", "type", "temporary_server_token", "actionable_consent"}, null, null, null);
        if (cursor == null) {
            return bugs;
        }
        try {
            while (cursor.moveToNext()) {
                Bug bug = new Bug(cursor.getString(0), cursor.getString(1));
                bug.type = cursor.getString(2);
                bug.temporaryServerToken = cursor.getString(3);
                String consents = cursor.getString(4);
                // A null column leaves the bug's own actionableConsents value in place.
                if (consents != null) {
                    bug.actionableConsents = consents;
                }
                bugs.add(bug);
            }
        } finally {
            cursor.close();
        }
        return bugs;
    }

    @Override
    public void insertBug(Bug bug) {
        ContentValues values = new ContentValues();
        values.put("id", bug.id);
        values.put("message", bug.title);
        values.put("type", bug.type);
        values.put("temporary_server_token", bug.temporaryServerToken);
        values.put("actionable_consent", bug.actionableConsents);
        // With CONFLICT_REPLACE an existing row of the same id is overwritten, so inserting one
        // bug twice keeps a single row.
        session().insertWithOnConflict(table(), values, android.database.sqlite.SQLiteDatabase.CONFLICT_REPLACE);
    }

    @Override
    public void deleteBug(String id) {
        session().delete(table(), "id = ?", new String[]{id});
    }

    @Override
    public synchronized void close() {
        if (session != null) {
            session.close();
            session = null;
        }
    }
}
