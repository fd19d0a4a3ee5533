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
 * window than the partial view percentage is traced only with partial views on. The page's vitals
 * (largest contentful paint, layout shift, first input delay) are observed from its start and
 * read at its finish.
 */
public final class GalraRioListener {
    public final GalraRioManager manager;
    /** The UI trace's WebView traces (app.calnovel.WebViewCacheModel). */
    public final java.util.List traces;

    public GalraRioListener(GalraRioManager manager, java.util.List traces) {
        this.manager = manager;
        this.traces = traces;
    }

    /** Set in the page as it starts: the page's own vitals observers (buffered), kept under app.calnovel.CalnoVelMetrics' names. */
    static final String VITALS_OBSERVERS = "(function(){if(window.ibgVitals||!window.PerformanceObserver)return;var v=window.ibgVitals={cls:0};"
            + "function o(t,f){try{new PerformanceObserver(function(l){l.getEntries().forEach(f)}).observe({type:t,buffered:true})}catch(e){}}"
            + "o('largest-contentful-paint',function(e){v.lcp_mus=Math.round(e.startTime*1000)});"
            + "o('layout-shift',function(e){if(!e.hadRecentInput)v.cls+=e.value});"
            + "o('first-input',function(e){v.fid_mus=Math.round((e.processingStart-e.startTime)*1000)})})()";

    /** A web view began loading a page: each registered listener starts its trace. */
    public static void pageStarted(WebView view, String url) {
        if (!GalraRioRegistry.registry.isEmpty()) {
            view.evaluateJavascript(VITALS_OBSERVERS, null);
        }
        synchronized (GalraRioRegistry.registry) {
            for (Object listener : GalraRioRegistry.registry) {
                ((Map) ((GalraRioListener) listener).manager.traces).put((long) System.identityHashCode(view),
                        new GalraRioEntry(url, new apm.data.Timestamp(0).getWallTimeMicros()));
            }
        }
    }

    /**
     * A web view finished loading a page: each registered listener ends its trace, with the page's
     * vitals if it answers within the callback threshold, else without them.
     */
    public static void pageFinished(WebView view, String url) {
        java.util.List<java.util.function.Consumer<String>> ends = new java.util.ArrayList<>();
        long threshold = 0;
        synchronized (GalraRioRegistry.registry) {
            for (Object listener : GalraRioRegistry.registry) {
                java.util.function.Consumer<String> end = ((GalraRioListener) listener).finish(view);
                if (end != null) {
                    ends.add(end);
                    GalraRioConfig config = (GalraRioConfig) ((GalraRioListener) listener).manager.config;
                    threshold = ((Number) config.maxCallbackThresholdMs.getValue(GalraRioConfig.properties[3], config)).longValue();
                }
            }
        }
        if (ends.isEmpty()) {
            return;
        }
        java.util.concurrent.atomic.AtomicBoolean kept = new java.util.concurrent.atomic.AtomicBoolean();
        view.evaluateJavascript("window.ibgVitals||null", vitals -> {
            if (!kept.getAndSet(true)) {
                ends.forEach(end -> end.accept(vitalsOf(vitals)));
            }
        });
        view.postDelayed(() -> {
            if (!kept.getAndSet(true)) {
                ends.forEach(end -> end.accept(null));
            }
        }, threshold);
    }

    /** Ends this listener's trace of the web view's page: what keeps it, given the page's vitals; null when it isn't traced. */
    private java.util.function.Consumer<String> finish(WebView view) {
        GalraRioEntry entry = (GalraRioEntry) ((Map) manager.traces).remove((long) System.identityHashCode(view));
        if (entry == null) {
            return null;
        }
        GalraRioConfig config = (GalraRioConfig) manager.config;
        View window = view.getRootView();
        float percentage = (Float) config.partialViewPercentage.getValue(GalraRioConfig.properties[5], config);
        boolean fullScreen = (float) view.getWidth() * view.getHeight() >= percentage * window.getWidth() * window.getHeight();
        if (!fullScreen && !(Boolean) config.partialViewEnabled.getValue(GalraRioConfig.properties[4], config)) {
            return null;
        }
        long duration = new apm.data.Timestamp(0).getWallTimeMicros() - entry.startedAt;
        return vitals -> traces.add(new WebViewCacheModel(entry.startedAt, duration, entry.url, vitals, fullScreen));
    }

    /** The page's answer (its vitals object as JSON) with only the known metrics; null without any. */
    static String vitalsOf(String answer) {
        try {
            org.json.JSONObject page = new org.json.JSONObject(answer);
            org.json.JSONObject vitals = new org.json.JSONObject();
            for (String name : app.calnovel.CalnoVelMetrics.METRIC_NAMES) {
                if (page.has(name)) {
                    vitals.put(name, page.get(name));
                }
            }
            return vitals.length() == 0 ? null : vitals.toString();
        } catch (org.json.JSONException | RuntimeException e) {
            return null;
        }
    }
}
