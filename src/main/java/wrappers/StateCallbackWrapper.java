/*
 * Adapts a camera device state callback so each event the camera framework delivers is re-posted
 * to an executor. The wrapped callback then runs on that executor's threads instead of the thread
 * the framework calls back on.
 */
package wrappers;

import android.hardware.camera2.CameraDevice;

import java.util.concurrent.Executor;

/**
 * Forwards a camera device's state callbacks to another callback on the given executor.
 */
public final class StateCallbackWrapper extends CameraDevice.StateCallback {
    private final Executor executor;
    public final CameraDevice.StateCallback wrapped;

    public StateCallbackWrapper(Executor executor, CameraDevice.StateCallback wrapped) {
        this.executor = executor;
        this.wrapped = wrapped;
    }

    @Override
    public void onOpened(CameraDevice camera) {
        // The lambda captures the camera so the deferred call gets the same device. Events run in
        // whatever order the executor runs them.
        this.executor.execute(() -> this.wrapped.onOpened(camera));
    }

    @Override
    public void onDisconnected(CameraDevice camera) {
        this.executor.execute(() -> this.wrapped.onDisconnected(camera));
    }

    @Override
    public void onError(CameraDevice camera, int error) {
        this.executor.execute(() -> this.wrapped.onError(camera, error));
    }

    @Override
    public void onClosed(CameraDevice camera) {
        this.executor.execute(() -> this.wrapped.onClosed(camera));
    }
}
