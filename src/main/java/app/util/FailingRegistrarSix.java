/*
 * An object encoder, shared as INSTANCE, that cannot encode: encode always throws. Class
 * initialization also builds six one-entry maps keyed by Tagged.class, with Handler2 values
 * numbered 1 through 6 under the default policy.
 */
package app.util;

public final class FailingRegistrarSix implements com.google.firebase.encoders.ObjectEncoder {
    public static final FailingRegistrarSix INSTANCE;

    public FailingRegistrarSix() {
    }

    @Override
    public final void encode(Object event, Object encoder) {
        // The exception is built from the event itself, so each call ends in a throw and nothing
        // reaches the encoder.
        throw R2.ComposeFunctions.toThrowable(event);
    }

    static {
        FailingRegistrarSix registrar = new FailingRegistrarSix();
        INSTANCE = registrar;
        DefaultPolicy priority = DefaultPolicy.DEFAULT;

        // Each map gets its own Handler2; only the number changes, and the policy stays the same.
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
        v.EncoderRegistry.toUnmodifiable(v.EncoderRegistry.singletonMap(
                Tagged.class,
                new Handler2(5, priority)));
        v.EncoderRegistry.toUnmodifiable(v.EncoderRegistry.singletonMap(
                Tagged.class,
                new Handler2(6, priority)));
    }
}
