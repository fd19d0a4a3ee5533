/*
 * Coordinates session replay state with session, config and sync events. accept wraps each
 * StateKey in a DispatchTask on SR-ordered-exec; the static handlers react to fetched feature
 * configs, session start or end keys and sync events. Starting a session resets StorageTracker,
 * measures stored replay data, finalizes stale RUNNING sessions and inserts a RUNNING metadata
 * row, while disabling wipes files, rows and the subscription. File work goes through
 * SessionFileManager on SR-dir-exec, and several steps block on its futures with get(). The
 * handlers and SessionRunnable share the eventSubscription, pendingLogsTask and wasFeatureEnabled
 * fields.
 */
package app.sessions3;

import kotlin.collections.CollectionsKt;
import collections.ListUtils;
import collections.MapUtils;
import com.instabug.library.util.TimeUtils;
import app.replay.ReplayConfig;
import app.replay.SessionReplayConfigImpl;
import channels.EventSink;
import app.settings.SettingsManager;
import app.db.manager.DatabaseProvider;
import app.data.SqlQueryArg;
import app.media2.Logger2;
import dirtasks.DirectoryTask;
import app.dispatch3.DispatchTask;
import io.reactivex.disposables.Disposable;
import app.events.ConstantHolder;
import app.concurrent2.OrderedExecutorService;
import app.limits.InvocationLimiter;
import app.files.DirectoryOperation;
import app.tasks.CallableTask;
import app.logstore.FileOperation2;
import app.settings.FlagReader;
import kotlin.jvm.internal.Intrinsics;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import app.logging.InstabugLog;
import session.monitoring.AnalyticsFlags;
import session.monitoring.MonitoringAction;
import session.monitoring.ScreenshotCompressionException;
import session.monitoring.SessionMonitoringTask;
import session.monitoring.SessionReplayMonitor;
import org.json.JSONObject;
import prefs.PrefDelegate;
import app.providers.PrefsFactory;
import kotlin.reflect.KProperty;
import app.services2.ComponentRegistry;
import app.result.ResultUnwrapper;
import kotlin.Unit;
import app.wrapper.SessionConfig;
import session.ServiceRegistry;
import app.session2.SessionEventHandler;
import app.state.FeaturesFetchedState;
import app.state.StateKey;
import app.state.V3SessionDefaultKey;
import app.state.V3SessionDetails;
import app.state.V3SessionKey;
import app.camera.StateChangeRunnable;
import app.disposable.Subscriber;
import sync.DeleteSessionsEvent;
import sync.ReadyForSyncEvent;
import sync.SyncEvent;
import app.util.ErrorLogger;
import app.util.ErrorReporter;
import app.util.ResultHelper;
import app.util.StreamUtils;
import v3.V3Session;
import app.camera3.StateHolder;

public final class OrderedExecutor implements Subscriber {
    /**
     * Waited on and then cleared when the session ends in handleSessionEvent; this class only ever
     * sets it to null.
     */
    public FutureTask pendingLogsTask;
    /**
     * Holds the SR flag as read when session details last arrived, and feeds AnalyticsFlags for
     * the monitor.
     */
    public boolean wasFeatureEnabled;
    /**
     * Non-null while subscribed to the event bus; SessionRunnable subscribes only when it is null,
     * and its unsubscribe type disposes and clears it.
     */
    public Disposable eventSubscription;
    public final SessionFileManager sessionFileManager;
    public final SessionReplayTask syncController;
    public final StorageTracker sessionStats;
    public final OrderedExecutorService executor;
    public final SessionStore metadataStore;
    public final FileOperation2 orphanCleanupFactory;
    public final ReplayConfig configuration;
    public final EventSink configUpdater;
    public final SessionReplayMonitor monitor;
    public final LogListenerRegistry replayStateHolder;
    public final ConstantHolder propertiesProvider;
    public final SyncTask recorder;

