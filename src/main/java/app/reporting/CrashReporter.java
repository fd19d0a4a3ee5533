package app.reporting;

/** The crash reporting API: logs non-fatal exceptions through its controller (app.task.TaskRunnable kind 3). */
public final class CrashReporter {
    public final CrashReportController controller;
    private final java.util.concurrent.Executor executor;

    public CrashReporter(CrashReportController controller, java.util.concurrent.Executor executor) {
        this.controller = controller;
        this.executor = executor;
    }

    public void recordException(Throwable error) {
        if (error != null) {
            executor.execute(new app.task.TaskRunnable(this, 3, error));
        }
    }
}
