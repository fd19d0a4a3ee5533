package androidx.lifecycle;

import android.os.Handler;
import android.os.Looper;

/**
 * The app-process lifecycle (what androidx.lifecycle-process's ProcessLifecycleOwner does; that
 * library is not on the class path): counts started (a) and resumed (b) activities and, 700 ms after
 * the last one pauses/stops, dispatches ON_PAUSE / ON_STOP once (tasks.DispatchRunnable kind 12);
 * c and d remember that pause / stop were sent.
 */
public final class AppProcessLifecycleOwner implements LifecycleOwner {
    public static final long TIMEOUT_MS = 700L;
    private static final AppProcessLifecycleOwner INSTANCE = new AppProcessLifecycleOwner();

    public int a;
    public int b;
    public boolean c = true;
    public boolean d = true;
    public final LifecycleRegistry f = new LifecycleRegistry(this);
    private Handler handler;
    private final Runnable delayedPauseRunnable = new tasks.DispatchRunnable(12, this);

    public static AppProcessLifecycleOwner get() {
        return INSTANCE;
    }

    @Override
    public Lifecycle getLifecycle() {
        return f;
    }

    public void attach() {
        handler = new Handler(Looper.getMainLooper());
        f.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
    }

    public void activityStarted() {
        a++;
        if (a == 1 && d) {
            f.handleLifecycleEvent(Lifecycle.Event.ON_START);
            d = false;
        }
    }

    public void activityResumed() {
        b++;
        if (b == 1) {
            if (c) {
                f.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
                c = false;
            } else if (handler != null) {
                handler.removeCallbacks(delayedPauseRunnable);
            }
        }
    }

    public void activityPaused() {
        b--;
        if (b == 0 && handler != null) {
            handler.postDelayed(delayedPauseRunnable, TIMEOUT_MS);
        }
    }

    public void activityStopped() {
        a--;
        if (a == 0 && c) {
            f.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
            d = true;
        }
    }
}
