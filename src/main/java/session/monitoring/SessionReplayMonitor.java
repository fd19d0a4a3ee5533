/*
 * Coordinates session replay monitoring: it tracks the active session, keeps the live analytics in
 * SessionEventHandler, subscribes to the screenshots event bus and directs storage work to
 * DataStore. Its public entry points only queue MonitoringAction steps under the sr-monitor-exec
 * key so they run in order. File work goes to the store's sr-monitoring-store-exec key. enabled is
 * read once at construction and gates session initialization.
 */
package session.monitoring;

import kotlin.jvm.internal.Intrinsics;

import kotlin.reflect.KProperty;

import analytics.AnalyticsEvent;

import cleanup.MonitoringGarbageCollector;

import app.concurrent2.OrderedExecutorService;

import app.replay.ReplayConfig;

import app.replay.SessionReplayConfigImpl;

import eventbus.ScreenshotsEventBus;

import app.disposable.Disposable;

import app.disposable.Subscriber;

import app.files.CandidateFileSelector;

import app.files.FileOperation;

import logging.SdkLogger;

import app.logstore.FileOperation2;

import app.callbacks2.CallbackRouter;

public final class SessionReplayMonitor implements Subscriber {
    public final CallbackRouter sessionStore;
    public final OrderedExecutorService executor;
    public final SessionEventHandler loggingMonitor;
    public final DataStore dataStore;
    public final ScreenshotsEventBus screenshotsEventBus;
    public String sessionId;
    public boolean enabled;
    public Disposable subscription;
    public OldSpansDirectory directory;

    public SessionReplayMonitor(OrderedExecutorService executor, SessionEventHandler sessionEventHandler, DataStore dataStore, CallbackRouter callbackRouter, ScreenshotsEventBus screenshotsEventBus, ReplayConfig replayConfig, MonitoringGarbageCollector garbageCollector) {
        Intrinsics.checkNotNullParameter(sessionEventHandler, "loggingMonitor");
        Intrinsics.checkNotNullParameter(dataStore, "dataStore");
        Intrinsics.checkNotNullParameter(screenshotsEventBus, "screenshotsAnalyticsEventBus");
        Intrinsics.checkNotNullParameter(replayConfig, "configurationsProvider");
        this.executor = executor;
        this.loggingMonitor = sessionEventHandler;
        this.dataStore = dataStore;
        this.sessionStore = callbackRouter;
        this.screenshotsEventBus = screenshotsEventBus;
        SessionReplayConfigImpl sessionReplayConfigImpl = (SessionReplayConfigImpl) replayConfig;
        KProperty property = SessionReplayConfigImpl.$$delegatedProperties[13];
        // Index 13 selects the monitoringAvailable delegated property, and the config must be a
        // SessionReplayConfigImpl.
        this.enabled = (Boolean) sessionReplayConfigImpl.monitoringAvailable.read(property, sessionReplayConfigImpl);
        // Garbage collection is queued right away, so it runs before any event or flag update
        // queued later under the same key.
        MonitoringAction monitoringAction = new MonitoringAction(this, 5, garbageCollector);
        executor.executeOrdered(monitoringAction, "sr-monitor-exec");
    }

    public final void onAnalytics(AnalyticsFlags analyticsFlags) {
        // Flag updates are applied and saved on the executor, not on the caller's thread.
        MonitoringAction monitoringAction = new MonitoringAction(this, 4, analyticsFlags);
        this.executor.executeOrdered(monitoringAction, "sr-monitor-exec");
    }

    @Override
    public final void accept(Object obj) {
        AnalyticsEvent event = (AnalyticsEvent) obj;
        Intrinsics.checkNotNullParameter(event, "event");
        MonitoringAction monitoringAction = new MonitoringAction(this, 6, event);
        this.executor.executeOrdered(monitoringAction, "sr-monitor-exec");
    }

    /**
     * Needs a non-null session id. It points the router at the span, replaces the live analytics
     * with a fresh builder whose sampled flag is false, subscribes once to screenshot events, runs
     * file work on the span and then queues the store's switch to that span. If no directory can
     * be built it throws IllegalArgumentException, but only after the analytics and the
     * subscription have already been set.
     */
    public final void initSession(String str) {
        SdkLogger.debug("[Monitoring] Initializing monitoring components", "IBG-SR");
        CallbackRouter callbackRouter = this.sessionStore;
        callbackRouter.delegate = str;
        this.directory = callbackRouter.buildLogFileAttachment();
        SessionEventHandler sessionEventHandler = this.loggingMonitor;
        sessionEventHandler.getClass();
        Intrinsics.checkNotNullParameter(str, "sessionId");
        SdkLogger.debug("[Monitoring] Initializing logging controller", "IBG-SR");
        sessionEventHandler.currentSession = new AnalyticsBuilder(4094, str, false);
        Disposable disposable = this.subscription;
        if (disposable == null) {
            // An existing subscription is reused, so calling initSession again for a new session
            // does not subscribe twice.
            disposable = this.screenshotsEventBus.subscribe(this);
        }
        this.subscription = disposable;
        OldSpansDirectory oldSpansDirectory = this.directory;
        if (oldSpansDirectory != null) {
            FileOperation fileOperation = new FileOperation(3);
            CandidateFileSelector candidateFileSelector = new CandidateFileSelector(1);
            new FileOperation2(candidateFileSelector, 6, fileOperation).operateOnSpanFromParent(oldSpansDirectory);
            DataStore dataStore = this.dataStore;
            dataStore.getClass();
            MonitoringAction action = new MonitoringAction(str, 0, dataStore);
            dataStore.executor.executeOrdered(action, "sr-monitoring-store-exec");
            return;
        }
        throw new IllegalArgumentException("Required value was null.");
    }

    /**
     * Tears down in order: it drops the live analytics, disposes the subscription, waits for the
     * store's kind-0 cleanup to finish, then rebuilds the directory with no span and deletes its
     * files. The wait blocks the calling thread until the store executor has run that cleanup.
     */
    public final void shutdown() {
        try {
            SdkLogger.debug("[Monitoring] Shutting down monitoring components", "IBG-SR");
            SessionEventHandler loggingMonitor = this.loggingMonitor;
            loggingMonitor.getClass();
            SdkLogger.debug("[Monitoring] Shutting down logging controller", "IBG-SR");
            loggingMonitor.currentSession = null;
            Disposable disposable = this.subscription;
            if (disposable != null) {
                disposable.dispose();
            }
            this.subscription = null;
            DataStore dataStore = this.dataStore;
            dataStore.getClass();
            DataStoreCleanupTask cleanup = new DataStoreCleanupTask(dataStore, 0);
            // get() waits for completion and rethrows a task failure as ExecutionException, which
            // the catch below passes on without wrapping.
            dataStore.executor.submitOrdered("sr-monitoring-store-exec", cleanup).get();
            CallbackRouter callbackRouter = this.sessionStore;
            callbackRouter.delegate = null;
            this.directory = callbackRouter.buildLogFileAttachment();
            OldSpansDirectory old = this.directory;
            if (old == null) {
                return;
            }
            new FileOperation(1).deleteFiles(old);
        } catch (Throwable th) {
            // Checked exceptions such as InterruptedException from get() leave this method
            // unwrapped, even though it declares none.
            throw rethrowUnchecked(th);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
