package app.diagnostics2;

/**
 * The client's connection to the measurement service: connecting while a bind is pending; once the
 * service is there (app.async.TaskRunnable kind 12 on the worker) the client adopts it and flushes
 * its queue.
 */
public final class DiscountFragment {
    public final MeasurementManager client;
    public volatile boolean connecting;

    public DiscountFragment(MeasurementManager client) {
        this.client = client;
    }

    public synchronized void onConnecting() {
        connecting = true;
    }

    /** Called with the bound service; the adoption runs on the measurement worker. */
    public void onConnected(RemoteService service) {
        client.host.timer.runOnWorker(new app.async.TaskRunnable(service, 12, this));
    }
}
