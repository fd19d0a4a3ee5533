/*
 * Event handler singleton that registers six encoder entries for ConditionalPropertyParcel, with
 * tags 1 through 6, during class initialization; its handler never returns normally.
 */
package app.clips.ui2;

import compose.ComposeFunctions;
import encoders.EncoderRegistry;
import handlers.EventHandler;

public final class SextupleHandlerRegistrar implements EventHandler {
    /**
     * The first read of this field initializes the class, so the six registrations below run once
     * and finish before handle can be called on the instance.
     */
    public static final SextupleHandlerRegistrar INSTANCE = new SextupleHandlerRegistrar();

    static {
        // Field descriptors for tags 1 to 6.
        EncoderRegistry.register(EncoderRegistry.entry(ConditionalPropertyParcel.class, new ProtobufTagImpl(1, HandlerPriority.DEFAULT)));
        // All six entries target the same class with HandlerPriority.DEFAULT and differ only in
        // tag number, registered from lowest to highest.
        EncoderRegistry.register(EncoderRegistry.entry(ConditionalPropertyParcel.class, new ProtobufTagImpl(2, HandlerPriority.DEFAULT)));
        EncoderRegistry.register(EncoderRegistry.entry(ConditionalPropertyParcel.class, new ProtobufTagImpl(3, HandlerPriority.DEFAULT)));
        EncoderRegistry.register(EncoderRegistry.entry(ConditionalPropertyParcel.class, new ProtobufTagImpl(4, HandlerPriority.DEFAULT)));
        EncoderRegistry.register(EncoderRegistry.entry(ConditionalPropertyParcel.class, new ProtobufTagImpl(5, HandlerPriority.DEFAULT)));
        EncoderRegistry.register(EncoderRegistry.entry(ConditionalPropertyParcel.class, new ProtobufTagImpl(6, HandlerPriority.DEFAULT)));
    }

    @Override
    public final void handle(Object obj, Object obj2) {
        // Always throws: ComposeFunctions.toError converts obj into the thrown error, and obj2 is
        // not used.
        throw ComposeFunctions.toError(obj);
    }
}