    /**
     * Collaborators are cast out of the registry, so each registry field must hold the expected
     * concrete type or construction fails with ClassCastException.
     */
    public OrderedExecutor(InvocationLimiter featureRegistry) {
        this.sessionFileManager = (SessionFileManager) featureRegistry.fileManager;
        this.syncController = (SessionReplayTask) featureRegistry.syncTask;
        this.sessionStats = (StorageTracker) featureRegistry.storageTracker;
        this.executor = (OrderedExecutorService) featureRegistry.executor;
        this.metadataStore = (SessionStore) featureRegistry.sessionStore;
        this.orphanCleanupFactory = (FileOperation2) featureRegistry.cleanupOperation;
        this.configuration = (ReplayConfig) featureRegistry.config;
        this.configUpdater = PrefsFactory.getConfigUpdater();
        this.monitor = (SessionReplayMonitor) ComponentRegistry.reportHolder.getValue();
        this.replayStateHolder = (LogListenerRegistry) featureRegistry.logListeners;
        ServiceRegistry serviceRegistry = ServiceRegistry.INSTANCE;
        this.propertiesProvider = ConstantHolder.INSTANCE;
        this.recorder = (SyncTask) ComponentRegistry.recorderHolder.getValue();
        // The subscribe runnable is queued here only when SR and the FlagReader flag are both on;
        // otherwise subscribing waits for a features-fetched event that enables them.
        if (((SessionReplayConfigImpl) this.configuration).isSrEnabled() && FlagReader.INSTANCE.isEnabled()) {
            this.executor.executeOrdered(new SessionRunnable(this, 1), "SR-ordered-exec");
        }
    }

