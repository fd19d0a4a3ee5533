/*
 * Singleton of bug-reporting settings that mixes plain static flags, preference-backed values and
 * a lazily loaded usage flag. The static block first builds three Kotlin property descriptors,
 * then the instance, then three preference keys. isScreenshotsAvailable reads one of those keys
 * through the third descriptor. shouldShowRensaFen and isRensaFenAllowed combine the flags with a
 * feature check and the ScreenshotSettings singleton. Several interface methods simply forward to
 * these checks.
 */
package app.reporting2;

import propertyrefs.PropertyDelegate;

import propertyrefs.PropertyReflection;

import kotlin.reflect.KProperty;

import instabug.prefs.PreferenceKey;

import instabug.prefs.PreferenceKeys;

import instabug.prefs.PreferenceStore;

import screenshot2.ScreenshotSettings;

import tasks.ReproConfigurations;

import android.content.SharedPreferences;

import com.google.android.gms.internal.measurement.N2_2;

import encoding.IntEncoding;

import app.util.ThemeUtils;

public final class BugReportingConfig implements BugReportingConfigurations {
    /**
     * Indexes follow the order in the static block: 0 is the consents limit, 1 the last fetched
     * locale, 2 the screenshot availability.
     */
    public static final KProperty[] propertyDelegates;
    public static final BugReportingConfig INSTANCE;
    public static final int DEFAULT_CONSENTS_LIMIT = 24;
    public static final int DEFAULT_DISPLAY_LIMIT = 125;
    public static final PreferenceKey consentsLimitPreference;
    public static final PreferenceKey lastFetchedLocalePreference;
    public static final int consentsVersion = 1;
    public static boolean rensaFenEnabled = true;
    public static final PreferenceKey screenshotsAvailablePreference;
    public static boolean bugReportingEnabled = true;

    public static volatile boolean usageLoaded;

    /**
     * usageLoaded is written after usageExceeded, and both are volatile. A reader that sees
     * usageLoaded as true therefore also sees the stored usageExceeded value.
     */
    public static volatile boolean usageExceeded;

    @Override
    public final boolean isScreenshotsAvailable() {
        KProperty property = propertyDelegates[2];
        // The stored value is unboxed to boolean, so a missing or non-Boolean value throws instead
        // of returning false.
        return (boolean)screenshotsAvailablePreference.getValue(property,this);
    }

    // The flag is read from shared preferences on first access.
    public final boolean isBugReportingUsageExceeded() {
        // The check runs outside the lock, so two threads may both call the loader. Both read the
        // same preference and store the same result.
        if (!usageLoaded) {
            loadUsageExceeded();
        }
        return usageExceeded;
    }

    @Override
    public final boolean shouldShowRensaFen() {
        // All four checks must pass. isRensaFenAllowed skips the first two.
        if (!bugReportingEnabled) {
            return false;
        }

        if (!isScreenshotsAvailable()) {
            return false;
        }

        if (!ThemeUtils.hasFeature("REPRO_STEPS")) {
            return false;
        }
        ScreenshotSettings lru = ScreenshotSettings.getInstance();
        // getClass() forces a NullPointerException here if getInstance returns null.
        lru.getClass();

        return lru.isEnabled();
    }

    @Override
    public final boolean isRensaFenAllowed() {
        // This gate reads rensaFenEnabled, a flag that shouldShowRensaFen never consults.
        if (rensaFenEnabled) {
            if (ThemeUtils.hasFeature("REPRO_STEPS")) {
                ScreenshotSettings lru = ScreenshotSettings.getInstance();
                lru.getClass();

                return lru.isEnabled();
            }
        }

        return false;
    }

    static {
        // Each descriptor names a property and its JVM getter signature. The second descriptor
        // comes from a factory call rather than a constructor.
        propertyDelegates = new KProperty[]{new PropertyDelegate(BugReportingConfig.class, "consentsLimit", "getConsentsLimit()I", 0), N2_2.s(PropertyReflection.factory, BugReportingConfig.class, "lastFetchedLocale", "getLastFetchedLocale()Ljava/lang/String;", 0), new PropertyDelegate(BugReportingConfig.class, "isReproScreenshotsAvailable", "isReproScreenshotsAvailable()Z", 0)};

        INSTANCE = new BugReportingConfig();

        // This key is built directly from a literal name, while the other two come from
        // PreferenceStore.createKey.
        consentsLimitPreference = new PreferenceKey("user_consent_limit", 0, 6);
        lastFetchedLocalePreference = PreferenceStore.createKey(PreferenceKeys.LAST_FETCHED_LOCALE);
        screenshotsAvailablePreference = PreferenceStore.createKey(PreferenceKeys.IS_RSA_AVAILABILITY);
    }

    @Override
    public final boolean isBugReportingEnabled() {
        return bugReportingEnabled;
    }

    @Override
    public final int getConsentsVersion() {
        return consentsVersion;
    }

    @Override
    public final boolean isRensaFenEnabled() {
        return rensaFenEnabled;
    }

    public final void loadUsageExceeded() {
        synchronized (this) {
            BugReportingConfig config = INSTANCE;
            config.getClass();

            boolean val = false;

            SharedPreferences sp = PreferenceStore.getSharedPreferences();

            // With no SharedPreferences available, the flag falls back to false and is still
            // marked loaded, so the load is not retried.
            if (sp != null) {
                val = sp.getBoolean("bug_reporting_usage_exceeded", false);
            }

            usageExceeded = val;
            usageLoaded = true;
        }
    }

    @Override
    public final boolean isScreenshotEnabled() {
        // Reads the same preference key as isScreenshotsAvailable.
        return isScreenshotsAvailable();
    }

    @Override
    public final boolean isExtraScreenshotsEnabled() {
        // Returns the same result as shouldShowRensaFen, including all four of its checks.
        return shouldShowRensaFen();
    }
}
