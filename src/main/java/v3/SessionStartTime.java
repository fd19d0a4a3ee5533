package v3;

/**
 * When a V3 session started, in microseconds of wall-clock time; 0 means not set yet.
 */
public final class SessionStartTime {
    public final long micros;

    public SessionStartTime(long micros) {
        this.micros = micros;
    }

    public static SessionStartTime now() {
        return new SessionStartTime(System.currentTimeMillis() * 1000L);
    }

    public boolean isUnset() {
        return micros == 0L;
    }
}
