/*
 * Adapts a no-argument Kotlin function to Runnable, discarding its result. All modes invoke the
 * function alike, and a function that isn't a Lambda fails the cast in the constructor.
 */
package app.logstore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class TaskRunnable implements Runnable {
    public final int mode;
    public final Lambda task;

    public TaskRunnable(Function0 task, int mode) {
        this.mode = mode;
        this.task = (Lambda) task;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                ((Function0) this.task).invoke();
                return;
            case 1:
                ((Function0) this.task).invoke();
                return;
            default:
                ((Function0) this.task).invoke();
                return;
        }
    }
}
