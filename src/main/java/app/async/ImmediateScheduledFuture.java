/*
 * A ValueFuture that also acts as a ScheduledFuture whose delay is already over: getDelay reports
 * zero for any time unit.
 */
package app.async;

import java.util.concurrent.Delayed;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class ImmediateScheduledFuture extends ValueFuture implements ScheduledFuture {
    @Override
    public final int compareTo(Object o) {
        Delayed delayed = (Delayed) o;
        return -1;
    }

    @Override
    public final long getDelay(TimeUnit timeUnit) {
        return 0L;
    }

    public ImmediateScheduledFuture(int i, Object obj) {
        super(i, obj);
    }
}
