package app.settings;

/**
 * The SDK settings singleton that app.di.ServiceFactory (kind 6) and BugTextWatcher reach through
 * getInstance(); the SDK's settings values sit in their own providers (FlagReader, ConfigReader).
 */
public final class SettingsManager {
    private static volatile SettingsManager instance;

    /** The repro-steps configuration (feature key -> mode) the app set; null until set. */
    public volatile app.wrapper.SessionConfig sessionConfig;

    /** The app token of this process's start (ReplayConfigProvider.setAppToken); null before it. */
    public volatile String appToken;

    public static SettingsManager getInstance() {
        SettingsManager local = instance;
        if (local == null) {
            synchronized (SettingsManager.class) {
                local = instance;
                if (local == null) {
                    local = new SettingsManager();
                    instance = local;
                }
            }
        }
        return local;
    }
}
