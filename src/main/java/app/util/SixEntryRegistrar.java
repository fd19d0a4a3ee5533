/*
 * Registers six encoder entries for Tagged when the class is first initialised, each a Handler2
 * numbered 1 to 6 with DefaultPolicy.DEFAULT. Initialisation is triggered by touching INSTANCE or
 * any other static member. Static initialisers run in source order, so INSTANCE already exists
 * when the registrations start. The encode method never produces output; every call throws.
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
 *   5   Tagged        →   Handler2(5, DEFAULT)
 *   6   Tagged        →   Handler2(6, DEFAULT)
 */
public final class SixEntryRegistrar implements ObjectEncoder {

    /**
     * Built before the static block, so the singleton exists while none of its six registrations
     * have yet been made.
     */
    public static final SixEntryRegistrar INSTANCE = new SixEntryRegistrar();

    static {
        // 1) Tagged → Handler2_1
        Class<Tagged> eventType1 = Tagged.class;
        // Only this number varies between the six handlers; the event class and policy are shared.
        Handler2 handler2_1 = new Handler2(1, DefaultPolicy.DEFAULT);
        // createEntry pairs the class with the handler and register adds it. The later blocks
        // repeat this, so registration order is 1 through 6.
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

        // 5) Tagged → Handler2_5
        Class<Tagged> eventType5 = Tagged.class;
        Handler2 handler2_5 = new Handler2(5, DefaultPolicy.DEFAULT);
        EncoderRegistry.register(EncoderRegistry.createEntry(eventType5, handler2_5));

        // 6) Tagged → Handler2_6
        Class<Tagged> eventType6 = Tagged.class;
        Handler2 handler2_6 = new Handler2(6, DefaultPolicy.DEFAULT);
        EncoderRegistry.register(EncoderRegistry.createEntry(eventType6, handler2_6));

    }

    @Override
    public void encode(Object event, Object data) {
        // Throws the exception made from event instead of encoding; data is never used.
        throw ComposeFunctions.createException(event);
    }
}
