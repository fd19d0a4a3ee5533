package app.session2;

import android.util.Log;

import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import events.AppResumed;
import events.SessionStateChanged;

import kotlin.Lazy;
import kotlin.LazyKt;

import v3.V3Session;

/**
 * The SDK's V3 session manager: session events (events.AppResumed, events.SessionStateChanged)
 * start and end the current session. Events are handled in order on one executor, or at once on
 * the calling thread when the caller asks for it.
 */
public final class SessionEventHandler {
    public static final SessionEventHandler INSTANCE = new SessionEventHandler();

    /** The running session; null while none runs. */
    public static volatile V3Session currentSession;

    /** The single thread that handles the events in arrival order. */
    public static final Lazy executor = LazyKt.lazy(() -> Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "IBG-v3-session-executor");
        thread.setDaemon(true);
        return thread;
    }));

    /** Where a session's feature flags come from and are kept (SessionSyncTask mode 1). */
    public static final Lazy featureFlagsLazy = LazyKt.lazy(() -> new stores.FeatureFlagsStore(
            new app.featureflags.FeatureFlagsRepository(app.components.SdkCore.getConfigStore(),
                    new storage.FeatureFlagsDatabase(session.ServiceRegistry.getDatabase()), app.providers.PrefsFactory.getOrderedExecutor()),
            session.ServiceRegistry.getDatabase()));

    /** The sessions' experiments store (SessionSyncTask mode 0). */
    public static final Lazy experimentStoreLazy = LazyKt.lazy(() -> storage.ExperimentDao.INSTANCE);

    /** Told of each session start (true) and end (false). */
    public static final CopyOnWriteArrayList<app.sessions3.SessionStateListener> listeners = new CopyOnWriteArrayList<>();

    private SessionEventHandler() {
    }

    /** Handles the event now, on the calling thread. */
    public static void handle(Object event) {
        if (event instanceof AppResumed) {
            startSession();
        } else if (event instanceof SessionStateChanged) {
            if (((SessionStateChanged) event).foreground) {
                startSession();
            } else {
                endSession();
            }
        } else if (event instanceof app.session.events.SessionEvent) {
            if (((app.session.events.SessionEvent) event).foreground) {
                startSession();
            } else {
                endSession();
            }
        } else {
            Log.d("IBG-Core", "session event " + event + " ignored");
        }
    }

    /** Handles the event on the calling thread when runNow is set, else queued on the executor. */
    public static void handle(Object event, boolean runNow) {
        if (runNow) {
            handle(event);
        } else {
            ((Executor) executor.getValue()).execute(() -> handle(event));
        }
    }

    public static void handleEvent(Object event, boolean runNow) {
        handle(event, runNow);
    }

    public static void dispatch(Object event, boolean runNow) {
        handle(event, runNow);
    }

    private static synchronized void startSession() {
        if (currentSession != null) {
            return;
        }
        V3Session session = V3Session.start();
        currentSession = session;
        // The session's row in the v3 store (session_table, which numbers it): RUNNING until it ends.
        try {
            sessions.SessionStateResolver resolver = sessions.SessionStateResolver.instance;
            model.SessionStats stats = new model.SessionStats(System.nanoTime(), -1L, session.startTime.micros);
            storage.SessionDataStore.INSTANCE.insert(new model.SessionRecord(0L, session.id, -1,
                    app.util.DistanceFormatter.createSessionInfo(resolver), app.util.DeviceInfoFactory.createDeviceInfo(resolver),
                    resolver.resolveSessionState(stats), false, stats, null, 0L, model.SessionSyncStatus.RUNNING, false, false, null));
            // The session keeps the experiments and feature flags it runs with.
            long serial = storage.SessionDataStore.INSTANCE.get(session.id).sessionSerial;
            new SessionSyncTask(serial, 0).run();
            new SessionSyncTask(serial, 1).run();
        } catch (RuntimeException e) {
            Log.e("IBG-Core", "the session couldn't be stored", e);
        }
        Log.d("IBG-Core", "session started: " + session);
        app.util.EventBus.post(coreeventbus.SessionEvents.START);
        // The core's stream hears of the v3 session (session replay starts its recording on it).
        app.util.CoreEventPublisher.d(new app.state.V3SessionDetails(session.id, session.partialId, session.startTime.micros / 1000L));
        for (app.sessions3.SessionStateListener listener : listeners) {
            listener.onStateChanged(true);
        }
    }

    private static synchronized void endSession() {
        V3Session session = currentSession;
        if (session == null) {
            return;
        }
        currentSession = null;
        // The ended session goes OFFLINE with its duration (microseconds), and a sync runs: the
        // sync worker moves the sessions that pass the ready filter (features' readiness, rating
        // detection, batch threshold) to READY_FOR_SYNC and SessionSyncJob sends the batch.
        model.SessionRecord s = storage.SessionDataStore.INSTANCE.get(session.id);
        if (s != null) {
            storage.SessionDataStore.INSTANCE.insert(new model.SessionRecord(s.sessionSerial, s.sessionId, s.randomId, s.user,
                    s.device, s.stitchingState, s.v2SessionSent, s.stats, s.productionUsage,
                    System.currentTimeMillis() * 1000L - session.startTime.micros, model.SessionSyncStatus.OFFLINE,
                    s.srEnabled, s.srEvaluated, s.ratingDialogDetection));
            app.sync2.SyncModule.INSTANCE.execute2(app.sync2.SessionFilterGroup.readyFilter);
        }
        Log.d("IBG-Core", "session ended: " + session);
        app.util.EventBus.post(coreeventbus.SessionEvents.END);
        app.util.CoreEventPublisher.d(app.state.V3SessionDefaultKey.INSTANCE);
        for (app.sessions3.SessionStateListener listener : listeners) {
            listener.onStateChanged(false);
        }
    }

    /** The last session snapshot taken (kept after the session ends); null before the first. */
    public static volatile sessions.SessionSnapshot latestSnapshot;

    /** The snapshot of the running session; null while none runs. */
    public static volatile sessions.SessionSnapshot currentSnapshot;

    private static final sessionconfig.SessionSettings settings = new sessionconfig.SessionSettings(true);

    /** The v3 sessions' settings (a sessionconfig.SessionSettings). */
    public static Object getSettings() {
        return settings;
    }
}
