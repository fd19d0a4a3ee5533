package app.buffer;

import java.util.ArrayDeque;
import java.util.Iterator;
import java.util.concurrent.atomic.AtomicBoolean;

import app.mainthread.HandlerHolder;

/**
 * A time-bounded buffer of timestamps and its trimming state: scheduled while a trim is pending,
 * overflow while it holds more than maxSize entries; limit is the current size limit (back to
 * defaultLimit once it fits again). Follow-up work goes to the main thread (mainThread).
 */
public final class BufferState {
    public final Window buffer = new Window();
    public final AtomicBoolean scheduled = new AtomicBoolean(false);
    public final HandlerHolder mainThread = new HandlerHolder();
    public final long maxSize;
    public final long defaultLimit;
    public volatile long limit;
    public volatile boolean overflow;

    public BufferState(long maxSize, long defaultLimit) {
        this.maxSize = maxSize;
        this.defaultLimit = defaultLimit;
        this.limit = defaultLimit;
    }

    /** Timestamps (ms) kept in order; setStart/setEnd drop the ones outside the bounds. */
    public static final class Window {
        private final ArrayDeque<Long> entries = new ArrayDeque<>();

        public synchronized void add(long timestamp) {
            this.entries.addLast(timestamp);
        }

        public synchronized void setStart(long start) {
            this.entries.removeIf(timestamp -> timestamp < start);
        }

        public synchronized void setEnd(long end) {
            for (Iterator<Long> it = this.entries.iterator(); it.hasNext(); ) {
                if (it.next() > end) {
                    it.remove();
                }
            }
        }

        public synchronized int getSize() {
            return this.entries.size();
        }
    }
}
