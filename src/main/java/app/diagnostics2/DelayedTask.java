/*
 * Base for delayed work posted to one main-looper handler that every instance shares. The handler
 * is created lazily the first time any instance needs it. Each instance owns one TaskRunnable that
 * cancel removes and schedule reposts, so at most one post of it is pending.
 */
package app.diagnostics2;

import app.lambda2.IconLoadCallback;

import android.os.Handler;
import app.async.TaskRunnable;
import app.common.MapSessionHelper;
import app.threading.LooperHandler;

public abstract class DelayedTask {
    /**
     * The field is volatile so that the double-checked creation in getHandler publishes a fully
     * built handler to other threads.
     */
    public static volatile LooperHandler handler;

    public final IconLoadCallback host;
    public final TaskRunnable runnable;
    public volatile long lastRunTime;
    public DelayedTask(IconLoadCallback context) {
        MapSessionHelper.checkNotNull(context);
        host = context;
        runnable = new TaskRunnable(6, this, context, false);
    }

    public final void cancel() {
        lastRunTime = 0L;
        getHandler().removeCallbacks(runnable);
    }

    /**
     * Any earlier post is cancelled first. A negative delay only cancels; otherwise the wall-clock
     * scheduling time is stored before posting, so it stays set even when postDelayed returns
     * false and only an error is logged.
     */
    public final void schedule(long delayMillis) {
        cancel();
        if (delayMillis >= 0L) {
            host.getClock().getClass();
            this.lastRunTime = System.currentTimeMillis();
            boolean posted = getHandler().postDelayed(runnable, delayMillis);
            if (!posted) {
                host.getLogger().error.logValue(Long.valueOf(delayMillis), "Failed to schedule delayed post. time");
            }
        }
    }

    public abstract void execute();

    public final Handler getHandler() {
        if (handler != null) {
            return handler;
        }
        synchronized (DelayedTask.class) {
            if (handler == null) {
                handler = new LooperHandler(host.getContext().getMainLooper(), 1);
            }
            return handler;
        }
    }
}
