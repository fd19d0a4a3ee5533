/*
 * Singleton EventHandler that, during class initialization, passes HandlerKey entries for tags 1,
 * 2 and 3 at DEFAULT priority to EncoderRegistry.wrap.
 */
package app.clips.ui2;

import app.compose.ComposeFunctions;
import app.encoding.EventHandler;
import app.registry.EncoderRegistry;

public final class ProtoConfigThreeB implements EventHandler {
    public static final ProtoConfigThreeB INSTANCE;

    static {
        // Runs a single time, triggered by the first use of the class.
        ProtoConfigThreeB protoConfigThreeB;
        protoConfigThreeB = new ProtoConfigThreeB();
        INSTANCE = protoConfigThreeB;
        EncoderRegistry.wrap(EncoderRegistry.entryOf(HandlerKey.class, new ProtobufTagImpl(1, HandlerPriority.DEFAULT)));
        EncoderRegistry.wrap(EncoderRegistry.entryOf(HandlerKey.class, new ProtobufTagImpl(2, HandlerPriority.DEFAULT)));
        EncoderRegistry.wrap(EncoderRegistry.entryOf(HandlerKey.class, new ProtobufTagImpl(3, HandlerPriority.DEFAULT)));
    }

    @Override
    public final void encodeUnsupported(Object value, Object context) {
        // Never returns normally; the exception comes from ComposeFunctions.encodingError applied
        // to value.
        throw ComposeFunctions.encodingError(value);
    }

}
