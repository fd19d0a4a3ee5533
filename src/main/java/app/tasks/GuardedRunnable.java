/*
 * Wraps a single Runnable and, depending on mode, runs it directly, catches and logs or reports
 * its failures, runs it only while an IO executor is current, or sets the thread priority before
 * running it. PoolExecutor wraps tasks with mode 1, and PriorityThreadFactory wraps thread bodies
 * with mode 6.
 */
package app.tasks;

import android.os.Process;

import app.util.AppUpdateManagerFactory;
import app.util.ErrorLogger;
import app.util.ErrorLogger;

import app.concurrent2.IoExecutor;

public final class GuardedRunnable implements Runnable {
    public final int mode;
    public final Runnable task;

    public GuardedRunnable(Runnable runnable, int i) {
        this.mode = i;
        this.task = runnable;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                this.task.run();
                return;
            case 1:
                try {
                    // Only Exception is caught and logged; Errors still propagate to the caller.
                    this.task.run();
                    break;
                } catch (Exception e2) {
                    ErrorLogger.error("Executor", "Background execution failure.", e2);
                    return;
                }
            case 2:
                try {
                    Runnable runnable = this.task;
                    // A null task is skipped rather than throwing.
                    if (runnable != null) {
                        runnable.run();
                        return;
                    }
                    return;
                } catch (Throwable th) {
                    AppUpdateManagerFactory.reportError(th);
                    // Every Throwable is reported; an OutOfMemoryError is also reported through
                    // its own call.
                    if (!(th instanceof OutOfMemoryError)) {
                        th = null;
                    }
                    OutOfMemoryError outOfMemoryError = (OutOfMemoryError) th;
                    if (outOfMemoryError != null) {
                        AppUpdateManagerFactory.reportOutOfMemory(outOfMemoryError);
                        return;
                    }
                    return;
                }
            case 3:
                // With no current IO executor, the task is silently skipped; failures are logged,
                // with OutOfMemoryError getting its own message.
                if (IoExecutor.current() != null) {
                    try {
                        this.task.run();
                        return;
                    } catch (Throwable th) {
                        if (th instanceof OutOfMemoryError) {
                            ErrorLogger.logError("IBG-Core", "low memory, can't run i/o task", th);
                            return;
                        } else {
                            ErrorLogger.logError("IBG-Core", "Error while running IO task", th);
                            return;
                        }
                    }
                }
                return;
            case 4:
                // Only OutOfMemoryError is caught here; any other throwable propagates.
                if (IoExecutor.current() != null) {
                    try {
                        this.task.run();
                        return;
                    } catch (OutOfMemoryError outOfMemoryError2) {
                        ErrorLogger.logError("IBG-Core", "low memory, can't run delayed task", outOfMemoryError2);
                        return;
                    }
                }
                return;
            case 5:
                this.task.run();
                return;
            case 6:
                // Sets the Android nice value 10 (background) on the running thread before the
                // task.
                Process.setThreadPriority(10);
                this.task.run();
                return;
            default:
                // Resets the thread to nice value 0 (default) before running.
                Process.setThreadPriority(0);
                this.task.run();
                return;
        }
    }

    @Override
    public final String toString() {
        switch (this.mode) {
            case 5:
                // Mode 5 reports the wrapped task's description instead of this wrapper's.
                return this.task.toString();
            default:
                return super.toString();
        }
    }
}
