package app.util;

import R2.ComposeFunctions;
import com.google.firebase.encoders.ObjectEncoder;
import v.EncoderRegistry;

public final class UnsupportedAdapterD implements ObjectEncoder {
    public static final UnsupportedAdapterD INSTANCE = new UnsupportedAdapterD();

    static {
        // Registers a single Tagged wrapper, tag 1, when the class loads.
        EncoderRegistry.register(
            EncoderRegistry.wrap(Tagged.class, new Handler2(1, DefaultPolicy.DEFAULT)));
    }

    /**
     * Always throws, whatever the value.
     */
    @Override
    public final void encode(Object value, Object output) {
        throw ComposeFunctions.unsupported(value);
    }
}
