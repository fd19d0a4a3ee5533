package closers;

import java.io.Closeable;
import java.io.IOException;

/**
 * Closes a resource, logging a failure instead of throwing it.
 */
public final class ResourceCloser {
    private final Closeable resource;

    public ResourceCloser(Closeable resource) {
        this.resource = resource;
    }

    public void close() {
        try {
            this.resource.close();
        } catch (IOException e) {
            android.util.Log.w("ResourceCloser", "Failed to close resource", e);
        }
    }
}
