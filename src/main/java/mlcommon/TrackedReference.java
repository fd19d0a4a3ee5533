package mlcommon;

import java.lang.ref.PhantomReference;
import java.lang.ref.ReferenceQueue;
import java.util.Set;

/**
 * As used by its caller (anr.AnrReporter.createComponent kind 22): the phantom reference of one
 * tracked object; clean() runs its release action once and forgets it.
 */
public final class TrackedReference extends PhantomReference<Object> {
    private final Set references;
    private Runnable action;

    public TrackedReference(Object referent, ReferenceQueue queue, Set references, Runnable action) {
        super(referent, queue);
        this.references = references;
        this.action = action;
    }

    public void clean() {
        Runnable pending;
        synchronized (this) {
            pending = action;
            action = null;
        }
        if (pending != null && references.remove(this)) {
            pending.run();
        }
    }
}
