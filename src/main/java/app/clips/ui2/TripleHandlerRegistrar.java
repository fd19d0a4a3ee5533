/*
 * Event handler singleton that registers three encoder entries for ConditionalPropertyParcel, with
 * tags 1 to 3, when its class initializes; its handler only throws.
 */
package app.clips.ui2;

import compose.ComposeFunctions;
import encoders.EncoderRegistry;
import handlers.EventHandler;

public final class TripleHandlerRegistrar implements EventHandler {
    /**
     * Reading this field runs the static block once, so the entries exist before handle is reached
     * through the instance.
     */
    public static final TripleHandlerRegistrar INSTANCE = new TripleHandlerRegistrar();

    static {
        // Field descriptors for tags 1 to 3.
        EncoderRegistry.register(EncoderRegistry.entry(ConditionalPropertyParcel.class, new ProtobufTagImpl(1, HandlerPriority.DEFAULT)));
        // Each entry differs only in tag number and uses HandlerPriority.DEFAULT.
        EncoderRegistry.register(EncoderRegistry.entry(ConditionalPropertyParcel.class, new ProtobufTagImpl(2, HandlerPriority.DEFAULT)));
        EncoderRegistry.register(EncoderRegistry.entry(ConditionalPropertyParcel.class, new ProtobufTagImpl(3, HandlerPriority.DEFAULT)));
    }

    @Override
    public final void handle(Object obj, Object obj2) {
        // Never completes normally: the error from toError(obj) is thrown, and obj2 is unused.
        throw ComposeFunctions.toError(obj);
    }
}
