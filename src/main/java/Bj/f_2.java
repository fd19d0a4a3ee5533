package Bj;

/**
 * The shrunk three-argument function type (a view binding's inflate(inflater, parent,
 * attachToParent) in app.sessions.DispatchLambda; an AndroidView factory in DualInvokeLambda):
 * h(a, b, c) runs it; the default invoke makes each implementation a Kotlin Function3 too.
 */
public interface f_2 extends kotlin.jvm.functions.Function3 {
    Object h(Object first, Object second, Object third);

    @Override
    default Object invoke(Object first, Object second, Object third) {
        return h(first, second, third);
    }
}
