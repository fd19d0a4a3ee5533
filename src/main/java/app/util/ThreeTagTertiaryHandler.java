/*
 * Registers Handler2 entries 1, 2 and 3 with the default policy under Tagged.class on class
 * initialization. encode writes nothing and throws what ComposeFunctions.failureFor returns.
 */
package app.util;

import compose.ComposeFunctions;
import encoding.EncoderRegistry;
import com.google.firebase.encoders.ObjectEncoder;

public final class ThreeTagTertiaryHandler implements ObjectEncoder {

    public static final ThreeTagTertiaryHandler instance = new ThreeTagTertiaryHandler();

    static {
        // These run once, after the instance field is assigned.
        EncoderRegistry.register(EncoderRegistry.entryFor(Tagged.class, new Handler2(1, DefaultPolicy.DEFAULT)));
        EncoderRegistry.register(EncoderRegistry.entryFor(Tagged.class, new Handler2(2, DefaultPolicy.DEFAULT)));
        EncoderRegistry.register(EncoderRegistry.entryFor(Tagged.class, new Handler2(3, DefaultPolicy.DEFAULT)));
    }

    @Override
    public final void encode(Object value, Object target) {
        throw ComposeFunctions.failureFor(value);
    }
}
