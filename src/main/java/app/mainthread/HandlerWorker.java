/*
 * Worker that posts tasks to a `Handler`. Each message is tagged with the worker so that `dispose`
 * can drop every pending task at once. Once disposed, it returns an empty disposable instead of
 * posting.
 */
package app.mainthread;

import app.rx.Scheduler;
import app.rx.TaskWrapper;

import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.EmptyDisposable;

import android.os.Handler;
import android.os.Message;

import java.util.concurrent.TimeUnit;

public final class HandlerWorker extends Scheduler {
    public final Handler handler;
    public volatile boolean disposed;

    public HandlerWorker(Handler handler) {
        this.handler = handler;
    }

    @Override
    public Disposable scheduleTask(Runnable runnable, long j, TimeUnit timeUnit) {
        if (timeUnit == null) {
            throw new NullPointerException("unit == null");
        }
        // After disposal nothing is posted, and callers get the shared empty disposable.
        if (this.disposed) {
            return EmptyDisposable.INSTANCE;
        }
        TaskWrapper taskWrapper = new TaskWrapper(this.handler, 1, runnable);
        // Tagging the message with this worker lets dispose() remove all of its pending tasks at once
        Message obtain = Message.obtain(this.handler, taskWrapper);
        obtain.obj = this;
        this.handler.sendMessageDelayed(obtain, timeUnit.toMillis(j));
        // Second check: if `dispose` ran while the message was being sent, the callback is removed
        // again and an empty disposable is returned.
        if (!this.disposed) {
            return taskWrapper;
        }
        this.handler.removeCallbacks(taskWrapper);
        return EmptyDisposable.INSTANCE;
    }

    @Override
    public void dispose() {
        // The flag is set before messages are removed, so a `scheduleTask` that is running at the
        // same time sees it at its second check.
        this.disposed = true;
        this.handler.removeCallbacksAndMessages(this);
    }

    @Override
    public boolean isDisposed() {
        return this.disposed;
    }
}
