/*
 * Kotlin Function1 with a one-argument Object invoke that also has core.ListenableFuture as a
 * supertype.
 */
package app.functions;

public interface UnaryFunction extends kotlin.jvm.functions.Function1, core.ListenableFuture {
    Object invoke(Object arg);
}
