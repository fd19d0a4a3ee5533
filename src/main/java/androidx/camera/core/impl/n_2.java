package androidx.camera.core.impl;

/**
 * The auto-exposure state of a capture result (CameraX's CameraCaptureMetaData.AeState under its
 * shrunk name).
 */
public enum n_2 {
    UNKNOWN(CameraCaptureMetaData.AeState.UNKNOWN),
    INACTIVE(CameraCaptureMetaData.AeState.INACTIVE),
    SEARCHING(CameraCaptureMetaData.AeState.SEARCHING),
    FLASH_REQUIRED(CameraCaptureMetaData.AeState.FLASH_REQUIRED),
    CONVERGED(CameraCaptureMetaData.AeState.CONVERGED),
    LOCKED(CameraCaptureMetaData.AeState.LOCKED);

    public final CameraCaptureMetaData.AeState state;

    n_2(CameraCaptureMetaData.AeState state) {
        this.state = state;
    }
}
