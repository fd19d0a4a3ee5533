package app.media;

/** Identifies a media period: the uid of its period and its window sequence number. */
public final class PeriodKey {
    public final Object periodUid;
    public final long windowSequenceNumber;

    public PeriodKey(Object periodUid, long windowSequenceNumber) {
        this.periodUid = periodUid;
        this.windowSequenceNumber = windowSequenceNumber;
    }
}
