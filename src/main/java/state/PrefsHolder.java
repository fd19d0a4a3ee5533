package state;

/**
 * The SDK's settings preferences (settings.PrefsHolder's file) as the push token and survey code
 * reads them: prefs is the SharedPreferences; null until the settings file was opened.
 */
public final class PrefsHolder {
    public final Object prefs;

    private PrefsHolder(Object prefs) {
        this.prefs = prefs;
    }

    public static PrefsHolder getInstance() {
        settings.PrefsHolder holder = settings.PrefsHolder.getInstance();
        return holder == null ? null : new PrefsHolder(holder.preferences);
    }
}
