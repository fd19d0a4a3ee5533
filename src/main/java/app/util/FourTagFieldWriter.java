/*
 * Object encoder that registers and freezes four Tagged property descriptors when the class loads,
 * numbered 1 to 4 with the default policy, and rejects every value passed to encode.
 */
package app.util;

import descriptors.EncoderRegistry;
import com.google.firebase.encoders.ObjectEncoder;
import failures.EncodingErrors;

public final class FourTagFieldWriter implements ObjectEncoder {
    public static final FourTagFieldWriter INSTANCE = new FourTagFieldWriter();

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
        Class<Tagged> cls4 = Tagged.class;
        DefaultPolicy policy4 = DefaultPolicy.DEFAULT;
        EncoderRegistry.freeze(EncoderRegistry.propertiesFor(cls4, new Handler2(4, policy4)));
    }

    @Override // ObjectEncoder
    public final void encode(Object obj, Object obj2) {
        // Throws for any object, so real values have to be routed to another encoder.
        throw EncodingErrors.unsupportedType(obj);
    }
}
