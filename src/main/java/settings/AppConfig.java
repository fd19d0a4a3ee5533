package settings;

/**
 * Settings the SDK was started with: the app token (sent with requests whose report carries none)
 * and the text colour of its buttons (-1 keeps each button's own colour).
 */
public final class AppConfig {

    private static final AppConfig CONFIG = new AppConfig();

    public volatile int textColor = -1;
    public volatile String defaultToken;

    private AppConfig() {
    }

    public static AppConfig getConfig() {
        return CONFIG;
    }
}
