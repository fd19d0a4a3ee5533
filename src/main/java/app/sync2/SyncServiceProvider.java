/*
 * Supplies the sync code's services through no-argument factory objects, one shared instance per
 * kind, with invoke switching on kind to return the matching service. Most kinds hand back an
 * existing singleton, such as the session data store, the settings reader or the cleaner. Kind 3
 * asks the IO executor for a named single-thread executor, and kind 7 builds a new session cache
 * on every call. Callers such as SyncWorker wrap a factory in a lazy holder so it is resolved
 * once, on first use.
 */
package app.sync2;

import app.concurrent2.IoExecutor;
import app.functions.NullaryFunction;
import app.settings.FlagReader;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

import app.components.SdkCore;

import session.ServiceRegistry;

import storage.CacheStore;
import storage.SessionCache;
import storage.SessionDataStore;

import java.util.concurrent.Executor;

public final class SyncServiceProvider extends Lambda implements NullaryFunction {
    public static final SyncServiceProvider sessionStore = new SyncServiceProvider(0, 0);
    public static final SyncServiceProvider syncUploader = new SyncServiceProvider(0, 1);
    public static final SyncServiceProvider settingsStore = new SyncServiceProvider(0, 2);
    public static final SyncServiceProvider syncExecutor = new SyncServiceProvider(0, 3);
    public static final SyncServiceProvider logCleaner = new SyncServiceProvider(0, 4);
    public static final SyncServiceProvider trimmer = new SyncServiceProvider(0, 5);
    public static final SyncServiceProvider keyStore = new SyncServiceProvider(0, 6);
    public static final SyncServiceProvider sessionRepository = new SyncServiceProvider(0, 7);
    public static final SyncServiceProvider cacheStore = new SyncServiceProvider(0, 8);
    public static final SyncServiceProvider idFilter = new SyncServiceProvider(0, 9);
    /**
     * Picks the branch of invoke: 0 to 8 have their own cases, and 9 or any other value returns
     * SessionKeyRegistry.
     */
    public final int kind;

    public SyncServiceProvider(int arity, int kind) {
        super(arity);
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                {
                    ServiceRegistry registry = ServiceRegistry.INSTANCE;
                    // Kinds 0 and 8 both return this same store, and kinds 2 and 5 both return
                    // FlagReader.INSTANCE.
                    return SessionDataStore.INSTANCE;
                }
            case 1:
                {
                    ServiceRegistry registry = ServiceRegistry.INSTANCE;
                    return SyncWorker.INSTANCE;
                }
            case 2:
                {
                    ServiceRegistry registry = ServiceRegistry.INSTANCE;
                    return FlagReader.INSTANCE;
                }
            case 3:
                {
                    ServiceRegistry registry = ServiceRegistry.INSTANCE;
                    Executor executor = IoExecutor.getSingleThreadExecutor("v3-session");
                    // Fails fast with a null-check exception if no executor comes back, so callers
                    // never receive null.
                    Intrinsics.checkNotNullExpressionValue(executor, "getSingleThreadExecutor(\"v3-session\")");
                    return executor;
                }
            case 4:
                {
                    ServiceRegistry registry = ServiceRegistry.INSTANCE;
                    return SessionCleaner.INSTANCE;
                }
            case 5:
                {
                    ServiceRegistry registry = ServiceRegistry.INSTANCE;
                    return FlagReader.INSTANCE;
                }
            case 6:
                {
                    ServiceRegistry registry = ServiceRegistry.INSTANCE;
                    return CacheStore.INSTANCE;
                }
            case 7:
                {
                    ServiceRegistry registry = ServiceRegistry.INSTANCE;
                    // Each invoke builds a new SessionCache from the SDK core and the registry's
                    // session configs, so sharing one instance is left to the caller.
                    return new SessionCache(SdkCore.getInstance(), ServiceRegistry.getSessionConfigs());
                }
            case 8:
                {
                    ServiceRegistry registry = ServiceRegistry.INSTANCE;
                    return SessionDataStore.INSTANCE;
                }
            default:
                {
                    ServiceRegistry registry = ServiceRegistry.INSTANCE;
                    return SessionKeyRegistry.INSTANCE;
                }
        }
    }
}
