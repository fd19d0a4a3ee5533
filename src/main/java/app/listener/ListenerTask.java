package app.listener;

import app.feedback.SessionTask;

import java.util.Set;

import webview.WebViewTraceListener;

/**
 * As used by its caller (app.monitor.TraceSourceFactory): hands a session's WebView trace
 * listener to the traces' uploader (app.components.SdkCore.getUploader), run on the uploader's
 * executor.
 */
public final class ListenerTask implements Runnable {
    public final SessionTask uploader;
    public final WebViewTraceListener listener;

    public ListenerTask(SessionTask uploader, WebViewTraceListener listener) {
        this.uploader = uploader;
        this.listener = listener;
    }

    @Override
    public final void run() {
        Set listeners = (Set) this.uploader.primary;
        synchronized (listeners) {
            listeners.add(this.listener);
        }
    }
}
