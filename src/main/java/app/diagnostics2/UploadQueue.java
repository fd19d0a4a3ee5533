/*
 * Holds upload bundles in arrival order: add appends at the tail, and poll takes the oldest or
 * returns null when empty. Both methods lock on the queue object.
 */
package app.diagnostics2;

import java.util.ArrayDeque;

/** Bundles waiting to be uploaded, oldest first. */
public final class UploadQueue extends UploadComponent {
    public final ArrayDeque<Object> pending = new ArrayDeque<>();

    public UploadQueue(SessionUploader uploader) {
        super(uploader);
    }

    public synchronized void add(Object bundle) {
        pending.add(bundle);
    }

    public synchronized Object poll() {
        return pending.poll();
    }
}
