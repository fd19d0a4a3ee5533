package app.apm;

import logging.ApmLogger;

/**
 * Screen-loading traces for cross-platform (CP) apps: activity events are only reported while the
 * feature is enabled (app.async.TaskRunnable kind 19).
 */
public final class CPScreenLoadingHandler {
    /** Whether the screen-loading feature is on. */
    public interface FeatureConfig {
        boolean isEnabled();
    }

    public final FeatureConfig featureConfig;
    public final ApmLogger logger;

    public CPScreenLoadingHandler(FeatureConfig featureConfig, ApmLogger logger) {
        this.featureConfig = featureConfig;
        this.logger = logger;
    }
}
