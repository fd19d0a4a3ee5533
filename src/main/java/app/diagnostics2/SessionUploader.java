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

    public SessionUploader(ServiceHost host, AppEnvironment environment) {
        super(host);
        this.environment = environment;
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
