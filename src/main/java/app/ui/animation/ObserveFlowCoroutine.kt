/*
 * Works like the store variant, but builds the collector from host and 6 and collects on
 * host.contextHolder.dispatcher.
 */
package app.ui.animation

import kotlinx.coroutines.CoroutineScope

private suspend fun observeFlowCoroutine(
  host: ObserveHost,
  receiver: CoroutineScope,
) {
  host.contextHolder.dispatcher.collect(lockedAction(host, 6, receiver))
}
