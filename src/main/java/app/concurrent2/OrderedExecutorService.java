package app.concurrent2;

import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.FutureTask;

/**
 * Runs tasks on a shared pool, one key at a time: tasks posted under the same key run in the order
 * they were posted, never two at once; tasks of different keys may run in parallel.
 */
public final class OrderedExecutorService {
    private final Executor pool;
    private final Map<String, KeyQueue> queues = new HashMap<>();

    public OrderedExecutorService(Executor pool) {
        this.pool = pool;
    }

    public void executeOrdered(Runnable task, String key) {
        KeyQueue queue;
        synchronized (queues) {
            queue = queues.get(key);
            if (queue == null) {
                queue = new KeyQueue(key);
                queues.put(key, queue);
            }
        }
        queue.add(task);
    }

    public void execute(Runnable task, String key) {
        executeOrdered(task, key);
    }

    /** Queues the callable under the key; the returned future gives its result. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public FutureTask submitOrdered(String key, Callable callable) {
        FutureTask future = new FutureTask(callable);
        executeOrdered(future, key);
        return future;
    }

    private final class KeyQueue {
        private final String key;
        private final ArrayDeque<Runnable> tasks = new ArrayDeque<>();
        private boolean running;

        KeyQueue(String key) {
            this.key = key;
        }

        void add(Runnable task) {
            synchronized (this) {
                tasks.add(task);
                if (running) {
                    return;
                }
                running = true;
            }
            pool.execute(this::drain);
        }

        private void drain() {
            while (true) {
                Runnable next;
                synchronized (this) {
                    next = tasks.poll();
                    if (next == null) {
                        running = false;
                        return;
                    }
                }
                try {
                    next.run();
                } catch (RuntimeException e) {
                    app.util.ErrorLogger.logError("IBG-Core", "Ordered task on " + key + " failed", e);
                }
            }
        }
    }
}
