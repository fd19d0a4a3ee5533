/*
 * Holds one SafeLazy per service, each created by LazyFactory from a ServiceFactory constant or,
 * for crashDefaults, from a lambda returning CrashDefaults.INSTANCE. Getters read a holder's value
 * and cast it to the type its factory case builds.
 */
package app.di;

import app.cache.SessionCacheProvider;
import instabug.util.SafeLazy;
import app.primary.PrimaryCache;
import app.session.incident.IncidentHandler;
import app.session.incident.IncidentStore;
import app.upload.ActionClickListener2;
import app.util.LazyFactory;

import com.instabug.commons.caching.SessionCacheDirectory;

public final class ServiceLocator {

    public static final ServiceLocator instance = new ServiceLocator();
    public static final SafeLazy incidentHandler = LazyFactory.create(ServiceFactory.INCIDENT_HANDLER);
    public static final SafeLazy incidentStore = LazyFactory.create(ServiceFactory.INCIDENT_STORE);
    public static final SafeLazy primaryCache = LazyFactory.create(ServiceFactory.PRIMARY_CACHE);
    /**
     * Built by the ORDERED_EXECUTOR factory, which makes an OrderedSessionCacheDirectory;
     * getSessionDirectory returns it as a SessionCacheDirectory.
     */
    public static final SafeLazy sessionDirectory = LazyFactory.create(ServiceFactory.ORDERED_EXECUTOR);
    public static final SafeLazy scheduledExecutor = LazyFactory.create(ServiceFactory.SCHEDULED_EXECUTOR);
    public static final SafeLazy analyticsTracker = LazyFactory.create(ServiceFactory.ANALYTICS_TRACKER);
    public static final SafeLazy taskQueue = LazyFactory.create(ServiceFactory.TASK_QUEUE);
    /**
     * Holds the SessionCacheStore; getSessionCache below reads the cacheHelper holder instead of
     * this one.
     */
    public static final SafeLazy sessionCache = LazyFactory.create(ServiceFactory.SESSION_CACHE);
    public static final SafeLazy cacheHelper = LazyFactory.create(ServiceFactory.CACHE_HELPER);
    public static final SafeLazy logSink = LazyFactory.create(ServiceFactory.LOG_SINK);
    public static final SafeLazy logFormatter = LazyFactory.create(ServiceFactory.LOG_FORMATTER);
    public static final SafeLazy uploadHandler = LazyFactory.create(ServiceFactory.UPLOAD_HANDLER);
    public static final SafeLazy configStore = LazyFactory.create(ServiceFactory.CONFIG_STORE);

    public static final SafeLazy crashDefaults = LazyFactory.create(() -> app.crash.CrashDefaults.INSTANCE);

    public static final PrimaryCache getPrimaryCache() {
        return (PrimaryCache) primaryCache.getValue();
    }

    /**
     * Returns the SessionCacheHelper from cacheHelper, the provider that the factories for the
     * session cache store, config store and task queue are built with.
     */
    public static final SessionCacheProvider getSessionCache() {
        return (SessionCacheProvider) cacheHelper.getValue();
    }

    public static final SessionCacheDirectory getSessionDirectory() {
        return (SessionCacheDirectory) sessionDirectory.getValue();
    }

    /**
     * Returns the IncidentStore from the incidentStore holder; the analyticsTracker holder is not
     * read here.
     */
    public static IncidentStore getAnalyticsDb() {
        return (IncidentStore) incidentStore.getValue();
    }

    /**
     * Returns the IncidentHandler from the incidentHandler holder.
     */
    public static final IncidentHandler getBugCache() {
        return (IncidentHandler) incidentHandler.getValue();
    }

    public static final ActionClickListener2 getUploadQueue() {
        return (ActionClickListener2) uploadHandler.getValue();
    }

    /** The repro modes of reports that are not flagged (flagged ones take Features.getFlagged()'s). */
    public static final repro2.ReproModes reproConfigurations = new repro2.ReproModes();

    /**
     * Returns the one ReproModes object created with this class, under the
     * tasks.ReproConfigurations type.
     */
    public static final tasks.ReproConfigurations getReproConfigurations() {
        return reproConfigurations;
    }
}
