package app.diagnostics2;

import app.tasks2.GalraRioState;

/** Records the app's measurement events; interceptor: the one event interceptor set, if any. */
public class RecorderSession extends MeasurementComponent {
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
}
