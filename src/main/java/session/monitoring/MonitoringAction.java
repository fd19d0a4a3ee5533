/*
 * Bundles the monitoring steps that run on the ordered executors into one Runnable: kind chooses
 * the step, and first and second carry its two inputs, whose types differ per kind.
 * SessionReplayMonitor queues kinds 4, 5 and 6 on sr-monitor-exec. Kinds 0 and 1 are queued on the
 * store's sr-monitoring-store-exec key. Each kind casts its fields, so passing the wrong objects
 * fails with ClassCastException only when the action runs.
 */
package session.monitoring;

import kotlin.jvm.internal.Intrinsics;

import analytics.AnalyticsEvent;

import cache.SessionCacheManager;

import cleanup.MonitoringGarbageCollector;

import app.files.CandidateFileSelector;

import app.files.ListOperation;

import lambdas.IndexedConsumer;

import logging.SdkLogger;

import app.logstore.FileOperation;

import app.logstore.FileOperation2;

import kotlin.collections.CollectionsKt;

import sessions.SessionRecord;

import app.callbacks2.CallbackRouter;

import runner.SwitchCallable;

import java.util.ArrayList;
import java.util.Iterator;

public final class MonitoringAction implements Runnable {
    public final int kind;
    /**
     * The meaning depends on kind. For kind 3, first holds the session id and second the monitor,
     * the reverse of kinds 2, 4, 5 and 6, which hold the monitor in first.
     */
    public final Object first;
    public final Object second;

