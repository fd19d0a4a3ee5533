package time;

/**
 * As seen from its implementer (anr.TraceFeatureFactory): a source of the time since boot.
 */
public interface Clock {
    long elapsedRealtime();
}
