package kd;

import android.content.ContentValues;

import app.db.manager.DatabaseProvider;

/**
 * Writes a fatal hang's sync state to its row (shrunk name).
 */
public final class a_2 {
    private a_2() {
    }

    public static void c(nd.a_2 hang) {
        ContentValues values = new ContentValues();
        values.put("state", hang.f);
        DatabaseProvider.getInstance().openDatabase().update("fatal_hangs_table", values, "id = ?", new String[]{hang.id});
    }
}
