/*
 * Wraps CameraX's pending provider future and turns it into the app's CameraProvider on demand;
 * get() blocks its thread until the future completes.
 */
package app.futures;

import androidx.camera.lifecycle.ProcessCameraProvider;

import com.google.common.util.concurrent.ListenableFuture;

import app.cameralifecycle.CameraProvider;

/** The pending camera provider (CameraX's ProcessCameraProvider future); get() waits for it. */
public final class PendingResult {
    public final ListenableFuture<ProcessCameraProvider> future;

    public PendingResult(ListenableFuture<ProcessCameraProvider> future) {
        this.future = future;
    }

    public CameraProvider get() {
        // getUnchecked waits without a checked exception, so a failed future surfaces as an
        // unchecked one; each call builds a new wrapper.
        return new CameraProvider(com.google.common.util.concurrent.Futures.getUnchecked(future));
    }
}
