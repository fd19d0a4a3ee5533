package app.diagnostics2;

/** Keeps when an activity was last active (elapsed realtime), for engagement time. */
public class ActivityResultHandler {
    private volatile long lastActivityTime;

    public void setLastActivityTime(long elapsedRealtime) {
        this.lastActivityTime = elapsedRealtime;
    }

    public long getLastActivityTime() {
        return this.lastActivityTime;
    }

    /** On app launch the last activity time starts again from now. */
    public void onAppLaunch() {
        this.lastActivityTime = android.os.SystemClock.elapsedRealtime();
    }
}
