/*
 * Singleton EventHandler whose class initializer builds ten HandlerKey entries with consecutive
 * tags 1 through 10. Each entry uses DEFAULT priority and is passed to EncoderRegistry.wrap.
 */
package app.clips.ui2;

import app.compose.ComposeFunctions;
import app.encoding.EventHandler;
import app.registry.EncoderRegistry;

public final class ProtoConfigTen implements EventHandler {
    public static final ProtoConfigTen INSTANCE;

    static {
        // Runs exactly once, when the JVM initializes the class, such as on the first access to
        // INSTANCE. Entries are built in ascending tag order.
        ProtoConfigTen protoConfigTen;
        protoConfigTen = new ProtoConfigTen();
        INSTANCE = protoConfigTen;
        EncoderRegistry.wrap(EncoderRegistry.entryOf(HandlerKey.class, new ProtobufTagImpl(1, HandlerPriority.DEFAULT)));
        EncoderRegistry.wrap(EncoderRegistry.entryOf(HandlerKey.class, new ProtobufTagImpl(2, HandlerPriority.DEFAULT)));
        EncoderRegistry.wrap(EncoderRegistry.entryOf(HandlerKey.class, new ProtobufTagImpl(3, HandlerPriority.DEFAULT)));
        EncoderRegistry.wrap(EncoderRegistry.entryOf(HandlerKey.class, new ProtobufTagImpl(4, HandlerPriority.DEFAULT)));
        EncoderRegistry.wrap(EncoderRegistry.entryOf(HandlerKey.class, new ProtobufTagImpl(5, HandlerPriority.DEFAULT)));
        EncoderRegistry.wrap(EncoderRegistry.entryOf(HandlerKey.class, new ProtobufTagImpl(6, HandlerPriority.DEFAULT)));
        EncoderRegistry.wrap(EncoderRegistry.entryOf(HandlerKey.class, new ProtobufTagImpl(7, HandlerPriority.DEFAULT)));
        EncoderRegistry.wrap(EncoderRegistry.entryOf(HandlerKey.class, new ProtobufTagImpl(8, HandlerPriority.DEFAULT)));
        EncoderRegistry.wrap(EncoderRegistry.entryOf(HandlerKey.class, new ProtobufTagImpl(9, HandlerPriority.DEFAULT)));
        // The tag sequence ends here at 10. Each tag is its own entry, with no shared range or
        // loop.
        EncoderRegistry.wrap(EncoderRegistry.entryOf(HandlerKey.class, new ProtobufTagImpl(10, HandlerPriority.DEFAULT)));
    }

    @Override
    public final void encodeUnsupported(Object value, Object context) {
        // Never returns normally: every value handed here is turned into the exception from
        // ComposeFunctions.encodingError, and context is not consulted.
        throw ComposeFunctions.encodingError(value);
    }

}
