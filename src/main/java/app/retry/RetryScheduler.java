package app.retry;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs a task again and again with a fixed delay; the pending step (tasks.DispatchRunnable kind 5)
 * clears pendingTask and schedules the next run.
 */
public final class RetryScheduler {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable task;
    private final long delayMillis;
    public Runnable pendingTask;
    private boolean stopped;

    public RetryScheduler(Runnable task, long delayMillis) {
        this.task = task;
        this.delayMillis = delayMillis;
    }

    /** Runs the task once and posts the next step after the delay, unless stopped. */
    public synchronized void scheduleNext() {
        if (stopped || pendingTask != null) {
            return;
        }
        task.run();
        pendingTask = new tasks.DispatchRunnable(5, this);
        handler.postDelayed(pendingTask, delayMillis);
    }

    public synchronized void stop() {
        stopped = true;
        if (pendingTask != null) {
            handler.removeCallbacks(pendingTask);
            pendingTask = null;
        }
    }
}
