/*
 * Registers two Tagged bindings, built from Handler2 with 1 and 2 and DefaultPolicy.DEFAULT, as a
 * side effect of class initialization, and offers a singleton encoder that cannot encode anything.
 */
package app.util;

import compose.ComposeFunctions;
import com.google.firebase.encoders.ObjectEncoder;
import registry.EncoderRegistry;

public final class ClassBindingsOne implements ObjectEncoder {
    public static final ClassBindingsOne INSTANCE = new ClassBindingsOne();

    static {
        EncoderRegistry.register(
                EncoderRegistry.bind(
                        Tagged.class,
                        new Handler2(1, DefaultPolicy.DEFAULT)
                )
        );

        EncoderRegistry.register(
                EncoderRegistry.bind(
                        Tagged.class,
                        new Handler2(2, DefaultPolicy.DEFAULT)
                )
        );
    }

    @Override
    public final void encode(Object o, Object o2) {
        // Ends every call by throwing the exception made from o, ignoring o2.
        throw ComposeFunctions.unexpectedValue(o);
    }
}
