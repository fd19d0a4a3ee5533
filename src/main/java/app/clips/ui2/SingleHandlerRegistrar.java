/*
 * Event handler singleton that registers a tag-1 encoder entry for ConditionalPropertyParcel when
 * its class is initialized.
 */
package app.clips.ui2;

import compose.ComposeFunctions;
import encoders.EncoderRegistry;
import handlers.EventHandler;

public final class SingleHandlerRegistrar implements EventHandler {
    /**
     * Class initialization, triggered by reading this field, performs the registration exactly
     * once.
     */
    public static final SingleHandlerRegistrar INSTANCE = new SingleHandlerRegistrar();

    static {
        // Field descriptor for tag 1.
        EncoderRegistry.register(EncoderRegistry.entry(ConditionalPropertyParcel.class, new ProtobufTagImpl(1, HandlerPriority.DEFAULT)));
    }

    @Override
    public final void handle(Object obj, Object obj2) {
        // Throws the error built from obj on every call; obj2 is ignored.
        throw ComposeFunctions.toError(obj);
    }
}
