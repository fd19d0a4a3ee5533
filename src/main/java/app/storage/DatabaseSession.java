package app.storage;

import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The session-replay monitoring store's write debouncer (built with the SDK's scheduled executor
 * by app.services2.ServiceFactory kind 3; session.monitoring.DataStore.storage): the latest staged
 * value waits in pendingValue, and at most one delayed flush (app.runner.SwitchRunnable kind 20)
 * is pending at a time.
 */
public final class DatabaseSession {
    public final ScheduledThreadPoolExecutor scheduler;
    public final AtomicReference pendingValue = new AtomicReference();
    public volatile ScheduledFuture pendingFlush;

    public DatabaseSession(ScheduledThreadPoolExecutor scheduler) {
        this.scheduler = scheduler;
    }
}
