package app.util;

import app.compose.ComposeFunctions;
import app.encoding.EncoderRegistry;

public final class ThrowingKeyRegistrar5 implements app.events.EventHandler {
    public static final ThrowingKeyRegistrar5 INSTANCE = new ThrowingKeyRegistrar5();

    @Override
    public void handle(Object t, Object context) {
        throw ComposeFunctions.castFailure(t);
    }

    static {
        EncoderRegistry.build(EncoderRegistry.withProperty(EventType.class, new AppVersionStore(1, Priority.DEFAULT)));
    }
}
