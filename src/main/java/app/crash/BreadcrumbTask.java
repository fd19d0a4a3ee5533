package app.crash;

/**
 * Writes one breadcrumb into the crash reporter's log, on its worker (kind 0).
 */
public final class BreadcrumbTask implements Runnable {
    private final ActivityResultHandler handler;
    private final long timestamp;
    private final String message;
    private final int kind;

    public BreadcrumbTask(ActivityResultHandler handler, long timestamp, String message, int kind) {
        this.handler = handler;
        this.timestamp = timestamp;
        this.message = message;
        this.kind = kind;
    }

    @Override
    public void run() {
        handler.writeToLog(timestamp, message);
    }
}
