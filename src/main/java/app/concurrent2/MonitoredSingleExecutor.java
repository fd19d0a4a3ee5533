package app.concurrent2;

import android.content.SharedPreferences;

import app.dispatch4.PrefsHolder;
import app.env.Environment;
import app.globals.Globals;
import app.tasks.GuardedRunnable;
import app.core.TaskCallable;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * Records enqueue, dequeue and completion times for each task in stats, keyed by the string form
 * of the task's hash code.
 */
public final class MonitoredSingleExecutor extends BlockingResultExecutor {
    public final ExecutorStats stats;

    public MonitoredSingleExecutor() {
        super(
                "monitored-single-executor",
                15L, TimeUnit.SECONDS,
                new LinkedBlockingQueue<>(),
                new NamedThreadFactory("monitored-single-executor")
        );

        Environment environment = Globals.environment;
        PrefsHolder holder = PrefsHolder.getInstance();
        // If there is no prefs holder, the threshold is 0.
        long dequeueThreshold = holder != null
                ? ((SharedPreferences) holder.primary).getLong("ib_dequeue_threshold", 0L)
                : 0L;
        holder = PrefsHolder.getInstance();
        long completionThreshold = holder != null
                ? ((SharedPreferences) holder.primary).getLong("ib_completion_threshold", 0L)
                : 0L;

        stats = new ExecutorStats(dequeueThreshold, completionThreshold);
    }

    @Override
    public final Object submitAndGet(TaskCallable callable) {
        // Tasks are tracked by the string form of their hash code.
        // submit passes the task through execute, which tracks it.
        return super.submitAndGet(callable);
    }

    @Override
    public final void afterExecute(Runnable runnable, Throwable t) {
        super.afterExecute(runnable, t);
        // execute wrapped the command twice (here and in NamedThreadPoolExecutor); the key is that
        // of the command.
        runnable = ((GuardedRunnable) ((GuardedRunnable) runnable).task).task;
        // A null runnable is tracked under the key "0".
        String key = String.valueOf(runnable != null ? runnable.hashCode() : 0);
        stats.record(key, System.currentTimeMillis(), TaskEvent.COMPLETED);
        // Balances the increment made when the task was queued.
        stats.pendingCount--;
        stats.enqueuedAt.remove(key);
    }

    @Override
    public final void beforeExecute(Thread t, Runnable r) {
        super.beforeExecute(t, r);
        // execute wrapped the command twice (here and in NamedThreadPoolExecutor); the key is that
        // of the command.
        r = ((GuardedRunnable) ((GuardedRunnable) r).task).task;
        // A null runnable records no DEQUEUED event, while completion still records one under "0".
        String key = r != null ? Integer.toString(r.hashCode()) : null;
        if (key != null) {
            stats.record(key, System.currentTimeMillis(), TaskEvent.DEQUEUED);
        }
    }

    @Override
    public final void execute(Runnable command) {
        String key = String.valueOf(command != null ? command.hashCode() : 0);
        stats.enqueuedAt.put(key, System.currentTimeMillis());
        stats.pendingCount++;
        super.execute(new GuardedRunnable(command, 2));
    }
}
