package monitor

import app.camera3.StateHolder
import app.concurrent.CallbackFuture
import camerainternal.RequestListener

/**
 * Run when a monitored capture request's future completes (kind 0): the monitor (a StateHolder
 * whose target is the list of pending request futures) stops tracking it.
 */
class RequestCompletionListener(
    @JvmField val monitor: StateHolder,
    @JvmField val listener: RequestListener,
    @JvmField val future: CallbackFuture,
    @JvmField val kind: Int,
) : Runnable {
    override fun run() {
        @Suppress("UNCHECKED_CAST")
        (monitor.target as MutableList<CallbackFuture>).remove(future)
    }
}
