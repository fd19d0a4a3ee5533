package scheduling;

import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A scheduled task and the flag that tells it, once set, not to run.
 */
public final class ScheduledHandle {
    public final AtomicBoolean cancelled;
    public final ScheduledFuture<?> future;

    public ScheduledHandle(AtomicBoolean cancelled, ScheduledFuture<?> future) {
        this.cancelled = cancelled;
        this.future = future;
    }
}
