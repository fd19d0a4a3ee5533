package app.components;

import android.content.Context;

import app.concurrent2.IoExecutor;
import app.db.manager.DatabaseManager;
import app.wrapper.AppContextProvider;

import java.lang.ref.Reference;
import java.util.concurrent.Executor;

/**
 * The SDK's service locator for its monitoring features (APM traces, sessions, web views):
 * shared services are taken from here, and single instances held weakly in its reference fields.
 */
public final class SdkCore {
    public static Reference listenerRef;
    public static Reference sessionTrackerRef;
    public static Reference cachedRef;

    private SdkCore() {
    }

    public static Context getApplicationContext() {
        return AppContextProvider.getApplicationContext();
    }

    public static Context getAppContext() {
        return getApplicationContext();
    }

    /** The SDK database's manager, or null while there is no application context to open it. */
    public static DatabaseManager getDatabaseManager() {
        Context context = getApplicationContext();
        if (context == null) {
            return null;
        }
        DatabaseManager.init(context);
        return DatabaseManager.getInstance();
    }

    /** One thread per name: tasks posted under the same name run in order. */
    public static Executor getSingleThreadExecutor(String name) {
        return IoExecutor.getSingleThreadExecutor(name);
    }

    public static Executor getExecutorFor(String name) {
        return getSingleThreadExecutor(name);
    }

    /** The referenced object, or null for a null or cleared reference. */
    public static Object dereference(Reference reference) {
        return reference == null ? null : reference.get();
    }
}
