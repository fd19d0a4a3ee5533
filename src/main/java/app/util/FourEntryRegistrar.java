/*
 * Registers four encoder entries for Tagged, each with a Handler2 numbered 1 to 4 and
 * DefaultPolicy.DEFAULT. This runs during class initialisation, triggered by first use of INSTANCE
 * or another static member. INSTANCE is created before the static block because static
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
 *   4   Tagged        →   Handler2(4, DEFAULT)
 */
public final class FourEntryRegistrar implements ObjectEncoder {

    public static final FourEntryRegistrar INSTANCE = new FourEntryRegistrar();

    static {
        // 1) Tagged → Handler2_1
        Class<Tagged> eventType1 = Tagged.class;
        // The four handlers differ only in this number; the event class and policy are the same
        // for each.
        Handler2 handler2_1 = new Handler2(1, DefaultPolicy.DEFAULT);
        // Each block builds one entry and registers it, so the four registrations occur in numeric
        // order.
        EncoderRegistry.register(EncoderRegistry.createEntry(eventType1, handler2_1));

        // 2) Tagged → Handler2_2
        Class<Tagged> eventType2 = Tagged.class;
        Handler2 handler2_2 = new Handler2(2, DefaultPolicy.DEFAULT);
        EncoderRegistry.register(EncoderRegistry.createEntry(eventType2, handler2_2));

        // 3) Tagged → Handler2_3
        Class<Tagged> eventType3 = Tagged.class;
        Handler2 handler2_3 = new Handler2(3, DefaultPolicy.DEFAULT);
        EncoderRegistry.register(EncoderRegistry.createEntry(eventType3, handler2_3));

        // 4) Tagged → Handler2_4
        Class<Tagged> eventType4 = Tagged.class;
        Handler2 handler2_4 = new Handler2(4, DefaultPolicy.DEFAULT);
        EncoderRegistry.register(EncoderRegistry.createEntry(eventType4, handler2_4));

    }

    @Override
    public void encode(Object event, Object data) {
        // Always throws the exception built from event; data is ignored.
        throw ComposeFunctions.createException(event);
    }
}
