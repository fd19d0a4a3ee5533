package sessions;

/**
 * A core session as the APM sessions table records it (sessionstore.SessionInsertTask): its id,
 * OS, device uuid, session version, app version and start (wall clock in microseconds, and the
 * nano time it started at).
 */
public interface SessionConfig {
    String getId();

    String getOs();

    String getUuid();

    String getVersion();

    String getAppVersion();

    long getStartTimestampMicros();

    long getStartNanoTime();
}
