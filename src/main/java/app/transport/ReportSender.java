package app.transport;

/** Sends queued reports now through its transport (app.task.TaskRunnable kind 25, then counts the latch down). */
public final class ReportSender {
    public final app.delivery.EventTransport transport;

    public ReportSender(app.delivery.EventTransport transport) {
        this.transport = transport;
    }
}
