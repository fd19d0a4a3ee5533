/*
 * Event handler singleton that registers four encoder entries for ConditionalPropertyParcel, with
 * tags 1 through 4, during class initialization; its handler only throws.
 */
package app.clips.ui2;

import compose.ComposeFunctions;
import encoders.EncoderRegistry;
import handlers.EventHandler;

public final class QuadHandlerRegistrar implements EventHandler {
    /**
     * First access to this field initializes the class, so the registrations below happen once,
     * before any call to handle.
     */
    public static final QuadHandlerRegistrar INSTANCE = new QuadHandlerRegistrar();

    static {
        // Field descriptors for tags 1 to 4.
        EncoderRegistry.register(EncoderRegistry.entry(ConditionalPropertyParcel.class, new ProtobufTagImpl(1, HandlerPriority.DEFAULT)));
        // Each entry targets the same class with HandlerPriority.DEFAULT; only the tag number
        // changes, in ascending order.
        EncoderRegistry.register(EncoderRegistry.entry(ConditionalPropertyParcel.class, new ProtobufTagImpl(2, HandlerPriority.DEFAULT)));
        EncoderRegistry.register(EncoderRegistry.entry(ConditionalPropertyParcel.class, new ProtobufTagImpl(3, HandlerPriority.DEFAULT)));
        EncoderRegistry.register(EncoderRegistry.entry(ConditionalPropertyParcel.class, new ProtobufTagImpl(4, HandlerPriority.DEFAULT)));
    }

    @Override
    public final void handle(Object obj, Object obj2) {
        // Always throws the error built from obj; obj2 is never read.
        throw ComposeFunctions.toError(obj);
    }
}
