/*
 * Hands the collector that lockedAction builds from callback, 5 and scope to the store
 * dispatcher's collect, and suspends until that call returns.
 */
package app.ui.animation

import kotlinx.coroutines.CoroutineScope

private suspend fun mutexLockedAction(
  scope: CoroutineScope,
  store: StoreHolder,
  callback: ActionCallback,
) {
  store.dispatcher.collect(lockedAction(callback, 5, scope))
}
