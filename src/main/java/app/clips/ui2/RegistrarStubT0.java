/*
 * Stateless EventHandler singleton whose handle never returns normally: it throws what
 * ComposeFunctions.unsupportedOperation yields for the first argument. Class initialization
 * registers HandlerKey encoder configurations with tags 1 to 6, all at default priority.
 */
package app.clips.ui2;

import common.ComposeFunctions;
import encoding.EventHandler;
import registry.EncoderRegistry;

public final class RegistrarStubT0
implements EventHandler {
    public static final RegistrarStubT0 INSTANCE = new RegistrarStubT0();

    @Override
    public final void handle(Object object, Object object2) {
        throw ComposeFunctions.unsupportedOperation(object);
    }

    static {
        // Registration runs once, at class initialization such as the first read of INSTANCE, in
        // ascending tag order 1 through 6.
        EncoderRegistry.register(EncoderRegistry.configure(HandlerKey.class, new ProtobufTagImpl(1, HandlerPriority.DEFAULT)));
        EncoderRegistry.register(EncoderRegistry.configure(HandlerKey.class, new ProtobufTagImpl(2, HandlerPriority.DEFAULT)));
        EncoderRegistry.register(EncoderRegistry.configure(HandlerKey.class, new ProtobufTagImpl(3, HandlerPriority.DEFAULT)));
        EncoderRegistry.register(EncoderRegistry.configure(HandlerKey.class, new ProtobufTagImpl(4, HandlerPriority.DEFAULT)));
        EncoderRegistry.register(EncoderRegistry.configure(HandlerKey.class, new ProtobufTagImpl(5, HandlerPriority.DEFAULT)));
        EncoderRegistry.register(EncoderRegistry.configure(HandlerKey.class, new ProtobufTagImpl(6, HandlerPriority.DEFAULT)));
    }
}
