/*
 * Holds one APM session row: its identifiers, OS and app version, timing values and termination
 * code. The constructor only copies its ten arguments into final fields, so a record never changes
 * after it is built.
 */
package apmsessions;

/**
 * An APM session row: its ids, the OS and app version it ran on, its timing and how it ended.
 */
public class SessionRecord {
    public final String sessionId;
    public final String coreSessionId;
    public final String os;
    public final String appVersion;
    public final String uuid;
    public final long duration;
    public final long startedAt;
    public final long startNanoTime;
    public final String coreSessionVersion;
    public final int terminationCode;

    /**
     * Callers must pass arguments in this exact order; several neighbours share a type (the first
     * five are Strings, then three longs), so swapped values still compile.
     */
    public SessionRecord(String sessionId, String coreSessionId, String os, String appVersion, String uuid,
                         long duration, long startedAt, long startNanoTime, String coreSessionVersion,
                         int terminationCode) {
        this.sessionId = sessionId;
        this.coreSessionId = coreSessionId;
        this.os = os;
        this.appVersion = appVersion;
        this.uuid = uuid;
        this.duration = duration;
        this.startedAt = startedAt;
        this.startNanoTime = startNanoTime;
        this.coreSessionVersion = coreSessionVersion;
        this.terminationCode = terminationCode;
    }
}
