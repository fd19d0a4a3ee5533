package androidx.camera.core.impl;

/**
 * The auto-white-balance state of a capture result (CameraX's CameraCaptureMetaData.AwbState
 * under its shrunk name).
 */
public enum p_2 {
    UNKNOWN(CameraCaptureMetaData.AwbState.UNKNOWN),
    INACTIVE(CameraCaptureMetaData.AwbState.INACTIVE),
    METERING(CameraCaptureMetaData.AwbState.METERING),
    CONVERGED(CameraCaptureMetaData.AwbState.CONVERGED),
    LOCKED(CameraCaptureMetaData.AwbState.LOCKED);

    public final CameraCaptureMetaData.AwbState state;

    p_2(CameraCaptureMetaData.AwbState state) {
        this.state = state;
    }
}
