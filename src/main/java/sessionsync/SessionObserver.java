package sessionsync;

import java.util.concurrent.ConcurrentHashMap;

/** Applies the current app state to each new APM session (app.tasks3.DispatchRunnable kind 28). */
public final class SessionObserver {
    public final Object provider;
    public final ConcurrentHashMap<String, apmsessions.SessionState> states = new ConcurrentHashMap<>();

    public SessionObserver(apmsettings.SessionProvider provider) {
        this.provider = provider;
    }

    public void update(String sessionId, apmsessions.SessionState state) {
        states.put(sessionId, state);
    }
}
