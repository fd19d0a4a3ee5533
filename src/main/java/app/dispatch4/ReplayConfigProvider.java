package app.dispatch4;

import android.net.Uri;

import java.util.LinkedHashMap;
import java.util.Locale;

import app.wrapper.ColorTheme;

/**
 * The SDK's settings held in memory for the process (getInstance(), getConfig(), get() and a() are
 * the same accessor under its callers' names): the app token, theme and primary colour, which SDK
 * screens are showing, the files attached to every report, and the switches the SDK flips at run
 * time. The static prepare(), update(), load(), refresh() and setInvokeCallback() make sure the
 * settings exist before a caller reads them.
 */
public final class ReplayConfigProvider {
    private static volatile ReplayConfigProvider instance;

    /** The app token the SDK was started with (token is the same value under another name). */
    public volatile String appToken;
    public volatile String token;
    public volatile int primaryColor = 0xFF1D82DC;
    public volatile ColorTheme colorTheme = ColorTheme.InstabugColorThemeLight;
    public volatile Locale locale;

    public volatile boolean promptOptionsShown;
    public volatile boolean requestPermissionShown;
    public volatile boolean onBoardingShowing;

    /** How many sessions may be reported (0 = none). */
    public volatile int sessionLimit = 10;
    public volatile int reportingMode;
    public volatile int configVersion;
    public volatile int configValue;
    public final LinkedHashMap configMap = new LinkedHashMap();
    /** Files the app attached to every report: uri to file name. */
    public final LinkedHashMap<Uri, String> extraAttachments = new LinkedHashMap<>();

    public volatile boolean enabled = true;
    public volatile boolean suspended;
    public volatile boolean wentToBackground;
    public volatile boolean screenRecordingEnabled;
    public volatile boolean replayEnabled = true;
    /** Whether session replay also captures dialog windows (and Compose bottom sheets). */
    public volatile boolean captureDialogs;
    public volatile boolean mediaProjectionScreenshotEnabled;
    public volatile boolean diagnosticsLimitReached;
    /** Non-fatal reports are turned off for now. */
    public volatile boolean z;

    private ReplayConfigProvider() {
    }

    public static ReplayConfigProvider getInstance() {
        ReplayConfigProvider settings = instance;
        if (settings == null) {
            synchronized (ReplayConfigProvider.class) {
                if (instance == null) {
                    instance = new ReplayConfigProvider();
                }
                settings = instance;
            }
        }
        return settings;
    }

    public static ReplayConfigProvider getConfig() {
        return getInstance();
    }

    public static ReplayConfigProvider get() {
        return getInstance();
    }

    public static ReplayConfigProvider a() {
        return getInstance();
    }

    /** Sets the app token (both names). */
    public void setAppToken(String appToken) {
        this.appToken = appToken;
        this.token = appToken;
        app.settings.SettingsManager.getInstance().appToken = appToken;
    }

    public static void prepare() {
        getInstance();
    }

    public static void update() {
        getInstance();
    }

    public static void load() {
        getInstance();
    }

    public static void refresh() {
        getInstance();
    }

    public static void setInvokeCallback() {
        getInstance();
    }
}
