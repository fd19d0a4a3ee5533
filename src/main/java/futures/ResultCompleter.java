/*
 * Hands one value from a completing thread to waiting threads; only the first complete() counts,
 * and await() blocks until that happens.
 */
package futures;

import java.util.concurrent.CountDownLatch;

/** Completes once with a result; await() waits for it. */
public class ResultCompleter {
    private final CountDownLatch done = new CountDownLatch(1);
    private volatile Object result;

    public ResultCompleter() {
    }

    public void complete(Object value) {
        synchronized (this) {
            if (done.getCount() == 0) {
                return;
            }
            // Written before countDown so that a woken await() reads this value.
            result = value;
            done.countDown();
        }
    }

    public Object await() throws InterruptedException {
        done.await();
        return result;
    }
}
