/*
 * Application-wide component that keeps Hilt's context module and the app's data and storage
 * modules. It creates one DoubleCheck-wrapped ServiceFactory per singleton binding, so each
 * service is built lazily on its first get() and then shared. Providers reach each other through
 * this component's fields at get() time, which is why the constructor can create them in any
 * order. Several fields are aliases of one provider for injectors that read them under other
 * names. It also builds the retained component of each activity.
 */
package app.di2;

import dagger.hilt.android.internal.modules.ApplicationContextModule;
import app.entry.ScopeProvider;
import dagger.hilt.internal.GeneratedComponent;
import app.modules.DataModule;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;
import app.scopes.ModuleMarker;
import app.scopes.ScopeHolder;
import app.storagemodule.StorageModule;

public final class SingletonComponent implements SingletonContract, ScopeProvider, ScopeHolder, ModuleMarker, GeneratedComponent, di.ServiceEntryPoint,
        dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
        dagger.hilt.android.flags.FragmentGetContextFix.FragmentGetContextFixEntryPoint {

    public final SingletonComponent selfRef;

    public final ApplicationContextModule appModule;
    public final DataModule dataModule;
    public final StorageModule storageModule;

    /**
     * ServiceFactory indexes for the providers below: location 0, store 1, gson 2, rtService 3,
     * endpoint 4, retrofit 5, okHttp 6, instabug 7, repository 8, mediaSource 9, cacheFactory 10,
     * cache 11, cacheDir 12, cacheEvictor 13, database 14, httpFactory 15, playerCache 16,
     * sharedPrefs 17.
     */
    public final Provider locationProvider;
    public final Provider gsonProvider;
    public final Provider storeProvider;
    public final Provider instabugProvider;
    public final Provider okHttpProvider;
    public final Provider retrofitProvider;
    public final Provider endpointProvider;
    public final Provider rtServiceProvider;
    public final Provider repositoryProvider;
    public final Provider cacheDirProvider;
    public final Provider cacheEvictorProvider;
    public final Provider databaseProvider;
    public final Provider cacheProvider;
    public final Provider httpFactoryProvider;
    public final Provider cacheFactoryProvider;
    public final Provider mediaSourceProvider;
    /**
     * Distinct from cacheFactoryProvider: this cache factory writes fetched data into the cache,
     * while the other only reads from it.
     */
    public final Provider playerCacheProvider;
    public final Provider sharedPrefsProvider;

    // The same providers under the names the injectors read them by.
    public final Provider locationManagerProvider;
    public final Provider contextHelperProvider;
    public final Provider appDataStoreProvider;
    public final Provider notificationRegistrarProvider;
    public final Provider registrarProvider;
    public final Provider restProvider;
    public final Provider sessionStoreProvider;

    public SingletonComponent(ApplicationContextModule appModule, StorageModule sharedModule, DataModule dataModule) {
        this.selfRef = this;
        this.appModule = appModule;
        this.dataModule = dataModule;
        this.storageModule = sharedModule;
        // DoubleCheck makes each provider build its value at most once per component, with locking
        // for concurrent first calls. In each ServiceFactory the second argument is the index and
        // the third the kind.
        this.locationProvider = DoubleCheck.provider(new ServiceFactory(this, 0, 0));
        this.gsonProvider = DoubleCheck.provider(new ServiceFactory(this, 2, 0));
        this.storeProvider = DoubleCheck.provider(new ServiceFactory(this, 1, 0));
        this.instabugProvider = DoubleCheck.provider(new ServiceFactory(this, 7, 0));
        this.okHttpProvider = DoubleCheck.provider(new ServiceFactory(this, 6, 0));
        this.retrofitProvider = DoubleCheck.provider(new ServiceFactory(this, 5, 0));
        this.endpointProvider = DoubleCheck.provider(new ServiceFactory(this, 4, 0));
        this.rtServiceProvider = DoubleCheck.provider(new ServiceFactory(this, 3, 0));
        this.repositoryProvider = DoubleCheck.provider(new ServiceFactory(this, 8, 0));
        this.cacheDirProvider = DoubleCheck.provider(new ServiceFactory(this, 12, 0));
        this.cacheEvictorProvider = DoubleCheck.provider(new ServiceFactory(this, 13, 0));
        this.databaseProvider = DoubleCheck.provider(new ServiceFactory(this, 14, 0));
        this.cacheProvider = DoubleCheck.provider(new ServiceFactory(this, 11, 0));
        this.httpFactoryProvider = DoubleCheck.provider(new ServiceFactory(this, 15, 0));
        this.cacheFactoryProvider = DoubleCheck.provider(new ServiceFactory(this, 10, 0));
        this.mediaSourceProvider = DoubleCheck.provider(new ServiceFactory(this, 9, 0));
        this.playerCacheProvider = DoubleCheck.provider(new ServiceFactory(this, 16, 0));
        this.sharedPrefsProvider = DoubleCheck.provider(new ServiceFactory(this, 17, 0));
        this.locationManagerProvider = locationProvider;
        // This alias also shares locationProvider, so it yields the same LocationManager instance.
        this.contextHelperProvider = locationProvider;
        this.appDataStoreProvider = storeProvider;
        // This instance is created eagerly and directly, so it is a different
        // NotificationRegistrar object from the one index 3 builds. Both see the same static
        // endpoint once index 3 has run.
        this.notificationRegistrarProvider = dagger.internal.InstanceFactory.create(new app.remote.NotificationRegistrar());
        // registrarProvider and restProvider are both aliases of rtServiceProvider.
        this.registrarProvider = rtServiceProvider;
        this.restProvider = rtServiceProvider;
        this.sessionStoreProvider = sharedPrefsProvider;
    }

    /** Builds the activity-retained component of each activity (Hilt's ActivityRetainedComponentManager asks). */
    @Override
    public ComponentBuilders.RetainedBuilder retainedComponentBuilder() {
        // Each call returns a new builder that holds this component as the retained component's
        // parent.
        return new ComponentBuilders.RetainedBuilder(this);
    }

    /** No module disables Hilt's fragment getContext() fix, so the set is empty (the fix stays on). */
    @Override
    public java.util.Set<Boolean> getDisableFragmentGetContextFix() {
        return java.util.Collections.emptySet();
    }
}
