package app.providers;

import android.content.Context;
import android.content.SharedPreferences;

import app.concurrent2.IoExecutor;
import app.concurrent2.OrderedExecutorService;

/**
 * The SDK's core service locator. It hands out the SDK's named preference files (instabug,
 * instabug_survey, instabug_bug_reporting, ...), private to the app, and the shared ordered
 * executor.
 */
public final class PrefsFactory {
    private static OrderedExecutorService orderedExecutor;

    private PrefsFactory() {
    }

    public static SharedPreferences getPreferences(Context context, String name) {
        return context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static SharedPreferences createPrefs(Context context, String name) {
        return getPreferences(context, name);
    }

    /** One ordered executor for the SDK, over the IO pool. */
    public static synchronized OrderedExecutorService getOrderedExecutor() {
        if (orderedExecutor == null) {
            orderedExecutor = new OrderedExecutorService(IoExecutor.getInstance().ioExecutor);
        }
        return orderedExecutor;
    }
}
