/*
 * Adapts a no-argument Kotlin function to Callable and returns its result. Every mode calls the
 * function the same way, and the constructor fails with ClassCastException if the function isn't a
 * Lambda.
 */
package app.logstore;

import java.util.concurrent.Callable;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class TaskCallable implements Callable {
    public final int mode;
    public final Lambda task;

    public TaskCallable(Function0 task, int mode) {
        this.mode = mode;
        this.task = (Lambda) task;
    }

    @Override
    public final Object call() {
        switch (this.mode) {
            case 0:
                return ((Function0) this.task).invoke();
            default:
                return ((Function0) this.task).invoke();
        }
    }
}
