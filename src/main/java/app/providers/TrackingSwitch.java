package app.providers;

/**
 * Whether the SDK tracks the session's screens and steps right now: started when a (v3) session
 * starts while session replay is off, stopped when the session ends (SdkEventHandler kind 4).
 */
public final class TrackingSwitch {
    private volatile boolean active;
    private volatile long startedAtMillis;

    public void start() {
        if (!active) {
            startedAtMillis = System.currentTimeMillis();
            active = true;
        }
    }

    public void stop() {
        active = false;
    }

    public boolean isActive() {
        return active;
    }

    public long getStartedAtMillis() {
        return startedAtMillis;
    }
}
