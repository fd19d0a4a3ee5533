/*
 * An object encoder, shared as INSTANCE, whose encode always throws an exception derived from the
 * event. Class initialization also builds two one-entry Tagged.class maps with Handler2 values
 * numbered 1 and 2 under the default policy.
 */
package app.util;

public final class FailingRegistrarTwo implements com.google.firebase.encoders.ObjectEncoder {
    public static final FailingRegistrarTwo INSTANCE;

    public FailingRegistrarTwo() {
    }

    @Override
    public final void encode(Object event, Object encoder) {
        throw R2.ComposeFunctions.toThrowable(event);
    }

    static {
        FailingRegistrarTwo registrar = new FailingRegistrarTwo();
        INSTANCE = registrar;
        DefaultPolicy priority = DefaultPolicy.DEFAULT;

        v.EncoderRegistry.toUnmodifiable(v.EncoderRegistry.singletonMap(
                Tagged.class,
                new Handler2(1, priority)));
        v.EncoderRegistry.toUnmodifiable(v.EncoderRegistry.singletonMap(
                Tagged.class,
                new Handler2(2, priority)));
    }
}
