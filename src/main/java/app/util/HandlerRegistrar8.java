/*
 * A single shared ObjectEncoder that rejects every value passed to encode; loading the class
 * builds eight field descriptors, one per FieldTagImpl tag from 1 to 8, all with
 * TagEncoding.DEFAULT.
 */
package app.util;

import compose.ComposeFunctions;
import descriptors.DescriptorBuilder;
import com.google.firebase.encoders.ObjectEncoder;

public final class HandlerRegistrar8 implements ObjectEncoder {
    public static final HandlerRegistrar8 INSTANCE = new HandlerRegistrar8();

    static {
        // Static initialisers run in textual order, so INSTANCE already exists when this block
        // starts; it runs once, when the class is initialised, and each group of three lines
        // annotates FieldTag.class with the next tag number and hands the result to
        // DescriptorBuilder.build.
        Class<FieldTag> tagType = FieldTag.class;
        TagEncoding encoding = TagEncoding.DEFAULT;
        DescriptorBuilder.build(DescriptorBuilder.annotate(tagType, new FieldTagImpl(1, encoding)));
        Class<FieldTag> tagType1 = FieldTag.class;
        TagEncoding encoding1 = TagEncoding.DEFAULT;
        DescriptorBuilder.build(DescriptorBuilder.annotate(tagType1, new FieldTagImpl(2, encoding1)));
        Class<FieldTag> tagType2 = FieldTag.class;
        TagEncoding encoding2 = TagEncoding.DEFAULT;
        DescriptorBuilder.build(DescriptorBuilder.annotate(tagType2, new FieldTagImpl(3, encoding2)));
        Class<FieldTag> tagType3 = FieldTag.class;
        TagEncoding encoding3 = TagEncoding.DEFAULT;
        DescriptorBuilder.build(DescriptorBuilder.annotate(tagType3, new FieldTagImpl(4, encoding3)));
        Class<FieldTag> tagType4 = FieldTag.class;
        TagEncoding encoding4 = TagEncoding.DEFAULT;
        DescriptorBuilder.build(DescriptorBuilder.annotate(tagType4, new FieldTagImpl(5, encoding4)));
        Class<FieldTag> tagType5 = FieldTag.class;
        TagEncoding encoding5 = TagEncoding.DEFAULT;
        DescriptorBuilder.build(DescriptorBuilder.annotate(tagType5, new FieldTagImpl(6, encoding5)));
        Class<FieldTag> tagType6 = FieldTag.class;
        TagEncoding encoding6 = TagEncoding.DEFAULT;
        DescriptorBuilder.build(DescriptorBuilder.annotate(tagType6, new FieldTagImpl(7, encoding6)));
        Class<FieldTag> tagType7 = FieldTag.class;
        TagEncoding encoding7 = TagEncoding.DEFAULT;
        DescriptorBuilder.build(DescriptorBuilder.annotate(tagType7, new FieldTagImpl(8, encoding7)));
    }

    /**
     * Never returns normally: every call throws the value ComposeFunctions.unexpectedValue makes
     * from obj, leaving obj2 unread.
     */
    @Override
    public final void encode(Object obj, Object obj2) {
        throw ComposeFunctions.unexpectedValue(obj);
    }
}
