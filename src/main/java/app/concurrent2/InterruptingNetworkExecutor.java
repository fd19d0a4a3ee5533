package app.concurrent2;

import androidx.annotation.NonNull;

import app.dispatch2.DispatchTask;

public final class InterruptingNetworkExecutor extends NetworkSingleExecutor {
    /**
     * This class never assigns worker. While it is null, execute never clears the queue or
     * interrupts.
     */
    public Thread worker;

    public InterruptingNetworkExecutor(@NonNull String tag) {
        super(tag);
    }

    /**
     * Synchronized so that the state check, the queue clear and the submit run as one step
     * relative to other execute calls.
     */
    @Override
    public synchronized void execute(@NonNull Runnable command) {
        // A worker stuck in a timed wait gets interrupted and the pending tasks are dropped.
        var workerState = worker != null ? worker.getState() : null;
        if(workerState == Thread.State.TIMED_WAITING) {
            getQueue().clear();
            if (worker != null) worker.interrupt();
        }

        super.execute(new DispatchTask(this, 4, command));
    }
}
