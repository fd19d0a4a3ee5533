/*
 * Runs a PackageTask only after SdkGuard confirms that the SDK is initialized and enabled, and
 * turns exceptions into reports tagged with tag instead of letting them escape. Mode 0 hands the
 * task to IoExecutor wrapped in a TaskRunner; any other mode runs the task on the calling thread.
 */
package app.task2;

import app.concurrent2.IoExecutor;

import app.util.SdkGuard;

public final class SafeRunnable implements Runnable {
    public final int mode;
    public final PackageTask task;
    public final String tag;

    public SafeRunnable(PackageTask task, String tag, int mode) {
        this.mode = mode;
        this.task = task;
        this.tag = tag;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
            {
                var task = this.task;
                var tag = this.tag;
                try {
                    SdkGuard.requireInit();
                    SdkGuard.requireEnabled();
                    // In this mode the catches cover only the checks and the hand-off, not
                    // anything the task throws later on the executor.
                    IoExecutor.execute(new TaskRunner(0, task));
                } catch (SubStateException subStateException) {
                    // Each state exception gets its own report by tag; any other Exception goes to
                    // reportError together with the exception.
                    SdkGuard.reportSubState(tag);
                } catch (AltStateException altStateException) {
                    SdkGuard.reportAltState(tag);
                } catch (Exception exception) {
                    SdkGuard.reportError(tag, exception);
                }
                return;
            }
            default:
            {
                var task = this.task;
                var tag = this.tag;
                try {
                    SdkGuard.requireInit();
                    SdkGuard.requireEnabled();
                    // Here the task runs synchronously, so exceptions it throws are caught and
                    // reported by the same handlers.
                    task.run();
                } catch (SubStateException subStateException) {
                    SdkGuard.reportSubState(tag);
                } catch (AltStateException altStateException) {
                    SdkGuard.reportAltState(tag);
                } catch (Exception exception) {
                    SdkGuard.reportError(tag, exception);
                }
            }
        }
    }
}
