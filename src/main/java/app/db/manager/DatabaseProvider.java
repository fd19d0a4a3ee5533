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

    public long insert(String table, android.content.ContentValues values) {
        return openDatabase().insert(table, values);
    }

    /** Query with SDK arguments (encoded as SqlQueryArg.toStrings does); the cursor is wrapped. */
    public app.data.SqlCursorResult query(String table, String[] columns, String selection, java.util.List selectionArgs, String groupBy, String having, String orderBy, String limit) {
        String[] args = selectionArgs == null ? null : app.data.SqlQueryArg.toStrings(selectionArgs);
        return new app.data.SqlCursorResult(openDatabase().query(table, columns, selection, args, groupBy, having, orderBy, limit));
    }

    /** Deletes the rows matching whereClause, with SDK arguments; returns the number deleted. */
    public int delete(String table, String whereClause, java.util.List whereArgs) {
        String[] args = whereArgs == null ? null : app.data.SqlQueryArg.toStrings(whereArgs);
        return openDatabase().delete(table, whereClause, args);
    }

    /** Inserts a row of SDK column values; returns its row id (-1 on failure). */
    public long insert(String table, app.camera3.StateHolder values) {
        return insert(table, values.toContentValues());
    }

    /** Updates the rows matching whereClause (SDK arguments) with the values; returns the number updated. */
    public int update(String table, app.camera3.StateHolder values, String whereClause, java.util.List whereArgs) {
        String[] args = whereArgs == null ? null : app.data.SqlQueryArg.toStrings(whereArgs);
        return openDatabase().update(table, values.toContentValues(), whereClause, args);
    }

    /** Opens the shared connection if it is not open yet. */
    public void ensureOpen() {
        openDatabase();
    }

    public boolean isOpen() {
        DatabaseSession session = DatabaseManager.session;
        return session != null && session.database != null && session.database.isOpen();
    }

    /** Logs a database operation that failed. */
    public void logOperationFailed(String message) {
        android.util.Log.e("IBG-Core", message);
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

    /** The open SQLite database (set by initialize()). */
    public android.database.sqlite.SQLiteDatabase database;

    /** Opens the SDK database and keeps it in database. */
    public void initialize() {
        this.database = openDatabase().database;
    }

    public boolean isDatabaseOpen() {
        return database != null && database.isOpen();
    }

    public void logError(String message) {
        logOperationFailed(message);
    }
}
