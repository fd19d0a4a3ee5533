package app.camera.config;

import androidx.camera.camera2.internal.compat.quirk.DeviceQuirks;
import androidx.camera.core.impl.Quirks;

/**
 * The camera quirks of this device (CameraX's DeviceQuirks), looked up by quirk class.
 */
public final class CameraXConfig {
    public static final Quirks cameraConfig = DeviceQuirks.getAll();

    private CameraXConfig() {
    }
}
