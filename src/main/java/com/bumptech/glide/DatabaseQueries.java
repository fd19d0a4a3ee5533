package com.bumptech.glide;

import app.data.SqlCursorResult;
import app.db.manager.DatabaseProvider;

/** Query helper over the SDK database (project class under a shrunk name). */
public final class DatabaseQueries {
    private DatabaseQueries() {
    }

    /**
     * Rows of table (all columns when columns is null) matching the selection; groupBy and
     * orderBy may be null. The mask tells which optional arguments took their defaults (null).
     */
    public static SqlCursorResult query(DatabaseProvider database, String table, String[] columns, String groupBy, String orderBy, SerialSelection selection, int mask) {
        String where = selection == null ? null : selection.selection;
        return database.query(table, columns, where, selection == null ? null : selection.args, groupBy, null, orderBy, null);
    }
}
