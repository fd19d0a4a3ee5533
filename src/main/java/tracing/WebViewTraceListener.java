package tracing;

import app.bugs.store.CounterSource;
import app.tasks2.GalraRioState;

import connection.ConnectionState;

import java.util.concurrent.Executor;

import retry.RetryPolicy;

/**
 * A WebView's trace listener from its start time (app.components.ClientFactory builds one per
 * call): the traces' state, connection state, retry policy, session tracker, its executors and
 * its rows' reader; app.monitor.TraceSourceFactory hands it on as a UI trace's WebView listener.
 */
public final class WebViewTraceListener extends webview.WebViewTraceListener {
    public final Long startTime;
    public final GalraRioState traceState;
    public final ConnectionState connectionState;
    public final RetryPolicy retryPolicy;
    public final SessionTracker sessionTracker;
    public final Executor executor;
    public final Executor ioExecutor;
    public final CounterSource counterSource;

    public WebViewTraceListener(Long startTime, GalraRioState traceState, ConnectionState connectionState, RetryPolicy retryPolicy,
            SessionTracker sessionTracker, Executor executor, Executor ioExecutor, CounterSource counterSource) {
        this.startTime = startTime;
        this.traceState = traceState;
        this.connectionState = connectionState;
        this.retryPolicy = retryPolicy;
        this.sessionTracker = sessionTracker;
        this.executor = executor;
        this.ioExecutor = ioExecutor;
        this.counterSource = counterSource;
    }
}
