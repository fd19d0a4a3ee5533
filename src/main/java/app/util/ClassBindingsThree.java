/*
 * Registers three Tagged bindings, with Handler2 arguments 1, 2 and 3 and DefaultPolicy.DEFAULT,
 * once when the class is initialized; the INSTANCE encoder throws for any input.
 */
package app.util;

import compose.ComposeFunctions;
import com.google.firebase.encoders.ObjectEncoder;
import registry.EncoderRegistry;

public final class ClassBindingsThree implements ObjectEncoder {
    public static final ClassBindingsThree INSTANCE = new ClassBindingsThree();

    static {
        Class<Tagged> void_type = Tagged.class;
        // void_type and default_handler are reused locals: each step reassigns both and then
        // registers, so the three bindings differ only in the Handler2 argument.
        Handler2 default_handler = new Handler2(1, DefaultPolicy.DEFAULT);
        EncoderRegistry.register(EncoderRegistry.bind(void_type, default_handler));

        void_type = Tagged.class;
        default_handler = new Handler2(2, DefaultPolicy.DEFAULT);
        EncoderRegistry.register(EncoderRegistry.bind(void_type, default_handler));

        void_type = Tagged.class;
        default_handler = new Handler2(3, DefaultPolicy.DEFAULT);
        EncoderRegistry.register(EncoderRegistry.bind(void_type, default_handler));
    }

    @Override
    public final void encode(Object p0, Object p1) {
        throw ComposeFunctions.unexpectedValue(p0);
    }
}
