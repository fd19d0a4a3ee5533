package app.webview;

import app.webview.manager.GalraRioManager;

/** Listens for the web-view tracing switch; on a change (runnables.MultiTaskRunnable kind 13) drops traces when off. */
public final class GalraRioListener {
    public final GalraRioManager manager;

    public GalraRioListener(GalraRioManager manager) {
        this.manager = manager;
    }
}
