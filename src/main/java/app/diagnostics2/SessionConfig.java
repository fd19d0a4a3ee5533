package app.diagnostics2;

/**
 * A stored long session setting (the session timeout); also the listener type a measurement
 * request is tagged with (TaggedRequest).
 */
public interface SessionConfig {
    void set(long value);
}
