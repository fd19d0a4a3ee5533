/*
 * Callback for the end and the start of a session.
 */
package session2;

public interface SessionEventCallback {
    void onSessionEnd();

    void onSessionStart();
}
