package storage;

import android.content.SharedPreferences;

/**
 * The SDK's handle on one preference file; target is the SharedPreferences it wraps (what
 * app.galrario.GalraRioConfig reads its WebView-trace settings from).
 */
public final class Preferences {
    public final Object target;

    public Preferences(SharedPreferences target) {
        this.target = target;
    }
}
