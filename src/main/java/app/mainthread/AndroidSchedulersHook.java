/*
 * Copies the main-looper scheduler into a static field when the class loads. A null source becomes
 * an exception, wrapped by `ExceptionHelper`. `getMainThreadScheduler` returns that field, or
 * throws if it is null.
 */
package app.mainthread;

import app.rx.SchedulerBase;

import io.reactivex.internal.util.ExceptionHelper;

public abstract class AndroidSchedulersHook {
    public static final SchedulerBase scheduler;

    static {
        try {
            HandlerScheduler handlerScheduler = AndroidSchedulers.mainScheduler;
            if (handlerScheduler != null) {
                scheduler = handlerScheduler;
            } else {
                throw new NullPointerException("Scheduler Callable returned null");
            }
        } catch (Throwable th2) {
            // Any failure during class initialization is passed to `ExceptionHelper.wrapOrThrow`
            // and thrown.
            throw ExceptionHelper.wrapOrThrow(th2);
        }
    }

    public static SchedulerBase getMainThreadScheduler() {
        SchedulerBase schedulerBase = scheduler;
        if (schedulerBase != null) {
            return schedulerBase;
        }
        throw new NullPointerException("scheduler == null");
    }
}
