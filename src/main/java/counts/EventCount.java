package counts;

/** How many times an event key was logged (a row of key/count). */
public final class EventCount {
    public final String key;
    public final int count;

    public EventCount(String key, int count) {
        this.key = key;
        this.count = count;
    }
}
