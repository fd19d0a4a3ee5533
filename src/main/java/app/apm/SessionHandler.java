package app.apm;

/**
 * The performance monitoring's session handling: told when an SDK session starts and ends.
 */
public interface SessionHandler {
    void onSessionStarted(Object session);

    void onSessionFinished(Object session);
}
