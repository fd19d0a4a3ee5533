package glutil;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Preconditions of the camera GL renderer.
 */
public final class GlChecks {
    private GlChecks() {
    }

    /** Throws unless the renderer's initialized flag equals the expected state. */
    public static void checkState(AtomicBoolean initialized, boolean expected) {
        if (initialized.get() != expected) {
            throw new IllegalStateException(expected ? "OpenGlRenderer is not initialized" : "OpenGlRenderer is already initialized");
        }
    }

    /** Throws unless called on the renderer's GL thread. */
    public static void checkThread(Thread glThread) {
        if (glThread != Thread.currentThread()) {
            throw new IllegalStateException("Method call must be called on the GL thread.");
        }
    }
}
