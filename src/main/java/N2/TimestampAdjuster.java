package N2;

/**
 * Converts stream timestamps (90 kHz) to microseconds, from the first one seen.
 */
public final class TimestampAdjuster {
    private long firstTimestamp = -1L;

    public long adjust(long timestamp90k) {
        if (this.firstTimestamp == -1L) {
            this.firstTimestamp = timestamp90k;
        }
        return (timestamp90k - this.firstTimestamp) * 1000000L / 90000L;
    }
}
