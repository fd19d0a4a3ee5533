package extractor;

/** Where an extractor puts what it reads: track outputs, the end of tracks, the seek map. */
public interface ActivityResultHandler {
    TrackOutput createTrack(int id, int type);

    void throwUnsupported();

    void bindRequest(StoreLocatorLambda seekMap);
}
