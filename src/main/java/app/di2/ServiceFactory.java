/*
 * Builds every binding of the application component and creates a new object on each get(). The
 * singleton group covers location, local storage, JSON, networking, media caching and session
 * preferences; the other group covers the seven view models. SingletonComponent wraps each
 * singleton factory in DoubleCheck, so a singleton case runs once per component. A case that needs
 * another binding reads it through the parent's provider fields, so chains resolve lazily on first
 * use, for example repository to API endpoint to Retrofit to OkHttp to Instabug interceptor. An
 * unknown index throws AssertionError, and every failure leaves get() unchanged through rethrow.
 */
package app.di2;

import app.actions.ListenerAction;
import androidx.core.content.ContextCompat;
import app.core.AppRoutes;
import app.core.SessionStore;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import app.instabug.InstabugInterceptor;
import app.invocation.InvocationActions;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import location.LocationManager;
import androidx.media3.database.DatabaseProvider;
import androidx.media3.database.StandaloneDatabaseProvider;
import androidx.media3.datasource.DefaultHttpDataSource;
import androidx.media3.datasource.cache.Cache;
import androidx.media3.datasource.cache.CacheDataSource;
import androidx.media3.datasource.cache.CacheEvictor;
import androidx.media3.datasource.cache.LeastRecentlyUsedCacheEvictor;
import androidx.media3.datasource.cache.SimpleCache;
import androidx.media3.exoplayer.source.ProgressiveMediaSource;
import androidx.media3.exoplayer.upstream.DefaultLoadErrorHandlingPolicy;
import app.modules.DataModule;
import app.remote.ApiResponseCallAdapterFactory;
import app.remote.AuthInterceptor;
import app.remote.NotificationRegistrar;
import app.remote.ServiceHolder;
import app.remote.TorlarelApi;
import javax.inject.Provider;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;
import app.storagemodule.StorageModule;

import android.content.Context;
import android.os.Build;
import android.os.storage.StorageManager;

import androidx.lifecycle.ViewModel;

import com.torlarel.app.clips.viewmodel.ClipsViewModel;
import com.torlarel.app.contacts.ContactsViewModel;
import com.torlarel.app.feed.DiscountFeedViewModel;
import com.torlarel.app.game.GameViewModel;
import com.torlarel.app.inbox.InboxViewModel;
import com.torlarel.app.ordering.OrderingViewModel;
import com.torlarel.app.store.StoreDataViewModel;

import storage.AppDataStore;
import storage.ExcludeStrategy;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import androidx.core.math.MathUtils;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.Preconditions;

/**
 * Builds the values SingletonComponent provides. A {@code kind} of 0 selects
 * the singleton bindings, any other kind the view models; {@code index} picks
 * the binding within that group.
 */
public final class ServiceFactory implements Provider {

    public final int kind;
    public final SingletonComponent singleton;
    /**
     * Valid values are 0 to 17 when kind is 0 and 0 to 6 otherwise; anything else reaches an
     * AssertionError in get().
     */
    public final int index;

    /**
     * Index is the second argument and kind the third, so new ServiceFactory(parent, 8, 0) is the
     * singleton binding at index 8, the repository.
     */
    public ServiceFactory(SingletonComponent parent, int index, int kind) {
        this.kind = kind;
        this.singleton = parent;
        this.index = index;
    }

