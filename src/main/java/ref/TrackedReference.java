package ref;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

/**
 * A weak reference that knows what to release once its referent is collected.
 */
public class TrackedReference extends WeakReference implements Runnable {
    private final Runnable cleanup;

    public TrackedReference(Object referent, ReferenceQueue queue, Runnable cleanup) {
        super(referent, queue);
        this.cleanup = cleanup;
    }

    @Override
    public void run() {
        if (cleanup != null) {
            cleanup.run();
        }
    }
}
