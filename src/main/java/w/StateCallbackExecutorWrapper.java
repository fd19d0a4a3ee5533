/*
 * Moves capture session state events onto the given executor, so the wrapped callback runs there
 * rather than on the thread the camera uses. Each of the six overridden events is passed through
 * unchanged with its own arguments.
 */
package w;

import android.hardware.camera2.CameraCaptureSession;
import android.view.Surface;

import java.util.concurrent.Executor;

/**
 * Forwards a capture session's state callbacks to another callback on an executor.
 */
public final class StateCallbackExecutorWrapper extends CameraCaptureSession.StateCallback {
    private final Executor executor;
    private final CameraCaptureSession.StateCallback wrapped;

    public StateCallbackExecutorWrapper(Executor executor, CameraCaptureSession.StateCallback wrapped) {
        this.executor = executor;
        this.wrapped = wrapped;
    }

    @Override
    public void onConfigured(CameraCaptureSession session) {
        // The call is queued, so it may run after this method returns, and events reach wrapped in
        // the order the executor runs tasks; a serial executor keeps the session's order.
        this.executor.execute(() -> this.wrapped.onConfigured(session));
    }

    @Override
    public void onConfigureFailed(CameraCaptureSession session) {
        this.executor.execute(() -> this.wrapped.onConfigureFailed(session));
    }

    @Override
    public void onReady(CameraCaptureSession session) {
        this.executor.execute(() -> this.wrapped.onReady(session));
    }

    @Override
    public void onActive(CameraCaptureSession session) {
        this.executor.execute(() -> this.wrapped.onActive(session));
    }

    @Override
    public void onClosed(CameraCaptureSession session) {
        this.executor.execute(() -> this.wrapped.onClosed(session));
    }

    @Override
    public void onSurfacePrepared(CameraCaptureSession session, Surface surface) {
        // The surface is captured into the task with the session, so wrapped receives the same
        // pair the camera passed.
        this.executor.execute(() -> this.wrapped.onSurfacePrepared(session, surface));
    }
}
