/*
 * Encoder that registers and freezes Tagged descriptors for numbers 1 and 2 when the class loads.
 * Its encode method throws for any object it is given.
 */
package app.util;

import descriptors.EncoderRegistry;
import com.google.firebase.encoders.ObjectEncoder;
import failures.EncodingErrors;

public final class TwoTagFieldWriter implements ObjectEncoder {
    public static final TwoTagFieldWriter INSTANCE = new TwoTagFieldWriter();

    static {
        Class<Tagged> cls = Tagged.class;
        DefaultPolicy policy = DefaultPolicy.DEFAULT;
        EncoderRegistry.freeze(EncoderRegistry.propertiesFor(cls, new Handler2(1, policy)));
        Class<Tagged> cls2 = Tagged.class;
        DefaultPolicy policy2 = DefaultPolicy.DEFAULT;
        EncoderRegistry.freeze(EncoderRegistry.propertiesFor(cls2, new Handler2(2, policy2)));
    }

    @Override // ObjectEncoder
    public final void encode(Object obj, Object obj2) {
        // Callers get the unsupported-type error for any input.
        throw EncodingErrors.unsupportedType(obj);
    }
}
