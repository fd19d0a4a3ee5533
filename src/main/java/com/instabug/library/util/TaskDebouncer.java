package com.instabug.library.util;

/**
 * Runs a task at most once per interval: calls within the interval of the last run are dropped.
 */
public final class TaskDebouncer {
    private final long intervalMillis;
    private long lastRun = -1L;

    public TaskDebouncer(long intervalMillis) {
        this.intervalMillis = intervalMillis;
    }

    public synchronized void debounce(Runnable task) {
        long now = System.currentTimeMillis();
        if (lastRun < 0 || now - lastRun >= intervalMillis) {
            lastRun = now;
            task.run();
        }
    }

    public synchronized void reset() {
        lastRun = -1L;
    }
}
