/*
 * Creates a web view trace listener for a session id when the session store reports tracing
 * enabled, queues it as a ListenerTask on the uploader's executor, and returns it. It returns null
 * when the store is missing, tracing is off, or the client factory yields null. If the uploader is
 * absent, the listener is still returned but no task is queued.
 */
package app.monitor;

import app.components.ClientFactory;
import app.components.SdkCore;

import app.dispatch4.ApplicationState;

import app.feedback.SessionTask;

import app.listener.ListenerTask;

import app.pause.SdkPauser;

import app.galrario.SdkFeatureHolder;
import app.galrario.GalraRioConfig;

import app.log.Transformer;

import webview.WebViewTraceListener;

import util.executor.NamedExecutorService;

public final class TraceSourceFactory implements Transformer {
    public final ClientFactory traceSource;

    public TraceSourceFactory(ClientFactory clientFactory, SdkPauser sdkPauser, ApplicationState applicationState) {
        this.traceSource = clientFactory;
    }

    @Override
    public final Object transform(Object obj) {
        WebViewTraceListener galraRioListenerCreate;
        ClientFactory clientFactory;
        long iLongValue = ((Number) obj).longValue();
        SdkFeatureHolder sessionStore = SdkCore.getSessionStore();
        if (sessionStore != null && ((GalraRioConfig) sessionStore).isTracingEnabled()) {
            clientFactory = this.traceSource;
        } else {
            clientFactory = null;
        }
        WebViewTraceListener galraRioListener = null;
        // The listener is created only after the tracing check passes, so nothing is created while
        // tracing is disabled.
        if (clientFactory != null && (galraRioListenerCreate = (WebViewTraceListener) clientFactory.create(iLongValue)) != null) {
            SessionTask sessionTaskCreate = SdkCore.getUploader();
            if (sessionTaskCreate != null) {
                ListenerTask listenerTask = new ListenerTask(sessionTaskCreate, galraRioListenerCreate);
                ((NamedExecutorService) sessionTaskCreate.executor).execute(listenerTask);
            }
            galraRioListener = galraRioListenerCreate;
        }
        return galraRioListener;
    }
}
