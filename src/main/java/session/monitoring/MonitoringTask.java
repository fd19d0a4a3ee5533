/*
 * Runs the two stages of saving analytics. Kind 0 stores the latest snapshot as pending and
 * schedules a delayed flush. Kind 1 writes a snapshot into the analytics file of its session's
 * span. The constructor argument order picks the kind: (DataStore, AnalyticsBuilder) gives 0 and
 * (AnalyticsBuilder, DataStore) gives 1.
 */
package session.monitoring;

import kotlin.jvm.internal.Intrinsics;

import app.ui3.DispatchingCallback;

import app.files.NamedFileSelector;

import logging.SdkLogger;

import app.logstore.FileOperation2;

import app.runner.SwitchRunnable;

import app.storage.DatabaseSession;

import java.util.concurrent.Future;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

public final class MonitoringTask implements Runnable {
    public final int kind;
    public final DataStore dataStore;
    public final AnalyticsBuilder analytics;

    public MonitoringTask(DataStore dataStore, AnalyticsBuilder analyticsBuilder) {
        this.kind = 0;
        this.dataStore = dataStore;
        this.analytics = analyticsBuilder;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                DataStore store = dataStore;
                Intrinsics.checkNotNullParameter(store, "this$0");
                AnalyticsBuilder analyticsBuilder = analytics;
                DatabaseSession databaseSession = store.storage;
                DispatchingCallback dispatchingCallback = store.flushTask;
                ((AtomicReference) databaseSession.pendingValue).set(analyticsBuilder);
                Future future = (ScheduledFuture) databaseSession.pendingFlush;
                // Schedule a flush only when none is pending
                if (future == null || (future.isDone() ? null : future) == null) {
                    SwitchRunnable switchRunnable = new SwitchRunnable(databaseSession, 20, dispatchingCallback);
                    TimeUnit timeUnit = TimeUnit.MILLISECONDS;
                    databaseSession.pendingFlush = ((ScheduledThreadPoolExecutor) databaseSession.scheduler).schedule(switchRunnable, 3000L, timeUnit);
                }
                return;
            default:
                AnalyticsBuilder analyticsBuilder2 = analytics;
                DataStore dataStore2 = dataStore;
                Intrinsics.checkNotNullParameter(dataStore2, "this$0");
                SdkLogger.debug("[Monitoring] Flushing monitoring data to data store", "IBG-SR");
                // The inner operation targets analytics.txt through AnalyticsFileProvider with
                // this snapshot, and NamedFileSelector limits it to the span matching the
                // snapshot's session id; nothing is written while database is null.
                FileOperation2 fileOperation2 = new FileOperation2(new AnalyticsFileProvider(), 7, analyticsBuilder2);
                NamedFileSelector namedFileSelector = new NamedFileSelector(analyticsBuilder2.sessionId);
                OldSpansDirectory oldSpansDirectory = dataStore2.database;
                if (oldSpansDirectory == null) {
                    return;
                }
                new FileOperation2(namedFileSelector, 6, fileOperation2).operateOnSpanFromParent(oldSpansDirectory);
                return;
        }
    }

    public MonitoringTask(AnalyticsBuilder analyticsBuilder, DataStore dataStore) {
        this.kind = 1;
        this.analytics = analyticsBuilder;
        this.dataStore = dataStore;
    }
}
