package Bj;

/**
 * The shrunk one-argument function type (shrunk name): the merged lambdas
 * (n0.h_2, app.sessions.DispatchLambda ...) implement a(arg); the default invoke makes each of them
 * a Kotlin Function1 too, so it can be handed to library code.
 */
public interface c_2 extends kotlin.jvm.functions.Function1 {
    Object a(Object arg);

    @Override
    default Object invoke(Object arg) {
        return a(arg);
    }
}
