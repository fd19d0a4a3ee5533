package ee;

import android.database.sqlite.SQLiteDatabase;

import app.db.manager.DatabaseManager;
import app.db.manager.DatabaseSession;
import app.util.ErrorLogger;

/**
 * The SDK database handle a background write uses (shrunk name): f0() opens it, R() says whether
 * it is open, d is the open SQLiteDatabase, Q(message) logs a failed write.
 */
public final class a_2 {
    public Object d;
    private DatabaseSession session;

    public synchronized void f0() {
        if (session == null) {
            session = DatabaseManager.getInstance().openDatabase();
        }
        d = session == null ? null : session.database;
    }

    public synchronized boolean R() {
        return d instanceof SQLiteDatabase && ((SQLiteDatabase) d).isOpen();
    }

    public void Q(String message) {
        ErrorLogger.logError("IBG-Core", message);
    }
}
