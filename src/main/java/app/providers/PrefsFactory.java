package app.providers;

import android.content.Context;
import android.content.SharedPreferences;

import app.concurrent2.IoExecutor;
import app.concurrent2.OrderedExecutorService;
import app.chat.sync.DelegatingStore;
import attachments.FileAttachment;
import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * The SDK's core service locator. It hands out the SDK's named preference files (instabug,
 * instabug_survey, instabug_bug_reporting, ...), private to the app, and the shared ordered
 * executor.
 */
public final class PrefsFactory {
    private static OrderedExecutorService orderedExecutor;

    /** The empty attachment record (no uri, no name). */
    public static final FileAttachment DEFAULT = new FileAttachment(null, 0, null);
    public static FileAttachment attachment = DEFAULT;
    /** Made by the activity lifecycle observer on first use (kind 1); null before. */
    public static FileAttachment fileAttachment;

    /** The root of the app's screens (activities, with their fragments under them). */
    public static final Lazy screensRoot = LazyKt.lazy(DelegatingStore::new);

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

    /** The SDK's one limit-scaling storage factor (app.version.SdkStorage). */
    public static final app.version.SdkStorage sdkStorage = new app.version.SdkStorage();

    public static app.version.SdkStorage getSdkStorage() {
        return sdkStorage;
    }

    public static app.version.SdkStorage getStorage() {
        return sdkStorage;
    }
}
