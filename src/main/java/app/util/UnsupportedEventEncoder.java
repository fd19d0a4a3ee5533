/*
 * Placeholder encoder. Loading the class registers three Tagged mappings, numbered 1 to 3 with the
 * default policy, through EncoderRegistry. encode always throws the exception that
 * ComposeFunctions.missingEncoder builds for the object.
 */
package app.util;

import compose.ComposeFunctions;
import com.google.firebase.encoders.ObjectEncoder;
import registry.EncoderRegistry;

public final class UnsupportedEventEncoder implements ObjectEncoder {
    public static final UnsupportedEventEncoder instance = new UnsupportedEventEncoder();

    static {
        DefaultPolicy defaultPolicy = DefaultPolicy.DEFAULT;
        EncoderRegistry.register(EncoderRegistry.createMapping(Tagged.class, new Handler2(1, defaultPolicy)));
        EncoderRegistry.register(EncoderRegistry.createMapping(Tagged.class, new Handler2(2, defaultPolicy)));
        EncoderRegistry.register(EncoderRegistry.createMapping(Tagged.class, new Handler2(3, defaultPolicy)));
    }

    @Override // ObjectEncoder
    public final void encode(Object obj, Object obj2) {
        throw ComposeFunctions.missingEncoder(obj);
    }
}
