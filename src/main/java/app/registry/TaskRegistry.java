package app.registry;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * The registry of the app flows' pending tasks (app.dispatch2.PendingTask): ReportScheduler and
 * app.tasks.CallableTask kind 3 add the task while a report key is active, CleanupTask removes it.
 */
public class TaskRegistry {
    public final Set pendingTasks = Collections.synchronizedSet(new LinkedHashSet());
}
