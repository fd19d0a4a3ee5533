package app.playbackupdates;

/** An update of the playback info: how many operations it acknowledges and a discontinuity. */
public final class ObserverWrapper {
    public final Object frameCallback;
    public int ackCount;
    public boolean hasDiscontinuity;
    public int discontinuityReason;

    public ObserverWrapper(Object frameCallback) {
        this.frameCallback = frameCallback;
    }
}
