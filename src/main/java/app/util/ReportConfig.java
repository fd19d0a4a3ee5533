/*
 * Holds eleven values taken from a ScreenLoadingFeature, each cast to the field's declared type.
 */
package app.util;

import app.core.ReportType;
import screenloading.ScreenLoadingFeature;

public final class ReportConfig {
    public final String title;
    public final String subtitle;
    public final String message;
    public final String footer;
    public final ReportType type;
    public final String url;
    public final Boolean enabled;
    public final Boolean visible;
    public final Boolean required;
    public final Integer width;
    public final Integer height;

    /**
     * Each source field must hold null or the matching type, or the cast throws
     * ClassCastException. The mapping is fixed; for example, featureFlags becomes title and
     * screenTrace becomes height. The fields are final and are read only once.
     */
    public ReportConfig(ScreenLoadingFeature feature) {
        this.title = (String) feature.featureFlags;
        this.subtitle = (String) feature.connector;
        this.message = (String) feature.componentProvider;
        this.footer = (String) feature.traceProvider;
        this.type = (ReportType) feature.tracer;
        this.url = (String) feature.cacheLoader;
        this.enabled = (Boolean) feature.lifecycleObserver;
        this.visible = (Boolean) feature.logger;
        this.required = (Boolean) feature.activeTrace;
        this.width = (Integer) feature.traceCache;
        this.height = (Integer) feature.screenTrace;
    }
}
