package app.ui.animation

/** Observes its context holder's flow; the host itself is the action run for each value. */
abstract class ObserveHost(val contextHolder: StoreHolder) : ActionCallback
