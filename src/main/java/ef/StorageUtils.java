package ef;

import android.content.Context;

import app.wrapper.AppContextProvider;

/**
 * As used by its caller (diagnostics4.NonFatalsClearer): removes a stored SDK state entry (a key
 * of the SDK preferences, "instabug"); nothing while no application context is known.
 */
public final class StorageUtils {
    private StorageUtils() {
    }

    public static void remove(String key) {
        Context context = AppContextProvider.getApplicationContext();
        if (context != null) {
            context.getSharedPreferences("instabug", Context.MODE_PRIVATE).edit().remove(key).apply();
        }
    }
}
