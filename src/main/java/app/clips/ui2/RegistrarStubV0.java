/*
 * Stateless EventHandler singleton whose handle always throws what
 * ComposeFunctions.unsupportedOperation yields; loading the class registers one HandlerKey
 * configuration, tag 1, default priority.
 */
package app.clips.ui2;

import common.ComposeFunctions;
import encoding.EventHandler;
import registry.EncoderRegistry;

public final class RegistrarStubV0
implements EventHandler {
    public static final RegistrarStubV0 INSTANCE = new RegistrarStubV0();

    @Override
    public final void handle(Object object, Object object2) {
        throw ComposeFunctions.unsupportedOperation(object);
    }

    static {
        EncoderRegistry.register(EncoderRegistry.configure(HandlerKey.class, new ProtobufTagImpl(1, HandlerPriority.DEFAULT)));
    }
}
