/*
 * A single shared ObjectEncoder that builds three field descriptors while its class initialises,
 * tagged 1, 2 and 3 through FieldTagImpl with TagEncoding.DEFAULT, and rejects every value it is
 * asked to encode.
 */
package app.util;

import compose.ComposeFunctions;
import descriptors.DescriptorBuilder;
import com.google.firebase.encoders.ObjectEncoder;

public final class HandlerRegistrar3 implements ObjectEncoder {
    public static final HandlerRegistrar3 INSTANCE = new HandlerRegistrar3();

    static {
        Class<FieldTag> tagType = FieldTag.class;
        TagEncoding encoding = TagEncoding.DEFAULT;
        DescriptorBuilder.build(DescriptorBuilder.annotate(tagType, new FieldTagImpl(1, encoding)));
        Class<FieldTag> tagType1 = FieldTag.class;
        TagEncoding encoding1 = TagEncoding.DEFAULT;
        DescriptorBuilder.build(DescriptorBuilder.annotate(tagType1, new FieldTagImpl(2, encoding1)));
        Class<FieldTag> tagType2 = FieldTag.class;
        TagEncoding encoding2 = TagEncoding.DEFAULT;
        DescriptorBuilder.build(DescriptorBuilder.annotate(tagType2, new FieldTagImpl(3, encoding2)));
    }

    /**
     * Never completes normally: each call throws what ComposeFunctions.unexpectedValue produces
     * from obj, and obj2 is never read.
     */
    @Override
    public final void encode(Object obj, Object obj2) {
        throw ComposeFunctions.unexpectedValue(obj);
    }
}
