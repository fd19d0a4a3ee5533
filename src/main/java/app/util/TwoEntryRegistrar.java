/*
 * Registers two encoder entries for Tagged, Handler2 numbered 1 and 2 with DefaultPolicy.DEFAULT.
 * This happens during class initialisation, after INSTANCE is created. The encode method always
 * throws.
 */
package app.util;

import com.google.firebase.encoders.ObjectEncoder;
import registry.EncoderRegistry;
import errors.ComposeFunctions;

/**
 * Registered handlers:
 *       Event type         Handler
 *   1   Tagged        →   Handler2(1, DEFAULT)
 *   2   Tagged        →   Handler2(2, DEFAULT)
 */
public final class TwoEntryRegistrar implements ObjectEncoder {

    public static final TwoEntryRegistrar INSTANCE = new TwoEntryRegistrar();

    static {
        // 1) Tagged → Handler2_1
        Class<Tagged> eventType1 = Tagged.class;
        // The two handlers differ only in this number and are registered in order 1 then 2.
        Handler2 handler2_1 = new Handler2(1, DefaultPolicy.DEFAULT);
        EncoderRegistry.register(EncoderRegistry.createEntry(eventType1, handler2_1));

        // 2) Tagged → Handler2_2
        Class<Tagged> eventType2 = Tagged.class;
        Handler2 handler2_2 = new Handler2(2, DefaultPolicy.DEFAULT);
        EncoderRegistry.register(EncoderRegistry.createEntry(eventType2, handler2_2));

    }

    @Override
    public void encode(Object event, Object data) {
        // Throws the exception built from event; data is ignored.
        throw ComposeFunctions.createException(event);
    }
}
