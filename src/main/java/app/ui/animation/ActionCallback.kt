package app.ui.animation

/** Runs for each value a StoreHolder's flow emits, handed on through lockedAction. */
interface ActionCallback {
  suspend fun onAction(value: Any?)
}
