package x6;

import androidx.camera.core.impl.utils.executor.CameraXExecutors;

import java.util.concurrent.Executor;

/**
 * CameraX's executors (shrunk name): e() runs work on the main thread.
 */
public final class c0_2 {
    private c0_2() {
    }

    public static Executor e() {
        return CameraXExecutors.mainThreadExecutor();
    }
}
