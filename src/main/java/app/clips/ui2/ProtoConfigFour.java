/*
 * Singleton EventHandler whose static initializer passes HandlerKey entries for tags 1 through 4,
 * each at DEFAULT priority, to EncoderRegistry.wrap.
 */
package app.clips.ui2;

import app.compose.ComposeFunctions;
import app.encoding.EventHandler;
import app.registry.EncoderRegistry;

public final class ProtoConfigFour implements EventHandler {
    public static final ProtoConfigFour INSTANCE;

    static {
        // Executes once during class initialization, before INSTANCE can be read.
        ProtoConfigFour protoConfigFour;
        protoConfigFour = new ProtoConfigFour();
        INSTANCE = protoConfigFour;
        EncoderRegistry.wrap(EncoderRegistry.entryOf(HandlerKey.class, new ProtobufTagImpl(1, HandlerPriority.DEFAULT)));
        EncoderRegistry.wrap(EncoderRegistry.entryOf(HandlerKey.class, new ProtobufTagImpl(2, HandlerPriority.DEFAULT)));
        EncoderRegistry.wrap(EncoderRegistry.entryOf(HandlerKey.class, new ProtobufTagImpl(3, HandlerPriority.DEFAULT)));
        EncoderRegistry.wrap(EncoderRegistry.entryOf(HandlerKey.class, new ProtobufTagImpl(4, HandlerPriority.DEFAULT)));
    }

    @Override
    public final void encodeUnsupported(Object value, Object context) {
        // Always ends in the exception built by ComposeFunctions.encodingError from value; context
        // plays no part.
        throw ComposeFunctions.encodingError(value);
    }

}
