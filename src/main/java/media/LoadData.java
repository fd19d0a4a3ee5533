package media;

/** What a media load read: its data type, track type and byte count. */
public final class LoadData {
    public final int dataType;
    public final int trackType;
    public final long bytesLoaded;

    public LoadData(int dataType, int trackType, long bytesLoaded) {
        this.dataType = dataType;
        this.trackType = trackType;
        this.bytesLoaded = bytesLoaded;
    }
}
