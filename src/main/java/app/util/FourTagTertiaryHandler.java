/*
 * At class initialization, registers Handler2 entries 1 to 4 with the default policy under
 * Tagged.class. encode leaves the target untouched and throws the failure built by
 * ComposeFunctions.failureFor.
 */
package app.util;

import compose.ComposeFunctions;
import encoding.EncoderRegistry;
import com.google.firebase.encoders.ObjectEncoder;

public final class FourTagTertiaryHandler implements ObjectEncoder {

    public static final FourTagTertiaryHandler instance = new FourTagTertiaryHandler();

    static {
        // These registrations run once, when the class is first initialized, after instance is
        // created.
        EncoderRegistry.register(EncoderRegistry.entryFor(Tagged.class, new Handler2(1, DefaultPolicy.DEFAULT)));
        EncoderRegistry.register(EncoderRegistry.entryFor(Tagged.class, new Handler2(2, DefaultPolicy.DEFAULT)));
        EncoderRegistry.register(EncoderRegistry.entryFor(Tagged.class, new Handler2(3, DefaultPolicy.DEFAULT)));
        EncoderRegistry.register(EncoderRegistry.entryFor(Tagged.class, new Handler2(4, DefaultPolicy.DEFAULT)));
    }

    @Override
    public final void encode(Object value, Object target) {
        throw ComposeFunctions.failureFor(value);
    }
}
