package app.jvm;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * As used by its caller (ContactPickerFragment): a one-shot signal a background load
 * completes when it has finished, successfully or not; others may check or wait for it.
 */
public final class CompletionSignal {
    private final CountDownLatch latch = new CountDownLatch(1);
    private volatile Throwable failure;

    public void complete() {
        latch.countDown();
    }

    public void fail(Throwable error) {
        failure = error;
        latch.countDown();
    }

    public boolean isComplete() {
        return latch.getCount() == 0;
    }

    /** The error the load ended with, or null. */
    public Throwable getFailure() {
        return failure;
    }

    /** Waits up to the timeout; true once completed. */
    public boolean await(long timeout, TimeUnit unit) throws InterruptedException {
        return latch.await(timeout, unit);
    }
}
