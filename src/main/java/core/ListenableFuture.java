package core;

/**
 * Kotlin's Function (any function value) under its shrunk name, as events.ObserverWrapper gives
 * its delegate: the app's one-argument functions (app.functions.UnaryFunction) are ones.
 */
public interface ListenableFuture extends kotlin.Function {
}
