package listener;

/**
 * As seen from its implementer (anr.TraceFeatureFactory): told of an error an event stream
 * delivered.
 */
public interface Listener {
    void onError(Object error);
}
