package events;

/**
 * An analytics event: its name and when it happened.
 */
public final class AnalyticsEvent {
    public final String name;
    public final long timestamp;

    public AnalyticsEvent(String name, long timestamp) {
        this.name = name;
        this.timestamp = timestamp;
    }
}
