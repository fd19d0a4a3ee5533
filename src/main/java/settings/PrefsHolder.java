package settings;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The SDK's settings preferences, with an editor opened on them. There is one instance once the
 * SDK has been initialized with a context (init); before that instance() is null and callers use
 * their defaults.
 */
public final class PrefsHolder {
    /** The preferences file of the SDK settings. */
    public static final String PREFERENCES_NAME = "instabug";

    private static volatile PrefsHolder instance;

    public final SharedPreferences preferences;
    public final SharedPreferences.Editor editor;

    private PrefsHolder(Context context) {
        this.preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
        this.editor = this.preferences.edit();
    }

    private Context context;

    /**
     * Opens the settings preferences (the SDK's start); later calls with the same application
     * keep the first instance, another application (the SDK rebuilt for it) opens its own.
     */
    public static synchronized PrefsHolder init(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (instance == null || instance.context != app) {
            instance = new PrefsHolder(app);
            instance.context = app;
        }
        return instance;
    }

    public static PrefsHolder instance() {
        return instance;
    }

    public static PrefsHolder getInstance() {
        return instance;
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return this.preferences.getBoolean(key, defaultValue);
    }
}
