/*
 * Singleton encoder that throws the exception from ComposeFunctions.unsupported for any object;
 * class loading builds and copies a single Tagged property map for field number 1.
 */
package app.util;

import app.common.EncoderRegistry;
import app.compose.ComposeFunctions;
import com.google.firebase.encoders.ObjectEncoder;

public final class ThrowingCodecSingleB implements ObjectEncoder {
    public static final ThrowingCodecSingleB INSTANCE = new ThrowingCodecSingleB();

    static {
        EncoderRegistry.copyOf(EncoderRegistry.newPropertyMap(Tagged.class, new Handler2(1, DefaultPolicy.DEFAULT)));
    }

    @Override // ObjectEncoder
    public final void encode(Object obj, Object obj2) {
        throw ComposeFunctions.unsupported(obj);
    }
}
