/*
 * Runnable with two jobs chosen by mode. Mode 0 is the delayed check posted on pause: it wraps
 * itself in a TaskRunner and submits that to the session scheduler's worker. Other modes update a
 * BufferState's start and end times, clear its scheduled flag, and then either post work to the
 * main thread when the buffer is over its maximum size or reset the overflow state.
 */
package app.diagnostics2;

import android.os.Handler;
import app.buffer.BufferState;
import app.clicks.TaskRunner;
import app.events.MultiRoleHolder;
import app.mainthread.HandlerHolder;

public final class DelayedCheckRunnable implements Runnable {
    public final int mode;
    public final Object owner;

    /**
     * In mode 0 this holds the wall-clock time at which the check was created.
     */
    public final long timestamp;

    /**
     * In mode 0 this holds the pause time; in other modes it is the end time to apply.
     */
    public final long duration;

    public DelayedCheckRunnable(Object caller, long controller, long checker, int id) {
        mode = id;
        owner = caller;
        timestamp = controller;
        duration = checker;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                MultiRoleHolder scheduledTask = (MultiRoleHolder) owner;
                MetricsSession session = (MetricsSession) scheduledTask.second;
                SessionTimer cancellation = session.getScheduler();
                TaskRunner dispatchTask = new TaskRunner(13);
                dispatchTask.target = this;
                cancellation.runOnWorker(dispatchTask);
                return;
            }
            default: {
                BufferState task = (BufferState) owner;
                long currentTime = timestamp;
                // A negative timestamp or duration leaves that bound of the buffer unchanged.
                if (currentTime >= 0L) {
                    task.buffer.setStart(currentTime);
                }
                long maxTime = duration;
                if (maxTime >= 0L) {
                    task.buffer.setEnd(maxTime);
                }
                task.scheduled.set(false);
                // When the buffer is over maxSize, the handler is created first if needed and work
                // is posted to the main thread. Otherwise the overflow flag is cleared and the
                // limit returns to its default.
                if (task.buffer.getSize() > task.maxSize) {
                    HandlerHolder dispatcher = task.mainThread;
                    com.bumptech.glide.n_2 scheduledTask = new com.bumptech.glide.n_2(14, this);
                    dispatcher.ensureHandler();
                    ((Handler) dispatcher.handler).post(scheduledTask);
                } else {
                    task.overflow = false;
                    BufferState service = task;
                    long timeoutDuration = service.defaultLimit;
                    service.limit = timeoutDuration;
                }
                break;
            }
        }
    }
}
