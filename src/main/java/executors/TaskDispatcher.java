/*
 * Runs tasks in order per key: the first dispatch for a key makes its single-thread executor, and
 * later tasks for that key queue behind earlier ones while other keys run in parallel.
 */
package executors;

import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import model.DispatchKey;

/** Runs tasks one after another per key, each key on its own background thread. */
public final class TaskDispatcher {
    /**
     * Guarded by its own monitor, and no entry is ever removed, so each key keeps reusing one
     * thread.
     */
    private static final HashMap<DispatchKey, ExecutorService> QUEUES = new HashMap<>();

    private TaskDispatcher() {
    }

    public static void dispatch(DispatchKey key, Runnable task) {
        ExecutorService executor;
        synchronized (QUEUES) {
            executor = QUEUES.get(key);
            if (executor == null) {
                executor = Executors.newSingleThreadExecutor(r -> new Thread(r, "dispatch-" + key.name));
                QUEUES.put(key, executor);
            }
        }
        // Submitted after the lock is released, since the lock only guards the map's lookup and
        // insert.
        executor.execute(task);
    }
}
