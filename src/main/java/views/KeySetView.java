package views;

import android.database.sqlite.SQLiteDatabase;

/** One step of a database schema migration. */
public interface KeySetView {
    void migrate(SQLiteDatabase database);
}
