package runtime;

import disposables.AtomicDisposable;

/**
 * The subscription to the screen capture permission (media projection) result.
 */
public final class ProjectionSubscriptions {
    public static volatile AtomicDisposable subscription;

    private ProjectionSubscriptions() {
    }
}
