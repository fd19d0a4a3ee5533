package singles;

import java.util.concurrent.Callable;

import app.rx.SchedulerBase;

/**
 * As used by its callers: one value made by a callable, run on the scheduler subscribeOn names
 * and handed over on the one observeOn names (ObserverBuilder subscribes to it).
 */
public final class CallableSingle {
    public final Callable callable;
    public io.reactivex.Scheduler subscribeScheduler;
    public SchedulerBase observeScheduler;

    public CallableSingle(Callable callable) {
        this.callable = callable;
    }

    public CallableSingle subscribeOn(io.reactivex.Scheduler scheduler) {
        this.subscribeScheduler = scheduler;
        return this;
    }

    public CallableSingle observeOn(SchedulerBase scheduler) {
        this.observeScheduler = scheduler;
        return this;
    }
}
