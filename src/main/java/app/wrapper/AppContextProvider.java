package app.wrapper;

import android.content.Context;

/**
 * Holds the application context for code that has no other way to reach it. The Application
 * sets it in its onCreate through {@link #setApplicationContext(Context)}; before that every
 * getter gives null.
 */
public final class AppContextProvider {

    private static volatile Context applicationContext;

    private AppContextProvider() {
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

    /** Whether the SDK is set up: the application context is known (helper 10, for TraceRunnable and AnnouncementManager). */
    public static boolean isInitialized() {
        return applicationContext != null;
    }

    /** Whether the SDK is ready to record (set up with an application context). */
    public static boolean isReady() {
        return isInitialized();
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
}
