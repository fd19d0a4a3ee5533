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
}
