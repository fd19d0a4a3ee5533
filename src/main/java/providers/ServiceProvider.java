/*
 * Builds the SDK's service objects from a single shared instance. Every method is synchronized on
 * that instance, so callers calling at once run one after another. Only the early-crash helper is
 * kept. Each of the other create methods builds a new object on every call, and createCacheManager
 * builds its own network client and session store as well.
 */
package providers;

import kotlin.jvm.internal.Intrinsics;

import android.content.SharedPreferences;

import c4.SdkEventRowMapper;

import df.c_2;

import i.o_2;

import sc.SdkSessionStore;

public final class ServiceProvider {
    public static final ServiceProvider INSTANCE = new ServiceProvider();

    /** The same instance (the lock its factory methods and callers synchronize on). */
    public static final ServiceProvider shared = INSTANCE;

    public final synchronized SharedPreferences getPreferences() {
        // Preferences come from c_2.c() on every call, and this class keeps no copy of its own.
        return c_2.c();
    }

    private crash.early.EarlyCrashHelper earlyCrashHelper;

    /** The handler of crashes caught before the SDK started (made on first use, then kept). */
    public final synchronized crash.early.EarlyCrashHelper getEarlyCrashHelper() {
        if (earlyCrashHelper == null) {
            earlyCrashHelper = new crash.early.EarlyCrashHelper(0);
        }
        return earlyCrashHelper;
    }

    public final synchronized SdkSessionStore createSessionStore() {
        Ag.a_2 instance = Ag.a_2.s();
        // Fails at once with a named message if s() returns null, so a null never reaches
        // SdkSessionStore.
        Intrinsics.checkNotNullExpressionValue(instance, "getInstance()");
        SharedPreferences preferences = getPreferences();
        return new SdkSessionStore(instance, preferences);
    }

    public final synchronized se.SdkBackupStore createBackupStore() {
        return new se.SdkBackupStore();
    }

    public final synchronized Wf.c_2 createCacheManager() {
        // Calls two other synchronized methods on the same instance. This works because the lock
        // is reentrant. Each call builds a fresh client and session store.
        return new Wf.c_2(createNetworkClient(), 18, new ig.SdkEventsCachePolicy(createSessionStore()));
    }

    public final synchronized oe.SdkRetryPolicy createRetryPolicy() {
        return new oe.SdkRetryPolicy();
    }

    public final synchronized o_2 createNetworkClient() {
        return new o_2(new SdkEventRowMapper(13), ee.a_2.W());
    }

    public final synchronized events.SdkEventSink createLogger() {
        return new events.SdkEventSink(11);
    }
}
