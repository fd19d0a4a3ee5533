/*
 * Holds seven public long fields and has no methods; each starts at zero.
 */
package app.diagnostics2;

public final class SessionStats {
    public long firstTimestamp;

    public long lastTimestamp;

    public long totalTime;

    public long count;

    public long minValue;

    public long maxValue;

    public long sum;
}
