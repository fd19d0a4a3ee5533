package response;

import java.io.Serializable;

/** One entry of a response's event log: the event, when (seconds) and the show count then. */
public class ResponseEvent implements Serializable {
    public final EventType type;
    public final long timestamp;
    public final int count;
    public final String sessionId;

    public ResponseEvent(EventType type, long timestamp, int count) {
        this.type = type;
        this.timestamp = timestamp;
        this.count = count;
        this.sessionId = null;
    }

    /** An event recorded in a session (dismissals record the session they happened in). */
    public ResponseEvent(EventType type, long timestamp, String sessionId) {
        this.type = type;
        this.timestamp = timestamp;
        this.count = 0;
        this.sessionId = sessionId;
    }
}
