/*
 * Thin wrapper that turns millisecond delays into calls on the executor it is given.
 */
package app.scheduling;

import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * The SDK's periodic-work service (ServiceFactory kind 1): runs jobs on the shared scheduled
 * executor of IoExecutor.
 */
public final class ScheduledWorker {
    public final ScheduledThreadPoolExecutor executor;

    public ScheduledWorker(ScheduledThreadPoolExecutor executor) {
        this.executor = executor;
    }

    public ScheduledFuture schedule(Runnable job, long delayMillis) {
        return executor.schedule(job, delayMillis, TimeUnit.MILLISECONDS);
    }

    /**
     * Runs start at fixed times, initialDelayMillis and then each periodMillis after it. By
     * ScheduledExecutorService rules, a run that throws stops all later runs.
     */
    public ScheduledFuture scheduleAtFixedRate(Runnable job, long initialDelayMillis, long periodMillis) {
        return executor.scheduleAtFixedRate(job, initialDelayMillis, periodMillis, TimeUnit.MILLISECONDS);
    }
}
