package app.chat.sync;

import app.concurrent2.OrderedExecutorService;

import java.util.Collection;
import java.util.Queue;

/**
 * One task queued under a key of an {@link OrderedExecutorService}: runs the task, then drops the
 * key once its queue is drained, or hands the key's next task to the executor (the same work as
 * TaskRunnable's kind 8, which can take its place once that class builds).
 */
public final class KeyedTask implements Runnable {
    private final OrderedExecutorService executor;
    private final String key;
    private final Runnable task;
    private final Queue queue;

    public KeyedTask(OrderedExecutorService executor, String key, Runnable task, Queue queue) {
        this.executor = executor;
        this.key = key;
        this.task = task;
        this.queue = queue;
    }

    @Override
    public void run() {
        Runnable next = null;
        try {
            task.run();
        } finally {
            synchronized ("OrderedExecutor") {
                Collection pending = queue;
                if (pending != null && pending.isEmpty()) {
                    executor.keyedQueues.remove(key);
                } else if (queue != null) {
                    next = (Runnable) queue.poll();
                }
                if (next != null) {
                    executor.delegate.execute(next);
                }
            }
        }
    }
}