    /**
     * Applies a fetched features JSON, then aligns replay state with it: limits and replay
     * settings, monitoring availability, SDK modes, analytics and log listeners, and finally
     * either starts a session or wipes stored sessions and unsubscribes.
     */
    public static final void handleFeaturesFetched(OrderedExecutor orderedExecutor, FeaturesFetchedState featuresFetchedState) throws InterruptedException, ExecutionException {
        InstabugLog.log("Features configurations fetched, processing new configurations", 2, "IBG-SR");
        ReplayConfig replayConfig = orderedExecutor.configuration;
        String newConfig = featuresFetchedState.response;
        SessionReplayConfigImpl sessionReplayConfigImpl = (SessionReplayConfigImpl) replayConfig;
        Intrinsics.checkNotNullParameter(newConfig, "newConfig");
        Object result;
        try {
            JSONObject jSONObject = new JSONObject(newConfig);
            // Absent keys fall back to defaults, e.g. a response without network_log_char_limit
            // stores 10240, and one without instabug_log_char_limit stores 500.
            int networkLogCharLimit = jSONObject.optInt("network_log_char_limit", 10240);
            PrefDelegate networkLogLimit = sessionReplayConfigImpl.networkLogLimit;
            KProperty[] properties = SessionReplayConfigImpl.$$delegatedProperties;
            networkLogLimit.setValue(properties[2], networkLogCharLimit);
            int instabugLogCharLimit = jSONObject.optInt("instabug_log_char_limit", 500);
            sessionReplayConfigImpl.ibgLogsLimit.setValue(properties[4], instabugLogCharLimit);
            result = sessionReplayConfigImpl.parseSessionReplay(jSONObject);
        } catch (Throwable th) {
            result = ResultHelper.createFailure(th);
        }
        // Parse failures are only reported; limits set before the failing step stay applied and
        // the rest of the method still runs.
        Throwable th2 = ResultUnwrapper.exceptionOrNull(result);
        if (th2 != null) {
            String message = StreamUtils.buildMessage("Something Went Wrong While Handling Session Replay Configurations Change", th2);
            Logger2.reportNonFatal(0, message, th2);
            ErrorLogger.logError("IBG-Core", message, th2);
        }
        SessionReplayMonitor sessionReplayMonitor = orderedExecutor.monitor;
        SessionReplayConfigImpl sessionReplayConfigImpl2 = (SessionReplayConfigImpl) orderedExecutor.configuration;
        KProperty monitoringProperty = SessionReplayConfigImpl.$$delegatedProperties[13];
        // Monitoring availability is read after parsing, so the monitor task gets the freshly
        // parsed value.
        boolean booleanValue = (Boolean) sessionReplayConfigImpl2.monitoringAvailable.getValue(monitoringProperty, sessionReplayConfigImpl2);
        StateChangeRunnable stateChangeRunnable = new StateChangeRunnable(6, sessionReplayMonitor, booleanValue);
        sessionReplayMonitor.executor.executeOrdered(stateChangeRunnable, "sr-monitor-exec");
        InstabugLog.log("== Handling feature configuration changes", 2, "IBG-SR");
        orderedExecutor.applySdkConfiguration();
        ReplayConfig replayConfig3 = orderedExecutor.configuration;
        boolean wasEnabled = orderedExecutor.wasFeatureEnabled;
        AnalyticsFlags analyticsFlags = new AnalyticsFlags(replayConfig3, wasEnabled);
        orderedExecutor.monitor.onAnalytics(analyticsFlags);
        boolean isSrEnabled = ((SessionReplayConfigImpl) orderedExecutor.configuration).isSrEnabled();
        // Log listeners learn the SR flag before the enable or disable branch runs.
        orderedExecutor.replayStateHolder.onStateChanged(isSrEnabled);
        ServiceRegistry serviceRegistry = ServiceRegistry.INSTANCE;
        boolean v3Enabled = FlagReader.INSTANCE.isEnabled();
        Unit unit = null;
        // Requeuing the subscribe runnable subscribes again only when no subscription is held.
        if (isSrEnabled && v3Enabled) {
            SessionRunnable sessionRunnable = new SessionRunnable(orderedExecutor, 1);
            orderedExecutor.executor.executeOrdered(sessionRunnable, "SR-ordered-exec");
            SessionFileManager sessionFileManager = orderedExecutor.sessionFileManager;
            // Blocks on SR-dir-exec for a DirectoryTask; any non-null SessionFiles result aborts
            // the start.
            if ((SessionFiles) sessionFileManager.executor.submitOrdered("SR-dir-exec", new DirectoryTask(7, sessionFileManager)).get() != null) {
                InstabugLog.log("== A session already running, aborting session starting attempt", 2, "IBG-SR");
            } else {
                SessionEventHandler sessionEventHandler = SessionEventHandler.INSTANCE;
                V3Session session = SessionEventHandler.currentSession;
                if (session != null) {
                    // A current v3 session with an unset start time is handled like no session,
                    // ending at the log below.
                    if (session.startTime.isUnset()) {
                        session = null;
                    }
                    if (session != null) {
                        long startMicros = session.startTime.micros;
                        // The v3 start time is in microseconds, e.g. 1,700,000 µs becomes 1,700 ms
                        // for the metadata row.
                        long toMillis = TimeUnit.MICROSECONDS.toMillis(startMicros);
                        String sessionId = session.id;
                        int partialId = session.partialId;
                        orderedExecutor.startNewSession(new V3SessionDetails(sessionId, partialId, toMillis));
                        unit = Unit.INSTANCE;
                    }
                }
                if (unit == null) {
                    InstabugLog.log("== Starting new session is not possible, v3 is not started", 2, "IBG-SR");
                }
            }
        } else {
            // Disabled path: queue directory deletion, stop tracking, queue a monitor task, delete
            // every stored session's files and row, then queue unsubscription.
            InstabugLog.log("== Feature is disabled, cleansing old files", 2, "IBG-SR");
            orderedExecutor.sessionFileManager.deleteSessionDirectory((String) null);
            orderedExecutor.sessionStats.enabled = false;
            SessionReplayMonitor sessionReplayMonitor2 = orderedExecutor.monitor;
            SessionMonitoringTask sessionMonitoringTask = new SessionMonitoringTask(sessionReplayMonitor2, 2);
            sessionReplayMonitor2.executor.executeOrdered(sessionMonitoringTask, "sr-monitor-exec");
            // Rows are read once up front, so the loop below works on that snapshot of ids.
            Iterable allSessions = orderedExecutor.metadataStore.getAllSessions();
            ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(allSessions, 10));
            for (SessionMetadata sessionMetadata : (Iterable<SessionMetadata>) allSessions) {
                arrayList.add(sessionMetadata.uuid);
            }
            for (String sessionId : (ArrayList<String>) arrayList) {
                FileOperation fileOperation = new FileOperation(sessionId, 0);
                // get() waits for each session's files to be deleted before its metadata row is
                // removed; a failed deletion throws ExecutionException and stops the loop.
                orderedExecutor.sessionFileManager.submitOperation(fileOperation).get();
                orderedExecutor.metadataStore.deleteSession(sessionId);
            }
            // Unsubscription is queued only after every file deletion has finished and every row
            // is deleted.
            orderedExecutor.executor.executeOrdered(new SessionRunnable(orderedExecutor, 2), "SR-ordered-exec");
        }
    }

    /**
     * A V3SessionDetails key records the SR flag and starts a session, the default key ends the
     * running one, and any other key is ignored.
     */
    public static final void handleSessionEvent(OrderedExecutor orderedExecutor, V3SessionKey v3SessionKey) throws InterruptedException, ExecutionException {
        if (v3SessionKey instanceof V3SessionDetails) {
            orderedExecutor.wasFeatureEnabled = ((SessionReplayConfigImpl) orderedExecutor.configuration).isSrEnabled();
            orderedExecutor.startNewSession((V3SessionDetails) v3SessionKey);
        } else if (Intrinsics.areEqual(v3SessionKey, V3SessionDefaultKey.INSTANCE)) {
            InstabugLog.log("Running session ended, waiting on pending logs", 2, "IBG-SR");
            FutureTask futureTask = orderedExecutor.pendingLogsTask;
            if (futureTask != null) {
                // Blocks until the pending task finishes; if it failed, get throws
                // ExecutionException, so the field is not cleared and the end runnable is not
                // queued.
                Unit unit = (Unit) futureTask.get();
            }
            orderedExecutor.pendingLogsTask = null;
            SessionRunnable sessionRunnable = new SessionRunnable(orderedExecutor, 0);
            orderedExecutor.executor.executeOrdered(sessionRunnable, "SR-ordered-exec");
        }
    }

    /**
     * ReadyForSyncEvent finalizes stale sessions, moves the listed OFFLINE rows to READY_FOR_SYNC
     * and runs the sync job; DeleteSessionsEvent deletes each listed session's files, then its
     * row. Other events are ignored.
     */
    public static final void handleSyncEvent(OrderedExecutor orderedExecutor, SyncEvent syncEvent) throws InterruptedException, ExecutionException {
        SessionStore sessionStore = orderedExecutor.metadataStore;
        if (syncEvent instanceof ReadyForSyncEvent) {
            orderedExecutor.finalizeOldSessions();
            List uuids = syncEvent.sessionIds;
            Intrinsics.checkNotNullParameter(uuids, "uuids");
            Object result;
            try {
                StateHolder stateHolder = new StateHolder(8);
                stateHolder.putString("status", "READY_FOR_SYNC", true);
                // Only rows with a listed suuid and status OFFLINE change; the argument list is
                // the uuids in order with OFFLINE appended for the status placeholder, e.g. [a, b]
                // gives a, b, OFFLINE.
                String selection = "suuid in " + com.bumptech.glide.d_2.c(uuids) + " and status = ?";
                DatabaseProvider databaseProvider = sessionStore.database;
                if (databaseProvider != null) {
                    ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(uuids, 10));
                    for (String uuid : (List<String>) uuids) {
                        arrayList.add(new SqlQueryArg(uuid, true));
                    }
                    ArrayList selectionArgs = (ArrayList) CollectionsKt.toMutableList((java.util.Collection) arrayList);
                    selectionArgs.add(new SqlQueryArg("OFFLINE", true));
                    result = databaseProvider.update("session_replay_metadata", stateHolder, selection, selectionArgs);
                } else {
                    // With no database the update is skipped and a null result is passed on.
                    result = null;
                }
            } catch (Throwable th) {
                result = ResultHelper.createFailure(th);
            }
            ErrorReporter.logErrorDefaultTag(6, result, "Something went wrong when updating v3 sync status", null);
            // The sync job runs whether or not the status update succeeded.
            orderedExecutor.syncController.runJob();
        } else if (syncEvent instanceof DeleteSessionsEvent) {
            for (String sessionId : (List<String>) syncEvent.sessionIds) {
                FileOperation fileOperation = new FileOperation(sessionId, 0);
                orderedExecutor.sessionFileManager.submitOperation(fileOperation).get();
                sessionStore.deleteSession(sessionId);
            }
        }
    }

    /**
     * Order matters here: settings are reapplied before the SR check, the directory deletion is
     * queued on SR-dir-exec before the size task, counters are reset, stale sessions finalized and
     * the recorder run before the RUNNING row is inserted and the sync job started.
     */
    public final void startNewSession(V3SessionDetails v3SessionDetails) throws InterruptedException, ExecutionException {
        InstabugLog.log("New session is starting", 2, "IBG-SR");
        applySdkConfiguration();
        ReplayConfig replayConfig = this.configuration;
        if (!((SessionReplayConfigImpl) replayConfig).isSrEnabled()) {
            InstabugLog.log("== Feature disabled, aborting starting process", 2, "IBG-SR");
            return;
        }
        long startTime = v3SessionDetails.timestamp;
        int partialId = v3SessionDetails.sessionNumber;
        Integer.toUnsignedLong(partialId);
        SessionReplayMonitor sessionReplayMonitor = this.monitor;
        String sessionId = v3SessionDetails.sessionId;
        MonitoringAction monitoringAction = new MonitoringAction(sessionReplayMonitor, sessionId);
        // The monitor is handed the new session id before any file work starts.
        sessionReplayMonitor.executor.executeOrdered(monitoringAction, "sr-monitor-exec");
        sessionReplayMonitor.onAnalytics(new AnalyticsFlags(replayConfig, this.wasFeatureEnabled));
        SessionFileManager sessionFileManager2 = this.sessionFileManager;
        sessionFileManager2.deleteSessionDirectory(sessionId);
        DirectoryOperation directoryOperation = new DirectoryOperation(5);
        SessionFileTask callableTask = new SessionFileTask(sessionFileManager2, directoryOperation, 0);
        // SessionFileTask type 0 runs DirectoryOperation(5) on the replay directory; a null
        // result, as with no directory, keeps the previous aggregateSize.
        FutureTask sizeTask = sessionFileManager2.executor.submitOrdered("SR-dir-exec", callableTask);
        StorageTracker storageTracker = this.sessionStats;
        // Resets the per-session counters and starts the cooldown window at the current time.
        storageTracker.cooldownStartMillis = TimeUtils.currentTimeMillis();
        storageTracker.logsInCooldown = 0;
        storageTracker.logsSize = 0L;
        storageTracker.screenshotsSize = 0L;
        Number aggregateSize = (Long) sizeTask.get();
        if (aggregateSize != null) {
            storageTracker.aggregateSize = aggregateSize.longValue();
        }
        StringBuilder sb = new StringBuilder("== Aggregate bytes count -> ");
        // Logged in whole MiB by integer division, e.g. 3,500,000 bytes shows as 3MB(s).
        InstabugLog.log(sb.append(storageTracker.aggregateSize / 1048576L).append("MB(s)").toString(), 2, "IBG-SR");
        // Tracking is switched on only after the aggregate size is known.
        storageTracker.enabled = true;
        finalizeOldSessions();
        // The recorder runs directly on this thread, before the metadata row exists.
        this.recorder.run();
        SessionStore sessionStore = this.metadataStore;
        Object result;
        try {
            DatabaseProvider databaseProvider = sessionStore.database;
            if (databaseProvider != null) {
                StateHolder stateHolder = new StateHolder(8);
                stateHolder.putString("suuid", sessionId, true);
                stateHolder.putLong("start_time", startTime, true);
                // The int partial id is stored unsigned: masking maps -1 to 4294967295, which
                // SessionStore.readSessions narrows back to -1.
                stateHolder.putLong("partial_id", partialId & 0xffffffffL, true);
                stateHolder.putString("status", "RUNNING", true);
                result = databaseProvider.insert("session_replay_metadata", stateHolder);
            } else {
                result = null;
            }
        } catch (Throwable th) {
            result = ResultHelper.createFailure(th);
        }
        ErrorReporter.logErrorDefaultTag(6, result, "Failed to insert SR session metadata", null);
        // Insert failures are only logged, so the sync job runs either way.
        this.syncController.runJob();
    }

    /**
     * Each event is queued on SR-ordered-exec inside a DispatchTask rather than handled inline; a
     * null event throws before anything is queued.
     */
    @Override
    public final void accept(Object obj) {
        StateKey stateKey = (StateKey) obj;
        Intrinsics.checkNotNullParameter(stateKey, "event");
        DispatchTask dispatchTask = new DispatchTask(stateKey, 12, this);
        this.executor.executeOrdered(dispatchTask, "SR-ordered-exec");
    }

    /**
     * Collects RUNNING ids other than the current v3 session's, lets FileOperation2 process them
     * on SR-dir-exec and marks each returned id OFFLINE. A null result skips the updates; any
     * throw is reported to the monitor with code 571 and logged rather than rethrown.
     */
    public final void finalizeOldSessions() {
        Object result;
        try {
            InstabugLog.log("== Finalizing old sessions", 2, "IBG-SR");
            Iterable sessionsByStatus = this.metadataStore.getSessionsByStatus("RUNNING");
            ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(sessionsByStatus, 10));
            for (SessionMetadata sessionMetadata : (Iterable<SessionMetadata>) sessionsByStatus) {
                arrayList.add(sessionMetadata.uuid);
            }
            SessionEventHandler sessionEventHandler = SessionEventHandler.INSTANCE;
            V3Session session = SessionEventHandler.currentSession;
            // With no current session the id is null, so every non-null RUNNING id is passed on.
            String currentSessionId = session != null ? session.id : null;
            ArrayList arrayList2 = new ArrayList();
            for (Object obj : arrayList) {
                if (!Intrinsics.areEqual((String) obj, currentSessionId)) {
                    arrayList2.add(obj);
                }
            }
            FileOperation2 fileOperation2 = new FileOperation2(arrayList2, this.orphanCleanupFactory);
            Iterable finalizedIds = (List) this.sessionFileManager.submitOperation(fileOperation2).get();
            if (finalizedIds != null) {
                for (String sessionId : (Iterable<String>) finalizedIds) {
                    // Only ids the operation returns are marked OFFLINE; the others keep RUNNING.
                    this.metadataStore.updateSessionStatus(sessionId, "OFFLINE");
                }
                result = Unit.INSTANCE;
            } else {
                result = null;
            }
        } catch (Throwable th) {
            result = ResultHelper.createFailure(th);
        }
        Throwable th3 = ResultUnwrapper.exceptionOrNull(result);
        if (th3 != null) {
            SessionReplayMonitor sessionReplayMonitor = this.monitor;
            ScreenshotCompressionException exception = new ScreenshotCompressionException("571", "Failed to finalized old SR sessions", th3);
            MonitoringAction monitoringAction = new MonitoringAction(sessionReplayMonitor, 2, exception);
            sessionReplayMonitor.executor.executeOrdered(monitoringAction, "sr-monitor-exec");
        }
        ErrorReporter.logErrorDefaultTag(6, result, "Error finalizing old SR sessions", null);
    }

    /**
     * Session modes from the SDK settings are applied only when a session config exists, but the
     * config is pushed to configUpdater every time.
     */
    public final void applySdkConfiguration() {
        SessionConfig sessionConfig = SettingsManager.getInstance().sessionConfig;
        ReplayConfig replayConfig = this.configuration;
        if (sessionConfig != null) {
            Map modes = MapUtils.toMap(sessionConfig.entries);
            ((SessionReplayConfigImpl) replayConfig).applyModes(modes);
        }
        this.configUpdater.update(replayConfig);
    }
}
