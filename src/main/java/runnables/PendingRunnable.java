package runnables;

/** Work posted to a HandlerDispatcher that can still be removed before it runs. */
public final class PendingRunnable implements Runnable {
    public final Runnable block;

    public PendingRunnable(Runnable block) {
        this.block = block;
    }

    @Override
    public void run() {
        block.run();
    }
}
