/*
 * Runs submitted tasks on the main looper, on a fresh thread, or synchronously on the caller's
 * thread, depending on the mode given at construction.
 */
package app.tasks;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class DispatchExecutor implements Executor {
    public static final DispatchExecutor inlineExecutor;
    public static volatile DispatchExecutor instance;
    public final int mode;

    static {
        // Mode 6 reaches the default branch, so this shared executor runs each task synchronously
        // on the calling thread.
        inlineExecutor = new DispatchExecutor(6);
    }

    public DispatchExecutor(int i) {
        this.mode = i;
    }

    // Mode 1 posts to a handler, mode 5 starts a new thread, every other mode runs inline.
    @Override
    public void execute(Runnable runnable) {
        switch (this.mode) {
            case 1:
                // A new Handler is created for every task; the task runs later on the main thread.
                new Handler(Looper.getMainLooper()).post(runnable);
                break;
            case 5:
                new Thread(runnable).start();
                return;
            default:
                runnable.run();
                return;
        }
    }
}
