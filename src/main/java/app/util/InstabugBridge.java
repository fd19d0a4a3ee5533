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
}
