package session;

import java.util.concurrent.atomic.AtomicBoolean;

import app.concurrent.CallbackFuture;

/**
 * Opens a capture session (from com.torlarel.app.fragment.MultiCallback kind 11):
 * start() marks the opening as begun (once), getResultFuture() is the future that completes when
 * the session is open.
 */
public class SessionOpener {
    private final AtomicBoolean started = new AtomicBoolean();
    private final CallbackFuture resultFuture;

    public SessionOpener(CallbackFuture resultFuture) {
        this.resultFuture = resultFuture;
    }

    public void start() {
        started.set(true);
    }

    public boolean isStarted() {
        return started.get();
    }

    public CallbackFuture getResultFuture() {
        return resultFuture;
    }
}