    public MonitoringAction(Object obj, int i, Object obj2) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                String spanId = (String) this.first;
                DataStore store = (DataStore) this.second;
                Intrinsics.checkNotNullParameter(spanId, "$spanId");
                Intrinsics.checkNotNullParameter(store, "this$0");
                SdkLogger.debug("[Monitoring] Data store is starting a new span " + spanId + ".", "IBG-SR");
                CallbackRouter callbackRouter = store.sessionStore;
                // The router's delegate is set before buildLogFileAttachment is called, and the
                // result becomes the database that later store tasks, such as the flush, write
                // under.
                callbackRouter.delegate = spanId;
                OldSpansDirectory buildLogFileAttachment = callbackRouter.buildLogFileAttachment();
                store.database = buildLogFileAttachment;
                FileOperation fileOperation = new FileOperation(2, new AnalyticsFileProvider());
                CandidateFileSelector candidateFileSelector = new CandidateFileSelector(1);
                // With no directory the file step is skipped, and database stays null, so later
                // store tasks skip their file work too.
                if (buildLogFileAttachment == null) {
                    return;
                }
                new FileOperation2(candidateFileSelector, 6, fileOperation).operateOnSpanFromParent(buildLogFileAttachment);
                return;
            case 1:
                ListOperation spansSelector = (ListOperation) this.first;
                DataStore dataStore = (DataStore) this.second;
                Intrinsics.checkNotNullParameter(spansSelector, "$spansSelector");
                Intrinsics.checkNotNullParameter(dataStore, "this$0");
                // Runs FileOperation(1) on the spans that the given selector picks under database,
                // and does nothing while database is null.
                SdkLogger.debug("[Monitoring] Deleting multi spans data from data store", "IBG-SR");
                app.files.FileOperation fileOperation2 = new app.files.FileOperation(1);
                OldSpansDirectory oldSpansDirectory = dataStore.database;
                if (oldSpansDirectory == null) {
                    return;
                }
                new FileOperation2(spansSelector, 5, fileOperation2).operateOnMultiSpansFromParent(oldSpansDirectory);
                return;
            case 2:
                SessionReplayMonitor monitor2 = (SessionReplayMonitor) this.first;
                Intrinsics.checkNotNullParameter(monitor2, "this$0");
                monitor2.loggingMonitor.reportError((Throwable) this.second);
                return;
            case 3:
                SessionReplayMonitor monitor3 = (SessionReplayMonitor) this.second;
                Intrinsics.checkNotNullParameter(monitor3, "this$0");
                String sessionId = (String) this.first;
                Intrinsics.checkNotNullParameter(sessionId, "$sessionId");
                // The id is stored even when monitoring is disabled; only the initSession call
                // depends on enabled.
                monitor3.sessionId = sessionId;
                SdkLogger.debug("[Monitoring] New session " + sessionId + " started", "IBG-SR");
                SessionReplayMonitor instance = monitor3.enabled ? monitor3 : null;
                if (instance != null) {
                    instance.initSession(sessionId);
                    return;
                }
                return;
            case 4:
                SessionReplayMonitor monitor4 = (SessionReplayMonitor) this.first;
                Intrinsics.checkNotNullParameter(monitor4, "this$0");
                AnalyticsFlags flags = (AnalyticsFlags) this.second;
                SessionEventHandler handler = monitor4.loggingMonitor;
                handler.getClass();
                // The IndexedConsumer built from the flags is given the live session first, and
                // only then is a copy saved. Whatever it changed is in the snapshot, and later
                // counter updates to the live object do not reach the saved copy, though the
                // errors set stays shared.
                IndexedConsumer action = new IndexedConsumer(27, flags);
                AnalyticsBuilder analyticsBuilder = handler.currentSession;
                if (analyticsBuilder != null) {
                    action.accept(analyticsBuilder);
                }
                AnalyticsBuilder analyticsBuilder2 = handler.currentSession;
                if (analyticsBuilder2 != null) {
                    AnalyticsBuilder copy = AnalyticsBuilder.copy(analyticsBuilder2);
                    handler.dataStore.save(copy);
                }
                return;
            case 5:
                SessionReplayMonitor monitor5 = (SessionReplayMonitor) this.first;
                Intrinsics.checkNotNullParameter(monitor5, "this$0");
                MonitoringGarbageCollector collector = (MonitoringGarbageCollector) this.second;
                // Before collecting, the monitor's directory is rebuilt and, if present, a
                // SwitchCallable on it is submitted under the same store key before the purge
                // queued below.
                OldSpansDirectory buildLogFileAttachment2 = monitor5.sessionStore.buildLogFileAttachment();
                if (buildLogFileAttachment2 != null) {
                    monitor5.directory = buildLogFileAttachment2;
                    DataStore dataStore2 = monitor5.dataStore;
                    dataStore2.getClass();
                    SwitchCallable task = new SwitchCallable(dataStore2, 13, buildLogFileAttachment2);
                    dataStore2.executor.submitOrdered("sr-monitoring-store-exec", task);
                }
                SdkLogger.debug("[Monitoring] Invoking garbage collector", "IBG-SR");
                collector.getClass();
                SdkLogger.debug("[Monitoring] Garbage collector running...", "IBG-SR");
                // Session ids come from SessionCacheManager.getSessions(null, null); a directory
                // with any other id is selected by the filter and handled by the queued kind-1
                // action.
                Iterable sessions = SessionCacheManager.INSTANCE.getSessions(null, null);
                ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(sessions, 10));
                Iterator it2 = sessions.iterator();
                while (true) {
                    if (!it2.hasNext()) {
                        break;
                    } else {
                        arrayList.add(((SessionRecord) it2.next()).id);
                    }
                }
                SdkLogger.verbose("[Monitoring] Found sessions " + arrayList + " in cache", "IBG-SR");
                IrrelevantDirectoriesFilter predicate = new IrrelevantDirectoriesFilter(arrayList);
                // The collector's dataStore field must hold a DataStore, because it is cast here.
                DataStore dataStore3 = (DataStore) collector.dataStore;
                dataStore3.getClass();
                MonitoringAction purgeAction = new MonitoringAction(predicate, 1, dataStore3);
                dataStore3.executor.executeOrdered(purgeAction, "sr-monitoring-store-exec");
                return;
            default:
                SessionReplayMonitor monitor6 = (SessionReplayMonitor) this.first;
                Intrinsics.checkNotNullParameter(monitor6, "this$0");
                AnalyticsEvent event = (AnalyticsEvent) this.second;
                Intrinsics.checkNotNullParameter(event, "$event");
                // Events reach the handler on this executor, so they are handled in order with the
                // other actions queued on sr-monitor-exec.
                monitor6.loggingMonitor.accept(event);
                return;
        }
    }

    /**
     * Builds a kind-3 action that records the new session id and initializes monitoring for it
     * when enabled.
     */
    public MonitoringAction(SessionReplayMonitor monitor, String sessionId) {
        this.kind = 3;
        this.second = monitor;
        this.first = sessionId;
    }
}
