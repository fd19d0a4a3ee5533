/*
 * Forwards CameraManager availability events to the wrapped callback on the executor, until
 * disable is called. A disabled flag, guarded by a private lock, is checked twice. The check
 * before posting skips queueing once disabled. The check inside the posted task drops events that
 * were queued before disable ran.
 */
package camerawrap;

import android.hardware.camera2.CameraManager;

import java.util.concurrent.Executor;

/**
 * Forwards camera availability callbacks to a listener on the given executor, until disabled.
 */
public final class AvailabilityCallbackWrapper extends CameraManager.AvailabilityCallback {
    private final Executor executor;
    public final CameraManager.AvailabilityCallback wrapped;
    /**
     * Guards only the disabled flag; the wrapped callback is called outside it.
     */
    private final Object lock = new Object();
    private boolean disabled = false;

    public AvailabilityCallbackWrapper(Executor executor, CameraManager.AvailabilityCallback wrapped) {
        this.executor = executor;
        this.wrapped = wrapped;
    }

    /** Callbacks already queued on the executor do nothing after this. */
    public void disable() {
        synchronized (this.lock) {
            this.disabled = true;
        }
    }

    private boolean isDisabled() {
        synchronized (this.lock) {
            return this.disabled;
        }
    }

    @Override
    public void onCameraAccessPrioritiesChanged() {
        synchronized (this.lock) {
            if (this.disabled) {
                return;
            }
        }
        // The task re-reads the flag because disable may run between the check above and the
        // executor running the task.
        this.executor.execute(() -> {
            if (!isDisabled()) {
                this.wrapped.onCameraAccessPrioritiesChanged();
            }
        });
    }

    @Override
    public void onCameraAvailable(String cameraId) {
        synchronized (this.lock) {
            if (this.disabled) {
                return;
            }
        }
        // Same two-step check as above; cameraId is captured and passed on unchanged.
        this.executor.execute(() -> {
            if (!isDisabled()) {
                this.wrapped.onCameraAvailable(cameraId);
            }
        });
    }

    @Override
    public void onCameraUnavailable(String cameraId) {
        synchronized (this.lock) {
            if (this.disabled) {
                return;
            }
        }
        this.executor.execute(() -> {
            if (!isDisabled()) {
                this.wrapped.onCameraUnavailable(cameraId);
            }
        });
    }
}
