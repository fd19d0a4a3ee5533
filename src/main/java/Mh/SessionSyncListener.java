package Mh;

/**
 * Told when a session was synced.
 */
public interface SessionSyncListener {
    void e(Lh.SessionSyncRecord session);
}
