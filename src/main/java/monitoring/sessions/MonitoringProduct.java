/*
 * Enumerates three monitoring products; ContinuationState records one as currentProduct.
 */
package monitoring.sessions;

public enum MonitoringProduct {
    CRASHLYTICS,
    PERFORMANCE,
    MATT_SAYS_HI
}
