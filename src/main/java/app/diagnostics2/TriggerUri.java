package app.diagnostics2;

/**
 * An attribution trigger to register: its URI, when it was recorded and the source it came from.
 */
public final class TriggerUri {
    public final String uri;
    public final long timestamp;
    public final int source;

    public TriggerUri(String uri, long timestamp, int source) {
        this.uri = uri;
        this.timestamp = timestamp;
        this.source = source;
    }
}
