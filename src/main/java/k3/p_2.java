package k3;

/**
 * Receives the tracks an extractor finds (shrunk name of the extractor output).
 */
public interface p_2 {
    Object track(int id, int type);

    void endTracks();

    /** The track output for id and type (as track(id, type)). */
    default TrackOutput x(int id, int type) {
        return (TrackOutput) track(id, type);
    }
}
