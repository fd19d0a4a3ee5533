/*
 * Singleton encoder that freezes one Tagged descriptor, number 1, at class initialization. It
 * throws the unsupported-type error for every value passed to encode.
 */
package app.util;

import descriptors.EncoderRegistry;
import com.google.firebase.encoders.ObjectEncoder;
import failures.EncodingErrors;

public final class UnsupportedFieldWriterD implements ObjectEncoder {
    public static final UnsupportedFieldWriterD INSTANCE = new UnsupportedFieldWriterD();

    static {
        Class<Tagged> cls = Tagged.class;
        DefaultPolicy policy = DefaultPolicy.DEFAULT;
        EncoderRegistry.freeze(EncoderRegistry.propertiesFor(cls, new Handler2(1, policy)));
    }

    @Override // ObjectEncoder
    public final void encode(Object obj, Object obj2) {
        // No input is ever encoded.
        throw EncodingErrors.unsupportedType(obj);
    }
}
