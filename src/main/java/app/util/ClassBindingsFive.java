/*
 * Registers two encoder bindings for Tagged when the class initializes, built from Handler2 with
 * first arguments 1 and 2 and DefaultPolicy.DEFAULT; the INSTANCE encoder itself never encodes
 * anything.
 */
package app.util;

import compose.ComposeFunctions;
import com.google.firebase.encoders.ObjectEncoder;
import registry.EncoderRegistry;

public final class ClassBindingsFive implements ObjectEncoder {
    public static final ClassBindingsFive INSTANCE = new ClassBindingsFive();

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
    public final void encode(Object p0, Object p1) {
        // Always throws the exception ComposeFunctions builds from p0; p1 is ignored.
        throw ComposeFunctions.unexpectedValue(p0);
    }
}
