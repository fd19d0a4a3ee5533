package S;

import androidx.camera.core.impl.CameraCaptureCallback;
import androidx.camera.core.impl.CameraCaptureResult;
import androidx.camera.core.impl.CameraInfoInternal;
import androidx.concurrent.futures.CallbackToFutureAdapter;

/**
 * Waits for the first capture result of a camera (shrunk name): completes the completer then and
 * stops listening.
 */
public final class c_2 extends CameraCaptureCallback {
    public final CallbackToFutureAdapter.Completer completer;
    public final CameraInfoInternal cameraInfo;

    public c_2(CallbackToFutureAdapter.Completer completer, CameraInfoInternal cameraInfo) {
        this.completer = completer;
        this.cameraInfo = cameraInfo;
    }

    @Override
    public void onCaptureCompleted(int captureConfigId, CameraCaptureResult result) {
        completer.set(null);
        cameraInfo.removeSessionCaptureCallback(this);
    }
}
