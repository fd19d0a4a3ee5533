/*
 * Pairs each auto-focus constant with the CameraCaptureMetaData.AfState of the same name, kept in
 * state, so a capture result's focus state converts to the public enum by reading one field, with
 * no switch.
 */
package androidx.camera.core.impl;

/**
 * The auto-focus state of a capture result (CameraX's CameraCaptureMetaData.AfState under its
 * shrunk name).
 */
public enum o_2 {
    UNKNOWN(CameraCaptureMetaData.AfState.UNKNOWN),
    INACTIVE(CameraCaptureMetaData.AfState.INACTIVE),
    SCANNING(CameraCaptureMetaData.AfState.SCANNING),
    PASSIVE_FOCUSED(CameraCaptureMetaData.AfState.PASSIVE_FOCUSED),
    PASSIVE_NOT_FOCUSED(CameraCaptureMetaData.AfState.PASSIVE_NOT_FOCUSED),
    LOCKED_FOCUSED(CameraCaptureMetaData.AfState.LOCKED_FOCUSED),
    LOCKED_NOT_FOCUSED(CameraCaptureMetaData.AfState.LOCKED_NOT_FOCUSED);

    /**
     * Set once per constant by the constructor below.
     */
    public final CameraCaptureMetaData.AfState state;

    o_2(CameraCaptureMetaData.AfState state) {
        this.state = state;
    }
}
