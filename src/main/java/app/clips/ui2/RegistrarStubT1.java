/*
 * Stateless EventHandler singleton whose handle never returns normally: it throws what
 * ComposeFunctions.unsupportedOperation yields for the first argument. Class initialization
 * registers HandlerKey encoder configurations with tags 1 to 5, all at default priority.
 */
package app.clips.ui2;

import common.ComposeFunctions;
import encoding.EventHandler;
import registry.EncoderRegistry;

public final class RegistrarStubT1
implements EventHandler {
    public static final RegistrarStubT1 INSTANCE = new RegistrarStubT1();

    @Override
    public final void handle(Object object, Object object2) {
        throw ComposeFunctions.unsupportedOperation(object);
    }

    static {
        // Runs once when the class initializes, registering tags 1 through 5 in order.
        EncoderRegistry.register(EncoderRegistry.configure(HandlerKey.class, new ProtobufTagImpl(1, HandlerPriority.DEFAULT)));
        EncoderRegistry.register(EncoderRegistry.configure(HandlerKey.class, new ProtobufTagImpl(2, HandlerPriority.DEFAULT)));
        EncoderRegistry.register(EncoderRegistry.configure(HandlerKey.class, new ProtobufTagImpl(3, HandlerPriority.DEFAULT)));
        EncoderRegistry.register(EncoderRegistry.configure(HandlerKey.class, new ProtobufTagImpl(4, HandlerPriority.DEFAULT)));
        EncoderRegistry.register(EncoderRegistry.configure(HandlerKey.class, new ProtobufTagImpl(5, HandlerPriority.DEFAULT)));
    }
}
