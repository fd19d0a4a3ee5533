/*
 * Turns a camera's first completed capture into a finished future. Once the callback is registered
 * among the camera's session capture callbacks, it sets the completer's result to null and then
 * unregisters itself.
 */
package S;

import androidx.camera.core.impl.CameraCaptureCallback;
import androidx.camera.core.impl.CameraCaptureResult;
import androidx.camera.core.impl.CameraInfoInternal;
import androidx.concurrent.futures.CallbackToFutureAdapter;

/**
 * Waits for the first capture result of a camera: completes the completer then and
 * stops listening.
 */
public final class FirstCaptureCallback extends CameraCaptureCallback {
    public final CallbackToFutureAdapter.Completer completer;
    public final CameraInfoInternal cameraInfo;

    public FirstCaptureCallback(CallbackToFutureAdapter.Completer completer, CameraInfoInternal cameraInfo) {
        this.completer = completer;
        this.cameraInfo = cameraInfo;
    }

    @Override
    public void onCaptureCompleted(int captureConfigId, CameraCaptureResult result) {
        completer.set(null);
        // Removing itself after setting the result means later captures no longer reach this
        // callback.
        cameraInfo.removeSessionCaptureCallback(this);
    }
}
