package crashutils;

import android.content.Context;
import android.util.Log;

import java.io.Closeable;
import java.io.IOException;

/**
 * Small helpers of the crash reporter.
 */
public final class CommonUtils {
    private CommonUtils() {
    }

    /** The id of the named resource of the app's package, or 0 when there is none. */
    public static int getResourceId(Context context, String name, String type) {
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }

    /** Closes, logging (not throwing) a failure. */
    public static void closeOrLog(Closeable closeable, String message) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException e) {
            Log.e("FirebaseCrashlytics", message, e);
        }
    }
}
