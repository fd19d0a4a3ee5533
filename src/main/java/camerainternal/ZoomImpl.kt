package camerainternal

import android.hardware.camera2.TotalCaptureResult
import cameraconfig.CaptureOptionsBuilder

/** One way of zooming a Camera2 camera (CameraX ZoomControl's zoom implementation, shrunk name). */
interface ZoomImpl {
    fun getMinZoom(): Float
    fun getMaxZoom(): Float
    fun addRequestOption(builder: CaptureOptionsBuilder)
    fun resetZoom()
    fun onCaptureResult(result: TotalCaptureResult)
}
