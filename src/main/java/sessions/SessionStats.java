package sessions;

/** How long a v3 session has run so far (microseconds); empty before it has any duration. */
public final class SessionStats {
    public final long durationMicros;

    public SessionStats(long durationMicros) {
        this.durationMicros = durationMicros;
    }

    public boolean isEmpty() {
        return durationMicros <= 0;
    }
}
