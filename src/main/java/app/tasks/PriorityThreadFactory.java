/*
 * Creates threads whose name and priority depend on the kind given at construction.
 */
package app.tasks;

import android.os.Process;

import java.util.concurrent.ThreadFactory;

public final class PriorityThreadFactory implements ThreadFactory {
    public final int kind;

    public PriorityThreadFactory(int i) {
        this.kind = i;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        switch (this.kind) {
            case 1:
                return new Thread(runnable);
            case 2:
                // A background-priority worker thread.
                return new Thread(() -> {
                    Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
                    runnable.run();
                });
            // Label order does not matter: kind 0 still selects its own case, and other unlisted
            // kinds get a named thread whose body sets the background nice value first.
            default:
                return new Thread(new GuardedRunnable(runnable, 6), "glide-active-resources");
            case 0:
                Thread thread = new Thread(runnable);
                // Priority 10 is Thread.MAX_PRIORITY.
                thread.setPriority(10);
                thread.setName("CameraX-camerax_high_priority");
                return thread;
        }
    }
}
