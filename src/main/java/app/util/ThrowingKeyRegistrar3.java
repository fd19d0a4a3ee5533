package app.util;

import app.compose.ComposeFunctions;
import app.encoding.EncoderRegistry;

/**
 * Handler whose every call throws; loading it registers one encoder property.
 */
public final class ThrowingKeyRegistrar3 implements app.events.EventHandler {
    public static final ThrowingKeyRegistrar3 INSTANCE = new ThrowingKeyRegistrar3();

    @Override
    public void handle(Object t, Object context) {
        // Always throws the failure built from the argument.
        throw ComposeFunctions.castFailure(t);
    }

    static {
        // Runs once at class load, for version 1 only.
        EncoderRegistry.build(EncoderRegistry.withProperty(EventType.class, new AppVersionStore(1, Priority.DEFAULT)));
    }
}
