/*
 * Handles three monitor lifecycle events as one Runnable chosen by kind: 0 when a session ends, 1
 * to cleanse stored monitoring data, and any other value when session replay is disabled, which
 * shuts the monitor down.
 */
package session.monitoring;

import kotlin.jvm.internal.Intrinsics;

import logging.SdkLogger;

import app.callbacks2.CallbackRouter;

import app.login2.ScheduledTask;

public final class SessionMonitoringTask implements Runnable {
    public final int kind;
    public final SessionReplayMonitor monitor;

    public SessionMonitoringTask(SessionReplayMonitor sessionReplayMonitor, int i) {
        this.kind = i;
        this.monitor = sessionReplayMonitor;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                SessionReplayMonitor monitor0 = monitor;
                Intrinsics.checkNotNullParameter(monitor0, "this$0");
                SdkLogger.debug("[Monitoring] Session ended", "IBG-SR");
                // The session id is cleared even when monitoring is disabled; the rest runs only
                // when enabled.
                monitor0.sessionId = null;
                SessionReplayMonitor instance = monitor0.enabled ? monitor0 : null;
                if (instance != null) {
                    CallbackRouter callbackRouter = instance.sessionStore;
                    // The router's delegate is cleared before the directory is rebuilt, as in
                    // shutdown. Then a ScheduledTask for the store is queued under the store key
                    // and the live analytics are dropped, but the store's shutdown cleanup is not
                    // run here.
                    callbackRouter.delegate = null;
                    instance.directory = callbackRouter.buildLogFileAttachment();
                    DataStore dataStore = instance.dataStore;
                    dataStore.getClass();
                    ScheduledTask scheduledTask = new ScheduledTask(20, dataStore);
                    dataStore.executor.executeOrdered(scheduledTask, "sr-monitoring-store-exec");
                    SessionEventHandler logging = instance.loggingMonitor;
                    logging.getClass();
                    SdkLogger.debug("[Monitoring] Shutting down logging controller", "IBG-SR");
                    logging.currentSession = null;
                    return;
                }
                return;
            case 1:
                SessionReplayMonitor monitor1 = monitor;
                SdkLogger.debug("[Monitoring] Cleansing monitoring data", "IBG-SR");
                DataStore dataStore2 = monitor1.dataStore;
                dataStore2.getClass();
                // Cleansing is submitted without waiting and, unlike kind 0, runs even when
                // monitoring is disabled.
                DataStoreCleanupTask dataStoreCleanupTask = new DataStoreCleanupTask(dataStore2, 1);
                dataStore2.executor.submitOrdered("sr-monitoring-store-exec", dataStoreCleanupTask);
                return;
            default:
                SessionReplayMonitor monitor2 = monitor;
                Intrinsics.checkNotNullParameter(monitor2, "this$0");
                SdkLogger.debug("[Monitoring] SR got disabled", "IBG-SR");
                monitor2.sessionId = null;
                // shutdown blocks until the store's shutdown cleanup finishes.
                monitor2.shutdown();
                return;
        }
    }
}
