package app.wrapper;

import android.content.Context;

/**
 * Holds the application context for code that has no other way to reach it. The Application
 * sets it in its onCreate through {@link #setApplicationContext(Context)}; before that every
 * getter gives null.
 */
public final class AppContextProvider {

    private static volatile Context applicationContext;

    /** The announcements fetcher, created on first fetch (AnnouncementManager.fetchAnnouncements). */
    public static announcement.AnnouncementFetcher fetcher;

    /** The bug reporting configurations, for the user consents manager (app.util.SdkHelpers). */
    public final Object configurations;

    private AppContextProvider() {
        this.configurations = null;
    }

    public AppContextProvider(Object configurations) {
        this.configurations = configurations;
    }

    /** Keeps the application context of the given context (the context itself if it has none). */
    public static void setApplicationContext(Context context) {
        if (context == null) {
            applicationContext = null;
            return;
        }
        Context app = context.getApplicationContext();
        applicationContext = app != null ? app : context;
    }

    public static Context getApplicationContext() {
        return applicationContext;
    }

    public static Context getContext() {
        return applicationContext;
    }

    public static Context getAppContext() {
        return applicationContext;
    }

    public static Context appContext() {
        return applicationContext;
    }

    /** Whether the SDK is set up: the application context is known (for TraceRunnable and AnnouncementManager). */
    public static boolean isInitialized() {
        return applicationContext != null;
    }

    /** Whether the SDK is ready to record (set up with an application context). */
    public static boolean isReady() {
        return isInitialized();
    }

    /** Whether the app's process is in the foreground now (its importance, as the system gives it). */
    public static boolean isInForeground() {
        return app.util.ForegroundChecker.isForeground(applicationContext);
    }

    /** Whether the platform supports the SDK's performance traces (Android 5.0, API 21, and later). */
    public static boolean isSupported() {
        return android.os.Build.VERSION.SDK_INT >= 21;
    }

    /**
     * Set while a web screen opened with "nocache=true" is showing: web content should then be
     * loaded without the cache. The web screens turn it on and reset it when their view goes.
     */
    public static volatile boolean noCache;

    public static void enableNoCache() {
        noCache = true;
    }

    public static void resetNoCache() {
        noCache = false;
    }

    /** The game web screen's name for enableNoCache. */
    public static void clearCache() {
        enableNoCache();
    }

    /** The game web screen's name for resetNoCache. */
    public static void resetSession() {
        resetNoCache();
    }

    /**
     * Pauses the SDK (the device runs low on memory): an ENABLED SDK state becomes DISABLED, its
     * feature state too, until app.dispatch4.ApplicationState kind 4 resumes it.
     */
    public static void disable() {
        DelegateHolder sdkState = DelegateHolder.getBuildingInstance();
        synchronized (sdkState) {
            if (InstabugState.ENABLED.equals(sdkState.delegate)) {
                sdkState.delegate = InstabugState.DISABLED;
                sdkState.state = FeatureState.DISABLED;
            }
        }
    }

    /** Pauses the SDK (low storage): the core feature is disabled until resumed. */
    public static void pauseSdk() {
        FeatureManager.getInstance().setState("INSTABUG", FeatureState.DISABLED);
    }

    /**
     * Whether a push message's extras describe a notification to display (FCM's "gcm.n.e" or
     * "gcm.notification.e" set to "1"), as opposed to a data message.
     */
    public static boolean K(android.os.Bundle extras) {
        return "1".equals(extras.getString("gcm.n.e")) || "1".equals(extras.getString("gcm.notification.e"));
    }

    /** The running SDK instance: its core state holder (made with the application context). */
    public static final class Current {
        public final core.BaseFragment fragment;

        Current(core.BaseFragment fragment) {
            this.fragment = fragment;
        }
    }

    private static volatile Current current;

    /** The running SDK instance, or null while there is no application context. */
    public static Current getCurrent() {
        Context context = getApplicationContext();
        if (context == null) {
            return null;
        }
        synchronized (Current.class) {
            if (current == null) {
                current = new Current(new core.BaseFragment(context));
            }
            return current;
        }
    }

    /** The SDK's locale for this context (app.featurerequest.ui.RelativeDateFormatter). */
    public static java.util.Locale resolve(Context context) {
        return app.util.ThemeUtils.getLocale(context);
    }
}
