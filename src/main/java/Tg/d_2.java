package Tg;

/** Project class (shrunk name): a sync record; a(time) keeps the time (ms) of the last sync. */
public class d_2 {
    public volatile long lastSyncAt;

    public void a(long time) {
        this.lastSyncAt = time;
    }
}
