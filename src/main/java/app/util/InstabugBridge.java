package app.util;

import android.util.Log;

import com.instabug.library.Instabug;

/**
 * Runs one public SDK call by name: refused with a log line before the SDK is built, and a failure
 * inside the call is logged instead of reaching the app.
 */
public final class InstabugBridge {

    static final String TAG = "IBG-Core";

    private InstabugBridge() {
    }

    public static void run(String apiName, Runnable api) {
        if (!Instabug.isBuilt()) {
            Log.e(TAG, apiName + " was called before the SDK was built; build it first with new Instabug.Builder(application, appToken).build()");
            return;
        }
        try {
            api.run();
        } catch (Exception e) {
            Log.e(TAG, apiName + " failed: " + e.getMessage(), e);
        }
    }

    /** Logs a public SDK call that failed (its name and the failure). */
    public static void logApiError(String apiName, Exception error) {
        Log.e(TAG, apiName + " failed: " + error.getMessage(), error);
    }

    /** Runs an SDK API body under its name (same as run). */
    public static void runApi(String apiName, Runnable api) {
        run(apiName, api);
    }

    /** Runs an SDK API body under its name (same as run; the shrunk name some callers use). */
    public static void b(String apiName, Runnable api) {
        run(apiName, api);
    }
}
