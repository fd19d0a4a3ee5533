// Stand-in for AndroidX Media3's DatabaseProvider (androidx.media3:media3-database), which Maven
// Central does not serve here: supplies the SQLite database a cache indexes into.
package androidx.media3.database;

import android.database.sqlite.SQLiteDatabase;

public interface DatabaseProvider {
    SQLiteDatabase getWritableDatabase();

    SQLiteDatabase getReadableDatabase();
}
