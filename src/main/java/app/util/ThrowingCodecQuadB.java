/*
 * Singleton ObjectEncoder whose encode refuses every value.
 */
package app.util;

import app.common.EncoderRegistry;
import app.compose.ComposeFunctions;
import com.google.firebase.encoders.ObjectEncoder;

public final class ThrowingCodecQuadB implements ObjectEncoder {
    public static final ThrowingCodecQuadB INSTANCE = new ThrowingCodecQuadB();

    static {
        // Runs once when the class loads, building and copying a Tagged property map for field
        // numbers 1 through 4, each with the default policy.
        EncoderRegistry.copyOf(EncoderRegistry.newPropertyMap(Tagged.class, new Handler2(1, DefaultPolicy.DEFAULT)));
        EncoderRegistry.copyOf(EncoderRegistry.newPropertyMap(Tagged.class, new Handler2(2, DefaultPolicy.DEFAULT)));
        EncoderRegistry.copyOf(EncoderRegistry.newPropertyMap(Tagged.class, new Handler2(3, DefaultPolicy.DEFAULT)));
        EncoderRegistry.copyOf(EncoderRegistry.newPropertyMap(Tagged.class, new Handler2(4, DefaultPolicy.DEFAULT)));
    }

    @Override // ObjectEncoder
    public final void encode(Object obj, Object obj2) {
        // Always throws the exception ComposeFunctions.unsupported produces for the given object.
        throw ComposeFunctions.unsupported(obj);
    }
}
