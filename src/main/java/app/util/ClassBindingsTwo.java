/*
 * Registers two Tagged bindings, Handler2 with 1 and with 2 under DefaultPolicy.DEFAULT, at class
 * initialization; the singleton encoder rejects every value by throwing.
 */
package app.util;

import compose.ComposeFunctions;
import com.google.firebase.encoders.ObjectEncoder;
import registry.EncoderRegistry;

public final class ClassBindingsTwo implements ObjectEncoder {
    public static final ClassBindingsTwo INSTANCE = new ClassBindingsTwo();

    static {
        Class<Tagged> clazz = Tagged.class;

        // One Class reference is shared, but each binding gets its own Handler2.
        Handler2 handler2_1 = new Handler2(1, DefaultPolicy.DEFAULT);
        EncoderRegistry.register(EncoderRegistry.bind(clazz, handler2_1));
        Handler2 handler2_2 = new Handler2(2, DefaultPolicy.DEFAULT);
        EncoderRegistry.register(EncoderRegistry.bind(clazz, handler2_2));

    }

    @Override
    public final void encode(Object p0, Object p1) {
        throw ComposeFunctions.unexpectedValue(p0);
    }
}
