/*
 * An object encoder with one shared INSTANCE whose encode call always throws. Class initialization
 * also builds three one-entry maps keyed by Tagged.class, holding Handler2 values numbered 1, 2
 * and 3 under the default policy.
 */
package app.util;

public final class FailingRegistrarThree implements com.google.firebase.encoders.ObjectEncoder {
    public static final FailingRegistrarThree INSTANCE;

    public FailingRegistrarThree() {
    }

    @Override
    public final void encode(Object event, Object encoder) {
        // The thrown value is derived from the event, so callers get a failure on every call.
        throw R2.ComposeFunctions.toThrowable(event);
    }

    static {
        FailingRegistrarThree registrar = new FailingRegistrarThree();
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
    }
}
