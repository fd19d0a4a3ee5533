/*
 * Adapts an ExecutorService, a recorder session's scheduler or an Android Handler to Executor,
 * choosing the dispatch by kind.
 */
package app.tasks;

import app.diagnostics2.RecorderSession;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;

public final class WrappedExecutor implements Executor {
    public static volatile WrappedExecutor instance;
    public final int kind;
    public final Object target;

    public WrappedExecutor(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void execute(Runnable runnable) {
        // Kind must match the target's type or the cast throws; kinds 2, 5 and any unlisted kind
        // post to a Handler.
        switch (this.kind) {
            case 0:
                ((ExecutorService) this.target).execute(runnable);
                return;
            case 1:
                ((RecorderSession) this.target).scheduler().enqueue(runnable);
                return;
            case 3:
                runnable.getClass();
                Handler handler = (Handler) this.target;
                // Kind 3 turns a failed post, which happens once the looper is quitting, into a
                // RejectedExecutionException; the other handler kinds ignore the post result.
                if (!handler.post(runnable)) {
                    throw new RejectedExecutionException(handler + " is shutting down");
                }
                return;
            case 5:
            default:
                ((Handler) this.target).post(runnable);
                return;
        }
    }

    public WrappedExecutor(Looper looper) {
        this.kind = 5;
        this.target = new Handler(looper);
    }

    public WrappedExecutor(int i) {
        this.kind = i;
        switch (i) {
            case 2:
                // Kind 2 posts to the main thread.
                Handler appHandler = new Handler(Looper.getMainLooper());
                Looper.getMainLooper();
                this.target = appHandler;
                return;
            default:
                // Every other kind gets a single-thread executor whose only thread runs at maximum
                // priority; execute treats it as an ExecutorService under kind 0.
                this.target = Executors.newSingleThreadExecutor(new PriorityThreadFactory(0));
                return;
        }
    }
}
