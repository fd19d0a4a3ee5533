package features;

/** Told of each event a tracker records. */
public interface TrackerListener {
    void onTracked(Object event);
}
