/*
 * Wraps a CameraX Preview so a caller can attach the surface provider that supplies the surface
 * the preview draws to.
 */
package app.camera;

import androidx.camera.core.Preview;

/** A camera preview use case. */
public final class PreviewUseCase {
    public final Preview preview;

    public PreviewUseCase(Preview preview) {
        this.preview = preview;
    }

    public void attachSurfaceProvider(Preview.SurfaceProvider surfaceProvider) {
        preview.setSurfaceProvider(surfaceProvider);
    }
}
