/*
 * An object encoder, held as one shared INSTANCE, whose encode always throws. Class initialization
 * also builds a single Tagged.class map holding Handler2 number 1 under the default policy.
 */
package app.util;

public final class FailingRegistrarOne implements com.google.firebase.encoders.ObjectEncoder {
    public static final FailingRegistrarOne INSTANCE;

    public FailingRegistrarOne() {
    }

    @Override
    public final void encode(Object event, Object encoder) {
        throw R2.ComposeFunctions.toThrowable(event);
    }

    static {
        FailingRegistrarOne registrar = new FailingRegistrarOne();
        INSTANCE = registrar;
        DefaultPolicy priority = DefaultPolicy.DEFAULT;

        v.EncoderRegistry.toUnmodifiable(v.EncoderRegistry.singletonMap(
                Tagged.class,
                new Handler2(1, priority)));
    }
}
