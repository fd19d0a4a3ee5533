package app.pool;

import android.content.SharedPreferences;
import android.database.Cursor;

import app.db.manager.DatabaseManager;

import store.AttributeStoreProvider;

/** The user attributes store (the "instabug_user_attributes" preferences) as the report code writes it. */
public final class MapPool {
    private MapPool() {
    }

    /** Keeps the attribute (key to value); dropped before the application context is known. */
    public static void put(String key, String value) {
        SharedPreferences store = AttributeStoreProvider.get();
        if (store != null && key != null) {
            store.edit().putString(key, value).apply();
        }
    }

    /**
     * The type of the user attribute stored under key in user_attributes_table (1 marks an
     * attribute the SDK set itself); 0 when there is none.
     */
    public static int getFlag(String key) {
        Cursor cursor = DatabaseManager.getInstance().openSession().query("user_attributes_table", new String[] {"type"}, "key=?", new String[] {key}, null);
        if (cursor == null) {
            return 0;
        }
        try {
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } finally {
            cursor.close();
        }
    }
}
