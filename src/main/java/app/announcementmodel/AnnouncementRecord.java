package app.announcementmodel;

/**
 * A submitted announcement as stored: its id and answer state (100 = a "what's new" announcement
 * that was seen, whose cached assets are then cleared).
 */
public final class AnnouncementRecord {
    public static final int STATE_SEEN_WHATS_NEW = 100;

    public final long id;
    public int state;
    public final long submittedAt;

    public AnnouncementRecord(long id, int state) {
        this.id = id;
        this.state = state;
        this.submittedAt = System.currentTimeMillis();
    }
}
