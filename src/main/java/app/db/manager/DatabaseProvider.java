package app.db.manager;

import android.content.Context;

import app.wrapper.AppContextProvider;

/**
 * Access to the SDK database for the newer stores (session replay metadata, session feature flags
 * and experiments, fatal hangs): the same database DatabaseManager opens.
 */
public final class DatabaseProvider {
    private static DatabaseProvider instance;

    private DatabaseProvider() {
    }

    /** Throws IllegalStateException while there is no application context to open the database. */
    public static synchronized DatabaseProvider getInstance() {
        if (instance == null) {
            Context context = AppContextProvider.getApplicationContext();
            if (context == null) {
                throw new IllegalStateException("No application context to open the SDK database");
            }
            DatabaseManager.init(context);
            instance = new DatabaseProvider();
        }
        return instance;
    }

    public DatabaseSession openDatabase() {
        return DatabaseManager.getInstance().openDatabase();
    }

    public DatabaseSession getDatabase() {
        return openDatabase();
    }

    /** Closes the shared connection; the next openDatabase() opens it again. */
    public void clear(Context context) {
        DatabaseSession session = DatabaseManager.session;
        if (session != null) {
            synchronized (session) {
                if (session.database != null && session.database.isOpen()) {
                    session.database.close();
                }
                session.database = null;
            }
        }
    }
}
