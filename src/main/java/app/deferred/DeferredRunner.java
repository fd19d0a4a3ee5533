package app.deferred;

import android.os.Handler;
import android.os.Looper;

/** Holds one runnable to run later on the main thread (tasks.DispatchRunnable kind 15 runs it once). */
public final class DeferredRunner {
    private final Handler handler = new Handler(Looper.getMainLooper());
    public Runnable pending;

    public void post(Runnable runnable, long delayMillis) {
        pending = runnable;
        handler.postDelayed(new tasks.DispatchRunnable(15, this), delayMillis);
    }
}
