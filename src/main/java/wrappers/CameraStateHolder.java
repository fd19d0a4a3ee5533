package wrappers;

import android.hardware.camera2.CameraDevice;

/**
 * Holds an opened camera device for the calls made on it.
 */
public final class CameraStateHolder {
    public final CameraDevice device;

    public CameraStateHolder(CameraDevice device) {
        this.device = device;
    }
}
