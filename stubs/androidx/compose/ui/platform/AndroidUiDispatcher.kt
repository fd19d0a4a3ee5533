// Stand-in for Compose UI's AndroidUiDispatcher and AndroidUiFrameClock (androidx.compose.ui:ui,
// Android build only; Maven Central serves the desktop build here, which has neither): a coroutine
// dispatcher that runs its work on its Handler's looper, and a frame clock that runs a frame's
// work in the Choreographer's next frame callback.
package androidx.compose.ui.platform

import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import androidx.compose.runtime.MonotonicFrameClock
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.suspendCancellableCoroutine

open class AndroidUiDispatcher(val choreographer: Choreographer, private val handler: Handler) : CoroutineDispatcher() {
    @JvmField
    val frameClock: MonotonicFrameClock = AndroidUiFrameClock(choreographer)

    override fun dispatch(context: CoroutineContext, block: Runnable) {
        handler.post(block)
    }

    companion object {
        /** The main looper's dispatcher plus its frame clock. */
        val Main: CoroutineContext by lazy {
            val choreographer = if (Looper.myLooper() == Looper.getMainLooper()) {
                Choreographer.getInstance()
            } else {
                runBlocking(Dispatchers.Main) { Choreographer.getInstance() }
            }
            val dispatcher = AndroidUiDispatcher(choreographer, Handler.createAsync(Looper.getMainLooper()))
            dispatcher + dispatcher.frameClock
        }
    }
}

class AndroidUiFrameClock(val choreographer: Choreographer) : MonotonicFrameClock {
    override suspend fun <R> withFrameNanos(onFrame: (frameTimeNanos: Long) -> R): R =
        suspendCancellableCoroutine { continuation ->
            val callback = Choreographer.FrameCallback { frameTimeNanos ->
                continuation.resumeWith(runCatching { onFrame(frameTimeNanos) })
            }
            choreographer.postFrameCallback(callback)
            continuation.invokeOnCancellation { choreographer.removeFrameCallback(callback) }
        }
}
