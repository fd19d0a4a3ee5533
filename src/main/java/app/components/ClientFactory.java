/*
 * Builds a web view trace listener for a timestamp, or returns null. On API level 26 and above it
 * assembles trace state from the session store and repository held by SdkCore. It then obtains a
 * connection state that SdkCore caches behind a weak reference, and passes both, with new retry,
 * tracking and executor objects, to the listener. A missing dependency at either step makes the
 * result null.
 */
package app.components;

import functional.UnaryFunction;

import app.bugs.store.CounterSource;
import app.concurrent2.IoExecutor;
import app.tasks2.GalraRioState;
import app.telemetry2.TelemetryMapper;
import app.galrario.SdkFeatureHolder;
import appcontext.ContextHolder;
import connection.ConnectionState;
import retry.RetryPolicy;
import tracing.SessionTracker;
import tracing.WebViewTraceCollector;
import tracing.WebViewTraceListener;

import android.content.Context;
import android.os.Build;

import java.lang.ref.WeakReference;
import java.util.HashMap;

public final class ClientFactory implements UnaryFunction {
    @Override
    public final Object apply(Object input) {
        // The input must be a Long; any other type throws ClassCastException here.
        Long timestamp = (Long) input;
        WebViewTraceListener listener = null;
        // Below API 26 nothing is built and apply returns null.
        if(Build.VERSION.SDK_INT >= 26) {
            SdkFeatureHolder featureHolder = SdkCore.getSessionStore();
            WebViewTraceCollector collector = SdkCore.getSessionRepository();
            GalraRioState traceState;
            // Trace state exists only when both SdkCore sources are present; otherwise the
            // listener below is skipped.
            if(featureHolder != null && collector != null) {
                traceState = new GalraRioState(featureHolder, collector, new ContextHolder(20), new TelemetryMapper(new TelemetryMapper(12)), new HashMap());
            } else {
                traceState = null;
            }

            // The connection state is cached weakly and recreated under the SdkCore lock
            ConnectionState connectionState = (ConnectionState) SdkCore.dereference(SdkCore.listenerRef);
            if(connectionState == null) {
                synchronized(SdkCore.class) {
                    // Read again under the lock so a thread that waited does not replace a state
                    // another thread has just stored.
                    connectionState = (ConnectionState) SdkCore.dereference(SdkCore.listenerRef);
                    if(connectionState == null) {
                        Context context = SdkCore.getAppContext();
                        ContextHolder contextHolder = context != null ? new ContextHolder(context) : null;
                        SdkFeatureHolder currentFeatureHolder = SdkCore.getSessionStore();
                        connectionState = contextHolder != null && currentFeatureHolder != null ? new ConnectionState() : null;
                        // A null reference is stored when creation fails, so the next call tries
                        // again.
                        SdkCore.listenerRef = connectionState != null ? new WeakReference<>(connectionState) : null;
                    }
                }
            }

            // The local keeps the connection state strongly reachable; when it is null there is
            // no listener.
            if(traceState != null && connectionState != null) {
                listener = new WebViewTraceListener(timestamp, traceState, connectionState, new RetryPolicy(), new SessionTracker(traceState, SdkCore.createWebViewExecutor()), SdkCore.createWebViewExecutor(), IoExecutor.getInstance().executor, new CounterSource(12));
            }
        }

        return listener;
    }

    /** The trace listener for a timestamp given as a long (app.monitor.TraceSourceFactory): as apply. */
    public final Object create(long timestamp) {
        // Boxes the primitive so both entry points share one path.
        return apply(Long.valueOf(timestamp));
    }
}
