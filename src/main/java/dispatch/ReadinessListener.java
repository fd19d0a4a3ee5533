package dispatch;

import java.util.Map;
import java.util.concurrent.ExecutorService;

/**
 * A feature that may hold sessions back from sync: on its own executor it is handed the sessions'
 * ready flags (session id to app.sessionready.ReadyState) and clears those whose data is not ready.
 */
public abstract class ReadinessListener {
    public final ExecutorService executor;

    protected ReadinessListener(ExecutorService executor) {
        this.executor = executor;
    }

    public abstract void onReadinessCheck(Map readyStates);
}
