/*
 * Registers four Tagged bindings with EncoderRegistry during class initialization, one for each
 * Handler2 built with 1 through 4 and DefaultPolicy.DEFAULT, and exposes a singleton encoder that
 * rejects every value.
 */
package app.util;

import compose.ComposeFunctions;
import com.google.firebase.encoders.ObjectEncoder;
import registry.EncoderRegistry;

public final class ClassBindingsFour implements ObjectEncoder {
    public static final ClassBindingsFour INSTANCE = new ClassBindingsFour();

    static {
        // The static block runs once per class load, after INSTANCE is assigned, because field
        // initializers and static blocks execute in textual order.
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

        EncoderRegistry.register(
                EncoderRegistry.bind(
                        Tagged.class,
                        new Handler2(3, DefaultPolicy.DEFAULT)
                )
        );

        EncoderRegistry.register(
                EncoderRegistry.bind(
                        Tagged.class,
                        new Handler2(4, DefaultPolicy.DEFAULT)
                )
        );
    }

    @Override
    public final void encode(Object p0, Object p1) {
        // No value is ever written; every call ends by throwing.
        throw ComposeFunctions.unexpectedValue(p0);
    }
}
