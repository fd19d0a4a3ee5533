/*
 * No-argument lambdas, one constant per service, whose invoke builds the service chosen by the
 * constant's type; ServiceLocator wraps each constant in a lazy holder. Most cases construct a new
 * object, but LOG_SINK returns the shared LogSink.instance. Several cases fetch their dependencies
 * back through ServiceLocator, so the holders and these factories depend on each other.
 */
package app.di;

import app.analytics.AnalyticsTracker;
import app.cache.SessionCacheHelper;
import app.cache.SessionCacheProvider;
import app.cache.SessionCacheStore;
import app.concurrent2.IoExecutor;
import app.concurrent2.OrderedExecutorService;
import app.providers.PrefsFactory;
import app.functions.NullaryFunction;
import app.logging.LogFormatter;
import app.logging.LogSink;
import app.primary.PrimaryCache;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import app.scheduling.ScheduledWorker;
import app.session.incident.IncidentHandler;
import app.session.incident.IncidentStore;
import app.sessions.OrderedSessionCacheDirectory;
import app.settings.ConfigStore;
import app.settings.SettingsManager;
import app.version.SdkStorage;
import app.tasks.TaskQueue;
import app.upload.ActionClickListener2;

import java.util.concurrent.ScheduledThreadPoolExecutor;

public final class ServiceFactory extends Lambda implements NullaryFunction {

    public static final ServiceFactory PRIMARY_CACHE = new ServiceFactory(0, 0);

    public static final ServiceFactory SCHEDULED_EXECUTOR = new ServiceFactory(0, 1);

    /**
     * Builds a SessionCacheStore from the session cache helper and the task queue, both fetched
     * from ServiceLocator.
     */
    public static final ServiceFactory SESSION_CACHE = new ServiceFactory(0, 2);

    /**
     * Builds the SessionCacheHelper that ServiceLocator.getSessionCache returns and that the
     * SESSION_CACHE, CONFIG_STORE and TASK_QUEUE cases take as their SessionCacheProvider.
     */
    public static final ServiceFactory CACHE_HELPER = new ServiceFactory(0, 3);

    public static final ServiceFactory LOG_SINK = new ServiceFactory(0, 4);

    public static final ServiceFactory LOG_FORMATTER = new ServiceFactory(0, 5);

    public static final ServiceFactory CONFIG_STORE = new ServiceFactory(0, 6);

    /**
     * Builds an OrderedSessionCacheDirectory on the shared ordered executor;
     * ServiceLocator.sessionDirectory holds it.
     */
    public static final ServiceFactory ORDERED_EXECUTOR = new ServiceFactory(0, 7);

    public static final ServiceFactory ANALYTICS_TRACKER = new ServiceFactory(0, 8);

    public static final ServiceFactory TASK_QUEUE = new ServiceFactory(0, 9);

    public static final ServiceFactory INCIDENT_STORE = new ServiceFactory(0, 10);

    public static final ServiceFactory INCIDENT_HANDLER = new ServiceFactory(0, 11);

    /**
     * Falls to the default case, building ActionClickListener2 with the SdkStorage from
     * PrefsFactory.
     */
    public static final ServiceFactory UPLOAD_HANDLER = new ServiceFactory(0, 12);
    public final int type;

    public ServiceFactory(int arity, int type) {
        super(arity);
        this.type = type;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0:
                return new PrimaryCache();
            case 1: {
                ScheduledThreadPoolExecutor scheduledExecutor = IoExecutor.getInstance().scheduledExecutor;
                // Stops with this message when the shared scheduled executor is null.
                Intrinsics.checkNotNullExpressionValue(scheduledExecutor, "getInstance().scheduledExecutor");
                return new ScheduledWorker(scheduledExecutor);
            }
            case 2: {
                // Trace for a request: the helper holder yields the SessionCacheHelper, then the
                // task-queue holder runs case 9, which asks the helper holder again, and both
                // results are passed to SessionCacheStore.
                SessionCacheProvider cacheDir = ServiceLocator.getSessionCache();
                TaskQueue taskQueue = (TaskQueue) ServiceLocator.taskQueue.getValue();
                return new SessionCacheStore(cacheDir, taskQueue);
            }
            case 3:
                return new SessionCacheHelper();
            case 4:
                // Returns the existing LogSink.instance rather than a new object, so every
                // LOG_SINK call gives that one object.
                return LogSink.instance;
            case 5:
                return new LogFormatter();
            case 6: {
                SettingsManager settingsManager = SettingsManager.getInstance();
                SessionCacheProvider cacheDir = ServiceLocator.getSessionCache();
                return new ConfigStore(settingsManager, cacheDir);
            }
            case 7: {
                ServiceLocator locator = ServiceLocator.instance;
                OrderedExecutorService orderedExecutor = IoExecutor.getInstance().orderedExecutor;
                Intrinsics.checkNotNullExpressionValue(orderedExecutor, "getInstance().orderedExecutor");
                return new OrderedSessionCacheDirectory(orderedExecutor);
            }
            case 8:
                return new AnalyticsTracker();
            case 9: {
                SessionCacheProvider cacheDir = ServiceLocator.getSessionCache();
                return new TaskQueue(cacheDir);
            }
            case 10:
                return new IncidentStore();
            case 11:
                return new IncidentHandler();
            // Every type above 11 lands here; only UPLOAD_HANDLER uses 12.
            default: {
                SdkStorage sdkStorage = PrefsFactory.getSdkStorage();
                return new ActionClickListener2(sdkStorage);
            }
        }
    }
}
