/*
 * Keeps the FileHolder passed to its constructor in the final store field.
 */
package tracking;

import app.storage.FileHolder;

public final class TrackerHolder {
    public final FileHolder store;

    public TrackerHolder(FileHolder prvlgs) {
        this.store = prvlgs;
    }
}
