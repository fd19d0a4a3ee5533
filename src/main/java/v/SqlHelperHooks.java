package v;

import android.database.sqlite.SQLiteDatabase;

/**
 * A schema migration step (shrunk name): h() applies it to the database.
 */
public interface SqlHelperHooks {
    void h(SQLiteDatabase database);
}
