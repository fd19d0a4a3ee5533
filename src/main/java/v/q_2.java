package v;

import android.os.Handler;
import android.os.Looper;

/**
 * A camera's device state callback (shrunk name, from app.login2.ScheduledTask kinds 1
 * and 3 and app.media2.LruCache): f the camera, b the handler it schedules on, c() whether the
 * camera reopens in active-resume mode; b() schedules a reopen (ScheduledTask kind 3 on a
 * V6.ScheduledCameraReopen task) after the reopen delay.
 */
public class q_2 {
    /** Delay before a scheduled reopen. */
    public static final long REOPEN_DELAY_MS = 700;

    public final r_2 f;
    public Object b;
    public boolean activeResume;
    public V6.ScheduledCameraReopen pendingReopen;

    public q_2(r_2 camera, Handler handler) {
        this.f = camera;
        this.b = handler;
    }

    public boolean c() {
        return activeResume;
    }

    /** Schedules a reopen of the camera; a reopen already scheduled is cancelled first. */
    public void b() {
        if (pendingReopen != null) {
            pendingReopen.b = true;
        }
        pendingReopen = new V6.ScheduledCameraReopen(this);
        f.u("Attempting camera re-open in " + REOPEN_DELAY_MS + "ms", null);
        Handler handler = b instanceof Handler ? (Handler) b : new Handler(Looper.getMainLooper());
        handler.postDelayed(new app.login2.ScheduledTask(3, pendingReopen), REOPEN_DELAY_MS);
    }
}
