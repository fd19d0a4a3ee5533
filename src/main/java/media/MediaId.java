package media;

/** Identifies one media item of a playlist. */
public final class MediaId {
    public final String id;

    public MediaId(String id) {
        this.id = id;
    }
}
