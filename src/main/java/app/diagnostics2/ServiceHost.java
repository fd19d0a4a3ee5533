/*
 * Builds every component first and only then initializes them in the same order, so a component's
 * initialize step finds every host field already assigned. Background work runs on one worker
 * thread whose Thread object is captured when the executor creates it, and checkOnWorkerThread
 * compares against that. Whether measurement runs combines a local switch with the config's pause
 * flag. The static checks share one rule: null throws, and a MeasurementComponent whose
 * initialized flag is false throws too, while any other non-null object passes.
 */
package app.diagnostics2;

import android.content.Context;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import clock.Clock;

/**
 * The measurement module's host: owns its components (client, recorder, metrics session, trigger
 * manager, config and stores), its logger and its worker thread. Components are created and
 * initialized by the host; the static checks below fail when a component is missing or not
 * initialized yet.
 */
public class ServiceHost {
    public final Context context;
    public final Clock clock = Clock.INSTANCE;
    public final DiagnosticsLogger logger = new DiagnosticsLogger();
    public final MeasurementConfig config;
    /** The settings, read through FlagReader (the config). */
    public final FlagReader flags;
    public final ConfigStore configStore;
    public final EventStore eventStore;
    public final MeasurementManager client;
    public final RecorderSession recorder;
    public final MetricsSession metrics;
    public final SessionState sessionState;
    public final TriggerManager triggerManager;
    public final SessionTimer timer = new SessionTimer(this);
    private final MeasurementPrefs prefs;
    private final ActivityResultHandler activityResultHandler = new ActivityResultHandler();
    private final ExecutorService worker;
    /**
     * Set by the executor's thread factory, not here; volatile so the checking thread sees the
     * write. It stays null until the first task is submitted, so checkOnWorkerThread throws on
     * every thread before then.
     */
    private volatile Thread workerThread;
    private volatile boolean enabled = true;

    public ServiceHost(Context context) {
        // Falls back to the given context when getApplicationContext returns null.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        // A single-thread executor runs tasks one at a time in submission order, so work posted
        // through runOnWorker never overlaps.
        this.worker = Executors.newSingleThreadExecutor(runnable -> {
            Thread thread = new Thread(runnable, "Measurement Worker");
            this.workerThread = thread;
            return thread;
        });
        this.prefs = new MeasurementPrefs(this.context);
        this.config = new MeasurementConfig();
        // The same object as config, so values read through FlagReader match the config's own
        // state.
        this.flags = this.config;
        this.configStore = new ConfigStore(this);
        this.eventStore = new EventStore(this);
        this.client = new MeasurementManager(this);
        this.recorder = new RecorderSession(this);
        this.metrics = new MetricsSession(this);
        this.sessionState = new SessionState(this);
        this.triggerManager = new TriggerManager(this);
        // Initialization starts only after all seven constructors have run; the order matches
        // construction.
        this.configStore.initialize();
        this.eventStore.initialize();
        this.client.initialize();
        this.recorder.initialize();
        this.metrics.initialize();
        this.sessionState.initialize();
        this.triggerManager.initialize();
    }

    public boolean isEnabled() {
        // Both must hold: with enabled true but the config paused, the result is false.
        return this.enabled && !this.config.isPaused();
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /** The app the measurement is for: the upload service's, else this package. */
    public AppEnvironment getAppInfo() {
        AppEnvironment environment = this.config.environment;
        // Without an environment from the config, a new AppEnvironment for this package is built
        // on each call.
        return environment != null ? environment : new AppEnvironment(this.context.getPackageName(), null);
    }

    public Context getContext() {
        return this.context;
    }

    public Clock getClock() {
        return this.clock;
    }

    public app.engagement.EngagementTracker getTracker() {
        return this.metrics.tracker;
    }

    /** Whether measurement runs now (enabled and not paused). */
    public boolean isActive() {
        return isEnabled();
    }

    public DiagnosticsLogger getLogger() {
        return this.logger;
    }

    public MeasurementPrefs getPrefs() {
        return this.prefs;
    }

    /** The client through which conditional properties are stored and cleared. */
    public MeasurementManager getStore() {
        return this.client;
    }

    public MeasurementManager getClient() {
        return this.client;
    }

    public ActivityResultHandler getActivityResultHandler() {
        return this.activityResultHandler;
    }

    /** What runs when the app launches: the activity time is reset. */
    public ActivityResultHandler launchHandler() {
        return this.activityResultHandler;
    }

    public MeasurementState getState(boolean full) {
        // With full false the session id is 0 without reading the preferences; a missing stored id
        // also reads as 0.
        return new MeasurementState(isEnabled(), full ? this.prefs.prefs.getLong("session_id", 0L) : 0L);
    }

    public void runOnWorker(Runnable task) {
        this.worker.execute(task);
    }

    public void checkOnWorkerThread() {
        if (Thread.currentThread() != this.workerThread) {
            // Compares thread identity, so a call from any other thread, including one queued on a
            // different executor, fails.
            throw new IllegalStateException("Call expected from worker thread");
        }
    }

    private static void check(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
        // Objects that are not MeasurementComponents get only the null check.
        if (component instanceof MeasurementComponent && !((MeasurementComponent) component).initialized) {
            throw new IllegalStateException("Component not initialized: " + component.getClass());
        }
    }

    /**
     * This and the checks below all delegate to check and throw the same IllegalStateException.
     */
    public static void checkEventStore(Object component) {
        check(component);
    }

    public static void checkLogger(Object component) {
        check(component);
    }

    public static void checkRecorder(Object component) {
        check(component);
    }

    public static void checkReady(Object component) {
        check(component);
    }

    public static void checkComponent(Object component) {
        check(component);
    }

    public static void requireReady(Object component) {
        check(component);
    }

    public static void requireTimerReady(Object component) {
        check(component);
    }
}
