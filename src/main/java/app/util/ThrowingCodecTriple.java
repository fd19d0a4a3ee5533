/*
 * Singleton ObjectEncoder that rejects every value, throwing the exception
 * ComposeFunctions.unsupported builds for it.
 */
package app.util;

import app.common.EncoderRegistry;
import app.compose.ComposeFunctions;
import com.google.firebase.encoders.ObjectEncoder;

public final class ThrowingCodecTriple implements ObjectEncoder {
    public static final ThrowingCodecTriple INSTANCE = new ThrowingCodecTriple();

    static {
        // Runs once at class load, building and copying a Tagged property map for field numbers 1,
        // 2 and 3 with the default policy.
        EncoderRegistry.copyOf(EncoderRegistry.newPropertyMap(Tagged.class, new Handler2(1, DefaultPolicy.DEFAULT)));
        EncoderRegistry.copyOf(EncoderRegistry.newPropertyMap(Tagged.class, new Handler2(2, DefaultPolicy.DEFAULT)));
        EncoderRegistry.copyOf(EncoderRegistry.newPropertyMap(Tagged.class, new Handler2(3, DefaultPolicy.DEFAULT)));
    }

    @Override // ObjectEncoder
    public final void encode(Object obj, Object obj2) {
        throw ComposeFunctions.unsupported(obj);
    }
}
