/*
 * Each build call makes a new CameraX Preview with default settings and wraps it in the app's
 * PreviewUseCase.
 */
package app.preview;

import androidx.camera.core.Preview;

import app.camera.PreviewUseCase;

/** Builds a camera preview use case. */
public final class PreviewBuilder {
    public final int kind;

    public PreviewBuilder(int kind) {
        this.kind = kind;
    }

    public PreviewUseCase build() {
        return new PreviewUseCase(new Preview.Builder().build());
    }
}
