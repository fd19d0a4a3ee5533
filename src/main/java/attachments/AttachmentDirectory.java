package attachments;

import java.util.concurrent.Callable;

import io.reactivex.Scheduler;

/**
 * Static helpers of the SDK's attachment and scheduler setup (as used by their callers).
 */
public final class AttachmentDirectory {
    private AttachmentDirectory() {
    }

    /**
     * Creates a scheduler from its factory (app.singletons.SingletonFactory); the factory must
     * return a scheduler: a null result or a failing factory throws.
     */
    public static Scheduler initScheduler(Callable<?> factory) {
        if (factory == null) {
            throw new NullPointerException("Scheduler Callable can't be null");
        }
        Object scheduler;
        try {
            scheduler = factory.call();
        } catch (Throwable t) {
            throw t instanceof RuntimeException ? (RuntimeException) t : new RuntimeException(t);
        }
        if (scheduler == null) {
            throw new NullPointerException("Scheduler Callable result can't be null");
        }
        return (Scheduler) scheduler;
    }
}
