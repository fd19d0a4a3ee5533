package app.ui.animation

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * A collector that runs [callback] for each value under one mutex, so actions never overlap:
 * kind 5 runs it in the collecting coroutine, kind 6 launches it in [scope] so collecting goes on.
 */
internal fun lockedAction(callback: ActionCallback, kind: Int, scope: CoroutineScope): FlowCollector<Any?> {
  val mutex = Mutex()
  return FlowCollector { value ->
    if (kind == 6) {
      scope.launch { mutex.withLock { callback.onAction(value) } }
    } else {
      mutex.withLock { callback.onAction(value) }
    }
  }
}
