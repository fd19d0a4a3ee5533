/*
 * Singleton EventHandler that passes HandlerKey entries for tags 1 and 2, both at DEFAULT
 * priority, to EncoderRegistry.wrap during class initialization.
 */
package app.clips.ui2;

import app.compose.ComposeFunctions;
import app.encoding.EventHandler;
import app.registry.EncoderRegistry;

public final class ProtoConfigTwoB implements EventHandler {
    public static final ProtoConfigTwoB INSTANCE;

    static {
        // Executes a single time, at class initialization.
        ProtoConfigTwoB protoConfigTwoB;
        protoConfigTwoB = new ProtoConfigTwoB();
        INSTANCE = protoConfigTwoB;
        EncoderRegistry.wrap(EncoderRegistry.entryOf(HandlerKey.class, new ProtobufTagImpl(1, HandlerPriority.DEFAULT)));
        EncoderRegistry.wrap(EncoderRegistry.entryOf(HandlerKey.class, new ProtobufTagImpl(2, HandlerPriority.DEFAULT)));
    }

    @Override
    public final void encodeUnsupported(Object value, Object context) {
        // Never returns normally; the thrown error depends only on value.
        throw ComposeFunctions.encodingError(value);
    }

}
