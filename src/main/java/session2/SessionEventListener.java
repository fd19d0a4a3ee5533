/*
 * Receives session events: pause, prepared, resume, start and wait.
 */
package session2;

public interface SessionEventListener {
    void onSessionPause();

    void onSessionPrepared();

    void onSessionResume();

    void onSessionStart();

    void onSessionWait();
}
