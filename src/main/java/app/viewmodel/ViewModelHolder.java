package app.viewmodel;

import java.util.ArrayDeque;

/** Work queued for a view model until it is ready; runPending (runnables.MultiTaskRunnable kind 25) runs it in order. */
public final class ViewModelHolder {
    private final ArrayDeque<Runnable> pending = new ArrayDeque<>();

    public synchronized void post(Runnable work) {
        pending.add(work);
    }

    public static void runPending(ViewModelHolder holder) {
        Runnable next;
        while (true) {
            synchronized (holder) {
                next = holder.pending.poll();
            }
            if (next == null) {
                return;
            }
            next.run();
        }
    }
}
