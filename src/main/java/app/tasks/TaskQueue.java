package app.tasks;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.cache.SessionCacheProvider;

/**
 * ServiceFactory kind 9 (app.di): the single-threaded queue that the session cache's disk work
 * runs on, in submission order.
 */
public final class TaskQueue {
    public final SessionCacheProvider cacheDir;
    private final ExecutorService executor = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "IBG-session-cache-queue");
        thread.setDaemon(true);
        return thread;
    });

    public TaskQueue(SessionCacheProvider cacheDir) {
        this.cacheDir = cacheDir;
    }

    public void enqueue(Runnable task) {
        executor.execute(task);
    }
}
