/*
 * Builds every component that ComponentRegistry hands out, one Kotlin no-argument lambda per kind
 * from 0 to 15, with invoke switching on kind. Most cases fetch their dependencies from other
 * ComponentRegistry holders, so building one component can build a chain: kind 9 needs kind 8,
 * which needs kinds 7, 13 and 1, and kind 1 needs kinds 3 and 12. Shared executors come from
 * PrefsFactory.getOrderedExecutor and IoExecutor.getInstance. Kind 15 has no case and falls to the
 * default NoopSessionHandler.
 */
package app.services2;

import app.config.RuntimeConfig;

import kotlin.jvm.internal.Lambda;

import app.callbacks2.CallbackRouter;
import app.chat.sync.UserStepRecorder;
import app.concurrent2.IoExecutor;
import app.concurrent2.OrderedExecutorService;
import app.functions.NullaryFunction;
import app.replay.ReplayConfig;
import app.replay.SessionReplayConfigImpl;
import app.sessions3.SessionScreenshotStore;
import app.sessions3.NoopSessionHandler;
import app.sessions3.ReplayConfigHolder;
import app.sessions3.ColdLaunchSessionStarter;
import app.sessions3.StorageTracker;
import app.sessions3.SessionFileManager;
import app.sessions3.SessionReplayController;
import app.sessions3.SessionLogStore;
import app.sessions3.SessionStore;
import app.sessions3.OrderedExecutor;
import app.wrapper.ConfigTask;
import instabug.util.SafeLazy;
import session.ServiceRegistry;
import app.storage.DatabaseSession;
import cleanup.MonitoringGarbageCollector;
import app.configs.ConfigSource;
import app.sync.SyncAdapter;
import session.monitoring.SessionReplayMonitor;
import session.monitoring.SessionEventHandler;
import app.sync.SyncService;
import session.monitoring.DataStore;
import eventbus.ScreenshotsEventBus;
import app.factories.TaskFactory;
import app.limits.InvocationLimiter;
import app.providers.PrefsFactory;
import app.db.manager.DatabaseProvider;
import com.google.android.gms.internal.measurement.T1_2;
import com.instabug.library.networkv2.NetworkManager;

import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadPoolExecutor;

public final class ServiceFactory extends Lambda implements NullaryFunction {

    /**
     * Selects the branch taken in invoke; it is set once in the constructor.
     */
    public final int kind;

    /**
     * The constant names do not describe what their kind builds, and ComponentRegistry gives each
     * holder yet another name; for instance, STORAGE_COMPONENT (kind 6) builds an OrderedExecutor
     * behind storageHolder.
     */
    public static final ServiceFactory BASE_COMPONENT = new ServiceFactory(0, 0);
    public static final ServiceFactory SESSION_COMPONENT = new ServiceFactory(0, 1);
    public static final ServiceFactory UPLOAD_COMPONENT = new ServiceFactory(0, 2);
    public static final ServiceFactory SCHEDULER_COMPONENT = new ServiceFactory(0, 3);
    public static final ServiceFactory NETWORK_COMPONENT = new ServiceFactory(0, 4);
    public static final ServiceFactory REPORT_COMPONENT = new ServiceFactory(0, 5);
    public static final ServiceFactory STORAGE_COMPONENT = new ServiceFactory(0, 6);
    public static final ServiceFactory CACHE_COMPONENT = new ServiceFactory(0, 7);
    public static final ServiceFactory SYNC_COMPONENT = new ServiceFactory(0, 8);
    public static final ServiceFactory TIMER_COMPONENT = new ServiceFactory(0, 9);
    public static final ServiceFactory EXECUTOR_COMPONENT = new ServiceFactory(0, 10);
    public static final ServiceFactory AUTH_COMPONENT = new ServiceFactory(0, 11);
    public static final ServiceFactory LOG_COMPONENT = new ServiceFactory(0, 12);
    public static final ServiceFactory ANALYTICS_COMPONENT = new ServiceFactory(0, 13);
    public static final ServiceFactory EVENT_COMPONENT = new ServiceFactory(0, 14);
    public static final ServiceFactory ATTACHMENT_COMPONENT = new ServiceFactory(0, 15);

    /**
     * The first argument is passed to Lambda, and every constant here uses 0.
     */
    public ServiceFactory(int arity, int kind) {
        super(arity);
        this.kind = kind;
    }

