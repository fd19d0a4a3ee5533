package app.crash;

/**
 * The crash reporter's breadcrumb handler that analytics events are handed to (registered
 * through app.callbacks3.ResultCallback.onResult): each event goes into the log of handler, the
 * crash reporter core.
 */
public class AnalyticsReceiver {
    public final ActivityResultHandler handler;

    public AnalyticsReceiver(ActivityResultHandler handler) {
        this.handler = handler;
    }
}
