/*
 * Event handler singleton that registers encoder entries for ConditionalPropertyParcel with tags 1
 * and 2 when its class is initialized.
 */
package app.clips.ui2;

import compose.ComposeFunctions;
import encoders.EncoderRegistry;
import handlers.EventHandler;

public final class PairHandlerRegistrar implements EventHandler {
    /**
     * Accessing this field initializes the class, which runs the registrations below exactly once.
     */
    public static final PairHandlerRegistrar INSTANCE = new PairHandlerRegistrar();

    static {
        // Field descriptors for tags 1 and 2.
        EncoderRegistry.register(EncoderRegistry.entry(ConditionalPropertyParcel.class, new ProtobufTagImpl(1, HandlerPriority.DEFAULT)));
        EncoderRegistry.register(EncoderRegistry.entry(ConditionalPropertyParcel.class, new ProtobufTagImpl(2, HandlerPriority.DEFAULT)));
    }

    @Override
    public final void handle(Object obj, Object obj2) {
        // Never completes normally: ComposeFunctions.toError(obj) supplies the thrown error, and
        // obj2 is ignored.
        throw ComposeFunctions.toError(obj);
    }
}
