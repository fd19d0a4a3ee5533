/*
 * A "v3_session" key that carries a session's id, number and timestamp, stored exactly as given.
 */
package app.state;

public final class V3SessionDetails extends V3SessionKey {
    public final long timestamp;
    public final String sessionId;
    public final int sessionNumber;

    public V3SessionDetails(String sessionId, int sessionNumber, long timestamp) {
        this.timestamp = timestamp;
        this.sessionId = sessionId;
        this.sessionNumber = sessionNumber;
    }
}
