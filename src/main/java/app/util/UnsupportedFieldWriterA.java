/*
 * Encoder that, at class initialization, freezes three Tagged descriptors numbered 1 to 3. It
 * holds no state beyond its singleton INSTANCE, and its encode method throws for every value.
 */
package app.util;

import descriptors.EncoderRegistry;
import com.google.firebase.encoders.ObjectEncoder;
import failures.EncodingErrors;

public final class UnsupportedFieldWriterA implements ObjectEncoder {
    public static final UnsupportedFieldWriterA INSTANCE = new UnsupportedFieldWriterA();

    static {
        Class<Tagged> cls = Tagged.class;
        DefaultPolicy policy = DefaultPolicy.DEFAULT;
        EncoderRegistry.freeze(EncoderRegistry.propertiesFor(cls, new Handler2(1, policy)));
        Class<Tagged> cls2 = Tagged.class;
        DefaultPolicy policy2 = DefaultPolicy.DEFAULT;
        EncoderRegistry.freeze(EncoderRegistry.propertiesFor(cls2, new Handler2(2, policy2)));
        Class<Tagged> cls3 = Tagged.class;
        DefaultPolicy policy3 = DefaultPolicy.DEFAULT;
        EncoderRegistry.freeze(EncoderRegistry.propertiesFor(cls3, new Handler2(3, policy3)));
    }

    @Override // ObjectEncoder
    public final void encode(Object obj, Object obj2) {
        throw EncodingErrors.unsupportedType(obj);
    }
}
