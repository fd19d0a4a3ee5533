package app.lambda2;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Whether the first icon load has been announced; set once by whoever announces it.
 */
public final class IconLoadCallback {
    public static final AtomicBoolean started = new AtomicBoolean(false);

    private IconLoadCallback() {
    }
}
