/*
 * Stateless EventHandler singleton; handle ignores its second argument and always throws the
 * result of ComposeFunctions.unsupportedOperation for the first. Initializing the class registers
 * three HandlerKey encoder configurations, tags 1 to 3, each at default priority.
 */
package app.clips.ui2;

import common.ComposeFunctions;
import encoding.EventHandler;
import registry.EncoderRegistry;

public final class RegistrarStubT
implements EventHandler {
    public static final RegistrarStubT INSTANCE = new RegistrarStubT();

    @Override
    public final void handle(Object object, Object object2) {
        throw ComposeFunctions.unsupportedOperation(object);
    }

    static {
        EncoderRegistry.register(EncoderRegistry.configure(HandlerKey.class, new ProtobufTagImpl(1, HandlerPriority.DEFAULT)));
        EncoderRegistry.register(EncoderRegistry.configure(HandlerKey.class, new ProtobufTagImpl(2, HandlerPriority.DEFAULT)));
        EncoderRegistry.register(EncoderRegistry.configure(HandlerKey.class, new ProtobufTagImpl(3, HandlerPriority.DEFAULT)));
    }
}
