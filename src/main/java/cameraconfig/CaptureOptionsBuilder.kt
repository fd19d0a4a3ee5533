package cameraconfig

import android.hardware.camera2.CaptureRequest
import androidx.camera.camera2.impl.Camera2ImplConfig
import androidx.camera.core.impl.Config

/**
 * CameraX's Camera2 request options builder under its shrunk name: forwards to the real
 * Camera2ImplConfig.Builder (setCaptureRequestOption with a priority = ...WithPriority).
 */
class CaptureOptionsBuilder(@JvmField val builder: Camera2ImplConfig.Builder) {
    fun <T : Any> setCaptureRequestOption(key: CaptureRequest.Key<T>, value: T, priority: Config.OptionPriority) {
        builder.setCaptureRequestOptionWithPriority(key, value, priority)
    }
}
