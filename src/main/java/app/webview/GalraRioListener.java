package app.webview;

import android.view.View;
import android.webkit.WebView;

import app.calnovel.WebViewCacheModel;
import app.galrario.GalraRioConfig;
import app.webview.manager.GalraRioManager;
import registry2.GalraRioRegistry;

import java.util.Map;

/**
 * Listens for the web-view tracing switch; on a change (runnables.MultiTaskRunnable kind 13) drops traces when off.
 * While registered (registry2.GalraRioRegistry, for a UI trace, com.instabug.apm.UiTraceTracker) it
 * times each page load of a web view, from its start to its finish (the app's WebViewClient
 * reports both), into a WebViewCacheModel of its UI trace; a web view that covers less of its
 * window than the partial view percentage is traced only with partial views on.
 */
public final class GalraRioListener {
    public final GalraRioManager manager;
    /** The UI trace's WebView traces (app.calnovel.WebViewCacheModel). */
    public final java.util.List traces;

    public GalraRioListener(GalraRioManager manager) {
        this(manager, null);
    }

    public GalraRioListener(GalraRioManager manager, java.util.List traces) {
        this.manager = manager;
        this.traces = traces;
    }

    /** A web view began loading a page: each registered listener starts its trace. */
    public static void pageStarted(WebView view, String url) {
        synchronized (GalraRioRegistry.registry) {
            for (Object listener : GalraRioRegistry.registry) {
                ((Map) ((GalraRioListener) listener).manager.traces).put((long) System.identityHashCode(view),
                        new GalraRioEntry(url, new apm.data.Timestamp(0).getWallTimeMicros()));
            }
        }
    }

    /** A web view finished loading a page: each registered listener ends its trace. */
    public static void pageFinished(WebView view, String url) {
        synchronized (GalraRioRegistry.registry) {
            for (Object listener : GalraRioRegistry.registry) {
                ((GalraRioListener) listener).finish(view);
            }
        }
    }

    private void finish(WebView view) {
        GalraRioEntry entry = (GalraRioEntry) ((Map) manager.traces).remove((long) System.identityHashCode(view));
        if (entry == null) {
            return;
        }
        GalraRioConfig config = (GalraRioConfig) manager.config;
        View window = view.getRootView();
        float percentage = (Float) config.partialViewPercentage.getValue(GalraRioConfig.properties[5], config);
        boolean fullScreen = (float) view.getWidth() * view.getHeight() >= percentage * window.getWidth() * window.getHeight();
        if (fullScreen || (Boolean) config.partialViewEnabled.getValue(GalraRioConfig.properties[4], config)) {
            traces.add(new WebViewCacheModel(entry.startedAt, new apm.data.Timestamp(0).getWallTimeMicros() - entry.startedAt,
                    entry.url, null, fullScreen));
        }
    }
}
