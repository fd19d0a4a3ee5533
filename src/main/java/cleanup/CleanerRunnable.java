package cleanup;

import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.util.Set;

import mlcommon.TrackedReference;

/**
 * As used by its caller (anr.AnrReporter.createComponent kind 22): the body of the
 * "MlKitCleaner" thread (kind 23): while any reference is tracked, waits for the next collected
 * object and runs its release action.
 */
public final class CleanerRunnable implements Runnable {
    public final ReferenceQueue queue;
    public final int kind;
    public final Set references;

    public CleanerRunnable(ReferenceQueue queue, int kind, Set references) {
        this.queue = queue;
        this.kind = kind;
        this.references = references;
    }

    @Override
    public void run() {
        while (!references.isEmpty()) {
            try {
                Reference reference = queue.remove();
                if (reference instanceof TrackedReference) {
                    ((TrackedReference) reference).clean();
                }
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }
}
