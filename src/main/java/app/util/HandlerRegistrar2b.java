/*
 * A single shared ObjectEncoder whose class initialisation builds two field descriptors, annotated
 * with FieldTagImpl tags 1 and 2 and TagEncoding.DEFAULT, while the encoder itself accepts no
 * value.
 */
package app.util;

import compose.ComposeFunctions;
import descriptors.DescriptorBuilder;
import com.google.firebase.encoders.ObjectEncoder;

public final class HandlerRegistrar2b implements ObjectEncoder {
    public static final HandlerRegistrar2b INSTANCE = new HandlerRegistrar2b();

    static {
        Class<FieldTag> tagType = FieldTag.class;
        TagEncoding encoding = TagEncoding.DEFAULT;
        DescriptorBuilder.build(DescriptorBuilder.annotate(tagType, new FieldTagImpl(1, encoding)));
        Class<FieldTag> tagType1 = FieldTag.class;
        TagEncoding encoding1 = TagEncoding.DEFAULT;
        DescriptorBuilder.build(DescriptorBuilder.annotate(tagType1, new FieldTagImpl(2, encoding1)));
    }

    /**
     * Never returns normally: every call ends in a throw built from obj by
     * ComposeFunctions.unexpectedValue, and obj2 is not read.
     */
    @Override
    public final void encode(Object obj, Object obj2) {
        throw ComposeFunctions.unexpectedValue(obj);
    }
}
