package app.ui.animation

import kotlinx.coroutines.flow.Flow

/** Holds a store's flow of actions, which mutexLockedAction and observeFlowCoroutine collect. */
class StoreHolder(val dispatcher: Flow<Any?>)
