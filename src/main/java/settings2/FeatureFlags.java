package settings2;

import android.content.Context;
import android.content.SharedPreferences;

import app.state.SessionState;
import app.util.ThemeUtils;
import app.wrapper.AppContextProvider;

import prefs.PrefsProvider;
import prefs.SettingsCache;

/**
 * The APM configuration provider: whether the monitoring features are turned on by the SDK's
 * remote feature flags, and their limits. Flags live in the APM preferences (prefs, null before
 * the application context is known; the UI features' flags never stored count as on, as the
 * SDK-level switches do); SDK-level switches are read through flagStore / settingsCache.
 * The static helpers answer for the core SDK's named features.
 */
public class FeatureFlags implements apm.ApmConfigurationProvider {
    public static final String PREFS_NAME = "instabug_apm";

    private static volatile FeatureFlags instance;

    public final SharedPreferences prefs;
    public final SettingsCache settingsCache;
    public final SettingsCache flagStore;

    public FeatureFlags(SharedPreferences prefs) {
        this.prefs = prefs;
        this.flagStore = new SettingsCache(prefs);
        this.settingsCache = flagStore;
    }

    /** The shared provider; made again once the application context is known. */
    public static FeatureFlags getInstance() {
        FeatureFlags flags = instance;
        if (flags == null || flags.prefs == null) {
            synchronized (FeatureFlags.class) {
                flags = instance;
                if (flags == null || flags.prefs == null) {
                    Context context = AppContextProvider.getApplicationContext();
                    flags = new FeatureFlags(context == null ? null
                            : context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE));
                    instance = flags;
                }
            }
        }
        return flags;
    }

    private boolean flag(String key, boolean defaultValue) {
        return prefs == null ? defaultValue : prefs.getBoolean(key, defaultValue);
    }

    /** APM as a whole: the plugin is present and the SDK's "APM" feature is on. */
    public boolean isApmEnabled() {
        return ThemeUtils.isApmEnabled() && app.wrapper.FeatureManager.getInstance().getFeatureState("APM") == app.wrapper.FeatureState.ENABLED;
    }

    /** The app-flows feature: APM (VelreTiaConfig adds its own stored switch, the features' "traces"). */
    public boolean isEnabled() {
        return isApmEnabled();
    }

    public boolean isUiHangEnabled() {
        return isApmEnabled() && flag("UI_HANG_ENABLED", true);
    }

    public boolean isUiLoadingEnabled() {
        return isApmEnabled() && flag("UI_LOADING_ENABLED", true);
    }

    /** UI traces (the MilaTia feature). */
    public boolean isMilaTiaEnabled() {
        return isApmEnabled() && flag("UI_TRACES_ENABLED", true);
    }

    /** Screen-loading monitoring. */
    public boolean isUiMonitoringEnabled() {
        return isUiLoadingEnabled() && flag("SCREEN_LOADING_ENABLED", true);
    }

    /** How many app launches of this type ("cold", "warm", "hot") one request may carry. */
    public long getRequestLimit(String launchType) {
        String key;
        switch (launchType) {
            case "cold":
                key = "COLD_LAUNCHES_REQUEST_LIMIT";
                break;
            case "warm":
                key = "WARM_APP_LAUNCHES_REQUEST_LIMIT";
                break;
            case "hot":
                key = "HOT_LAUNCHES_REQUEST_LIMIT";
                break;
            default:
                return 0;
        }
        return prefs == null ? 200L : prefs.getLong(key, 200L);
    }

    /** Stores one remote flag. */
    public void setFlag(String key, boolean value) {
        if (prefs != null) {
            prefs.edit().putBoolean(key, value).apply();
        }
    }

    /** Whether the core SDK's named feature ("REPLIES" ...) is enabled. */
    public static boolean isEnabled(String feature) {
        return ThemeUtils.isFeatureEnabled(feature);
    }

    /** Whether chat replies are limited to identified users (stored with the SDK settings). */
    public static boolean requiresIdentity() {
        SharedPreferences sdkPrefs = PrefsProvider.getPreferences();
        return sdkPrefs != null && sdkPrefs.getBoolean("ib_replies_require_identity", false);
    }

    /** The identified user's email, or null when no user is identified. */
    public static String currentUser() {
        String email = SessionState.getUserEmail();
        return email == null || email.isEmpty() ? null : email;
    }
}
