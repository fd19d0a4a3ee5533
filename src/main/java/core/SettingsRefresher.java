/*
 * A refresh prepares the replay configuration provider, then stamps the wall-clock time of that
 * refresh.
 */
package core;

/** Re-reads the SDK settings from its stores. */
public class SettingsRefresher {
    private static final SettingsRefresher INSTANCE = new SettingsRefresher();
    public volatile long lastRefresh;

    public SettingsRefresher() {
    }

    public static SettingsRefresher getInstance() {
        return INSTANCE;
    }

    public void refresh() {
        app.dispatch4.ReplayConfigProvider.prepare();
        // Set only after prepare returns, so a prepare that throws leaves the stamp unchanged.
        lastRefresh = System.currentTimeMillis();
    }
}
