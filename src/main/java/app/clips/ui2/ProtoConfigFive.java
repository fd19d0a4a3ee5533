/*
 * Singleton EventHandler whose class initializer builds HandlerKey entries for tags 1 through 5,
 * all at DEFAULT priority, and passes each to EncoderRegistry.wrap.
 */
package app.clips.ui2;

import app.compose.ComposeFunctions;
import app.encoding.EventHandler;
import app.registry.EncoderRegistry;

public final class ProtoConfigFive implements EventHandler {
    public static final ProtoConfigFive INSTANCE;

    static {
        // Runs once, when the class is first initialized, for example on the first read of
        // INSTANCE.
        ProtoConfigFive protoConfigFive;
        protoConfigFive = new ProtoConfigFive();
        INSTANCE = protoConfigFive;
        EncoderRegistry.wrap(EncoderRegistry.entryOf(HandlerKey.class, new ProtobufTagImpl(1, HandlerPriority.DEFAULT)));
        EncoderRegistry.wrap(EncoderRegistry.entryOf(HandlerKey.class, new ProtobufTagImpl(2, HandlerPriority.DEFAULT)));
        EncoderRegistry.wrap(EncoderRegistry.entryOf(HandlerKey.class, new ProtobufTagImpl(3, HandlerPriority.DEFAULT)));
        EncoderRegistry.wrap(EncoderRegistry.entryOf(HandlerKey.class, new ProtobufTagImpl(4, HandlerPriority.DEFAULT)));
        EncoderRegistry.wrap(EncoderRegistry.entryOf(HandlerKey.class, new ProtobufTagImpl(5, HandlerPriority.DEFAULT)));
    }

    @Override
    public final void encodeUnsupported(Object value, Object context) {
        // Never returns normally: any value reaching here becomes the exception from
        // ComposeFunctions.encodingError, and context is ignored.
        throw ComposeFunctions.encodingError(value);
    }

}
