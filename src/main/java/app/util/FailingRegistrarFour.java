/*
 * An object encoder, kept as one shared INSTANCE, whose encode call always throws. Class
 * initialization also builds four one-entry maps keyed by Tagged.class, holding Handler2 values
 * numbered 1 to 4 under the default policy.
 */
package app.util;

public final class FailingRegistrarFour implements com.google.firebase.encoders.ObjectEncoder {
    public static final FailingRegistrarFour INSTANCE;

    public FailingRegistrarFour() {
    }

    @Override
    public final void encode(Object event, Object encoder) {
        // Nothing is written: the thrown exception is derived from the event passed in, so every
        // call fails.
        throw R2.ComposeFunctions.toThrowable(event);
    }

    static {
        FailingRegistrarFour registrar = new FailingRegistrarFour();
        INSTANCE = registrar;
        DefaultPolicy priority = DefaultPolicy.DEFAULT;

        v.EncoderRegistry.toUnmodifiable(v.EncoderRegistry.singletonMap(
                Tagged.class,
                new Handler2(1, priority)));
        v.EncoderRegistry.toUnmodifiable(v.EncoderRegistry.singletonMap(
                Tagged.class,
                new Handler2(2, priority)));
        v.EncoderRegistry.toUnmodifiable(v.EncoderRegistry.singletonMap(
                Tagged.class,
                new Handler2(3, priority)));
        v.EncoderRegistry.toUnmodifiable(v.EncoderRegistry.singletonMap(
                Tagged.class,
                new Handler2(4, priority)));
    }
}
