package signals;

/**
 * As used by its caller (app.dispatch2.SignalBinder): the source of the app flows' signals,
 * told when a session's data is done with so it drops what it holds for it.
 */
public interface SignalSource {
    void clearSession(String sessionId);
}
