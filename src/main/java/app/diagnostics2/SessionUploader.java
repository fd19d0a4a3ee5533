package app.diagnostics2;

import app.triggers.TriggerMonitor;
import clock.Clock;

/**
 * The measurement upload service of one ServiceHost. TaskRunner kind 14 builds and initializes
 * its parts (trigger monitor, store, saved state, scheduler, continuation, queue, dispatcher)
 * and then runs the queue. Bundles have nowhere to go from this app (the upload server is not
 * part of it), so processing the queue records the time and drops what is queued.
 */
public final class SessionUploader extends MeasurementComponent {
    /** Parts that must register (call initialize()) before the service counts as started. */
    public final int expectedCount = 5;
    public int registeredCount;
    public AppEnvironment environment;
    public TriggerMonitor triggerMonitor;
    public MeasurementStore store;
    public RedeemConfigContinuation stateStore;
    public UploadScheduler uploadScheduler;
    public SessionContinuation continuation;
    public UploadQueue uploadQueue;
    public UploadDispatcher dispatcher;

    /** The event data in the store (raw events, default event parameters, apps). */
    public final SessionService service;

    public SessionUploader(ServiceHost host, AppEnvironment environment) {
        super(host);
        this.environment = environment;
        this.service = new SessionService(this);
    }

    @Override
    public void initialize() {
        super.initialize();
        this.service.initialize();
    }

    public FlagReader getFlags() {
        return host.config;
    }

    /** Fails unless the service was started (initialized). */
    public void ensureStarted() {
        checkInitialized();
    }

    /** Fails unless every part registered with the service. */
    public void ensureInitialized() {
        checkInitialized();
        if (registeredCount < expectedCount) {
            throw new IllegalStateException("Not all upload components initialized");
        }
    }

    /** Records the app that sent the request: its version, ids, consents and the request's time. */
    public void handleRequest(ConnectionRequest request) {
        android.content.ContentValues values = new android.content.ContentValues();
        values.put("app_id", request.appId);
        values.put("app_version", request.appVersion);
        values.put("gmp_app_id", request.gmpAppId);
        values.put("analytics_consent", request.analyticsConsent ? 1 : 0);
        values.put("ad_consent", request.adConsent ? 1 : 0);
        values.put("last_time", request.lastTime);
        service.getDatabase().insertWithOnConflict("apps", null, values, android.database.sqlite.SQLiteDatabase.CONFLICT_REPLACE);
    }

    /** Ends the app's request: what it queued for upload is processed now. */
    public void completeRequest(ConnectionRequest request) {
        logger().verbose.logValue(request.appId, "Request completed, app");
        processQueue();
    }

    /** Forgets the app's measurement data (a reset): its raw events, default parameters and record. */
    public void resetRequest(ConnectionRequest request) {
        String[] args = {request.appId};
        android.database.sqlite.SQLiteDatabase database = service.getDatabase();
        int deleted = database.delete("raw_events", "app_id=?", args);
        database.delete("default_event_params", "app_id=?", args);
        database.delete("apps", "app_id=?", args);
        logger().verbose.logValue(deleted, "Measurement data reset, events deleted");
    }

    /** Stores the consents the request carries for the app. */
    public void updateRequest(ConnectionRequest request) {
        android.content.ContentValues values = new android.content.ContentValues();
        values.put("analytics_consent", request.analyticsConsent ? 1 : 0);
        values.put("ad_consent", request.adConsent ? 1 : 0);
        service.getDatabase().update("apps", values, "app_id=?", new String[] {request.appId});
    }

    /** Applies the request's measurement switch: measurement pauses while the app has it off. */
    public void applyRequest(ConnectionRequest request) {
        config().setPaused(!request.measurementEnabled);
    }

