/*
 * Event handler singleton whose class initialization registers one encoder entry for
 * ConditionalPropertyParcel, with tag 1.
 */
package app.clips.ui2;

import compose.ComposeFunctions;
import encoders.EncoderRegistry;
import handlers.EventHandler;

public final class LoneHandlerRegistrar implements EventHandler {
    /**
     * The static block runs once, on first use of the class, such as reading this field.
     */
    public static final LoneHandlerRegistrar INSTANCE = new LoneHandlerRegistrar();

    static {
        // Field descriptor for tag 1.
        EncoderRegistry.register(EncoderRegistry.entry(ConditionalPropertyParcel.class, new ProtobufTagImpl(1, HandlerPriority.DEFAULT)));
    }

    @Override
    public final void handle(Object obj, Object obj2) {
        // Always throws the error built from obj; obj2 is ignored.
        throw ComposeFunctions.toError(obj);
    }
}
