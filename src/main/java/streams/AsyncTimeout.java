package streams;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

/**
 * A timeout watched by the "Okio Watchdog" thread (okio's AsyncTimeout as the shrunk network code
 * keeps it): pending timeouts form a queue, sorted by timeoutAt, behind the sentinel head, guarded
 * by lock; condition wakes the watchdog when the front changes.
 */
public class AsyncTimeout extends okio.Timeout {
    public static final long IDLE_TIMEOUT_MILLIS = TimeUnit.SECONDS.toMillis(60L);
    public static final long IDLE_TIMEOUT_NANOS = TimeUnit.MILLISECONDS.toNanos(IDLE_TIMEOUT_MILLIS);
    public static final ReentrantLock lock = new ReentrantLock();
    public static final Condition condition = lock.newCondition();
    /** The queue's sentinel (made by the first insert); null while no watchdog runs. */
    public static AsyncTimeout head;

    public AsyncTimeout next;
    /** System.nanoTime() at which this times out. */
    public long timeoutAt;
    public boolean inQueue;
    /** 0 idle, 1 queued, 2 timed out (set when the watchdog takes it off the queue). */
    public int state;

    /** Called on the watchdog thread when this timed out. */
    protected void timedOut() {
    }

    /** Runs timedOut() (for the watchdog thread, com.squareup.picasso.WatchdogThread). */
    public final void fireTimedOut() {
        timedOut();
    }
}
