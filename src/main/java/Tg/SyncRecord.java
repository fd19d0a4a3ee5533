package Tg;

/** Project class: a sync record; a(time) keeps the time (ms) of the last sync. */
public class SyncRecord {
    public volatile long lastSyncAt;

    public void a(long time) {
        this.lastSyncAt = time;
    }
}
