/*
 * Turns a capture configuration into a camera2 capture request: the device creates a builder,
 * which is built straight away.
 */
package app.util;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CaptureRequest;

import androidx.camera.core.impl.E_2;

/** Builds a capture request from a capture configuration; null without a device. */
public final class CaptureRequestFactory {
    private CaptureRequestFactory() {
    }

    public static CaptureRequest d(E_2 captureConfig, CameraDevice device, Object templateOverrides) throws CameraAccessException {
        // A null device yields null rather than a request, so callers must check the result.
        if (device == null) {
            return null;
        }
        CaptureRequest.Builder builder = device.createCaptureRequest(captureConfig.c);
        return builder.build();
    }
}
