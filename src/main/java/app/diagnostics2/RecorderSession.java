package app.diagnostics2;

import app.tasks2.GalraRioState;

/** Records the app's measurement events; interceptor: the one event interceptor set, if any. */
public class RecorderSession extends MeasurementComponent implements SpecialViewHolder {
    public GalraRioState interceptor;

    /** Trigger URIs waiting to be handed to the service, oldest first. */
    private final java.util.List<Object> pendingTriggers = new java.util.ArrayList<>();

    public RecorderSession(ServiceHost host) {
        super(host);
    }

    public EventStore getEventStore() {
        return this.host.eventStore;
    }

    public SessionTimer scheduler() {
        return this.host.timer;
    }

    public java.util.List getPendingTriggers() {
        return this.pendingTriggers;
    }

    /** Hands the pending trigger URIs to the service (queued until it is bound), then forgets them. */
    public void processTriggers() {
        checkOnWorkerThread();
        final java.util.List<Object> triggers;
        synchronized (this.pendingTriggers) {
            if (this.pendingTriggers.isEmpty()) {
                return;
            }
            triggers = new java.util.ArrayList<>(this.pendingTriggers);
            this.pendingTriggers.clear();
        }
        final MeasurementManager client = this.host.client;
        final ClientInfo clientInfo = client.buildClientInfo(false);
        for (final Object trigger : triggers) {
            client.runOnService(() -> client.sendToService(client.service, trigger, clientInfo));
        }
    }

    /** The screen shown now, and the one last recorded (null before any). */
    public ObserverRecord current;
    public ObserverRecord lastRecorded;

    @Override
    public Logger getLogger() {
        return this.host.logger;
    }

    public MeasurementPrefs getSettings() {
        return getPrefs();
    }

    public void setCurrent(ObserverRecord record) {
        this.current = record;
    }

    /**
     * Starts a new session at the time (ms): its id is the time in seconds; clearStored: the stored
     * session timeout is dropped as well.
     */
    public void refreshSession(boolean clearStored, long timeMillis) {
        checkOnWorkerThread();
        MeasurementPrefs prefs = getPrefs();
        if (clearStored) {
            prefs.sessionTimeout.set(0L);
        }
        prefs.sessionId.set(timeMillis / 1000L);
        logger().verbose.logValue(timeMillis / 1000L, "Session started, id");
    }

    /**
     * Records the screen as active at the time (ms): a screen_view event (with the session id) to
     * the service; newSession: the session was just refreshed; manual: the app named the screen.
     */
    public static void recordActivity(RecorderSession session, ObserverRecord record, long timeMillis, boolean newSession, boolean manual) {
        if (record == null) {
            return;
        }
        android.os.Bundle params = new android.os.Bundle();
        params.putString("_sn", record.name);
        params.putString("_sc", record.className);
        params.putLong("_si", record.id);
        params.putLong("_sid", session.getPrefs().sessionId.get());
        if (newSession) {
            params.putLong("_ns", 1L);
        }
        sendEvent(session.host, "screen_view", params, manual ? "app" : "auto", timeMillis);
    }

    /** Ends the move from target to the current screen: current becomes the one last recorded. */
    public static void completeTransition(RecorderSession session, ObserverRecord current, ObserverRecord target) {
        if (target != null && target != session.lastRecorded) {
            session.logger().verbose.logValue(target.name, "Screen transition from an unrecorded screen");
        }
        session.lastRecorded = current;
    }

    /** Sends one event to the service (queued until it is bound). */
    static void sendEvent(ServiceHost host, String name, android.os.Bundle params, String origin, long timeMillis) {
        final EventRecord event = host.eventStore.createEvent(name, params, origin, timeMillis, false);
        final MeasurementManager client = host.client;
        final ClientInfo clientInfo = client.buildClientInfo(false);
        client.runOnService(() -> client.sendToService(client.service, event, clientInfo));
    }
}
