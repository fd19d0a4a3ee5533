/*
 * Scheduler that runs tasks on a given `Handler`. Workers it creates share that handler, and each
 * directly scheduled task is wrapped and posted.
 */
package app.mainthread;

import app.rx.Scheduler;
import app.rx.SchedulerBase;
import app.rx.TaskWrapper;

import io.reactivex.disposables.Disposable;

import android.os.Handler;

import java.util.concurrent.TimeUnit;

public final class HandlerScheduler extends SchedulerBase {
    public final Handler handler;

    public HandlerScheduler(Handler handler) {
        this.handler = handler;
    }

    @Override
    public Scheduler createWorker() {
        return new HandlerWorker(this.handler);
    }

    @Override
    public Disposable scheduleTask(Runnable runnable, TimeUnit timeUnit) {
        if (timeUnit == null) {
            throw new NullPointerException("unit == null");
        }
        TaskWrapper taskWrapper = new TaskWrapper(this.handler, 1, runnable);
        // The delay is always 0 ms, because `toMillis(0L)` is zero for every unit. The unit is
        // only checked for null.
        this.handler.postDelayed(taskWrapper, timeUnit.toMillis(0L));
        return taskWrapper;
    }
}
