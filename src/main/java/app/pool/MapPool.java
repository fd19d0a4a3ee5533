package app.pool;

import android.content.SharedPreferences;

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
}
