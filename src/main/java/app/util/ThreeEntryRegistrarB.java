/*
 * Registers three encoder entries for Tagged, each a Handler2 numbered 1 to 3 with
 * DefaultPolicy.DEFAULT. This runs during class initialisation, which first use of INSTANCE or
 * another static member triggers. INSTANCE is created before the registrations because static
 * initialisers run in source order.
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
 *   3   Tagged        →   Handler2(3, DEFAULT)
 */
public final class ThreeEntryRegistrarB implements ObjectEncoder {

    public static final ThreeEntryRegistrarB INSTANCE = new ThreeEntryRegistrarB();

    static {
        // 1) Tagged → Handler2_1
        Class<Tagged> eventType1 = Tagged.class;
        // Only this number distinguishes the three handlers, registered in the order 1, 2, 3.
        Handler2 handler2_1 = new Handler2(1, DefaultPolicy.DEFAULT);
        EncoderRegistry.register(EncoderRegistry.createEntry(eventType1, handler2_1));

        // 2) Tagged → Handler2_2
        Class<Tagged> eventType2 = Tagged.class;
        Handler2 handler2_2 = new Handler2(2, DefaultPolicy.DEFAULT);
        EncoderRegistry.register(EncoderRegistry.createEntry(eventType2, handler2_2));

        // 3) Tagged → Handler2_3
        Class<Tagged> eventType3 = Tagged.class;
        Handler2 handler2_3 = new Handler2(3, DefaultPolicy.DEFAULT);
        EncoderRegistry.register(EncoderRegistry.createEntry(eventType3, handler2_3));

    }

    @Override
    public void encode(Object event, Object data) {
        // Throws the exception built from event rather than encoding; data is ignored.
        throw ComposeFunctions.createException(event);
    }
}