    @Override
    public final Object get() {
        // Any caching comes from the DoubleCheck wrappers in SingletonComponent; this method
        // itself builds a new object every time.
        try {
            switch (kind) {
                case 0: {
                    Object result;
                    switch (index) {
                        case 0: {
                            // Hilt's application context. The not-null check throws right here on
                            // a null context, so the failure does not surface later inside the
                            // constructed object.
                            Context context = ApplicationContextModule_ProvideContextFactory.provideContext(singleton.appModule);
                            Preconditions.checkNotNullFromProvides(context);
                            result = new LocationManager(context);
                            break;
                        }
                        case 1: {
                            Context context = ApplicationContextModule_ProvideContextFactory.provideContext(singleton.appModule);
                            Preconditions.checkNotNullFromProvides(context);
                            // Shares the singleton Gson built at index 2 instead of creating a
                            // second one.
                            Gson gson = (Gson) singleton.gsonProvider.get();
                            result = new AppDataStore(context, gson);
                            break;
                        }
                        case 2: {
                            // Gson with the server's date format; the app's exclusion strategy applies both when
                            // writing and when reading, so excluded fields are neither written nor read.
                            ExcludeStrategy exclusion = new ExcludeStrategy();
                            result = new GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ").setExclusionStrategies(exclusion).create();
                            break;
                        }
                        case 3: {
                            TorlarelApi endpoint = (TorlarelApi) singleton.endpointProvider.get();
                            // The endpoint is written to a static field, so every NotificationRegistrar
                            // instance shares the most recently provided endpoint.
                            result = new NotificationRegistrar();
                            NotificationRegistrar.rtService = endpoint;
                            break;
                        }
                        case 4: {
                            // Getting Retrofit first forces index 5, and through it OkHttp and
                            // Gson, to be built before the API proxy.
                            Retrofit retrofit = (Retrofit) singleton.retrofitProvider.get();
                            // Retrofit can only proxy interfaces, so a class is rejected before
                            // any reflection over superinterfaces.
                            if (!TorlarelApi.class.isInterface()) {
                                throw new IllegalArgumentException("API declarations must be interfaces.");
                            }
                            // Walks TorlarelApi and all of its superinterfaces breadth-first.
                            // Generic interfaces are rejected because the proxy cannot resolve
                            // their type parameters.
                            ArrayDeque schedule = new ArrayDeque<>(1);
                            schedule.add(TorlarelApi.class);
                            // Example: if TorlarelApi extended a plain interface that in turn
                            // extended a generic one, the queue would hold TorlarelApi, then the
                            // plain interface, then the generic one. The loop would stop at the
                            // generic one with a message naming it and TorlarelApi.
                            while (!schedule.isEmpty()) {
                                Class type = (Class) schedule.removeFirst();
                                if (type.getTypeParameters().length != 0) {
                                    StringBuilder sb = new StringBuilder("Type parameters are unsupported on ");
                                    sb.append(type.getName());
                                    // The message names TorlarelApi as well when the generic type
                                    // is one of its superinterfaces.
                                    if (type != TorlarelApi.class) {
                                        sb.append(" which is an interface of ");
                                        sb.append(TorlarelApi.class.getName());
                                    }
                                    String message = sb.toString();
                                    throw new IllegalArgumentException(message);
                                }
                                Collections.addAll(schedule, type.getInterfaces());
                            }
                            // Each endpoint method call is routed through the shared Retrofit instance.
                            Object createInstance = retrofit.create(TorlarelApi.class);
                            result = (TorlarelApi) createInstance;
                            break;
                        }
                        case 5: {
                            // Both come from singletons, so all API calls share one OkHttp client,
                            // with its connection pool, and one Gson.
                            OkHttpClient client = (OkHttpClient) singleton.okHttpProvider.get();
                            Gson gson = (Gson) singleton.gsonProvider.get();
                            // The host is a setting (system property torlarel.baseUrl): the start command and the tests
                            // point it at the stand-in server in stubs/server.
                            HttpUrl baseUrl = HttpUrl.get(System.getProperty("torlarel.baseUrl", "https://api.mobile-app.example/v2/"));
                            List pathSegments = baseUrl.pathSegments();
                            // A trailing slash leaves an empty final path segment. A base URL
                            // ending in /v2/ passes, while one ending in /v2 has v2 as its last
                            // segment and is rejected, because Retrofit would drop that segment
                            // when resolving relative endpoint paths.
                            if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
                                String message = "baseUrl must end in /: " + baseUrl;
                                throw new IllegalArgumentException(message);
                            }
                            // Custom adapter and converter factories are added first, so they take
                            // precedence over the built-in ones.
                            // Callbacks run on the main thread, as Retrofit's Android platform does
                            // by default (a JVM host such as Robolectric would run them on OkHttp's).
                            result = new Retrofit.Builder().client(client).baseUrl(baseUrl)
                                    .callbackExecutor(new android.os.Handler(android.os.Looper.getMainLooper())::post)
                                    .addCallAdapterFactory(new ApiResponseCallAdapterFactory())
                                    .addConverterFactory(ScalarsConverterFactory.create())
                                    .addConverterFactory(GsonConverterFactory.create(gson))
                                    .build();
                            break;
                        }
                        case 6: {
                            Context context = ApplicationContextModule_ProvideContextFactory.provideContext(singleton.appModule);
                            Preconditions.checkNotNullFromProvides(context);
                            InstabugInterceptor instabugInterceptor = (InstabugInterceptor) singleton.instabugProvider.get();
                            OkHttpClient.Builder builder = new OkHttpClient.Builder();
                            TimeUnit timeUnit = TimeUnit.SECONDS;
                            // All three timeouts are 60 seconds; a call that stalls longer while
                            // connecting, writing or reading fails with a timeout.
                            builder.connectTimeout(60L, timeUnit);
                            builder.writeTimeout(60L, timeUnit);
                            builder.readTimeout(60L, timeUnit);
                            // Read from the app's integer resources and handed to AuthInterceptor;
                            // an id that does not resolve throws Resources.NotFoundException.
                            int timeout = context.getResources().getInteger(2131427401);
                            AuthInterceptor authInterceptor = new AuthInterceptor(timeout, context);
                            // OkHttp runs application interceptors in the order they are added, so
                            // AuthInterceptor sees each request before the Instabug interceptor
                            // does and sees the response after it.
                            builder.addInterceptor(authInterceptor);
                            builder.addInterceptor(instabugInterceptor);
                            result = builder.build();
                            break;
                        }
                        case 7: {
                            ListenerAction listenerAction = new ListenerAction(7);
                            InstabugInterceptor instance = new InstabugInterceptor();
                            result = instance;
                            // The enabled and verbose flags belong to this instance.
                            // listenerAction and invocationAction are static, so those two
                            // assignments reach every InstabugInterceptor.
                            instance.enabled = true;
                            instance.verbose = false;
                            InstabugInterceptor.listenerAction = listenerAction;
                            InstabugInterceptor.invocationAction = InvocationActions.DEFAULT;
                            break;
                        }
                        case 8: {
                            TorlarelApi endpoint = (TorlarelApi) singleton.endpointProvider.get();
                            result = new ServiceHolder(endpoint);
                            break;
                        }
                        case 9: {
                            SingletonComponent parent = singleton;
                            DataModule dataSourceModule = parent.dataModule;
                            // The data source factory built at index 10, whose cache only serves
                            // data already stored.
                            CacheDataSource.Factory cacheDataSourceFactory = (CacheDataSource.Factory) parent.cacheFactoryProvider.get();
                            DefaultLoadErrorHandlingPolicy loadErrorHandlingPolicy = new DefaultLoadErrorHandlingPolicy();
                            result = new ProgressiveMediaSource.Factory(cacheDataSourceFactory).setLoadErrorHandlingPolicy(loadErrorHandlingPolicy);
                            break;
                        }
                        case 10: {
                            SingletonComponent parent = singleton;
                            DataModule dataSourceModule = parent.dataModule;
                            Cache cache = (Cache) parent.cacheProvider.get();
                            DefaultHttpDataSource.Factory httpFactory = (DefaultHttpDataSource.Factory) singleton.httpFactoryProvider.get();
                            CacheDataSource.Factory cacheFactory = new CacheDataSource.Factory();
                            result = cacheFactory;
                            cacheFactory.setCache(cache);
                            // A null sink factory makes the cache read-only: cached data is
                            // served, but nothing fetched through this factory is written back.
                            cacheFactory.setCacheWriteDataSinkFactory(null);
                            cacheFactory.setUpstreamDataSourceFactory(httpFactory);
                            break;
                        }
                        case 11: {
                            SingletonComponent parent = singleton;
                            // Media3 allows only one SimpleCache per directory and throws for a
                            // second one on the same folder, so this binding has to stay a
                            // singleton.
                            result = new SimpleCache((File) parent.cacheDirProvider.get(),
                                    (CacheEvictor) singleton.cacheEvictorProvider.get(), (DatabaseProvider) singleton.databaseProvider.get());
                            break;
                        }
                        case 12: {
                            SingletonComponent parent = singleton;
                            StorageModule storageModule = parent.storageModule;
                            Context context = ApplicationContextModule_ProvideContextFactory.provideContext(parent.appModule);
                            Preconditions.checkNotNullFromProvides(context);
                            File cacheDir = context.getCacheDir();
                            // The same folder is used by the cache at index 11 and by the size
                            // calculation at index 13.
                            result = new File(cacheDir, "exoplayer");
                            break;
                        }
                        case 13: {
                            SingletonComponent parent = singleton;
                            StorageModule storageModule = parent.storageModule;
                            Context context = ApplicationContextModule_ProvideContextFactory.provideContext(parent.appModule);
                            Preconditions.checkNotNullFromProvides(context);
                            File cacheDir = (File) singleton.cacheDirProvider.get();
                            Long quota = null;
                            // The per-app cache quota exists only from API 26. Earlier releases,
                            // or a missing StorageManager, fall back to the directory's usable
                            // space.
                            if (Build.VERSION.SDK_INT >= 26) {
                                StorageManager storageManager = ContextCompat.getSystemService(context, StorageManager.class);
                                if (storageManager != null) {
                                    // getUuidForPath can throw IOException, which leaves get()
                                    // unchanged through rethrow.
                                    quota = storageManager.getCacheQuotaBytes(storageManager.getUuidForPath(cacheDir));
                                }
                            }
                            long available;
                            if (quota != null) {
                                available = quota;
                            } else {
                                available = cacheDir.getUsableSpace();
                            }
                            // The limit is half the space clamped to the range of 5 MB to 150 MB,
                            // then capped at 90% of the space. With 1,000,000,000 bytes, half is
                            // 500,000,000, which is clamped to 150,000,000; that is below
                            // 900,000,000, so 150,000,000 is used. With 4,000,000 bytes, half is
                            // 2,000,000, which is raised to 5,000,000; that exceeds 3,600,000, so
                            // 3,600,000 is used.
                            long byHeuristic = available / 2;
                            // The cast truncates toward zero; for example, 7 bytes gives 6.3,
                            // which becomes 6.
                            long byReserve = (long) (available * 0.9);
                            long byLimit = MathUtils.clamp(byHeuristic, 5000000L, 150000000L);
                            // Keeps the smaller of the two values, and the evictor below always
                            // receives byReserve.
                            if (byLimit <= byReserve) {
                                byReserve = byLimit;
                            }
                            StringBuilder sb = new StringBuilder();
                            sb.append("maxBytes: ");
                            sb.append(byReserve);
                            String message = sb.toString();
                            // The chosen limit goes to standard output each time this binding is
                            // built, which is once per SingletonComponent under DoubleCheck.
                            System.out.println(message);
                            result = new LeastRecentlyUsedCacheEvictor(byReserve);
                            break;
                        }
                        case 14: {
                            SingletonComponent parent = singleton;
                            StorageModule storageModule = parent.storageModule;
                            Context context = ApplicationContextModule_ProvideContextFactory.provideContext(parent.appModule);
                            Preconditions.checkNotNullFromProvides(context);
                            Context applicationContext = context.getApplicationContext();
                            // The application context is passed so that the long-lived database
                            // provider does not keep a shorter-lived context.
                            result = new StandaloneDatabaseProvider(applicationContext);
                            break;
                        }
                        case 15: {
                            DataModule dataSourceModule = singleton.dataModule;
                            DefaultHttpDataSource.Factory factory = new DefaultHttpDataSource.Factory();
                            result = factory;
                            // The header value is read from AppRoutes.pendingRoute when this
                            // singleton is first built, and the cached factory keeps that map even
                            // if the field changes later.
                            Map defaultRequestProperties = Collections.singletonMap("X-Auth-Token", AppRoutes.pendingRoute);
                            // The default headers are replaced under the properties lock.
                            factory.setDefaultRequestProperties(defaultRequestProperties);
                            break;
                        }
                        case 16: {
                            SingletonComponent parent = singleton;
                            DataModule dataSourceModule = parent.dataModule;
                            Cache cache = (Cache) parent.cacheProvider.get();
                            DefaultHttpDataSource.Factory httpFactory = (DefaultHttpDataSource.Factory) singleton.httpFactoryProvider.get();
                            // Unlike index 10, the write sink is left at its default, so this
                            // factory stores fetched data in the cache; it reaches view models as
                            // the player cache.
                            CacheDataSource.Factory cacheFactory = new CacheDataSource.Factory();
                            result = cacheFactory;
                            cacheFactory.setCache(cache);
                            cacheFactory.setUpstreamDataSourceFactory(httpFactory);
                            break;
                        }
                        case 17: {
                            Context context = ApplicationContextModule_ProvideContextFactory.provideContext(singleton.appModule);
                            Preconditions.checkNotNullFromProvides(context);
                            result = new SessionStore();
                            // prefs is static, so every SessionStore shares the preferences file
                            // named TORLAREL_PREF; MODE_PRIVATE limits access to this app.
                            SessionStore.prefs = context.getSharedPreferences("TORLAREL_PREF", Context.MODE_PRIVATE);
                            break;
                        }
                        default:
                            // Reached only by an index outside 0 to 17; the AssertionError passes
                            // through the catch unchanged.
                            throw new AssertionError(index);
                    }
                    return result;
                }
                default: {
                    // Each call builds a new view model. Its services come from the parent's
                    // singleton providers, so all view models share one repository, location
                    // manager and set of stores.
                    SingletonComponent parent = singleton;
                    ViewModel viewModel;
                    switch (index) {
                        case 0: {
                            ServiceHolder repository = (ServiceHolder) parent.repositoryProvider.get();
                            ProgressiveMediaSource.Factory mediaSourceFactory = (ProgressiveMediaSource.Factory) parent.mediaSourceProvider.get();
                            CacheDataSource.Factory cache = (CacheDataSource.Factory) parent.playerCacheProvider.get();
                            AppDataStore mediaCacheStore = (AppDataStore) parent.storeProvider.get();
                            // Receives both the media source factory over the read-only cache
                            // (index 9) and the cache factory that writes (index 16).
                            viewModel = new ClipsViewModel(repository, mediaSourceFactory, cache, mediaCacheStore);
                            break;
                        }
                        case 1: {
                            Context context = ApplicationContextModule_ProvideContextFactory.provideContext(parent.appModule);
                            Preconditions.checkNotNullFromProvides(context);
                            ServiceHolder repository = (ServiceHolder) parent.repositoryProvider.get();
                            viewModel = new ContactsViewModel(context, repository);
                            break;
                        }
                        case 2:
                            viewModel = new DiscountFeedViewModel((ServiceHolder) parent.repositoryProvider.get(), (LocationManager) parent.locationProvider.get(),
                                    (SessionStore) parent.sharedPrefsProvider.get(), (AppDataStore) parent.storeProvider.get());
                            break;
                        case 3: {
                            ServiceHolder repository = (ServiceHolder) parent.repositoryProvider.get();
                            AppDataStore mediaCacheStore = (AppDataStore) parent.storeProvider.get();
                            viewModel = new GameViewModel(repository, mediaCacheStore);
                            break;
                        }
                        case 4: {
                            ServiceHolder repository = (ServiceHolder) parent.repositoryProvider.get();
                            viewModel = new InboxViewModel(repository);
                            break;
                        }
                        case 5: {
                            ServiceHolder repository = (ServiceHolder) parent.repositoryProvider.get();
                            LocationManager mgr = (LocationManager) parent.locationProvider.get();
                            viewModel = new OrderingViewModel(repository, mgr);
                            break;
                        }
                        case 6: {
                            ServiceHolder repository = (ServiceHolder) parent.repositoryProvider.get();
                            LocationManager mgr = (LocationManager) parent.locationProvider.get();
                            viewModel = new StoreDataViewModel(repository, mgr);
                            break;
                        }
                        default:
                            // Reached only by an index outside 0 to 6.
                            throw new AssertionError(index);
                    }
                    return viewModel;
                }
            }
        } catch (Throwable thrown) {
            // Every throwable, checked or not, leaves as it was thrown; nothing is wrapped, so
            // callers see the original type.
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as the storage manager's IOException) unchanged.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site and the cast is erased at run time,
        // so the compiler accepts a checked exception here. The declared return value is never
        // produced.
        throw (T) thrown;
    }
}
