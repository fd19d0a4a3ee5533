/*
 * Singleton EventHandler that, on class initialization, hands four HandlerKey entries with tags 1
 * to 4 and DEFAULT priority to EncoderRegistry.wrap.
 */
package app.clips.ui2;

import app.compose.ComposeFunctions;
import app.encoding.EventHandler;
import app.registry.EncoderRegistry;

public final class ProtoConfigFourB implements EventHandler {
    public static final ProtoConfigFourB INSTANCE;

    static {
        // The entries are built in ascending tag order, once per class load.
        ProtoConfigFourB protoConfigFourB;
        protoConfigFourB = new ProtoConfigFourB();
        INSTANCE = protoConfigFourB;
        EncoderRegistry.wrap(EncoderRegistry.entryOf(HandlerKey.class, new ProtobufTagImpl(1, HandlerPriority.DEFAULT)));
        EncoderRegistry.wrap(EncoderRegistry.entryOf(HandlerKey.class, new ProtobufTagImpl(2, HandlerPriority.DEFAULT)));
        EncoderRegistry.wrap(EncoderRegistry.entryOf(HandlerKey.class, new ProtobufTagImpl(3, HandlerPriority.DEFAULT)));
        EncoderRegistry.wrap(EncoderRegistry.entryOf(HandlerKey.class, new ProtobufTagImpl(4, HandlerPriority.DEFAULT)));
    }

    @Override
    public final void encodeUnsupported(Object value, Object context) {
        // Never completes normally; the thrown error is built by ComposeFunctions.encodingError
        // from value alone, and context is unused.
        throw ComposeFunctions.encodingError(value);
    }

}