    // Builds the component selected by kind.
    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                // Kind 0 needs no dependencies and backs baseHolder.
                return new UserStepRecorder();
            case 1: {
                SafeLazy controllerLazy = ComponentRegistry.storageHolder;
                // Kind 1, behind sessionHolder, depends on the DataStore from schedulerHolder
                // (kind 3) and the kind 12 tracking config.
                return new SessionEventHandler(
                        (DataStore) ComponentRegistry.schedulerHolder.getValue(),
                        ComponentRegistry.getTrackingConfig()
                );
            }
            case 2: {
                // Kind 2, behind reportHolder, combines the ordered executor, the kind 1 event
                // handler, the kind 3 DataStore, a new CallbackRouter, the screenshots bus and the
                // tracking config.
                ServiceRegistry serviceRegistry = ServiceRegistry.INSTANCE;
                ConfigSource configSource = ConfigSource.INSTANCE;
                SafeLazy controllerLazy = ComponentRegistry.storageHolder;
                SafeLazy schedulerLazy = ComponentRegistry.schedulerHolder;
                DataStore syncStorage = (DataStore) schedulerLazy.getValue();
                // The garbage collector gets the DataStore from the same schedulerHolder the
                // monitor's storage comes from.
                MonitoringGarbageCollector mapper = new MonitoringGarbageCollector(syncStorage);
                OrderedExecutorService executor = PrefsFactory.getOrderedExecutor();
                SessionEventHandler scheduler = (SessionEventHandler) ComponentRegistry.sessionHolder.getValue();
                DataStore storage = (DataStore) schedulerLazy.getValue();
                Object callbackRouter = CallbackRouter.instance;
                // Reading these ARITY fields runs the static blocks of those classes on first
                // access.
                int i = ApplicationContextGetter.ARITY;
                int i2 = AttachmentDirectoryGetter.ARITY;
                CallbackRouter callbackRouter2 = new CallbackRouter(26, false);
                ScreenshotsEventBus networkConfig = ScreenshotsEventBus.INSTANCE;
                ReplayConfig trackingConfig = ComponentRegistry.getTrackingConfig();
                return new SessionReplayMonitor(executor, scheduler, storage, callbackRouter2, networkConfig, trackingConfig, mapper);
            }
            case 3: {
                SafeLazy controllerLazy = ComponentRegistry.storageHolder;
                // Kind 3, behind schedulerHolder, gives the DataStore both the ordered executor
                // and a DatabaseSession on IoExecutor's scheduled executor.
                OrderedExecutorService executor = PrefsFactory.getOrderedExecutor();
                ScheduledThreadPoolExecutor scheduledExecutor = IoExecutor.getInstance().scheduledExecutor;
                DatabaseSession sess = new DatabaseSession(scheduledExecutor);
                Object callbackRouter = CallbackRouter.instance;
                int i = ApplicationContextGetter.ARITY;
                int i2 = AttachmentDirectoryGetter.ARITY;
                CallbackRouter callbackRouter2 = new CallbackRouter(26, false);
                return new DataStore(executor, sess, callbackRouter2);
            }
            case 4:
                // Kind 4 backs networkHolder and takes no dependencies.
                return new NetworkManager();
            case 5: {
                SafeLazy controllerLazy = ComponentRegistry.storageHolder;
                // Kind 5, behind syncHolder, wraps the kind 3 DataStore in a SyncAdapter and then
                // in a SyncService.
                DataStore syncStorage = (DataStore) ComponentRegistry.schedulerHolder.getValue();
                TaskFactory factory = new TaskFactory(13);
                SyncAdapter adapter = new SyncAdapter(syncStorage, factory);
                return new SyncService(adapter);
            }
            case 6: {
                SafeLazy controllerLazy = ComponentRegistry.storageHolder;
                // Kind 6, behind storageHolder, hands an InvocationLimiter to the OrderedExecutor.
                InvocationLimiter limiter = new InvocationLimiter(5);
                return new OrderedExecutor(limiter);
            }
            case 7: {
                // Kind 7, behind queueHolder, needs only the ordered executor and is read through
                // queueHolder by createMainController and by kinds 8 and 9.
                OrderedExecutorService executor = PrefsFactory.getOrderedExecutor();
                int i = ApplicationContextSupplier.ARITY;
                int i2 = InstabugDirectoryGetter.ARITY;
                return new SessionFileManager(executor);
            }
            case 8: {
                // Kind 8, behind requestHolder, needs kinds 7, 13 and 1, so building it also
                // reaches kind 1's own dependencies, kinds 3 and 12.
                OrderedExecutorService executor = PrefsFactory.getOrderedExecutor();
                SafeLazy controllerLazy = ComponentRegistry.storageHolder;
                SessionFileManager sessionCache = (SessionFileManager) ComponentRegistry.queueHolder.getValue();
                StorageTracker dispatcher = (StorageTracker) ComponentRegistry.workerHolder.getValue();
                SessionEventHandler scheduler = (SessionEventHandler) ComponentRegistry.sessionHolder.getValue();
                return new SessionLogStore(executor, sessionCache, dispatcher, scheduler);
            }
            case 9: {
                SafeLazy controllerLazy = ComponentRegistry.storageHolder;
                // Kind 9, behind timerHolder, has the deepest chain: kind 8, then kinds 7, 13 and
                // 1 again, plus T1_2 built from the kind 12 tracking config.
                SessionLogStore sessionFactory = (SessionLogStore) ComponentRegistry.requestHolder.getValue();
                ConfigTask wrapperHelper = new ConfigTask(8);
                SessionFileManager sessionCache = (SessionFileManager) ComponentRegistry.queueHolder.getValue();
                ReplayConfig trackingConfig = ComponentRegistry.getTrackingConfig();
                T1_2 replayHelper = new T1_2(trackingConfig);
                OrderedExecutorService executor = PrefsFactory.getOrderedExecutor();
                StorageTracker dispatcher = (StorageTracker) ComponentRegistry.workerHolder.getValue();
                SessionEventHandler scheduler = (SessionEventHandler) ComponentRegistry.sessionHolder.getValue();
                return new SessionScreenshotStore(sessionFactory, wrapperHelper, sessionCache, replayHelper, executor, dispatcher, scheduler);
            }
            // Only runtime state 4 wraps the main controller in a ColdLaunchSessionStarter. Any other
            // state returns the bare controller, so callers of this holder must not assume either
            // concrete type.
            case 10: {
                RuntimeConfig runtimeConfig = RuntimeConfig.getConfig();
                if (runtimeConfig.state == 4) {
                    SafeLazy controllerLazy = ComponentRegistry.storageHolder;
                    // Both branches build a fresh controller through createMainController, so
                    // kinds 3, 7, 11 and 14 are fetched from their holders either way.
                    SessionReplayController controller = ComponentRegistry.createMainController();
                    ReplayConfig config = ComponentRegistry.getTrackingConfig();
                    IoExecutor ioExecutor = IoExecutor.getInstance();
                    return new ColdLaunchSessionStarter(controller, config, ioExecutor);
                }

                SafeLazy controllerLazy = ComponentRegistry.storageHolder;
                return ComponentRegistry.createMainController();
            }
            case 11: {
                // Kind 11, behind executorHolder, pairs IoExecutor's thread pool with the tracking
                // config; createMainController casts it to ReplayConfigHolder.
                ThreadPoolExecutor executor = IoExecutor.getInstance().ioExecutor;
                SafeLazy controllerLazy = ComponentRegistry.storageHolder;
                ReplayConfig trackingConfig = ComponentRegistry.getTrackingConfig();
                return new ReplayConfigHolder(executor, trackingConfig);
            }
            case 12:
                // Kind 12, behind configHolder, has no dependencies; getTrackingConfig returns it
                // as a ReplayConfig, and most other cases read it that way.
                return new SessionReplayConfigImpl();
            case 13: {
                SafeLazy controllerLazy = ComponentRegistry.storageHolder;
                ReplayConfig trackingConfig = ComponentRegistry.getTrackingConfig();
                // Kind 13, behind workerHolder, needs only the tracking config.
                return new StorageTracker(trackingConfig);
            }
            case 14: {
                // Kind 14, behind defaultHolder: if DatabaseProvider.getInstance throws, the
                // exception is dropped and the SessionStore is built with a null provider.
                DatabaseProvider provider = null;
                try {
                    provider = DatabaseProvider.getInstance();
                } catch (Exception ignored) {
                }
                return new SessionStore(provider);
            }
            default:
                // Among the constants declared here, only kind 15 (ATTACHMENT_COMPONENT, behind
                // controllerHolder) reaches this branch.
                return new NoopSessionHandler();
        }
    }
}
