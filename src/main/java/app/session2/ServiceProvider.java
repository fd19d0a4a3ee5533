/*
 * Eight shared no-argument functions, each returning one session dependency picked by kind. Kinds
 * 0 to 3, 6 and 7 return existing singletons. Kind 4 builds a new FeatureFlagsStore on every call
 * from the SDK's flag provider and the registry's database. Kind 5 fetches the single-thread
 * executor named "v3-session".
 */
package app.session2;

import app.concurrent2.IoExecutor;
import app.settings.FlagReader;

import app.components.SdkCore;

import java.util.concurrent.Executor;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import session.ServiceRegistry;

import sessionconfig.ConfigStore;

import storage.ExperimentDao;
import storage.CacheStore;
import stores.FeatureFlagsStore;

public final class ServiceProvider extends Lambda implements Function0 {


    public final int kind;

    /**
     * The first constructor argument is passed to Lambda as the arity, 0 for a no-argument
     * function; the second picks the branch in invoke.
     */
    public static final ServiceProvider configStoreProvider = new ServiceProvider(0, 0);
    public static final ServiceProvider experimentsCacheProvider = new ServiceProvider(0, 1);
    public static final ServiceProvider flagReaderProvider = new ServiceProvider(0, 2);
    public static final ServiceProvider experimentStoreProvider = new ServiceProvider(0, 3);
    public static final ServiceProvider featureFlagsStoreProvider = new ServiceProvider(0, 4);
    public static final ServiceProvider executorProvider = new ServiceProvider(0, 5);
    public static final ServiceProvider stateManagerProvider = new ServiceProvider(0, 6);
    public static final ServiceProvider sessionStateProvider = new ServiceProvider(0, 7);


    public ServiceProvider(int i, int i2) {
        super(i);
        this.kind = i2;
    }


    @Override
    public final Object invoke() {
        ServiceRegistry registry;
        switch (this.kind) {
            case 0:
                // Reading ServiceRegistry.INSTANCE in each branch makes sure that class is
                // initialized before the dependency is returned.
                registry = ServiceRegistry.INSTANCE;
                return ConfigStore.INSTANCE;
            case 1:
                registry = ServiceRegistry.INSTANCE;
                return CacheStore.INSTANCE;
            case 2:
                registry = ServiceRegistry.INSTANCE;
                return FlagReader.INSTANCE;
            case 3:
                registry = ServiceRegistry.INSTANCE;
                return ExperimentDao.INSTANCE;
            case 4:
                registry = ServiceRegistry.INSTANCE;
                return new FeatureFlagsStore(SdkCore.getFeatureFlagsProvider(), ServiceRegistry.getDatabase());
            case 5:
                registry = ServiceRegistry.INSTANCE;
                Executor executor = IoExecutor.getSingleThreadExecutor("v3-session");
                // Throws if the lookup returned null, so callers never receive a null executor.
                Intrinsics.checkNotNullExpressionValue(executor, "getSingleThreadExecutor(\"v3-session\")");
                return executor;
            case 6:
                registry = ServiceRegistry.INSTANCE;
                return StateManager.INSTANCE;

            // Kind 7 and any other value land here.
            default:
                registry = ServiceRegistry.INSTANCE;
                return SessionEventHandler.INSTANCE;
        }
    }
}
