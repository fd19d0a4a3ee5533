@file:JvmName("CaptureCallbacks")
package camerainternal

import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CaptureFailure
import android.hardware.camera2.CaptureRequest
import android.hardware.camera2.TotalCaptureResult
import androidx.camera.camera2.internal.Camera2CaptureCallbacks
import app.async.SettableFuture

/** One capture callback that hands every event to each of [callbacks] (CameraX's combo callback). */
fun CombinedCaptureCallback(callbacks: List<CameraCaptureSession.CaptureCallback>): CameraCaptureSession.CaptureCallback =
    Camera2CaptureCallbacks.createComboCallback(*callbacks.toTypedArray())

/**
 * Watches one capture request (CameraX RequestMonitor's listener): [requestFuture] completes with
 * null when the request completes, fails or its sequence is aborted.
 */
class RequestListener(@JvmField val kind: Int) : CameraCaptureSession.CaptureCallback() {
    @JvmField val requestFuture = SettableFuture()

    override fun onCaptureCompleted(session: CameraCaptureSession, request: CaptureRequest, result: TotalCaptureResult) {
        requestFuture.set(null)
    }

    override fun onCaptureFailed(session: CameraCaptureSession, request: CaptureRequest, failure: CaptureFailure) {
        requestFuture.set(null)
    }

    override fun onCaptureSequenceAborted(session: CameraCaptureSession, sequenceId: Int) {
        requestFuture.set(null)
    }
}
