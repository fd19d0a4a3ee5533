/*
 * Represents a cancelled outcome as one shared instance whose getValue always throws
 * CancellationException, so ResultFuture can detect cancellation by comparing against it.
 */
package app.concurrent2;

import androidx.annotation.NonNull;

import java.util.concurrent.CancellationException;

public final class CancelledResult extends Result {
    public static final CancelledResult CANCELLED = new CancelledResult();

    @NonNull
    @Override
    public final Object getValue() {
        throw (new CancellationException());
    }
}
