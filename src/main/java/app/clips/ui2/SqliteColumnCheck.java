package app.clips.ui2;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.Arrays;

import app.util.ResultHelper;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Result.Failure;

public abstract class SqliteColumnCheck {
    public static final boolean hasColumn(SQLiteDatabase database, String tableName, String columnName) {
        boolean found;
        Object result;
        Cursor cursor;
        try {
            // Doubling single quotes keeps the name inside the quoted literal, so o'k becomes
            // 'o''k' in the query.
            Object[] formatArgs = {tableName.replace("'", "''")};
            cursor = database.rawQuery(String.format("PRAGMA table_info('%s')", Arrays.copyOf(formatArgs, formatArgs.length)), null);
            found = false;
            if (cursor != null) {
                // The finally closes the cursor after a match, after the rows run out, and when
                // reading throws.
                try {
                    cursor.moveToFirst();
                    do {
                        if (Intrinsics.areEqual(cursor.getString(cursor.getColumnIndexOrThrow("name")), columnName)) {
                            found = true;
                            break;
                        }
                    } while (cursor.moveToNext());
                } finally {
                    cursor.close();
                }
            }
            result = found;
        } catch (Throwable error) {
            // Any throwable from the query or from reading rows ends up here. The failure object
            // stored here is swapped for FALSE below.
            result = ResultHelper.createFailure(error);
        }
        Boolean bool = Boolean.FALSE;
        if (result instanceof Failure) {
            result = bool;
        }
        return (Boolean) result;
    }
}
