/*
 * Wraps one ScheduledExecutorService in a final field so it can be passed around as a single
 * object.
 */
package scheduling;

import java.util.concurrent.ScheduledExecutorService;

/** Holds a scheduled executor. */
public final class SchedulerHolder {
    public final ScheduledExecutorService scheduler;

    public SchedulerHolder(ScheduledExecutorService scheduler) {
        this.scheduler = scheduler;
    }
}
