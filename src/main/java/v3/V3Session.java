package v3;

import java.util.UUID;

/**
 * A running V3 session of the SDK: its id, the number of the part (a session resumed after a
 * pause continues under the same id with the next partialId) and its start time.
 */
public final class V3Session {
    public final String id;
    public final int partialId;
    public final SessionStartTime startTime;

    public V3Session(String id, int partialId, SessionStartTime startTime) {
        this.id = id;
        this.partialId = partialId;
        this.startTime = startTime;
    }

    /** A new session with a random id, part 0, starting now. */
    public static V3Session start() {
        return new V3Session(UUID.randomUUID().toString(), 0, SessionStartTime.now());
    }

    @Override
    public String toString() {
        return "V3Session(id=" + id + ", partialId=" + partialId + ", startTime=" + startTime.micros + ")";
    }
}
