/*
 * Wraps the SDK database's SQLiteOpenHelper in a counted handle. open() reopens the writable
 * database when it is null or closed and counts one user. Every data method goes through db(),
 * which reopens the handle the same way but counts nothing. close() releases one user and closes
 * the handle only when the count reaches zero outside a transaction.
 */
package app.db.manager;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The one shared connection to the SDK's database. Each openDatabase() counts one user and each
 * close() releases one; the handle is closed when no user is left.
 */
public final class DatabaseSession {
    public final SQLiteOpenHelper helper;
    public SQLiteDatabase database;
    /**
     * Number of open() calls not yet matched by close(); it never drops below zero, because
     * close() only decrements while it is positive.
     */
    private int openCount;

    public DatabaseSession(SQLiteOpenHelper helper) {
        this.helper = helper;
    }

    /**
     * Package-private: only DatabaseManager.openDatabase() reaches this, under its own lock, so
     * each caller gets the same instance back.
     */
    synchronized DatabaseSession open() {
        if (database == null || !database.isOpen()) {
            database = helper.getWritableDatabase();
        }
        openCount++;
        return this;
    }

    /**
     * Lets a method called after the last close(), or after DatabaseProvider.clear set database to
     * null, still work by reopening the handle. That handle stays open until a later close() finds
     * the count at zero.
     */
    private synchronized SQLiteDatabase db() {
        if (database == null || !database.isOpen()) {
            database = helper.getWritableDatabase();
        }
        return database;
    }

    public synchronized void close() {
        if (openCount > 0) {
            openCount--;
        }
        // Example: two open() calls give a count of 2; the first close() leaves 1 and the handle
        // open; the second leaves 0 and closes it. An open transaction keeps the handle open, so
        // the transaction is not cut off.
        if (openCount == 0 && database != null && database.isOpen() && !database.inTransaction()) {
            database.close();
            database = null;
        }
    }

    public void closeDatabase() {
        close();
    }

    public void release() {
        close();
    }

    public void beginTransaction() {
        db().beginTransaction();
    }

    public void setTransactionSuccessful() {
        db().setTransactionSuccessful();
    }

    public void endTransaction() {
        db().endTransaction();
    }

    public void execSQL(String sql) {
        db().execSQL(sql);
    }

    public void execute(String sql) {
        db().execSQL(sql);
    }

    public long insert(String table, ContentValues values) {
        return db().insert(table, null, values);
    }

    public long insertWithOnConflict(String table, ContentValues values, int conflictAlgorithm) {
        return db().insertWithOnConflict(table, null, values, conflictAlgorithm);
    }

    public int update(String table, ContentValues values, String whereClause, String[] whereArgs) {
        return db().update(table, values, whereClause, whereArgs);
    }

    public int delete(String table, String whereClause, String[] whereArgs) {
        return db().delete(table, whereClause, whereArgs);
    }

    public Cursor query(String sql, String[] selectionArgs) {
        return db().rawQuery(sql, selectionArgs);
    }

    public Cursor query(String table, String[] columns, String selection, String[] selectionArgs, String orderBy) {
        return db().query(table, columns, selection, selectionArgs, null, null, orderBy);
    }

    public Cursor query(String table, String[] columns, String selection, String[] selectionArgs, String groupBy, String having, String orderBy) {
        return db().query(table, columns, selection, selectionArgs, groupBy, having, orderBy);
    }

    public Cursor query(String table, String[] columns, String selection, String[] selectionArgs, String groupBy, String having, String orderBy, String limit) {
        return db().query(table, columns, selection, selectionArgs, groupBy, having, orderBy, limit);
    }

    public Cursor rawQuery(String sql, String[] selectionArgs) {
        return db().rawQuery(sql, selectionArgs);
    }

    /** Makes the writes so far final: ends an open transaction as successful. */
    public void commit() {
        // Reads the field instead of calling db(), so a closed or null handle is not reopened just
        // to find no transaction; commit() then does nothing.
        SQLiteDatabase current = database;
        if (current != null && current.inTransaction()) {
            current.setTransactionSuccessful();
            current.endTransaction();
        }
    }
}
