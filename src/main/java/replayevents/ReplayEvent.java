package replayevents;

/**
 * An event of the session replay: its type and when it happened.
 */
public final class ReplayEvent {
    public final String type;
    public final long timestamp;

    public ReplayEvent(String type, long timestamp) {
        this.type = type;
        this.timestamp = timestamp;
    }
}
