package app.util;

import R2.ComposeFunctions;
import com.google.firebase.encoders.ObjectEncoder;
import v.EncoderRegistry;

public final class UnsupportedAdapterB implements ObjectEncoder {
    /**
     * Touching INSTANCE loads the class and so triggers the registrations below.
     */
    public static final UnsupportedAdapterB INSTANCE = new UnsupportedAdapterB();

    static {
        // Registers seven Tagged wrappers, tags 1 to 7, all with the default policy.
        EncoderRegistry.register(
            EncoderRegistry.wrap(Tagged.class, new Handler2(1, DefaultPolicy.DEFAULT)));
        EncoderRegistry.register(
            EncoderRegistry.wrap(Tagged.class, new Handler2(2, DefaultPolicy.DEFAULT)));
        EncoderRegistry.register(
            EncoderRegistry.wrap(Tagged.class, new Handler2(3, DefaultPolicy.DEFAULT)));
        EncoderRegistry.register(
            EncoderRegistry.wrap(Tagged.class, new Handler2(4, DefaultPolicy.DEFAULT)));
        EncoderRegistry.register(
            EncoderRegistry.wrap(Tagged.class, new Handler2(5, DefaultPolicy.DEFAULT)));
        EncoderRegistry.register(
            EncoderRegistry.wrap(Tagged.class, new Handler2(6, DefaultPolicy.DEFAULT)));
        EncoderRegistry.register(
            EncoderRegistry.wrap(Tagged.class, new Handler2(7, DefaultPolicy.DEFAULT)));
    }

    /**
     * Always throws, whatever the value.
     */
    @Override
    public final void encode(Object value, Object output) {
        throw ComposeFunctions.unsupported(value);
    }
}
