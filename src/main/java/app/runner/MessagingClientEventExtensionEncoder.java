/*
 * Provides a shared encoder instance whose encode() writes nothing: it throws NullPointerException
 * for a null source and ClassCastException for any other source.
 */
package app.runner;

import encoders.FieldDescriptor;
import encoders.ObjectEncoder;

public final class MessagingClientEventExtensionEncoder implements ObjectEncoder {
    public static final MessagingClientEventExtensionEncoder instance = new MessagingClientEventExtensionEncoder();

    static {
        FieldDescriptor.of("messagingClientEventExtension");
    }

    @Override
    public final void encode(Object source, Object destination) {
        if (source == null) {
            throw null;
        }
        throw new ClassCastException();
    }
}
