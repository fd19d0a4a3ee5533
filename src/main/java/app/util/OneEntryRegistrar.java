/*
 * Registers one encoder entry, Tagged with Handler2 number 1 and DefaultPolicy.DEFAULT, when the
 * class is initialised after INSTANCE is created. The encode method always throws.
 */
package app.util;

import com.google.firebase.encoders.ObjectEncoder;
import registry.EncoderRegistry;
import errors.ComposeFunctions;

/**
 * Registered handlers:
 *       Event type         Handler
 *   1   Tagged        →   Handler2(1, DEFAULT)
 */
public final class OneEntryRegistrar implements ObjectEncoder {

    public static final OneEntryRegistrar INSTANCE = new OneEntryRegistrar();

    static {
        // 1) Tagged → Handler2_1
        Class<Tagged> eventType1 = Tagged.class;
        Handler2 handler2_1 = new Handler2(1, DefaultPolicy.DEFAULT);
        EncoderRegistry.register(EncoderRegistry.createEntry(eventType1, handler2_1));

    }

    @Override
    public void encode(Object event, Object data) {
        // Throws the exception built from event; data is never read.
        throw ComposeFunctions.createException(event);
    }
}
