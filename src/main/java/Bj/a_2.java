package Bj;

/**
 * The shrunk no-argument function type (shrunk name): b() runs it; the default invoke
 * makes each implementation a Kotlin Function0 too, so it can be handed to library code.
 */
public interface a_2 extends kotlin.jvm.functions.Function0 {
    Object b();

    @Override
    default Object invoke() {
        return b();
    }
}
