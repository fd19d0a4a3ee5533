package app.db.manager;

import android.content.Context;

import app.wrapper.AppContextProvider;

/**
 * Holds the SDK database's one shared session. init() is called by the SDK's start (getInstance()
 * also initializes from the application context when it is known); callers take the session with
 * openDatabase() (or openSession()) and give it back with close().
 */
public final class DatabaseManager {
    private static DatabaseManager instance;
    private static Context databaseContext;
    private static Context providerContext;
    public static DatabaseSession session;

    private DatabaseManager() {
    }

    /** Opens the database of this application context; a new application context gets its own. */
    public static synchronized void init(Context context) {
        Context applicationContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (instance == null || applicationContext != databaseContext) {
            if (session != null && session.database != null && session.database.isOpen()) {
                session.database.close();
            }
            session = new DatabaseSession(new DatabaseHelper(applicationContext));
            databaseContext = applicationContext;
            if (instance == null) {
                instance = new DatabaseManager();
            }
        }
    }

    public static synchronized DatabaseManager getInstance() {
        // A new application context (a new process or test) gets its own database.
        Context context = AppContextProvider.getApplicationContext();
        if (context != null && (instance == null || context != providerContext)) {
            providerContext = context;
            init(context);
        }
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

    /** Deletes the rows matching whereClause, with SDK arguments (as DatabaseProvider does); returns the number deleted. */
    public int delete(String table, String whereClause, java.util.List whereArgs) {
        String[] args = whereArgs == null ? null : app.data.SqlQueryArg.toStrings(whereArgs);
        DatabaseSession db = openDatabase();
        try {
            return db.delete(table, whereClause, args);
        } finally {
            db.close();
        }
    }
}
