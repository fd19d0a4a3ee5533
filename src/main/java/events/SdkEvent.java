package events;

/** An SDK event recorded for later upload: its key, how many times it happened, and when last. */
public final class SdkEvent {
    public final String key;
    public int count;
    public long lastAt;

    public SdkEvent(String key, int count) {
        this.key = key;
        this.count = count;
        this.lastAt = System.currentTimeMillis();
    }
}
