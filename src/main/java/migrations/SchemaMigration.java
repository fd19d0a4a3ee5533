package migrations;

import android.database.sqlite.SQLiteDatabase;

/** One step of the crashes database migration (adds the threads_details column). */
public interface SchemaMigration {
    void addThreadsDetailsColumn(SQLiteDatabase database);
}
