package mlcommon;

import java.lang.ref.ReferenceQueue;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * As used by its caller (anr.AnrReporter.createComponent kind 22; ML Kit's resource cleaner):
 * tracks objects whose native resources must be released once they are collected: each tracked
 * object has a TrackedReference in references, enqueued on queue when the object is gone; the
 * "MlKitCleaner" thread (cleanup.CleanerRunnable) releases them.
 */
public final class ReferenceTracker {
    public final ReferenceQueue queue = new ReferenceQueue();
    public final Set references = Collections.synchronizedSet(new HashSet());

    /** Runs action once object is collected. */
    public TrackedReference track(Object object, Runnable action) {
        TrackedReference reference = new TrackedReference(object, queue, references, action);
        references.add(reference);
        return reference;
    }
}
