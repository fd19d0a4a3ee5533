/*
 * Singleton EventHandler that passes a single HandlerKey entry, tag 1 at DEFAULT priority, to
 * EncoderRegistry.wrap during class initialization.
 */
package app.clips.ui2;

import app.compose.ComposeFunctions;
import app.encoding.EventHandler;
import app.registry.EncoderRegistry;

public final class ProtoConfigOneB implements EventHandler {
    public static final ProtoConfigOneB INSTANCE;

    static {
        ProtoConfigOneB protoConfigOneB;
        protoConfigOneB = new ProtoConfigOneB();
        INSTANCE = protoConfigOneB;
        EncoderRegistry.wrap(EncoderRegistry.entryOf(HandlerKey.class, new ProtobufTagImpl(1, HandlerPriority.DEFAULT)));
    }

    @Override
    public final void encodeUnsupported(Object value, Object context) {
        // Throws on every call, with the error built from value; context is ignored.
        throw ComposeFunctions.encodingError(value);
    }

}
