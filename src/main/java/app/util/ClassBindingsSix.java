/*
 * Registers four Tagged bindings with Handler2 arguments 1 to 4 under DefaultPolicy.DEFAULT during
 * class initialization; INSTANCE is an encoder whose encode always throws.
 */
package app.util;

import compose.ComposeFunctions;
import com.google.firebase.encoders.ObjectEncoder;
import registry.EncoderRegistry;

public final class ClassBindingsSix implements ObjectEncoder {
    public static final ClassBindingsSix INSTANCE = new ClassBindingsSix();

    static {
        Class<Tagged> s = Tagged.class;
        // s and d are reassigned before each registration, so each bind call gets its own new
        // Handler2 rather than a shared one.
        Handler2 d = new Handler2(1, DefaultPolicy.DEFAULT);
        EncoderRegistry.register(EncoderRegistry.bind(s, d));

        s = Tagged.class;
        d = new Handler2(2, DefaultPolicy.DEFAULT);
        EncoderRegistry.register(EncoderRegistry.bind(s, d));

        s = Tagged.class;
        d = new Handler2(3, DefaultPolicy.DEFAULT);
        EncoderRegistry.register(EncoderRegistry.bind(s, d));

        s = Tagged.class;
        d = new Handler2(4, DefaultPolicy.DEFAULT);
        EncoderRegistry.register(EncoderRegistry.bind(s, d));
    }

    @Override
    public final void encode(Object p0, Object p1) {
        throw ComposeFunctions.unexpectedValue(p0);
    }
}
