package tracing;

import app.tasks2.GalraRioState;

import java.util.concurrent.Executor;

/** Tracks a WebView trace's session over the traces' state, on the WebView executor (app.components.ClientFactory). */
public final class SessionTracker {
    public final GalraRioState traceState;
    public final Executor executor;

    public SessionTracker(GalraRioState traceState, Executor executor) {
        this.traceState = traceState;
        this.executor = executor;
    }
}