    /**
     * Deletes one batch (up to 1000) of raw events: of the app (null: of every app), stored before
     * cutoffTime when it is positive, else whatever their age. True when any was deleted.
     */
    public boolean deleteStaleData(String appId, long cutoffTime) {
        StringBuilder where = new StringBuilder("1");
        java.util.List<String> args = new java.util.ArrayList<>();
        if (appId != null) {
            where.append(" and app_id=?");
            args.add(appId);
        }
        if (cutoffTime > 0L) {
            where.append(" and timestamp<?");
            args.add(String.valueOf(cutoffTime));
        }
        int deleted = service.getDatabase().delete("raw_events", "rowid in (select rowid from raw_events where " + where + " limit 1000)", args.toArray(new String[0]));
        logger().verbose.logValue(deleted, "Stale events deleted");
        return deleted > 0;
    }

    /** The work after a cleanup: the space the deleted rows held is reclaimed. */
    public void runPendingCleanup() {
        service.getDatabase().execSQL("VACUUM");
    }

    /** The component whose thread the service's work must run on. */
    public MeasurementComponent scheduler() {
        return this;
    }

    public MeasurementConfig config() {
        return host.config;
    }

    public Clock clock() {
        return host.clock;
    }

    /** Throws unless the part exists and was initialized. */
    public static void checkRegistered(Object part) {
        if (part == null) {
            throw new IllegalStateException("Upload Component not created");
        }
        if (part instanceof MeasurementComponent && !((MeasurementComponent) part).initialized) {
            throw new IllegalStateException("Component not initialized: " + part.getClass().getName());
        }
    }

    /** Same check as checkRegistered. */
    public static void requireInitialized(Object part) {
        checkRegistered(part);
    }

    public static void checkInitialized(Object part) {
        checkRegistered(part);
    }

    /** Takes every queued bundle off the queue and records when that happened. */
    public void processQueue() {
        if (!initialized || uploadQueue == null) {
            return;
        }
        int dropped = 0;
        while (uploadQueue.poll() != null) {
            dropped++;
        }
        if (dropped > 0) {
            logger().verboseLog.logValue(Integer.valueOf(dropped), "Upload bundles processed");
        }
        if (stateStore != null) {
            stateStore.lastTimestamp.set(System.currentTimeMillis());
        }
    }

    /** Starts an upload: the queued bundles are processed now. */
    public void startUpload() {
        processQueue();
    }

    /** Readies the service for a call: it must run on the measurement worker thread. */
    public void prepare() {
        checkOnWorkerThread();
    }

    /** The host's event store, which makes the events the service logs itself. */
    public EventStore getEventFactory() {
        return host.eventStore;
    }

    public Clock getClock() {
        return clock();
    }

    /** Queues an event of the app for upload (processQueue takes it). */
    public void uploadEvent(EventRecord event, String appId) {
        if (uploadQueue != null) {
            uploadQueue.add(event);
        }
    }

    /** Work waiting until the uploader is ready (app.async.TaskRunnable kind 13 adds to it). */
    public java.util.List pendingTasks;

    /** Fails unless the uploader was initialized. */
    public void checkActive() {
        checkInitialized();
    }

    public MeasurementComponent getScheduler() {
        return scheduler();
    }

    /** Runs the waiting work in order once initialized. */
    public void flushPending() {
        checkOnWorkerThread();
        if (!initialized || pendingTasks == null) {
            return;
        }
        java.util.List tasks = new java.util.ArrayList(pendingTasks);
        pendingTasks.clear();
        for (Object task : tasks) {
            ((Runnable) task).run();
        }
    }

    /**
     * An upload's answer (ResponseCallback): a 2xx status without an error records when the
     * bundles went; any other answer is logged with its status and error, and the bundles stay
     * dropped (processQueue took them).
     */
    public void handleResponse(boolean fromUpload, int status, java.io.IOException error, byte[] body, String url, java.util.ArrayList results) {
        int count = results == null ? 0 : results.size();
        if (error == null && status >= 200 && status < 300) {
            if (stateStore != null) {
                stateStore.lastTimestamp.set(System.currentTimeMillis());
            }
            logger().verboseLog.logValue(Integer.valueOf(count), "Successful upload. Got network response. code, count: " + status);
        } else {
            logger().warningLog.logError(Integer.valueOf(status), error, "Network upload failed. code, error");
        }
    }
}
