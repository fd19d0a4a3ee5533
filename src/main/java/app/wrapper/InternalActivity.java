package app.wrapper;

/**
 * Marker for the SDK's own screens (report, survey, announcement activities): the lifecycle
 * observers leave activities that implement it out of user steps and screen tracking.
 */
public interface InternalActivity {
}
