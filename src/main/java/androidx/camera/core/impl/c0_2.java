package androidx.camera.core.impl;

import java.util.concurrent.Executor;

/**
 * An observable camera value (CameraX's Observable under its shrunk name): g adds an observer
 * called on the executor, c removes it.
 */
public interface c0_2 {
    void g(Executor executor, b0_2 observer);

    void c(b0_2 observer);
}
