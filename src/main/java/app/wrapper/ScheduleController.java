/*
 * Runs named jobs in two ways. enqueue wraps a runnable with this controller and its name in a
 * DispatchTask and passes it to the executor chosen by name. startJob runs a runnable at once on
 * the calling thread, but only when an application context exists. Subclasses supply the job
 * itself through runJob.
 */
package app.wrapper;

import app.concurrent2.IoExecutor;
import app.runner.DispatchTask;
import app.util.ErrorLogger;

public abstract class ScheduleController {
    public abstract void runJob();

    // Hands the job to the executor registered for its name.
    public final void enqueue(final Runnable runnable, final String name) {
        IoExecutor
                .getExecutor(name)
                .execute(new DispatchTask(this, name, runnable, 3));
    }

    /**
     * Without a context, the job is logged and skipped, not queued for later. With one, it runs
     * synchronously after a start log entry.
     */
    public static void startJob(Runnable runnable, String name) {
        if (AppContextProvider.getContext() == null) {
            ErrorLogger.logError("IBG-Core", "Context was null while trying to start job: ".concat(name));
            return;
        }
        ErrorLogger.logInfo("IBG-Core", name.concat(" Started"));
        runnable.run();
    }
}
