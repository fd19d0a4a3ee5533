/*
 * Holds one SafeLazy per ServiceFactory kind, so each component is obtained through getValue on
 * its holder rather than built directly. Holder names do not match the factory constants they
 * wrap: storageHolder takes kind 6, requestHolder kind 8 and configHolder kind 12.
 * ServiceFactory.invoke reads these same holders for its dependencies, so getting one component
 * pulls in others. createMainController does the same for the replay controller, and
 * getTrackingConfig exposes configHolder as a ReplayConfig.
 */
package app.services2;

import instabug.util.SafeLazy;

import app.sessions3.ReplayConfigHolder;
import app.sessions3.SessionFileManager;
import app.sessions3.SessionReplayController;
import app.sessions3.SessionStore;
import app.replay.ReplayConfig;
import session.ServiceRegistry;
import app.configs.ConfigSource;
import session.monitoring.DataStore;

public final class ComponentRegistry {
    /** The registry itself, for callers that reach the holders through it. */
    public static final ComponentRegistry registry = new ComponentRegistry();

    public static final SafeLazy storageHolder =
            app.util.LazyFactory.lazy(ServiceFactory.STORAGE_COMPONENT);
    public static final SafeLazy requestHolder =
            app.util.LazyFactory.lazy(ServiceFactory.SYNC_COMPONENT);
    public static final SafeLazy queueHolder =
            app.util.LazyFactory.lazy(ServiceFactory.CACHE_COMPONENT);
    public static final SafeLazy workerHolder =
            app.util.LazyFactory.lazy(ServiceFactory.ANALYTICS_COMPONENT);
    public static final SafeLazy reportHolder =
            app.util.LazyFactory.lazy(ServiceFactory.UPLOAD_COMPONENT);
    public static final SafeLazy defaultHolder =
            app.util.LazyFactory.lazy(ServiceFactory.EVENT_COMPONENT);

    public static final SafeLazy configHolder =
            app.util.LazyFactory.lazy(ServiceFactory.LOG_COMPONENT);

    public static final SafeLazy networkHolder =
            app.util.LazyFactory.lazy(ServiceFactory.NETWORK_COMPONENT);

    public static final SafeLazy baseHolder =
            app.util.LazyFactory.lazy(ServiceFactory.BASE_COMPONENT);
    public static final SafeLazy timerHolder =
            app.util.LazyFactory.lazy(ServiceFactory.TIMER_COMPONENT);
    public static final SafeLazy schedulerHolder =
            app.util.LazyFactory.lazy(ServiceFactory.SCHEDULER_COMPONENT);
    public static final SafeLazy syncHolder =
            app.util.LazyFactory.lazy(ServiceFactory.REPORT_COMPONENT);
    public static final SafeLazy controllerHolder =
            app.util.LazyFactory.lazy(ServiceFactory.ATTACHMENT_COMPONENT);
    public static final SafeLazy sessionHolder =
            app.util.LazyFactory.lazy(ServiceFactory.SESSION_COMPONENT);
    public static final SafeLazy executorHolder =
            app.util.LazyFactory.lazy(ServiceFactory.AUTH_COMPONENT);
    public static final SafeLazy pipelineHolder =
            app.util.LazyFactory.lazy(ServiceFactory.EXECUTOR_COMPONENT);
    /** The session-replay sync step (kind 10: controller or coordinator), run at each session start. */
    public static final SafeLazy recorderHolder = pipelineHolder;

    /**
     * Builds a new controller on every call from four holders: executorHolder (kind 11, a
     * ReplayConfigHolder), defaultHolder (kind 14, a SessionStore), queueHolder (kind 7, a
     * SessionFileManager) and schedulerHolder (kind 3, a DataStore). The casts assume those kinds,
     * so changing a holder's factory constant makes them fail at run time.
     */
    public static SessionReplayController createMainController() {
        ServiceRegistry serviceRegistry = ServiceRegistry.INSTANCE;
        ConfigSource source = ConfigSource.INSTANCE;
        ReplayConfigHolder holder = (ReplayConfigHolder) executorHolder.getValue();
        SessionStore sessionStore = (SessionStore) defaultHolder.getValue();
        SessionFileManager cache = (SessionFileManager) queueHolder.getValue();
        // Reading ARITY runs the LogEntryAdapter static block if that class is not yet
        // initialized.
        int arity = LogEntryAdapter.ARITY;
        DataStore storage = (DataStore) schedulerHolder.getValue();
        return new SessionReplayController(holder, sessionStore, cache, storage);
    }

    public static ReplayConfig getTrackingConfig() {
        // configHolder wraps kind 12, which builds a SessionReplayConfigImpl.
        return (ReplayConfig) configHolder.getValue();
    }
}
