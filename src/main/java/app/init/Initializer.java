package app.init;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Starts the SDK's deferred start-up work once (start() again does nothing).
 */
public final class Initializer {
    private static final Initializer INSTANCE = new Initializer();
    private final AtomicBoolean started = new AtomicBoolean();
    private final java.util.List<Runnable> tasks = new java.util.concurrent.CopyOnWriteArrayList<>();

    public static Initializer getInstance() {
        return INSTANCE;
    }

    /** Adds work to run at start; added after start, it runs at once. */
    public void add(Runnable task) {
        synchronized (tasks) {
            if (!started.get()) {
                tasks.add(task);
                return;
            }
        }
        task.run();
    }

    public void start() {
        if (started.compareAndSet(false, true)) {
            Runnable[] pending;
            synchronized (tasks) {
                pending = tasks.toArray(new Runnable[0]);
                tasks.clear();
            }
            for (Runnable task : pending) {
                task.run();
            }
        }
    }

    public boolean isStarted() {
        return started.get();
    }
}
