package app.webview.manager;

import java.util.HashMap;

/** The web-view traces in progress by web view id (app.webview.GalraRioEntry) and the feature config. */
public final class GalraRioManager {
    public final Object config;
    public final Object traces = new HashMap<Long, app.webview.GalraRioEntry>();

    public GalraRioManager(app.galrario.GalraRioConfig config) {
        this.config = config;
    }
}
