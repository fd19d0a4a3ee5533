package app.db.manager;

import android.content.Context;

/**
 * Holds the SDK database's one shared session. init() is called by the SDK's start; callers take
 * the session with openDatabase() (or openSession()) and give it back with close().
 */
public final class DatabaseManager {
    private static DatabaseManager instance;
    public static DatabaseSession session;

    private DatabaseManager() {
    }

    public static synchronized void init(Context context) {
        if (instance == null) {
            session = new DatabaseSession(new DatabaseHelper(context.getApplicationContext()));
            instance = new DatabaseManager();
        }
    }

    public static synchronized DatabaseManager getInstance() {
        if (instance == null) {
            throw new IllegalStateException("DatabaseManager is not initialized, call init(Context) first");
        }
        return instance;
    }

    public DatabaseSession openDatabase() {
        synchronized (this) {
            return session.open();
        }
    }

    public DatabaseSession openSession() {
        return openDatabase();
    }

    public DatabaseSession getSession() {
        return openDatabase();
    }

    public DatabaseSession getDatabase() {
        return openDatabase();
    }
}
