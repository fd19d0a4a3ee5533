package app.util;

import R2.ComposeFunctions;
import com.google.firebase.encoders.ObjectEncoder;
import v.EncoderRegistry;

public final class UnsupportedAdapterC implements ObjectEncoder {
    public static final UnsupportedAdapterC INSTANCE = new UnsupportedAdapterC();

    static {
        // Runs once when the class loads and registers Tagged wrappers for tags 1 to 3.
        EncoderRegistry.register(
            EncoderRegistry.wrap(Tagged.class, new Handler2(1, DefaultPolicy.DEFAULT)));
        EncoderRegistry.register(
            EncoderRegistry.wrap(Tagged.class, new Handler2(2, DefaultPolicy.DEFAULT)));
        EncoderRegistry.register(
            EncoderRegistry.wrap(Tagged.class, new Handler2(3, DefaultPolicy.DEFAULT)));
    }

    /**
     * Encoding is never supported, so every call throws.
     */
    @Override
    public final void encode(Object value, Object output) {
        throw ComposeFunctions.unsupported(value);
    }
}
