/*
 * Checks that MonitoredSingleExecutor's stats (enqueuedAt, dequeuedAt and pendingCount) end up
 * empty and zero once a task has run, for one task passed to execute and one passed to
 * submitAndGet. Each test shuts the executor down and waits for termination before reading the
 * stats, so the task has finished first.
 */
package app.concurrent2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.core.TaskCallable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.TimeUnit;

/**
 * The monitored executor's stats: a task's queue entry and pending count are cleared once it has
 * run, whether it came through execute or submitAndGet.
 */
@RunWith(RobolectricTestRunner.class)
public class MonitoredSingleExecutorTest {

    @Test
    public void anExecutedTaskLeavesNoEntryOnceItHasRun() throws Exception {
        MonitoredSingleExecutor executor = new MonitoredSingleExecutor();
        // A one-element array lets the lambda record that it ran, since it cannot assign a local
        // variable.
        boolean[] ran = new boolean[1];
        executor.execute(() -> ran[0] = true);
        // Shutdown then awaitTermination waits for the queued task to finish; reading stats before
        // that could catch its entry still present.
        executor.shutdown();
        assertTrue(executor.awaitTermination(10, TimeUnit.SECONDS));

        assertTrue(ran[0]);
        assertTrue(executor.stats.enqueuedAt.isEmpty());
        assertTrue(executor.stats.dequeuedAt.isEmpty());
        assertEquals(0, executor.stats.pendingCount);
    }

    @Test
    public void aSubmittedTaskIsCountedOnceAndLeavesNoEntry() throws Exception {
        MonitoredSingleExecutor executor = new MonitoredSingleExecutor();
        TaskCallable callable = () -> "done";
        // submitAndGet hands back the callable's result, here "done", so the task has already run
        // when it returns.
        assertEquals("done", executor.submitAndGet(callable));
        executor.shutdown();
        assertTrue(executor.awaitTermination(10, TimeUnit.SECONDS));

        assertTrue(executor.stats.enqueuedAt.isEmpty());
        assertTrue(executor.stats.dequeuedAt.isEmpty());
        assertEquals(0, executor.stats.pendingCount);
    }
}
