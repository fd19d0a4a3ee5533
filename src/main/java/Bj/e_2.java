package Bj;

/**
 * The shrunk two-argument function type (app.sessions.DualInvokeLambda, n0.i_2: a composable's
 * restart lambda of composer and changed flags): i(a, b) runs it; the default invoke makes each
 * implementation a Kotlin Function2 too, so it can be handed to library code.
 */
public interface e_2 extends kotlin.jvm.functions.Function2 {
    Object i(Object first, Object second);

    @Override
    default Object invoke(Object first, Object second) {
        return i(first, second);
    }
}
