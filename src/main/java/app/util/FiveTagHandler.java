/*
 * Registers Handler2 entries numbered 1 to 5, with the default policy, under Tagged.class when the
 * class initializes. encode writes nothing and throws the error that ComposeFunctions.failureFor
 * builds for the value.
 */
package app.util;

import compose.ComposeFunctions;
import encoding.EncoderRegistry;
import com.google.firebase.encoders.ObjectEncoder;

public final class FiveTagHandler implements ObjectEncoder {

    public static final FiveTagHandler instance = new FiveTagHandler();

    static {
        // This block runs once, after instance has been assigned, because static initializers run
        // in textual order.
        EncoderRegistry.register(EncoderRegistry.entryFor(Tagged.class, new Handler2(1, DefaultPolicy.DEFAULT)));
        EncoderRegistry.register(EncoderRegistry.entryFor(Tagged.class, new Handler2(2, DefaultPolicy.DEFAULT)));
        EncoderRegistry.register(EncoderRegistry.entryFor(Tagged.class, new Handler2(3, DefaultPolicy.DEFAULT)));
        EncoderRegistry.register(EncoderRegistry.entryFor(Tagged.class, new Handler2(4, DefaultPolicy.DEFAULT)));
        EncoderRegistry.register(EncoderRegistry.entryFor(Tagged.class, new Handler2(5, DefaultPolicy.DEFAULT)));
    }

    @Override
    public final void encode(Object value, Object target) {
        throw ComposeFunctions.failureFor(value);
    }
}
